/*
 * Fetches the current user's car owner using the session token and passes the result to the
 * attached view. Every outcome ends in a call on the view, either showCarOwner or one of the error
 * states. The request's disposable is handed to the view to own.
 */
package com.syririo.linahu.aliowner.module.carowner;

import android.util.Log;

import com.syririo.linahu.aliowner.bean.MyCarOwner;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class MyCarOwnerPresenterImpl implements MyCarOwnerPresenter {
    /**
     * Set only by attachView. loadCarOwner dereferences it, so attachView must run first.
     */
    MyCarOwnerMvpView mvpView;

    @Override
    public void loadCarOwner() {
        Observable<MyCarOwner> observable = ApiClient.getApiService().getMyCarOwner(UserSession.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<MyCarOwner> observer = new BaseResourceObserver<MyCarOwner>() {
            @Override
            public void onNext(MyCarOwner data) {
                mvpView.showCarOwner(data);
            }

            @Override
            public void onError(Throwable throwable) {
                // Assumes every error arriving here is an ApiException. Any other Throwable makes
                // this cast throw.
                ApiException apiException = (ApiException) throwable;
                // Code 1002 shows the no-network state instead of the error state.
                if (apiException.getCode() == 1002)
                    mvpView.showNoNetwork();
                else
                    mvpView.showError();
                // Code 401 first shows the error state, as every code other than 1002 does, and
                // then also starts the auth flow.
                if (apiException.getCode() == 401)
                    OwnerHelper.startAuthFlow();
                Log.e("getData", apiException.getMsg());
            }
        };
        observable.subscribe(observer);
        mvpView.addDisposable((Disposable) observer);
    }

    @Override
    public void attachView(MyCarOwnerMvpView mvpView) {
        this.mvpView = mvpView;
    }
}
