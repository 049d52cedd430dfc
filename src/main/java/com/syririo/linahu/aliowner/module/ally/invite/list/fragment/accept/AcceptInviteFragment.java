/*
 * Plugs the accept-invite screen into BaseMvpFragment: createPresenter supplies an
 * AcceptInvitePresenterImpl, and createView builds an AcceptInviteView around the presenter from
 * getPresenter().
 */
package com.syririo.linahu.aliowner.module.ally.invite.list.fragment.accept;

import android.content.Context;

import com.syririo.linahu.aliowner.base.BaseMvpFragment;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;

public class AcceptInviteFragment extends BaseMvpFragment<AcceptInviteViewContract, AcceptInvitePresenter> {
    @Override
    protected BaseMvpView<AcceptInviteViewContract> createView(Context context) {
        return new AcceptInviteView(context,getPresenter());
    }

    @Override
    protected AcceptInvitePresenter createPresenter() {
        return new AcceptInvitePresenterImpl();
    }
}
