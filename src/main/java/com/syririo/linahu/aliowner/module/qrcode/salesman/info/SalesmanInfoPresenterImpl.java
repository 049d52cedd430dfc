/*
 * Fetches the current user's salesman info using the session token and drives the view's state
 * from the result. It shows the loading state when asked to. On success it switches to content and
 * passes the info on. On failure it shows the no-network or error page, depending on the
 * exception's code. The subscription is handed to the view so that it is disposed along with the
 * screen.
 */
package com.syririo.linahu.aliowner.module.qrcode.salesman.info;

import android.util.Log;

import com.syririo.linahu.aliowner.bean.SalesmanInfo;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

public class SalesmanInfoPresenterImpl implements SalesmanInfoPresenter {

    /**
     * Set through setView. loadData uses it at once, so setView must be called first.
     */
    private SalesmanInfoViewContract view;
    @Override
    public void loadData(boolean pullToRefresh) {
        // When the flag is false, the current state stays on screen until the response arrives.
        if (pullToRefresh){
            view.showLoading();
        }

        Observable<SalesmanInfo> observable =
                ApiClient.getService().getSalesmanInfo(UserSession.getToken()).compose(ResponseTransformer.handleResult())
                        .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<SalesmanInfo> o = new BaseResourceObserver<SalesmanInfo>() {
            @Override
            public void onNext(SalesmanInfo salesmanInfo) {
                view.showContent();
                view.showSalesmanInfo(salesmanInfo);
            }

            @Override
            public void onError(Throwable e) {
                // Relies on failures arriving as ApiException, which carries the code and message
                // read below.
                ApiException exception = (ApiException)e;
                // code 1002 shows the no-network page, every other code the error page
                if (exception.getCode() == 1002){
                    view.showNoNetwork();
                }else {
                    view.showError();
                }
                // Only logs the message; the user sees the no-network or error page set above.
                Log.e("getData",exception.getMsg());
            }
        };

        observable.subscribeWith(o);
        // Registered so the view's onDestroy can stop a load that is still pending.
        view.addDisposable(o);
    }

    @Override
    public void setView(SalesmanInfoViewContract view) {
        this.view = view;
    }
}
