package com.syririo.linahu.aliowner.util;

import android.content.Context;

import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.bean.User;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Reloads the logged-in user from the server before a screen acts on what the user may do (auth
 * state, role, skill, paired vehicles): the fresh user is saved in UserSession, then the callback
 * runs. A failed load shows the error (a 401 starts the login flow) and the callback does not run.
 * check, request, loadUserInfo and requestAuth are the same call.
 */
public class PermissionHelper {

    /**
     * Runs only after the fresh user has been saved, never after a failed load.
     */
    public interface PermissionCallback {
        void onSuccess();
    }

    public interface LoadCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * context is not read; the observer goes into disposables so the owner can cancel the load,
     * after which the callback no longer runs.
     */
    public static void check(Context context, CompositeDisposable disposables, final PermissionCallback callback) {
        BaseResourceObserver<User> observer = new BaseResourceObserver<User>() {
            @Override
            public void onNext(User user) {
                // Saved before the callback so that it reads the fresh user from UserSession.
                UserSession.saveUser(user);
                callback.onSuccess();
            }
        };
        userInfo().subscribe(observer);
        disposables.add(observer);
    }

    public static void request(Context context, CompositeDisposable disposables, PermissionCallback callback) {
        check(context, disposables, callback);
    }

    public static void loadUserInfo(Context context, CompositeDisposable disposables, PermissionCallback callback) {
        check(context, disposables, callback);
    }

    public static void requestAuth(Context context, CompositeDisposable disposables, PermissionCallback callback) {
        check(context, disposables, callback);
    }

    /**
     * The same reload with a loading indicator when showLoading is true, reporting success or
     * failure.
     */
    public static void requestData(final BaseActivitySimple activity, CompositeDisposable disposables, final boolean showLoading,
                                   final LoadCallback callback) {
        if (showLoading) {
            activity.showLoading();
        }
        BaseResourceObserver<User> observer = new BaseResourceObserver<User>() {
            @Override
            public void onNext(User user) {
                // Hidden on both the success and error paths, so an indicator that was shown never
                // stays up.
                if (showLoading) {
                    activity.hideLoading();
                }
                UserSession.saveUser(user);
                callback.onSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // super.onError shows the error and starts the login flow on a 401, before the
                // indicator is hidden and failure is reported.
                super.onError(e);
                if (showLoading) {
                    activity.hideLoading();
                }
                callback.onFailure();
            }
        };
        userInfo().subscribe(observer);
        disposables.add(observer);
    }

    private static Observable<User> userInfo() {
        // The token is read at each call, so after a new login the next reload uses it.
        return ApiClient.getInstance().getUserInfo(UserSession.getToken())
                .compose(ResponseTransformer.<User>handleResult())
                .compose(RxSchedulers.getInstance().<User>applySchedulers());
    }
}
