package com.syririo.linahu.aliowner.module.certificate.carowner.modify;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * Screen for editing a certified owner's data; it only wires ModifyUserInfoView to its presenter.
 */
public class ModifyUserInfoActivity extends BaseActivity<IModifyUserInfoView, ModifyUserInfoPresenter> {
    @Override
    protected BaseActivityView<IModifyUserInfoView> createView() {
        return new ModifyUserInfoView(this, getPresenter());
    }

    @Override
    protected ModifyUserInfoPresenter createPresenter() {
        // A fresh presenter per activity; createView reaches it through getPresenter, so both are
        // paired only here.
        return new ModifyUserInfoPresenterImpl();
    }
}
