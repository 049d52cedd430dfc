/*
 * Pairs an int flag hasCoupon with a double couponAmount. Both default to zero when unset.
 */
package com.syririo.linahu.aliowner.bean;

public class CouponInfo {

    private double couponAmount;
    /**
     * An int, not a boolean, with no check against couponAmount.
     */
    private int hasCoupon;



    public double getCouponAmount() {
        return couponAmount;
    }

    public int getHasCoupon() {
        return hasCoupon;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setHasCoupon(int hasCoupon) {
        this.hasCoupon = hasCoupon;
    }
}
