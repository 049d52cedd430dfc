/*
 * Fetches and deletes shipping addresses through ApiClient using the session token, and reports
 * the results to the attached view. Both requests pass through ResponseTransformer.handleResult()
 * and the shared schedulers, then hand their observer to the view as a Disposable. attachView must
 * run before either call, because every step goes through view. A successful delete calls
 * refreshList, which comes back here as loadAddresses(false).
 */
package com.syririo.linahu.aliowner.module.carmanager.shipaddress.list;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.ShipAddress;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ShipAddressListPresenterImpl implements ShipAddressListPresenter {

  ShipAddressListView view;

  @Override public void attachView(ShipAddressListView view) {
    this.view = view;
  }

  @Override public void loadAddresses(boolean showStatus) {
    // Only the initial load and a retry pass true; the reloads after an edit or a delete leave the
    // current screen in place while fetching.
    if (showStatus) {
      view.showLoading();
    }

    BaseResourceObserver<List<ShipAddress>> observer = new BaseResourceObserver<List<ShipAddress>>() {

          @Override public void onNext(List<ShipAddress> shipAddresses) {
            view.showContent();
            view.showAddresses(shipAddresses);
          }

          @Override public void onError(Throwable e) {
            view.resetRequestState();
            // The cast expects every error delivered here to be an ApiException, which carries the
            // code checked below.
            ApiException apiException = (ApiException) e;
            // 1002 means there is no network connection
            if (apiException.getCode() == 1002) {
              view.showNoNetwork();
            } else {
              view.showError();
            }
            // A 401 still shows the error state set above, and then starts the authentication
            // flow.
            if (apiException.getCode() == 401) {
              OwnerHelper.startAuthFlow();
            }
            Log.e("getData", apiException.getErrorMessage());
          }
        };
    ApiClient.getApi()
        .getShipAddressList(UserSession.getToken())
        .compose(ResponseTransformer.handleResult())
        .compose(RxSchedulers.getInstance().applySchedulers())
        .subscribe(observer);
    // The observer also serves as the subscription handle, so the view's disposables can cancel
    // it.
    view.addDisposable((Disposable) observer);
  }

  @Override public void deleteAddress(int id) {
    JsonObject params = new JsonObject();
    params.addProperty("id", id);

    // The blocking dialog stays up until onNext or onError hides it.
    view.showLoadingDialog();

    BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {

          @Override public void onNext(String s) {
            view.hideLoadingDialog();
            ToastUtil.show("删除成功");
            // Reloads the list without the loading state so that the deleted row disappears.
            view.refreshList();
          }

          @Override public void onError(Throwable e) {
            // The base observer's error handling runs first; the dialog is then hidden so the
            // screen can be used again.
            super.onError(e);
            view.hideLoadingDialog();
          }
        };
    ApiClient.getApi()
        .deleteShipAddress(UserSession.getToken(), params)
        .compose(ResponseTransformer.handleResult())
        .compose(RxSchedulers.getInstance().applySchedulers())
        .subscribe(observer);
    view.addDisposable((Disposable) observer);
  }
}
