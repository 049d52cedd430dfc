/*
 * Connects the car-owner profile screen: createPresenter supplies a UserInfoPresenterImpl, and
 * createView builds UserInfoCarOwnerView with that presenter.
 */
package com.syririo.linahu.aliowner.module.certificate.carowner.userinfo;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class UserInfoCarownerActivity extends BaseActivity<UserInfoView, UserInfoPresenter> {
    @Override
    protected BaseActivityView<UserInfoView> createView() {
        return new UserInfoCarOwnerView(this, getPresenter());
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenterImpl();
    }
}
