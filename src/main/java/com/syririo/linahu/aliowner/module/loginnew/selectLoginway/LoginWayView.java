package com.syririo.linahu.aliowner.module.loginnew.selectLoginway;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.User;

import io.reactivex.disposables.Disposable;

/**
 * Calls the login-way presenter makes: the loading indicator, the logged-in user, and the
 * bind-phone step a code login can require (error 412).
 */
interface LoginWayView extends BaseView {

    void showLoading();

    void hideLoading();

    /**
     * Receives the user from the server; the view goes on with its token.
     */
    void loginSuccess(User user);

    /**
     * Receives the body of the code login that asked for a bound phone.
     */
    void showBindPhone(JsonObject jsonObject);

    void addDisposable(Disposable disposable);
}
