/*
 * Sends the repair list and delete requests and reports their results to the attached
 * EquipmentFeeDeductView. Each request carries the session token and passes through
 * ResponseTransformer.handleResult and the shared schedulers. It is subscribed with an observer
 * that is handed to the view's addDisposable, so the view owns its lifetime.
 */
package com.syririo.linahu.aliowner.module.repairandemergency.fragment.repair;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.Repair;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import java.util.List;

public class RepairModelImpl implements RepairModel {

  /**
   * Set by attachView; fetchRepairs and deleteRepair dereference it at once, so it must be
   * attached before either one is called.
   */
  EquipmentFeeDeductView view;

  @Override
  public void attachView(EquipmentFeeDeductView view) {
    this.view = view;
  }

  @Override
  public void fetchRepairs(boolean showLoading, int page, int limit) {
    if (showLoading) view.showLoading();

    JsonObject params = new JsonObject();
    params.addProperty("page", page);
    params.addProperty("pageSize", limit);
    io.reactivex.Observable observable =
        ApiClient.getApi()
            .getRepairList(UserSession.getToken(), params)
            .compose(ResponseTransformer.handleResult())
            .compose(RxSchedulers.getInstance().applySchedulers());

    BaseResourceObserver<ListResponse<Repair>> observer =
        new BaseResourceObserver<ListResponse<Repair>>() {
          @Override
          public void onNext(ListResponse<Repair> number) {

            // The total page count is stored before the list is shown, because the view's
            // load-more check compares it with its current page.
            view.setTotalPage(number.getTotalPage());
            List<Repair> data = number.getList();
            view.showRepairs(data);
          }

          @Override
          public void onError(Throwable e) {
            view.finishRefreshing();
            // Error handling casts the error to ApiException. Code 1002 switches the view to
            // showError, any other code goes to showContent, and a 401 also calls
            // OwnerHelper.startAuthFlow.
            ApiException e1 = (ApiException) e;
            if (e1.getCode() == 1002) {
              view.showError();
            } else {
              view.showContent();
            }
            if (e1.getCode() == 401) {
              OwnerHelper.startAuthFlow();
            }
            Log.e("getData", e1.getMsg());
          }
        };

    observable.subscribe(observer);
    view.addDisposable(observer);
  }

  @Override
  public void deleteRepair(JsonObject params) {
    view.showLoadingDialog();
    io.reactivex.Observable observable =
        ApiClient.getApi()
            .deleteRepair(UserSession.getToken(), params)
            .compose(ResponseTransformer.handleResult())
            .compose(RxSchedulers.getInstance().applySchedulers());

    BaseResourceObserver<String> observer =
        new BaseResourceObserver<String>() {
          @Override
          public void onNext(String s) {
            view.dismissLoadingDialog();
            // On success the list reloads from page one rather than removing the row locally.
            view.reload();
          }

          @Override
          public void onError(Throwable e) {
            // A failed delete goes through the base observer's error handling first, and then the
            // loading dialog is closed.
            super.onError(e);
            view.dismissLoadingDialog();
          }
        };

    observable.subscribe(observer);
    view.addDisposable(observer);
  }
}
