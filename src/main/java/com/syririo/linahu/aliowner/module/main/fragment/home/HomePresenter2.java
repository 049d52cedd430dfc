/*
 * Home-screen presenter whose request methods each build an RxJava call from ApiClient with the
 * session token. Each call is unwrapped by ResponseTransformer.handleResult and given the shared
 * schedulers. A BaseResourceObserver is subscribed and then registered with the view through
 * addDisposable. attachView must run first, because every request method dereferences view.
 * onVideoPlay and onVideoCollect post the same collectVideo body and differ only in opt and the
 * toast shown. loadHomeInfo feeds showHomeInfo, and openTalentMarket hands the server's integer to
 * openJobCentre.
 */
package com.syririo.linahu.aliowner.module.main.fragment.home;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.response.HomeInfoResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

public class HomePresenter2 implements HomePresenter {

    /**
     * Set only by attachView and null until then.
     */
    private HomeMvpView view;

    @Override
    public void onVideoPlay(int videoId) {
        view.showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", videoId);
        // On the same endpoint, opt is 0 here and 1 in onVideoCollect. This path's success toast
        // reads as cancelled.
        jsonObject.addProperty("opt", 0);
        Observable<String> observable =
                ApiClient.getService()
                        .collectVideo(UserSession.getToken(), jsonObject)
                        .compose(ResponseTransformer.handleResult())
                        .compose(RxSchedulers.getInstance().applySchedulers());
        // Both callbacks hide the loading overlay raised above, so neither success nor failure
        // leaves it on screen.
        BaseResourceObserver<String> resourceObserver =new BaseResourceObserver<String>() {
            @Override
            public void onNext(String object) {
                view.hideLoading();
                ToastUtil.show("已取消");
                view.refreshData();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        observable.subscribe(resourceObserver);
        // The observer is itself a Disposable, so handing it to the view after subscribing lets
        // the view dispose it and cancel a request still in flight.
        view.addDisposable(resourceObserver);
    }

    @Override
    public void loadHomeInfo() {
        Observable<HomeInfoResponse> observable =
                ApiClient.getService()
                        .getHomeInfo(UserSession.getToken())
                        .compose(ResponseTransformer.handleResult())
                        .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<HomeInfoResponse> resourceObserver ;
        // Assigning inside the subscribe call keeps one observer instance both subscribed and
        // registered for disposal below.
        observable.subscribe(resourceObserver = new BaseResourceObserver<HomeInfoResponse>() {
            @Override
            public void onNext(HomeInfoResponse response) {
                view.showHomeInfo(response);
            }

            @Override
            public void onError(Throwable e) {
                // Stops the pull-to-refresh indicator on failure; this method raises no loading
                // overlay, so there is none to hide.
                view.finishRefresh();
                super.onError(e);
            }
        });
        view.addDisposable(resourceObserver);
    }

    @Override
    public void openTalentMarket() {
        view.showLoading();
        Observable<Integer> observable =
                ApiClient.getService()
                        .getTalentMarketState(UserSession.getToken())
                        .compose(ResponseTransformer.handleResult())
                        .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<Integer> resourceObserver;
        observable.subscribe(resourceObserver = new BaseResourceObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
                view.hideLoading();
                // The Integer from getTalentMarketState reaches openJobCentre unchanged.
                view.openJobCentre(integer);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        });
        view.addDisposable(resourceObserver);
    }

    @Override
    public void attachView(HomeMvpView view) {
        this.view = view;
    }

//    收藏视频
    @Override
    public void onVideoCollect(int videoId) {
        view.showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", videoId);
        jsonObject.addProperty("opt", 1);
        Observable<String> observable =
                ApiClient.getService()
                        .collectVideo(UserSession.getToken(), jsonObject)
                        .compose(ResponseTransformer.handleResult())
                        .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> resourceObserver ;
        observable.subscribe(resourceObserver = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String object) {
                view.hideLoading();
                ToastUtil.show("已收藏");
                view.refreshData();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
                // Unlike onVideoPlay, failure here also stops any pull-to-refresh in progress.
                view.finishRefresh();
            }
        });
        view.addDisposable(resourceObserver);
    }
}
