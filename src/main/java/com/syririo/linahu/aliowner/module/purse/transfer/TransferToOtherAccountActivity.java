package com.syririo.linahu.aliowner.module.purse.transfer;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * Screen for paying another user from the wallet; it only wires the view and presenter together.
 */
public class TransferToOtherAccountActivity extends BaseActivity<TransferContractView, TransferPresenter> {
    @Override
    protected BaseActivityView<TransferContractView> createView() {
        // The view keeps the presenter from getPresenter(), so it must already be created when
        // createView runs.
        return new TransferToOtherAccountView(this, getPresenter());
    }

    @Override
    protected TransferPresenter createPresenter() {
        return new TransferPresenterImpl();
    }
}
