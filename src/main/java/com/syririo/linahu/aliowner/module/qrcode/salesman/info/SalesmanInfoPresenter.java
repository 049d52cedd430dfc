/*
 * Presenter contract for the salesman info screen; the flag decides whether the loading state is
 * shown before the request.
 */
package com.syririo.linahu.aliowner.module.qrcode.salesman.info;

import com.syririo.linahu.aliowner.base.BasePresenter;

public interface SalesmanInfoPresenter extends BasePresenter<SalesmanInfoViewContract> {
    void loadData(boolean pullToRefresh);
}
