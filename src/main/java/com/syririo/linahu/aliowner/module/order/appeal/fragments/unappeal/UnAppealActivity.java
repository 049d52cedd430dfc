/*
 * Fragment host for the un-appealed order list; it pairs UnAppealView with a new
 * UnAppealPresenterImpl and builds the view from the given context, which UnAppealView later casts
 * to BaseActivity.
 */
package com.syririo.linahu.aliowner.module.order.appeal.fragments.unappeal;

import android.content.Context;

import com.syririo.linahu.aliowner.base.BaseMvpFragment;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;

public class UnAppealActivity extends BaseMvpFragment<UnAppealPageView, UnAppealPresenter> {

    @Override
    protected BaseMvpView<UnAppealPageView> createView(Context context) {
        return new UnAppealView(context,getPresenter());
    }

    @Override
    protected UnAppealPresenter createPresenter() {
        return new UnAppealPresenterImpl();
    }

}
