/*
 * Loads pages of appeals and cancels appeals, reporting results through the attached
 * AppealedContractView. attachView must run first, since both requests use the view field from
 * their first line. Each request sends the session token with a JSON body and passes through the
 * two composed transformers. Its observer is registered with the view so the view can dispose it.
 * Results reach the observer's onNext, and failures reach its onError, which calls back into the
 * view.
 */
package com.syririo.linahu.aliowner.module.order.appeal.fragments.appealed;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.Appeal;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

import java.util.List;

public class AppealedPresenterImpl implements AppealedPresenter {

    /**
     * Set only by attachView; the other methods read it without a null check.
     */
    private AppealedContractView view;


    @Override
    public void getAppeals(boolean showError, int page, int pageSize, String userName, int appealState) {

        // The loading page is shown before the request when asked; a later onNext or onError
        // replaces it.
        if (showError) {
            view.showLoading();
        }

        // Body keys are page, pageSize, userName and appealState, with the caller's values passed
        // through unchanged.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("userName", userName);
        jsonObject.addProperty("appealState", appealState);

        // The observer below sees the output of both composed transformers, not the raw API
        // response.
        Observable<ListResponse<Appeal>> observable = ApiClient.getInstance().getAppealList(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<ListResponse<Appeal>> observer = new BaseResourceObserver<ListResponse<Appeal>>() {
            @Override
            public void onNext(ListResponse<Appeal> response) {

                // The total page count is stored before the list is shown, because the view's
                // load-more check compares it with the current page.
                view.setTotalPage(response.getTotalPage());
                List<Appeal> appealList = response.getList();
                view.showAppeals(appealList);


            }

            @Override
            public void onError(Throwable e) {

                // Ends both the refresh and load-more animations and, when the page is above 1,
                // steps the page back.
                view.finishRefreshing();

                // The failure is read as an ApiException to get its code and message.
                ApiException apiException = (ApiException) e;

                // Code 1002 shows the no-network page and any other code shows the error page;
                // code 401 also starts the auth flow.
                if (apiException.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }

                // This is checked apart from the branch above, so a 401 gets both the error page
                // and the auth flow.
                if (apiException.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                }

                Log.e("getData", apiException.getMsg());

            }
        };

        observable.subscribe(observer);
        // Registered with the view so that the dispose in onDestroyView stops a request still in
        // flight.
        view.addDisposable(observer);

    }

    @Override
    public void cancelAppeal(JsonObject object) {

        // The host activity's blocking dialog covers the request, and both onNext and onError
        // close it.
        view.showProgress();
        Observable<String> observable = ApiClient.getInstance().cancelAppeal(UserSession.getToken(), object)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();

                ToastUtil.show("撤销成功");
                // Reloads from page 1 without the loading page, so the cancelled appeal shows its
                // new state.
                view.refreshData();
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs first, and then the dialog is closed.
                super.onError(e);
                view.hideProgress();
            }
        };

        observable.subscribe(observer);
        view.addDisposable(observer);


    }

    @Override
    public void attachView(AppealedContractView view) {
        this.view = view;

    }
}
