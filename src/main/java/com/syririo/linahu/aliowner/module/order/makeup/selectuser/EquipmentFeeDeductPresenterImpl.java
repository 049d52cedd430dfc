/*
 * Runs the select-user screen's two requests. queryUser looks up an account, and submitOrder posts
 * the order JSON. Each shows the loading dialog, passes the response through ResponseTransformer
 * and RxSchedulers, and then reports to the attached view. Each subscription is handed to the
 * view's addDisposable so the view can cancel it. attachView must run before either request,
 * because both use the view at once.
 */
package com.syririo.linahu.aliowner.module.order.makeup.selectuser;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.UserInfoWithTranfer;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class EquipmentFeeDeductPresenterImpl implements EquipmentFeeDeductPresenter {

    /**
     * Null until attachView is called.
     */
    private EquipmentFeeDeductView view;
    @Override
    public void submitOrder(JsonObject jsonObject) {
        view.showLoading();
        Observable observable = ApiClient.getInstance().submitOrder(UserSession.getToken(),jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoading();
                view.onOrderSubmitted();
            }

            @Override
            public void onError(Throwable e) {
                // The base observer handles the error first; then the dialog is closed.
                super.onError(e);
                view.hideLoading();
            }
        };
        observable.subscribe(observer);
        Disposable disposable = (Disposable) observer;
        // The cast relies on BaseResourceObserver being a Disposable. The view owns the
        // subscription from here on and disposes it with its other subscriptions.
        view.addDisposable(disposable);
    }

    @Override
    public void queryUser(String account) {
        view.showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("account",account);
        // The account string goes to the API as a plain parameter.
        Observable observable = ApiClient.getInstance().queryUser(UserSession.getToken(), account)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<UserInfoWithTranfer>() {
            @Override
            public void onNext(UserInfoWithTranfer userInfoWithTranfer) {
                view.hideLoading();
                view.showUserInfo(userInfoWithTranfer);
            }

            @Override
            public void onError(Throwable e) {
                // Closed first, so the dialog goes away whatever the error code.
                view.hideLoading();
                ApiException ex = (ApiException) e;
                // 401 starts the auth flow. 500 is treated as an unknown account: it hides the
                // account info, disables submit and shows the server message. Any other code only
                // shows the message.
                if(ex.getCode() == 401){
                    OwnerHelper.startAuthFlow();
                }else if(ex.getCode() == 500){
                    view.showAccountNotFound();
                    ToastUtil.show(ex.getMsg());
                }else {
                    ToastUtil.show(ex.getMsg());
                }
            }
        };
        observable.subscribe(observer);
        Disposable disposable = (Disposable) observer;
        view.addDisposable(disposable);
    }

    @Override
    public void attachView(EquipmentFeeDeductView view) {
        this.view= view;
    }
}
