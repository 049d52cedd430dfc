/*
 * Turns view requests into API calls on price applications and reports the results back through
 * the view contract. Each call builds a JsonObject and sends it with the session token through
 * ResponseTransformer.handleResult and RxSchedulers. It then subscribes a BaseResourceObserver
 * that is also passed to view.addDisposable, so the view can cancel it. attachView must run first,
 * since every method uses the stored view. A successful audit calls view.refreshList, which leads
 * back into loadApplyList for page 1.
 */
package com.syririo.linahu.aliowner.module.ally.price.audit.mine;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.VehiclePriceWithApply;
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

public class VehiclePriceMineApplyPresenterImpl implements VehiclePriceMineApplyPresenter {

    private VehiclePriceMineApplyViewContract view;


    public VehiclePriceMineApplyPresenterImpl() {

    }


    @Override
    public void attachView(VehiclePriceMineApplyViewContract view) {
        this.view = view;
    }

    @Override
    public void loadApplyList(boolean showLoading, int page, int pageSize, int auditState) {
        if (showLoading) {
            view.showLoading();
        }
        JsonObject request = new JsonObject();
        request.addProperty("page", "" + page);
        request.addProperty("pageSize", "" + pageSize);
        // Every value goes out as a string, and -1 means no filter and is sent as an empty string;
        // for example page 2, pageSize 20 and auditState -1 give page "2", pageSize "20" and
        // auditState "".
        request.addProperty("auditState", auditState != -1 ? "" + auditState : "");
        Observable apply = ApiClient.getApiService().getVehiclePriceApplyList(UserSession.getToken(),request)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());


        BaseResourceObserver<ListResponse<VehiclePriceWithApply>> observer = new BaseResourceObserver<ListResponse<VehiclePriceWithApply>>() {
            @Override
            public void onNext(ListResponse<VehiclePriceWithApply> response) {
                // The total page count is stored before the list is shown, so the view's load-more
                // check already sees the new count.
                view.setTotalPage(response.getTotalPage());
                List<VehiclePriceWithApply> list = response.getList();
                view.showData(list);
            }

            @Override
            public void onError(Throwable e) {
                // Stops any pull-to-refresh or load-more spinner before the error state replaces
                // the list.
                view.finishRefresh();
                ApiException apiException = (ApiException) e;
                // Code 1002 shows the no-network view; any other code shows the error view.
                if (apiException.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }

                // A 401 shows the error view from the branch above and then also sends the user to
                // login.
                if (apiException.getCode() == 401) {
                    OwnerHelper.toLogin();
                }
                Log.e("getData", apiException.getMsg());
            }
        };

        apply.subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void auditApply(JsonObject request) {
        // The dialog stays up until onNext or onError hides it.
        view.showProgressDialog();
        Observable apply = ApiClient.getApiService().auditVehiclePriceApply(UserSession.getToken(),request)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgressDialog();
                // On success a toast confirms the action and the list reloads from page 1, so the
                // audited item shows its new state.
                ToastUtil.show("操作成功");
                view.refreshList();
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, and the dialog is hidden afterwards in both
                // outcomes.
                super.onError(e);
                view.hideProgressDialog();
            }
        };

        apply.subscribe(observer);
        view.addDisposable(observer);

    }
}
