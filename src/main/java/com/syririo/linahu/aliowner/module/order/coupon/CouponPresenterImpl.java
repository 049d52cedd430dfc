/*
 * Runs the coupon screen's network requests and pushes their results back to the attached view.
 * Each call builds an observable from the API service with the session token, unwraps the result,
 * applies the shared schedulers, and subscribes an observer. That observer is also handed to the
 * view, so the view can dispose it. attachView must run before either request, because both read
 * the view field.
 */
package com.syririo.linahu.aliowner.module.order.coupon;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.BrandDealer;
import com.syririo.linahu.aliowner.bean.Coupon;
import com.syririo.linahu.aliowner.bean.response.CouponResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

import java.util.List;

public class CouponPresenterImpl implements CouponPresenter {
    /**
     * Set only by attachView. Every request and every callback reads it.
     */
    private CouponViewContract view;

    @Override
    public void fetchBrandDealers() {
        // The blocking progress dialog shown here is hidden on both success and error.
        view.showProgress();
        Observable<List<BrandDealer>> observable = ApiClient.getApiService().getBrandDealerList(UserSession.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());


        BaseResourceObserver<List<BrandDealer>> observer = new BaseResourceObserver<List<BrandDealer>>() {
            @Override
            public void onNext(List<BrandDealer> dealers) {
                view.showBrandDealers(dealers);
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);

    }

    @Override
    public void attachView(CouponViewContract view) {
        this.view = view;
    }

    @Override
    public void loadCoupons(boolean showProgress, int page, int pageSize, long brandDealerId, String expireDate, int state) {
        if (showProgress) {
            view.showLoading();
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        // -1 means no state filter and 0 means no dealer filter, so those keys are left out. For
        // example, state -1 with dealer 7 sends page, pageSize, brandDealerId "7" and expireDate.
        // expireDate is always sent, even when it is empty.
        if (state != -1) {
            jsonObject.addProperty("state", state + "");

        }
        if (brandDealerId != 0) {
            jsonObject.addProperty("brandDealerId", brandDealerId + "");
        }
        jsonObject.addProperty("expireDate", expireDate);
        Observable<CouponResponse> observable = ApiClient.getApiService().getCouponList(UserSession.getToken(),
                jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());


        BaseResourceObserver<CouponResponse> observer = new BaseResourceObserver<CouponResponse>() {
            @Override
            public void onNext(CouponResponse couponResponse) {
                // The total page count is set before the coupons so that the view's load-more
                // check sees the new value. showCoupons uses the view's own page to decide whether
                // to replace or append.
                view.setTotalPage(couponResponse.getPage().getTotalPage());
                List<Coupon> coupons = couponResponse.getPage().getList();
                view.showCoupons(coupons);
                view.showTotalAmount(couponResponse.getTotalCouponAmount());

            }

            @Override
            public void onError(Throwable e) {
                // Ends both refresh animations and, on the view side, gives back a page taken by a
                // failed load-more.
                view.finishRefreshing();
                ApiException exception = (ApiException) e;
                // Code 1002 switches to the no-network page, and any other error shows the error
                // page.
                if (exception.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                // A 401 also logs the user out, after the error page has been shown.
                if (exception.getCode() == 401) {
                    OwnerHelper.logout();
                }
                Log.e("getData", exception.getMsg());
            }
        };
        observable.subscribe(observer);
        // Registering the observer lets the view's onDestroy cancel a request that is still
        // running.
        view.addDisposable(observer);

    }
}
