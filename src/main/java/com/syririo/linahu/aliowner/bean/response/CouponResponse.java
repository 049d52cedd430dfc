package com.syririo.linahu.aliowner.bean.response;

import com.syririo.linahu.aliowner.bean.Coupon;

/**
 * Pairs one ListResponse page of Coupon items with a separate totalCouponAmount. The total is
 * stored as given, not computed from the page, so it can differ from the sum of the coupons shown.
 */
public class CouponResponse {

    private ListResponse<Coupon> page;
    private double totalCouponAmount;

    public ListResponse<Coupon> getPage() {
        return page;
    }

    public double getTotalCouponAmount() {
        return totalCouponAmount;
    }

    public void setPage(ListResponse<Coupon> page) {
        this.page = page;
    }

    public void setTotalCouponAmount(double totalCouponAmount) {
        this.totalCouponAmount = totalCouponAmount;
    }
}
