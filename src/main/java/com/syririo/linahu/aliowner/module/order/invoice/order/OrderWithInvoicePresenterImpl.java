/*
 * Requests one page of orders for invoicing and routes the result back to the attached view.
 * loadOrders builds a JSON body with page and pageSize, sends it with the session token, and
 * subscribes an observer. On success the observer sets the total page count, then passes the list
 * to showOrders. On failure it closes the refresh indicators and picks the no-network or error
 * page. The observer is handed to the view so the view can cancel it later.
 */
package com.syririo.linahu.aliowner.module.order.invoice.order;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.OrderWithInvoice;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.UserSession;
import com.syririo.linahu.aliowner.util.OwnerHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class OrderWithInvoicePresenterImpl implements OrderWithInvoicePresenter {
    /**
     * Set by attachView; loadOrders and both callbacks use it without checking, so attachView must
     * be called first.
     */
    private OrderWithInvoiceListView view;

    @Override
    public void attachView(OrderWithInvoiceListView view) {
        this.view=view;
    }

    @Override
    public void loadOrders(boolean isShowLoading, int page, int pageSize) {
        if (isShowLoading){
            view.showLoading();
        }
        // Example body for the second page: {"page":2,"pageSize":20}.
        JsonObject params=new JsonObject();
        params.addProperty("page",page);
        params.addProperty("pageSize",pageSize);
        Observable<ListResponse<OrderWithInvoice>> observable= ApiClient.getService()
                .getOrderWithInvoiceList(UserSession.getToken(),params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<ListResponse<OrderWithInvoice>> observer=new BaseResourceObserver<ListResponse<OrderWithInvoice>>() {
            @Override
            public void onNext(ListResponse<OrderWithInvoice> orderWithInvoiceListResponse) {
                // The page count is stored before the list is shown, so the view's load-more check
                // already sees the new value.
                view.setTotalPage(orderWithInvoiceListResponse.getTotalPage());
                List<OrderWithInvoice> list=orderWithInvoiceListResponse.getList();
                view.showOrders(list);
            }

            @Override
            public void onError(Throwable e) {
                view.finishRefresh();
                // The cast requires every error delivered here to be an ApiException.
                ApiException exception=(ApiException)e;
                // 1002 shows the no-network page; any other code shows the error page
                if(exception.getCode() ==1002){
                    view.showNoNetwork();
                }else{
                    view.showError();
                }
                // A 401 has already shown the error page above; the auth flow then starts on top
                // of it.
                if(exception.getCode()==401){
                    OwnerHelper.startAuthFlow();
                }
                Log.e("getData",exception.getMsg());
            }
        };
        observable.subscribe(observer);
        // Let the view dispose of the request when it is destroyed
        view.addDisposable((Disposable) observer);
    }
}
