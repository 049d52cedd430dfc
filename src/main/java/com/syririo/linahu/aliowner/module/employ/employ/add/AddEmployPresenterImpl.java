/*
 * Runs the form's three network calls, each authorised with the session token and each shaped the
 * same way. It shows the loading dialog, unwraps the response through ResponseTransformer, applies
 * the shared schedulers, and on success hides the dialog and hands the result to the view. On
 * error the base observer's handling runs first, then the dialog is hidden. Each subscription goes
 * into the view's disposable set, which AddEmployView disposes in onDestroy. attachView must run
 * before any load call, because view is used without a check.
 */
package com.syririo.linahu.aliowner.module.employ.employ.add;

import cn.qqtheme.framework.entity.Province;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.Skill;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AddEmployPresenterImpl implements AddEmployPresenter {

    AddEmployUi view;


    @Override
    public void attachView(AddEmployUi view) {
        this.view = view;
    }

    @Override
    public void loadSkills() {
        // Both onNext and onError hide the dialog again, so it does not stay up after either
        // outcome.
        view.showLoading();

        Disposable disposable = ApiClient.getService().getSkills(UserSession.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<List<Skill>>() {
                    @Override
                    public void onNext(List<Skill> skills) {
                        view.hideLoading();
                        view.showSkills(skills);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs the base observer's shared error handling before the
                        // dialog is hidden.
                        super.onError(e);
                        view.hideLoading();
                    }
                });

        // Registering with the view lets a request still in flight be cancelled when the screen is
        // destroyed.
        view.addDisposable(disposable);
    }

    /**
     * 加载省
     */
    @Override
    public void loadProvinces() {
        view.showLoading();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("areaId",-1);

        Disposable disposable = ApiClient.getService().getAreaList(UserSession.getToken(),jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<ArrayList<Province>>() {
                    @Override
                    public void onNext(ArrayList<Province> data) {
                        view.hideLoading();
                        // The address picker opens only when this data arrives, so each tap on the
                        // address field makes a new request.
                        view.showAddressPicker(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }
                });

        view.addDisposable(disposable);

    }

    @Override
    public void submitEmployment(JsonObject parameter) {
        view.showLoading();

        // The same call serves new and edited postings; the view adds an id to parameter when
        // editing.
        Disposable disposable = ApiClient.getService().publishEmployment(UserSession.getToken(),parameter)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        view.hideLoading();
                        ToastUtil.show("发布成功");
                        // onAddSuccess closes the screen and posts the edit-success event.
                        view.onAddSuccess();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }
                });
        view.addDisposable(disposable);
    }
}
