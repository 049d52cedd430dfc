/*
 * Callbacks the presenter uses to drive the agent screen: delivering area lists, toggling the
 * submit dialog, switching status view states, ending refresh and registering requests for
 * disposal.
 */
package com.syririo.linahu.aliowner.module.agent;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.Prov;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

interface ApplyAgentViewContract extends BaseView {

    void showProvinces(ArrayList<Prov> provs);
    void showCities(ArrayList<Prov> provs);

    void showSubmitLoading();
    void hideSubmitLoading();

    void addDisposable(Disposable disposable);

    void stopRefresh();

    void showError();
    void showNoNetwork();
    void showLoading();

}
