/*
 * Lists the callbacks the coupon presenter uses to update the screen: list data and page count,
 * total amount, the dealer picker, progress and status states, and registering subscriptions so
 * they can be disposed.
 */
package com.syririo.linahu.aliowner.module.order.coupon;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.BrandDealer;
import com.syririo.linahu.aliowner.bean.Coupon;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface CouponViewContract extends BaseView {
    void showError();

    void setTotalPage(int totalPage);

    void addDisposable(Disposable disposable);

    void showCoupons(List<Coupon> coupons);

    void showNoNetwork();

    void showTotalAmount(double totalAmount);

    void showLoading();

    void hideProgress();

    void showProgress();

    void finishRefreshing();

    void showBrandDealers(List<BrandDealer> brandDealerList);
}
