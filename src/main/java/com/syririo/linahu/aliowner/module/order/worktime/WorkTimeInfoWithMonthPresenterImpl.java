/*
 * Loads the month-grouped work-time list for one order number and moves the view through the
 * loading, content or error states. loadWorkTimes shows loading, posts the order number with the
 * session token, and subscribes an observer that the view keeps as a disposable. attachView must
 * come first, because each step uses the stored view.
 */
package com.syririo.linahu.aliowner.module.order.worktime;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.WorkTimeWithMonth;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class WorkTimeInfoWithMonthPresenterImpl implements WorkTimeInfoWithMonthPresenter {
    WorkTimeInfoWithMonthContractView view;

    @Override
    public void attachView(WorkTimeInfoWithMonthContractView view) {
     this.view = view;
    }

    @Override
    public void loadWorkTimes(String orderNumber) {
        view.showLoading();
        JsonObject params = new JsonObject();
        params.addProperty("orderNumber",orderNumber);
        Observable observable = ApiClient.getApiService().getWorkTimeWithMonthList(UserSession.getToken(),params).compose(ResponseTransformer.handleResult()).compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<List<WorkTimeWithMonth>> observer = new BaseResourceObserver<List<WorkTimeWithMonth>>() {
            @Override
            public void onNext(List<WorkTimeWithMonth> workTimeWithMonthList) {
                // The content state is shown before the data is set, so an empty list still shows
                // the content state, as no empty state exists here.
                view.showContent();
                view.showWorkTimes(workTimeWithMonthList);
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's own error handling runs before the view is updated.
                super.onError(e);
                ApiException ex = (ApiException) e;
                // 网络错误
                if (ex.getCode() == 1002) {
                    view.showNetworkError();
                } else {
                    view.showError();
                }


            }
        };
        observable.subscribe(observer);
        // Kept by the view so that onDestroy can dispose this request.
        view.addDisposable((Disposable) observer);
    }
}
