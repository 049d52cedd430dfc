/*
 * Hosts the select-recommender screen by pairing a SelectRecommenderView with a new
 * RecommenderPresenterImpl. The view receives getPresenter(), so it relies on the presenter
 * already existing when createView runs.
 */
package com.syririo.linahu.aliowner.module.enter.recommender;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class SelectRecommenderActivity extends BaseActivity<RecommenderView, RecommenderPresenter> {
    @Override
    protected BaseActivityView<RecommenderView> createView() {
        return new SelectRecommenderView(this,getPresenter());
    }

    @Override
    protected RecommenderPresenter createPresenter() {
        return new RecommenderPresenterImpl();
    }
}
