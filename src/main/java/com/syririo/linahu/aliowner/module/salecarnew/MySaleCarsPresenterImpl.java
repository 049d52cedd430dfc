/*
 * Fetches the user's cars on sale page by page and deletes one, reporting each result to the
 * attached view. attachView must run before either call, since both use the view straight away.
 * Each request sends a JSON body with the session token through the result and scheduler
 * transformers. Its observer is handed to the view so it can be disposed with the screen, and a
 * successful delete asks the view to reload the list.
 */
package com.syririo.linahu.aliowner.module.salecarnew;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.SaleCarNew;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

public class MySaleCarsPresenterImpl implements MySaleCarsPresenter {

    MySaleCarsContractView view;

    @Override
    public void attachView(MySaleCarsContractView view) {
        this.view = view;
    }

    @Override
    public void loadCars(boolean loading, int page, int pageSize) {
        // For example loadCars(true, 2, 20) sends {"page":2,"pageSize":20} and first shows the
        // loading view.
        JsonObject params = new JsonObject();
        params.addProperty("page", page);
        params.addProperty("pageSize", pageSize);
        if (loading) {
            view.showLoading();
        }
        BaseResourceObserver<ListResponse<SaleCarNew>> observer = new BaseResourceObserver<ListResponse<SaleCarNew>>() {
            @Override
            public void onNext(ListResponse<SaleCarNew> response) {
                // The total page count is set before the cars are shown, so the view already has
                // it when it places this page.
                view.setTotalPage(response.getTotalPage());
                view.showCars(response.getList());
            }

            @Override
            public void onError(Throwable t) {
                // Stops the refresh indicator first, whatever the error.
                view.finishRefresh();
                ApiException e = (ApiException) t;
                // Code 1002 shows the no-network view and any other code the error view; unlike
                // deleteCar, this handler does not call the base onError.
                if (e.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                // Code 401 also starts the auth flow, on top of the error view shown above.
                if (e.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                }
            }
        };
        ApiClient.getApi().listMySellVehicles(UserSession.getToken(), params)
                .compose(ResponseTransformer.<ListResponse<SaleCarNew>>handleResult())
                .compose(RxSchedulers.getInstance().<ListResponse<SaleCarNew>>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void deleteCar(int id) {
        JsonObject params = new JsonObject();
        params.addProperty("id", id);
        // The progress dialog stays up until one of the two callbacks below hides it.
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                ToastUtil.show("删除成功");
                // On success the list is loaded again so the deleted car drops out.
                view.reload();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
            }
        };
        ApiClient.getApi().deleteSaleCar(UserSession.getToken(), params)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(RxSchedulers.getInstance().<String>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }
}
