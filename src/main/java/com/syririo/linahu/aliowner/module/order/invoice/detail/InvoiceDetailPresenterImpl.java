/*
 * Fetches one invoice and reports the outcome to the attached view. It shows loading, calls the
 * detail endpoint with the session token, unwraps the response, and applies the shared schedulers.
 * A success shows the content and the invoice, and a failure shows the no-network or error state.
 * The subscription is handed back to the view so the view can dispose it.
 */
package com.syririo.linahu.aliowner.module.order.invoice.detail;

import com.syririo.linahu.aliowner.bean.Invoice;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

public class InvoiceDetailPresenterImpl implements InvoiceDetailPresenter {

    /**
     * Set by attachView and used by loadInvoice and its callbacks without a null check, so
     * attachView must run before any load.
     */
    private InvoiceDetailMvpView view;
    @Override
    public void attachView(InvoiceDetailMvpView mvpView) {
        this.view=mvpView;
    }

    @Override
    public void loadInvoice(long invoiceId) {
        view.showLoading();
        Observable observable=ApiClient.getService()
                .getInvoiceDetail(UserSession.getToken(),invoiceId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer=new BaseResourceObserver<Invoice>(){
            @Override
            public void onNext(Invoice o) {
                view.showContent();
                view.showInvoice(o);

            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error code of 1002 selects the no-network screen, and every other code
                // selects the generic error screen.
                if(((ApiException)e).getCode()==1002){
                    view.showNoNetwork();
                }else {
                    view.showError();
                }
            }
        };
        observable.subscribe(observer);
        // Registered with the view right after subscribing, so the view's onDestroy disposes it
        // and stops later callbacks.
        view.addDisposable(observer);
    }
}
