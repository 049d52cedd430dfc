/*
 * Declares the coupon screen's two requests: a filtered page of coupons and the brand dealer list.
 */
package com.syririo.linahu.aliowner.module.order.coupon;

import com.syririo.linahu.aliowner.base.BasePresenter;

public interface CouponPresenter extends BasePresenter<CouponViewContract> {
    void loadCoupons(boolean showProgress, int page, int pageSize, long brandDealerId, String expireDate, int state );
    void fetchBrandDealers();
}
