/*
 * Wires the driver profile screen together: the base activity gets a UserInfoDriverView as its
 * view delegate, which is handed the activity's presenter, and gets a new
 * UserInfoDriverPresenterImpl from createPresenter.
 */
package com.syririo.linahu.aliowner.module.certificate.driver.userinfo;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class UserInfoDriverActivity extends BaseActivity<UserInfoDriverContractView,UserInfoDriverPresenter>{

    @Override
    protected BaseActivityView<UserInfoDriverContractView> createViewDelegate() {
        return new UserInfoDriverView(this,getPresenter());
    }

    @Override
    protected UserInfoDriverPresenter createPresenter() {
        return new UserInfoDriverPresenterImpl();
    }



}
