/*
 * Builds the appealed-appeals screen by pairing an AppealedPresenterImpl from createPresenter with
 * an AppealedView from createView, which receives the presenter from getPresenter so the view can
 * drive requests.
 */
package com.syririo.linahu.aliowner.module.order.appeal.fragments.appealed;

import android.content.Context;

import com.syririo.linahu.aliowner.base.BaseMvpFragment;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;

public class AppealedFragment extends BaseMvpFragment<AppealedContractView, AppealedPresenter> {


    @Override
    protected BaseMvpView<AppealedContractView> createView(Context context) {
        return new AppealedView(context, getPresenter());
    }

    @Override
    protected AppealedPresenter createPresenter() {
        return new AppealedPresenterImpl();
    }


}
