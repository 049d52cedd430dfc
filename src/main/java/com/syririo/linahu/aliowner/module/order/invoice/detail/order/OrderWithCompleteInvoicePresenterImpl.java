/*
 * Fetches one page of orders for an invoice and passes the outcome to the view. loadInvoices
 * builds a JSON body and sends it with the session token. On success the observer reports the
 * total page count and the list. On failure it resets the refresh indicators and picks an error
 * page. setView must run before loadInvoices, since every path dereferences view.
 */
package com.syririo.linahu.aliowner.module.order.invoice.detail.order;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.OrderWithInvoice;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class OrderWithCompleteInvoicePresenterImpl implements OrderWithCompleteInvoicePresenter {
    private OrderWithCompleteInvoiceViewContract view;

    @Override
    public void setView(OrderWithCompleteInvoiceViewContract view) {
        this.view = view;
    }

    @Override
    public void loadInvoices(boolean showLoading, int page, int pageSize, long invoiceId) {
        // The view passes false for pull-to-refresh and load-more, so the full-page loading state
        // appears only for the first load and for retries.
        if (showLoading)
            view.showLoading();
        // For example, page 2 of invoice 7 at 20 per page gives the body
        // {"page":2,"pageSize":20,"invoiceId":7}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("invoiceId", invoiceId);

        BaseResourceObserver<ListResponse<OrderWithInvoice>> observer = new BaseResourceObserver<ListResponse<OrderWithInvoice>>() {
            @Override
            public void onNext(ListResponse<OrderWithInvoice> response) {
                // Stores the total page count that the view's load-more listener compares against
                // currentPage.
                view.setTotalPage(response.getTotalPage());
                List<OrderWithInvoice> invoices = response.getList();
                view.showInvoices(invoices);
            }

            @Override
            public void onError(Throwable e) {
                view.finishRefresh();
                ApiException exception = (ApiException) e;
                // Code 1002 shows the no-network page; every other code, 401 included, shows the
                // error page.
                if (exception.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                if (exception.getCode() == 401) {
                    // Runs in addition to the error page above, so a 401 both shows that page and
                    // starts authentication again.
                    OwnerHelper.startAuthFlow();
                }
                Log.e("getData", exception.getMsg());
            }
        };
        ApiClient
                .getService()
                .listOrdersWithInvoice(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        // Registering the observer with the view lets the view's onDestroy dispose it, so a late
        // reply does not reach a destroyed screen.
        view.addDisposable((Disposable) observer);
    }

}
