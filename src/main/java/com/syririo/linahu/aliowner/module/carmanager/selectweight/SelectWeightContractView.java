/*
 * Callbacks the weight-selection presenter uses to drive its page: status view states, the loading
 * dialog, showing the loaded weights, closing the page and registering requests for disposal.
 */
package com.syririo.linahu.aliowner.module.carmanager.selectweight;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.WorkWeight;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface SelectWeightContractView extends BaseView {
    void addDisposable(Disposable disposable);

    void showLoading();

    void hideLoading();

    void showLoadingDialog();

    void showContentView();

    void closePage();


    void showWeights(List<WorkWeight> weights);

    void showErrorView();

    void showEmptyView();
}
