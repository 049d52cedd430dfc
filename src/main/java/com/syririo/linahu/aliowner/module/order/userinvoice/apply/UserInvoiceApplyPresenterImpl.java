/*
 * Runs the two network calls of the invoice application screen, the paged order list and the
 * payment, and pushes the results to the view given to attachView. attachView must come first,
 * because both methods use the view at once. Each request goes through ApiClient,
 * ResponseTransformer.handleResult and the shared schedulers. Its observer is handed to the view's
 * addDisposable so the view can dispose it when destroyed.
 */
package com.syririo.linahu.aliowner.module.order.userinvoice.apply;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.UserInvoiceApply;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import java.util.List;

public class UserInvoiceApplyPresenterImpl implements UserInvoiceApplyPresenter {
    private UserInvoiceApplyViewContract view;
    @Override
    public void submitPayment(JsonObject params) {
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String data) {
                view.dismissProgress();
                view.onPaySuccess();
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs before the view clears the password
                // input and closes the progress dialog.
                super.onError(e);
                view.onPayError();
                view.dismissProgress();
            }
        };
        ApiClient.getService()
                .payInvoice(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void attachView(UserInvoiceApplyViewContract view) {
        this.view = view;
    }

    @Override
    public void loadOrders(boolean isShowDialog, int page, int pageSize, int state) {
        if (isShowDialog) {
            view.showLoading();
        }
        // The body for loadOrders(false, 2, 20, 0) is {"page":2,"pageSize":20,"state":0}.
        JsonObject params = new JsonObject();
        params.addProperty("page", page);
        params.addProperty("pageSize", pageSize);
        params.addProperty("state", state);
        BaseResourceObserver<ListResponse<UserInvoiceApply>> observer = new BaseResourceObserver<ListResponse<UserInvoiceApply>>() {
            @Override
            public void onNext(ListResponse<UserInvoiceApply> data) {
                // The page count is stored before the rows are shown, so load-more checks against
                // the count from the latest response.
                view.setTotalPage(data.getTotalPage());
                List<UserInvoiceApply> list = data.getList();
                view.showOrders(list);
            }

            @Override
            public void onError(Throwable e) {
                // Called first so the refresh indicators stop and a failed load-more page is given
                // back.
                view.finishRefreshing();
                // The cast assumes every error reaching this observer is an ApiException.
                ApiException exception = (ApiException) e;
                // Code 1002 shows the no-network page; any other code shows the error page.
                if (exception.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                // A 401 still shows the error page, and then also starts the auth flow.
                if (exception.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                }
                Log.e("getData", exception.getMsg());
            }
        };
        ApiClient.getService()
                .listUserInvoiceApplies(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }
}
