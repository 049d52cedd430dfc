/*
 * Pairs the message screen's MVP parts: createPresenter supplies a MessagePresenterImpl, and
 * createView builds a MessageView around whatever getPresenter returns.
 */
package com.syririo.linahu.aliowner.module.main.fragment.message;

import android.content.Context;

import com.syririo.linahu.aliowner.base.BaseMvpFragment;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;

public class MessageFragment extends BaseMvpFragment<MessageContractView, MessagePresenter> {

    @Override
    protected BaseMvpView<MessageContractView> createView(Context context) {
        return new MessageView(context, getPresenter());
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenterImpl();
    }

}
