/*
 * Callbacks the recommender presenter drives: a show and hide pair around each query, delivery of
 * the found list, and a hook for handing over subscriptions so the screen can dispose of them.
 */
package com.syririo.linahu.aliowner.module.enter.recommender;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.Recommender;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface RecommenderView extends BaseView {
    void showLoading();

    void showRecommenders(List<Recommender> list);

    void hideLoading();

    void addDisposable(Disposable disposable);

}
