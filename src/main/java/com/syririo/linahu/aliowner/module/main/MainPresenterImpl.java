/*
 * Main-screen presenter that sends four API requests and passes their results to a MainMvpView set
 * through setView. Each request goes through ResponseTransformer.handleResult and the shared
 * schedulers before a BaseResourceObserver subscribes. The observers for user info, message count
 * and the version check go to the view through addDisposable so the view can release them. The
 * location upload disposes its own observer after a result or an error. setView must be called
 * before the load or report methods, because they use the view field.
 */
package com.syririo.linahu.aliowner.module.main;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.User;
import com.syririo.linahu.aliowner.bean.Version;
import com.syririo.linahu.aliowner.bean.response.AllMessageCountResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

public class MainPresenterImpl implements MainPresenter {

    /**
     * Null until setView runs; every method except submitLocation dereferences it.
     */
    MainMvpView view;


    @Override
    public void submitLocation(JsonObject addressInfo) {
        // A null token is sent as an empty string here, while the other requests pass the token as
        // read.
        Observable observable = ApiClient.getApi().uploadLocation(UserSession.getToken() == null ? "" : UserSession.getToken(), addressInfo)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        // One-shot request: the observer releases itself once handled
        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                ToastUtil.show(s);
                if (isDisposed())
                    return;
                dispose();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (isDisposed())
                    return;
                dispose();

            }
        };
        observable.subscribe(observer);

    }

    @Override
    public void loadUnreadCount() {

        // Fetches the user record rather than a count. The refreshed user is stored in UserSession
        // before it goes to showNewHandleBadge, so later session reads see it.
        Observable observable = ApiClient.getApi().getUserInfo(UserSession.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver observer = new BaseResourceObserver<User>() {
            @Override
            public void onNext(User user) {
                UserSession.saveUser(user);
                view.showNewHandleBadge(user);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, and the message is read after a cast to ApiException, so
                // this path expects handleResult to report failures as ApiException.
                Log.e("getUserInfo", ((ApiException) e).getMsg());
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void loadHandleStatus() {
        // Only the response's count reaches the view, through showNewMessageBadge.
        Observable observable = ApiClient.getApi().getAllMessageCount(UserSession.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver observer = new BaseResourceObserver<AllMessageCountResponse>() {
            @Override
            public void onNext(AllMessageCountResponse s) {
                view.showNewMessageBadge(s.getCount());
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void setView(MainMvpView view) {
        this.view = view;
    }

    @Override
    public void reportAppInfo(String appVersion, String key) {
        // Builds the body from the two arguments: for example, version "1.2.0" and key "abc" give
        // {"version":"1.2.0","key":"abc"}. It is sent to the separate version API, not the main
        // one.
        JsonObject object = new JsonObject();
        object.addProperty("version", appVersion);
        object.addProperty("key", key);
        Observable observable = ApiClient.getVersionApi().checkVersion(object)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver observer = new BaseResourceObserver<Version>() {
            @Override
            public void onNext(Version appVersion) {
                view.showUpdateDialog(appVersion);
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);

    }
}
