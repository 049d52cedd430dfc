/*
 * Fetches an order's pay record from the API and pushes the outcome into the attached view.
 * attachView must run before loadPayRecords, since every step calls the stored view. Each load
 * builds the request with the session token, unwraps the result and applies schedulers. It then
 * subscribes a new observer and hands that observer to the view as a Disposable, so it can be
 * cancelled along with the screen's other subscriptions.
 */
package com.syririo.linahu.aliowner.module.order.paydetail;

import com.syririo.linahu.aliowner.bean.PayRecord;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class DownPaymentDetailPresenterImpl implements DownPaymentDetailPresenter{

    DownPaymentDetailContractView view;
    @Override
    public void attachView(DownPaymentDetailContractView view) {
        this.view=view;
    }

    @Override
    public void loadPayRecords(boolean firstLoad, long orderId) {
          // Only the first load swaps to the loading page; a pull-to-refresh keeps the current
          // content visible.
          if(firstLoad){
              view.showLoading();
          }
        Observable observable = ApiClient.getService().getPayRecord(UserSession.getToken(),orderId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<PayRecord> observer=new BaseResourceObserver<PayRecord>(){
            @Override
            public void onNext(PayRecord value) {
                  // finishRefresh runs first on both the success and error paths, so the
                  // pull-to-refresh indicator stops either way.
                  view.finishRefresh();
                  view.showContent();
                  view.showPayRecord(value);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.finishRefresh();

                    // The cast assumes every error reaching here is an ApiException; code 1002
                    // shows the no-network page, all others the error page.
                    ApiException ex=(ApiException) t;
                    if(ex.getCode()==1002){
                        view.showNoNetwork();
                    }else{
                        view.showError();
                    }
            }
        };
        observable.subscribe(observer);
        // Registering the observer lets the view's CompositeDisposable cancel the request; the
        // cast requires BaseResourceObserver to be a Disposable.
        view.addDisposable((Disposable) observer);
    }
}
