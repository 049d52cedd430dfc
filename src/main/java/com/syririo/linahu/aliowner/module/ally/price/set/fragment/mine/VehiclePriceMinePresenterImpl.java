/*
 * Runs the price screen's three server requests through ApiClient with the session token and
 * reports each result back through the attached VehiclePriceMineUi. Each request builds a JSON
 * body, applies ResponseTransformer.handleResult and the shared schedulers, subscribes an
 * observer, and registers that observer with the view so the view's teardown can dispose it.
 * attachView must run before any request, because every method dereferences the stored view. The
 * list request drives the status pages and spinners, while the tonnage and price-change requests
 * are wrapped in the activity's blocking progress dialog.
 */
package com.syririo.linahu.aliowner.module.ally.price.set.fragment.mine;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.VehiclePriceWithAlly;
import com.syririo.linahu.aliowner.bean.VehicleTonnage;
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
import io.reactivex.disposables.Disposable;

import java.util.List;

public class VehiclePriceMinePresenterImpl implements VehiclePriceMinePresenter {
    /**
     * Set only by attachView and null until then.
     */
    private VehiclePriceMineUi view;

    @Override
    public void requestPriceList(boolean isShowProgress, int page, int pageSize, long ownerId, long partnerId, int vehicleType, int tonnageModel, int auditState) {
        // Callers pass false for pull-to-refresh, the reload after a price change, and load-more,
        // so the current rows stay visible instead of the loading page.
        if (isShowProgress) {
            view.showLoading();
        }
        JsonObject object = new JsonObject();
        // Every value is sent as a string. A filter of -1 means no filter and becomes an empty
        // string, so vehicleType -1 gives "" and 3 gives "3".
        object.addProperty("page", page + "");
        object.addProperty("pageSize", pageSize + "");
        object.addProperty("ownerId", ownerId + "");
        object.addProperty("partnerId", partnerId + "");
        object.addProperty("vehicleType", vehicleType == -1 ? "" : vehicleType + "");
        object.addProperty("tonnageModel", tonnageModel == -1 ? "" : tonnageModel + "");
        object.addProperty("auditState", auditState == -1 ? "" : auditState + "");
        Observable observable = ApiClient.getService().getVehiclePriceWithAllyList(UserSession.getToken(), object)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<ListResponse<VehiclePriceWithAlly>> observer = new BaseResourceObserver<ListResponse<VehiclePriceWithAlly>>() {
            @Override
            public void onNext(ListResponse<VehiclePriceWithAlly> vehiclePriceWithAllyListResponse) {
                // The total is stored before the rows are shown, so the load-more listener
                // compares against this response's page count.
                view.setTotalPage(vehiclePriceWithAllyListResponse.getTotalPage());
                List<VehiclePriceWithAlly> list = vehiclePriceWithAllyListResponse.getList();
                view.showPriceList(list);
            }

            @Override
            public void onError(Throwable e) {
                // Ends both the refresh and load-more spinners, because the failed request may
                // have come from either, before a status page is chosen.
                view.finishRefreshAndLoad();
                // The cast requires every error reaching this observer to be an ApiException.
                ApiException exception = (ApiException) e;
                // Code 1002 shows the no-network page. Any other code shows the error page.
                if (exception.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                // A 401 also goes to OwnerHelper.handleUnauthorized, after the error page has been
                // shown.
                if (((ApiException) e).getCode() == 401) {
                    OwnerHelper.handleUnauthorized();
                }
                Log.e("getData", exception.getMsg());
            }
        };
        observable.subscribe(observer);
        // Registering the observer lets the view dispose this request in its onDestroy.
        view.addSubscription((Disposable) observer);
    }

    @Override
    public void attachView(VehiclePriceMineUi view) {
        this.view = view;
    }

    @Override
    public void requestTonnages(int id) {
        // Opens the blocking dialog; both callbacks below close it again.
        view.showProgress();
        JsonObject jsonObject = new JsonObject();
        // Unlike the list request, the type id is sent as a JSON number.
        jsonObject.addProperty("type", id);
        Observable observable = ApiClient.getService().getVehicleTonnageList(UserSession.getToken(),jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<List<VehicleTonnage>> observer = new BaseResourceObserver<List<VehicleTonnage>>() {
            @Override
            public void onNext(List<VehicleTonnage> tonnageList) {
                view.hideProgress();
                // The view either opens a picker from this list or shows a toast when the list is
                // empty.
                view.showTonnagePicker(tonnageList);
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs first, then the dialog closes.
                super.onError(e);
                view.hideProgress();
            }
        };
        observable.subscribe(observer);
        view.addSubscription((Disposable) observer);
    }

    @Override
    public void submitPriceChange(JsonObject object) {
        view.showProgress();
        Observable observable = ApiClient.getService().modifyVehiclePriceWithAlly(UserSession.getToken(),object)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                // On success the dialog is hidden, a toast confirms the change, and the view
                // closes the edit dialog and reloads from page 1.
                view.hideProgress();
                ToastUtil.show("修改成功");
                view.dismissModifyDialogAndReload();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
            }
        };
        observable.subscribe(observer);
        view.addSubscription((Disposable) observer);
    }
}
