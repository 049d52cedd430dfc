/*
 * Wires the send-invite screen together. createView passes getPresenter() into the view, so the
 * presenter must already exist when the view is built, and the view then requests loads through
 * it.
 */
package com.syririo.linahu.aliowner.module.ally.invite.list.fragment.send;

import android.content.Context;

import com.syririo.linahu.aliowner.base.BaseMvpFragment;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;

public class SendInviteFragment extends BaseMvpFragment<SendInviteContractView, SendInvitePresenter> {
    @Override
    protected BaseMvpView<SendInviteContractView> createView(Context contxt) {
        return new SendInviteView(contxt,getPresenter());
    }

    @Override
    protected SendInvitePresenter createPresenter() {
        return new SendInvitePresenterImpl();
    }
}
