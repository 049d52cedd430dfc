/*
 * Runs the login screen's four sign-in paths: account, verification code, WeChat and Alipay. Each
 * follows one pattern: show loading, build a User observable from ApiClient or ThirdPartySignIn,
 * pass it through ResponseTransformer.handleResult and the shared schedulers, then subscribe a
 * BaseResourceObserver and hand it to the view's addDisposable. Success goes to view.loginSuccess.
 * Failure hides loading and toasts the ApiException message, except that the verification-code
 * path sends code 412 to the phone-binding screen. attachView must run before any login call,
 * because every method dereferences view.
 */
package com.syririo.linahu.aliowner.module.loginnew.selectLoginway;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.User;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.standin.ThirdPartySignIn;

import io.reactivex.Observable;

public class LoginWayPresenterImpl implements LoginWayPresenter {
    LoginWayView view;
    /**
     * Replaces any earlier view, so all later callbacks go to the view attached last.
     */
    @Override
    public void attachView(LoginWayView view) {
        this.view = view;
    }

    /**
     * 账号登录
     */
    @Override
    public void loginByAccount(JsonObject jsonObject) {
        // Loading is hidden only in the error branch; on success the result goes straight to
        // loginSuccess. The error is cast to ApiException to read its message.
        view.showLoading();
        Observable<User> observable = ApiClient.getInstance().loginAccount(jsonObject)
                .compose(ResponseTransformer.<User>handleResult())
                .compose(RxSchedulers.<User>getInstance().applySchedulers());
        BaseResourceObserver<User> observer = new BaseResourceObserver<User>() {
            @Override
            public void onNext(User user) {
                view.loginSuccess(user);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                ApiException ex=(ApiException)e;
                ToastUtil.show(ex.getMsg());
            }
        };
        // Subscribing starts the request. Handing the observer to addDisposable gives the view a
        // handle to cancel it.
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    /**
     * 验证码登录
     */
    @Override
    public void loginByVerifyCode(JsonObject jsonObject) {
        view.showLoading();
        Observable<User> observable = ApiClient.getInstance().loginVerifyCode(jsonObject)
                .compose(ResponseTransformer.<User>handleResult())
                .compose(RxSchedulers.<User>getInstance().applySchedulers());
        BaseResourceObserver<User> observer = new BaseResourceObserver<User>() {
            @Override
            public void onNext(User user) {
                view.loginSuccess(user);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                ApiException ex = (ApiException) e;
                // Code 412 shows no toast; instead showBindPhone receives the unchanged request
                // object that was sent to loginVerifyCode.
                if(ex.getCode() == 412){
                    view.showBindPhone(jsonObject);
                }else{
                    ToastUtil.show(ex.getMsg());
                }
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    /**
     * WeChat and Alipay take their User observable from ThirdPartySignIn instead of ApiClient, but
     * share the same response handling, scheduling and error toast.
     */
    @Override
    public void loginByWechat(JsonObject jsonObject) {
        view.showLoading();
        Observable<User> observable = ThirdPartySignIn.loginWechat(jsonObject)
                .compose(ResponseTransformer.<User>handleResult())
                .compose(RxSchedulers.<User>getInstance().applySchedulers());
        BaseResourceObserver<User> observer = new BaseResourceObserver<User>() {
            @Override
            public void onNext(User user) {
                view.loginSuccess(user);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                ApiException ex=(ApiException)e;
                ToastUtil.show(ex.getMsg());
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    /**
     * Same as loginByWechat except that the source is ThirdPartySignIn.loginAlipay.
     */
    @Override
    public void loginByAlipay(JsonObject jsonObject) {
        view.showLoading();
        Observable<User> observable = ThirdPartySignIn.loginAlipay(jsonObject)
                .compose(ResponseTransformer.<User>handleResult())
                .compose(RxSchedulers.<User>getInstance().applySchedulers());
        BaseResourceObserver<User> observer = new BaseResourceObserver<User>() {
            @Override
            public void onNext(User user) {
                view.loginSuccess(user);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                ApiException ex=(ApiException)e;
                ToastUtil.show(ex.getMsg());
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }
}
