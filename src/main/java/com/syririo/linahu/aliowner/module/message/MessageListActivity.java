package com.syririo.linahu.aliowner.module.message;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * Screen listing the messages of one category; it only wires the view and presenter together.
 */
public class MessageListActivity extends BaseActivity<MessageListContractView, MessageListPresenter> {
    @Override
    protected BaseActivityView<MessageListContractView> createView() {
        // The view takes the presenter that the base class created.
        return new MessageListView(this, getPresenter());
    }

    @Override
    protected MessageListPresenter createPresenter() {
        // Each screen gets its own presenter.
        return new MessageListPresenterImpl();
    }
}
