package com.syririo.linahu.aliowner.module.loginnew.selectLoginway;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.User;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.ToastUtil;

import e.a.f_2;

public class LoginWayPresenterImpl implements LoginWayPresenter {
    LoginWayView view;
    @Override
    public void attachView(LoginWayView view) {
        this.view = view;
    }

    /**
     * 账号登录
     */
    @Override
    public void loginByAccount(JsonObject jsonObject) {
        view.showLoading();
        f_2<User> observable = ApiClient.getInstance().loginAccount(jsonObject)
                .a(ResponseTransformer.<User>handleResult())
                .a(RxSchedulers.<User>getInstance().applySchedulers());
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
        observable.c(observer);
        view.addDisposable(observer);
    }

    /**
     * 验证码登录
     */
    @Override
    public void loginByVerifyCode(JsonObject jsonObject) {
        view.showLoading();
        f_2<User> observable = ApiClient.getInstance().loginVerifyCode(jsonObject)
                .a(ResponseTransformer.<User>handleResult())
                .a(RxSchedulers.<User>getInstance().applySchedulers());
        BaseResourceObserver<User> observer = new BaseResourceObserver<User>() {
            @Override
            public void onNext(User user) {
                view.loginSuccess(user);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                ApiException ex = (ApiException) e;
                if(ex.getCode() == 412){
                    view.showBindPhone(jsonObject);
                }else{
                    ToastUtil.show(ex.getMsg());
                }
            }
        };
        observable.c(observer);
        view.addDisposable(observer);
    }

    @Override
    public void loginByWechat(JsonObject jsonObject) {
        view.showLoading();
        f_2<User> observable = ApiClient.getInstance().loginWechat(jsonObject)
                .a(ResponseTransformer.<User>handleResult())
                .a(RxSchedulers.<User>getInstance().applySchedulers());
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
        observable.c(observer);
        view.addDisposable(observer);
    }

    @Override
    public void loginByAlipay(JsonObject jsonObject) {
        view.showLoading();
        f_2<User> observable = ApiClient.getInstance().loginAlipay(jsonObject)
                .a(ResponseTransformer.<User>handleResult())
                .a(RxSchedulers.<User>getInstance().applySchedulers());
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
        observable.c(observer);
        view.addDisposable(observer);
    }
}
