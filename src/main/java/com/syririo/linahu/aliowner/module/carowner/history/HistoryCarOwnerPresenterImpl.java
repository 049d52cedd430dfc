/*
 * Fetches one page of car-owner history and reports the result to the attached view.
 * loadCarOwnerHistory puts page and pageSize into a JSON body and optionally shows the loading
 * state. It then subscribes to an observable built from the API service with the session token,
 * and gives the observer to the view for disposal. On success the view gets the total page count
 * before the list. On failure the view ends refresh and load-more, then shows either the
 * no-network or the error state.
 */
package com.syririo.linahu.aliowner.module.carowner.history;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.CarOwnerHistory;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class HistoryCarOwnerPresenterImpl implements HistoryCarOwnerPresenter {
    /**
     * Set by attachView. It must be set before loadCarOwnerHistory runs, because the method and
     * both callbacks dereference it.
     */
    HistoryCarOwnerListView view;

    @Override
    public void attachView(HistoryCarOwnerListView view) {
        this.view = view;
    }

    @Override
    public void loadCarOwnerHistory(boolean isLoading, int page, int pageSize){
        JsonObject params = new JsonObject();
        params.addProperty("page", page);
        params.addProperty("pageSize", pageSize);

        if (isLoading)
            view.showLoading();
        Observable<ListResponse<CarOwnerHistory>> observable = getHistoryObservable(params);

        BaseResourceObserver<ListResponse<CarOwnerHistory>> observer = new BaseResourceObserver<ListResponse<CarOwnerHistory>>() {
            @Override
            public void onNext(ListResponse<CarOwnerHistory> carOwnerHistoryListResponse) {
                // The total is stored before showList so that the next load-more check compares
                // against the latest count.
                view.setTotalPage(carOwnerHistoryListResponse.getTotalPage());

                List<CarOwnerHistory> list = carOwnerHistoryListResponse.getList();
                view.showList(list);
            }

            @Override
            public void onError(Throwable e) {
                view.finishRefresh();
                // Errors must arrive as ApiException here, because the cast throws on any other
                // type.
                ApiException exception = (ApiException) e;
                // Code 1002 maps to the no-network state, and any other code maps to the generic
                // error state.
                if (exception.getCode() == 1002) {
                    view.showNoNetwork();
                } else
                    view.showError();
                // For code 401 the error state is shown first and then the auth flow starts.
                if(exception.getCode()==401){
                    OwnerHelper.startAuthFlow();
                }
                Log.e("getData", exception.getMsg());
            }

        };
        observable.subscribe(observer);

        // The cast requires BaseResourceObserver to be a Disposable. Registering it with the view
        // lets the view's onDestroy cancel a request that is still running.
        view.addDisposable((Disposable) observer);


    }

    private Observable<ListResponse<CarOwnerHistory>> getHistoryObservable(JsonObject params) {
        // The response is unwrapped by ResponseTransformer.handleResult before the RxSchedulers
        // schedulers are applied.
        return ApiClient.getService().getHistoryCarOwnerList(UserSession.getToken(), params).compose(ResponseTransformer.handleResult()).compose(RxSchedulers.getInstance().applySchedulers());

    }
}
