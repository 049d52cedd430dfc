/*
 * Loads a trade's detail from the API and moves the attached view through its loading, content,
 * no-network or error states. attachView must run before requestTradeDetail, because every
 * callback reaches the view through the stored field. Each request builds an observable with the
 * session token and subscribes a BaseResourceObserver. It then hands that observer to the view, so
 * the view's composite disposable can cancel it.
 */
package com.syririo.linahu.aliowner.module.order.invoice.trade.detail;

import android.util.Log;

import com.syririo.linahu.aliowner.bean.TradeDetail;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class TaxTradeDetailPresenterImpl implements TaxTradeDetailPresenter {
    private TaxTradeDetailMvpView view;

    @Override
    public void attachView(TaxTradeDetailMvpView view) {
        this.view = view;
    }

    @Override
    public void requestTradeDetail(boolean showLoading, long id) {
        // When false, the status view keeps its current page until onNext or onError switches it.
        if (showLoading) view.showLoading();
        Observable observable = ApiClient.getApi()
                .getTradeDetail(UserSession.getToken(), id)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<TradeDetail> disposable = new BaseResourceObserver<TradeDetail>() {
            @Override
            public void onNext(TradeDetail tradeDetail) {
                // The content page is switched on before the fields are filled, and both calls
                // happen for every emitted detail.
                view.showContent();
                view.showDetail(tradeDetail);
            }

            @Override
            public void onError(Throwable e) {
                ApiException exception = (ApiException) e;
                // Code 1002 shows the no-network page and every other code shows the error page.
                // Code 401 also starts the authorization flow on top of the error page.
                if (exception.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                if (exception.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                }
                // Every failure is logged under the tag getData after the view has been updated.
                Log.e("getData", exception.getMsg());
            }
        };
        observable.subscribe(disposable);
        // The view collects this subscription and disposes it when the screen is destroyed. Its
        // callbacks then stop reaching a view that is gone.
        view.addDisposable((Disposable) disposable);
    }
}
