/*
 * Supplies the base activity with the coupon screen's pair: a new CouponPresenterImpl, and a
 * CouponView built with this activity and the presenter returned by getPresenter.
 */
package com.syririo.linahu.aliowner.module.order.coupon;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class CouponActivity extends BaseActivity<CouponViewContract, CouponPresenter> {


    @Override
    protected BaseActivityView<CouponViewContract> createView() {
        return new CouponView(this, getPresenter());
    }

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenterImpl();
    }
}
