/*
 * Fetches a page of invoices with the session token and feeds the result to the attached view. On
 * success it sets the total page count, then the list, then the tax balance. On failure it ends
 * the spinners and shows the no-network or error screen in the page-wide or the tab status view,
 * depending on loadMode. requestInvoices always calls the stored view, so attachView must run
 * first.
 */
package com.syririo.linahu.aliowner.module.order.invoice.manager;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.Invoice;
import com.syririo.linahu.aliowner.bean.response.InvoiceResponse;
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

public class InvoiceListPresenterImpl implements InvoiceListPresenter {

    private InvoiceListView view;

    @Override
    public void attachView(InvoiceListView view) {
        this.view = view;
    }

    @Override
    public void requestInvoices(boolean showMainLoading, boolean showAllloading, int loadMode, int page, int pageSize, int filterType) {
        if (showMainLoading) {
            view.showLoading();
        }
        if (showAllloading) {
            view.showTabLoading();
        }
        JsonObject json = new JsonObject();
        json.addProperty("page", page);
        json.addProperty("pageSize", pageSize);
        // -1 means no filter, so no state key is sent; for example, filterType 2 sends state 2.
        if (filterType != -1) {
            json.addProperty("state", filterType);
        }

        Observable<InvoiceResponse> invoices = ApiClient.getApi()
                .getInvoiceList(UserSession.getToken(), json)
                .compose(ResponseTransformer.handleResult()).compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<InvoiceResponse> observer = new BaseResourceObserver<InvoiceResponse>() {
            @Override
            public void onNext(InvoiceResponse invoiceResponse) {
                ListResponse<Invoice> page = invoiceResponse.getPage();
                view.setTotalPage(page.getTotalPage());
                List<Invoice> invoices =page.getList();
                view.showInvoices(invoices);
                view.showTotalTaxMoney(invoiceResponse.getTaxBalance());
            }

            @Override
            public void onError(Throwable e) {
                // Both refresh and load-more spinners are stopped on every failure, before the
                // status screen is chosen.
                view.finishRefreshing();
                ApiException exception = (ApiException) e;
                // Code 1002 selects the no-network screens and any other code the error screens.
                // loadMode 1 targets the page-wide view and 2 the tab view; any other loadMode
                // shows neither.
                if(exception.getCode() == 1002){
                    if (loadMode == 1) {
                        view.showNoNetwork();
                    }

                    if (loadMode == 2) {
                        view.showTabNoNetwork();
                    }
                }else{
                    if (loadMode == 1) {
                        view.showError();
                    }

                    if (loadMode == 2) {
                        view.showTabError();
                    }
                }
                // A 401 starts the auth flow as well, after the error screen has already been set.
                if (exception.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                }
                Log.e("getData", exception.getMsg());
            }
        };
        invoices.subscribe(observer);
        // The observer is registered with the view, whose onDestroy disposes it together with its
        // other subscriptions.
        view.addDisposable((Disposable) observer);
    }
}
