package com.syririo.linahu.aliowner.module.main.fragment.message;

import com.syririo.linahu.aliowner.bean.response.MessageResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

/**
 * Loads category counts and their latest messages. attachView must be called before loadMessages.
 */
public class MessagePresenterImpl implements MessagePresenter {

    MessageContractView view;

    @Override
    public void loadMessages(boolean loading) {
        if (loading) {
            view.showLoading();
        }
        Observable<MessageResponse> observable =
                ApiClient.getService()
                        .getMessageInfo(UserSession.getToken())
                        .compose(ResponseTransformer.handleResult())
                        .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<MessageResponse> resourceObserver = new BaseResourceObserver<MessageResponse>() {
            @Override
            public void onNext(MessageResponse response) {
                // The status view switches back to content before the rows are filled, so a retry
                // after an error or no-network state becomes visible again.
                view.showContent();
                view.finishRefresh();
                view.showMessages(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.finishRefresh();
                // Error code 1002 is shown as the no-network state and every other code as the
                // error state. The cast assumes the pipeline delivers only ApiException.
                if (((ApiException) e).getCode()==1002)
                {
                    view.showNoNetwork();
                }else{
                    view.showError();
                }

            }
        };
        observable.subscribe(resourceObserver);
        // The observer is registered so the view's onDestroy disposes a request that is still
        // running.
        view.addDisposable(resourceObserver);

    }

    @Override
    public void attachView(MessageContractView view) {
        this.view = view;

    }
}
