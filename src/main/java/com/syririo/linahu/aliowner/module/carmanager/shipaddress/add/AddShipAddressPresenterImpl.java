/*
 * Runs the address screen's server calls and reports the results back to the attached view. Each
 * method shows loading, sends the request with the session token, unwraps the reply through
 * ResponseTransformer and applies RxSchedulers. It then hides loading on both success and error,
 * and hands the observer to the view so it is disposed with the screen. attachView must run first,
 * since every method uses view.
 */
package com.syririo.linahu.aliowner.module.carmanager.shipaddress.add;

import cn.qqtheme.framework.entity.Province;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

import java.util.ArrayList;

public class AddShipAddressPresenterImpl implements AddShipAddressPresenter {

    /**
     * Set only by attachView and null until then.
     */
    AddShipAddressContractView view;

    @Override
    public void addShipAddress(JsonObject params) {
        view.showLoading();
        Observable<String> observable = ApiClient.getApi().addShipAddress(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {


            @Override
            public void onNext(String s) {
                view.hideLoading();
                // A success toast is shown before the view closes the screen through
                // onSaveSuccess.
                ToastUtil.show("添加成功");
                  view.onSaveSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // BaseResourceObserver's own error handling runs first, then the loading indicator
                // is removed so the form can be used again.
                super.onError(e);
                view.hideLoading();
            }
        };
        observable.subscribe(observer);
        // The observer is itself the Disposable; the view keeps it in its CompositeDisposable,
        // which onDestroy disposes, so a reply that arrives after the screen closes is not
        // delivered to the view.
        view.addDisposable(observer);

    }

    @Override
    public void editShipAddress(JsonObject params) {
        view.showLoading();
        Observable<String> observable = ApiClient.getApi().editShipAddress(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {


            @Override
            public void onNext(String s) {
                view.hideLoading();
                ToastUtil.show("编辑成功");
                  // Same flow as adding; onSaveSuccess closes the screen in both cases.
                  view.onSaveSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);

    }

    @Override
    public void loadProvinces() {
        view.showLoading();
        JsonObject params = new JsonObject();
        params.addProperty("areaId", -1);
        // The reply is parsed as a list of Province entries, which showProvinces hands to the
        // picker dialog.
        Observable<ArrayList<Province>> observable = ApiClient.getApi().getAreaList(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<ArrayList<Province>> observer = new BaseResourceObserver<ArrayList<Province>>() {


            @Override
            public void onNext(ArrayList<Province> provinces) {
                view.hideLoading();
                // Loading is hidden before the picker opens, so the dialog is not covered by the
                // loading indicator.
                view.showProvinces(provinces);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void attachView(AddShipAddressContractView addShipAddressContractView) {
        this.view = addShipAddressContractView;
    }
}
