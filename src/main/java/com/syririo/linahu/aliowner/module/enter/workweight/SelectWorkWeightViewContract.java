/*
 * Lists the screen operations the tonnage presenter uses: switching between loading, content,
 * error and no-network states, registering subscriptions and delivering the loaded tonnage list.
 */
package com.syririo.linahu.aliowner.module.enter.workweight;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.WorkWeight;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface SelectWorkWeightViewContract extends BaseView {

    void showLoading();

    void hideLoading();

    void showError();

    void addDisposable(Disposable disposable);

    void showWeights(List<WorkWeight> weights);

    void showNoNetwork();
}
