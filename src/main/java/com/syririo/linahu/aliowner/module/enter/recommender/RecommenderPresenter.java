/*
 * Contract for a presenter that looks up recommenders by an entered account keyword and reports
 * back to a RecommenderView.
 */
package com.syririo.linahu.aliowner.module.enter.recommender;

import com.syririo.linahu.aliowner.base.BasePresenter;

public interface RecommenderPresenter extends BasePresenter<RecommenderView> {
    /**
     * 根据输入的账号查询推荐人
     */
    void queryRecommender(String keyword);
}
