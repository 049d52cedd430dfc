/*
 * Presenter contract for the appeal screen, bound to MyAppealViewContract.
 */
package com.syririo.linahu.aliowner.module.order.appeal;

import com.syririo.linahu.aliowner.base.BasePresenter;

public interface MyAppealPresenter extends BasePresenter<MyAppealViewContract> {
}
