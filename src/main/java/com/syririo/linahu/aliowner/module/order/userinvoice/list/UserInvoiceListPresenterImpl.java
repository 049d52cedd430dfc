/*
 * Fetches one page of the user's invoice applications and passes the outcome to the attached view.
 * loadInvoices builds a JSON body with the page, page size and state, sends it with the session
 * token, and subscribes an observer that reports results to the view. attachView must run before
 * any load, because every step uses the stored view.
 */
package com.syririo.linahu.aliowner.module.order.userinvoice.list;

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

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class UserInvoiceListPresenterImpl implements UserInvoiceListPresenter {
  private UserInvoiceListContractView view;

    @Override
    public void loadInvoices(boolean isInit,int currentPage, int pageSize, int type) {
        if (isInit){
            view.showLoading();
        }
        JsonObject params = new JsonObject();
        params.addProperty("page",currentPage);
        params.addProperty("pageSize",pageSize);
        params.addProperty("state",type);
        // The result transformer and the schedulers are applied before subscribing, so onNext
        // receives the unwrapped ListResponse rather than a raw reply.
        Observable observable =ApiClient.getApiService().listUserInvoiceApplies(UserSession.getToken(),params).compose(ResponseTransformer.handleResult()).compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<ListResponse<UserInvoiceApply>> observer = new BaseResourceObserver<ListResponse<UserInvoiceApply>>() {
            @Override
            public void onNext(ListResponse<UserInvoiceApply> userInvoiceApplyList) {
                // The total page count is stored before the list is shown, so the view's load-more
                // check already uses this response's count.
                view.setTotalPage(userInvoiceApplyList.getTotalPage());
                List<UserInvoiceApply> list = userInvoiceApplyList.getList();
                view.showInvoices(list);
            }
            @Override
            public void onError(Throwable e) {
                // Runs first on every failure; it stops both animations and also steps back the
                // view's page counter after a failed load-more.
                view.finishRefreshing();
                // The cast requires every error reaching this observer to be an ApiException.
                ApiException ex = (ApiException) e;
                switch (ex.getCode()) {
                    //无网络
                    case 1002:
                        view.showNetworkError();
                        break;
                    default:
                        view.showError();
                }
                // A 401 code has already shown the generic error through the default branch; it
                // then also starts the auth flow.
                if(ex.getCode()==401){
                    OwnerHelper.startAuthFlow();

                }
                Log.e("getData", ex.getMsg());
            }
        };
        observable.subscribe(observer);
          // The observer is handed to the view as a Disposable, and the view's onDestroy disposes
          // it together with the others.
          view.addDisposable((Disposable) observer);
    }

    @Override
    public void attachView(UserInvoiceListContractView view) {
        this.view = view;
    }


}
