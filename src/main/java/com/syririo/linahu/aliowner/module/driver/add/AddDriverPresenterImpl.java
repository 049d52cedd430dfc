/*
 * Loads one page of drivers for the invite screen. The page, page size, skill filter and phone are
 * sent as JSON with the session token. On success the total page count and the list are pushed to
 * the view. On failure the refresh UI is ended and an error page is chosen. The view field is set
 * only by attachView, so loadDrivers must be called after it.
 */
package com.syririo.linahu.aliowner.module.driver.add;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.LeaveDriver;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

import java.util.List;

public class AddDriverPresenterImpl implements AddDriverPresenter {
    AddDriverMvpView view;

    @Override
    public void attachView(AddDriverMvpView mvpView) {
        this.view = mvpView;
    }

    @Override
    public void loadDrivers(boolean isClear, int page, int pageSize,int skill,String mobile) {
        JsonObject params = new JsonObject();
        params.addProperty("page", page);
        params.addProperty("pageSize", pageSize);
        params.addProperty("skill", skill);
        params.addProperty("phone", mobile);
        // Only a full reload shows the loading page; pull to refresh and load more keep the
        // current list on screen.
        if (isClear) {
            view.showLoading();
        }
        Observable observable = ApiClient.getApiService().getLeaveDrivers(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<ListResponse<LeaveDriver>> observer = new BaseResourceObserver<ListResponse<LeaveDriver>>() {
            @Override
            public void onNext(ListResponse<LeaveDriver> data) {
                // Total pages is set before the list, so the view's load-more check compares
                // against this response.
                view.setTotalPage(data.getTotalPage());
                List<LeaveDriver> drivers = data.getList();
                view.showDrivers(drivers);
            }

            @Override
            public void onError(Throwable e) {
                // finishRefresh runs first, so a failed load-more has already stepped its page
                // back before the error page shows.
                view.finishRefresh();
                ApiException exception = (ApiException)e;
                // 错误码 1002 与其他错误显示不同的状态页
                if(exception.getCode() == 1002){
                    view.showNoNetwork();
                }else{
                    view.showError();
                }
                // A 401 also starts the auth flow, after the error page has been chosen.
                if (exception.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                }
                Log.e("getData", exception.getMsg());
            }
        };

        observable.subscribe(observer);
        // The view owns disposal of this observer, so its onDestroy stops any pending request.
        view.addDisposable(observer);
    }

}
