/*
 * Loads the skill and area lists and submits a job-wanted entry, building each network request the
 * same way. Each method shows the loading indicator and creates an observer that hides it again on
 * success or on error. The request carries the current session token and passes through
 * ResponseTransformer and the shared scheduler setup. The observer is then registered with the
 * view so it is disposed along with the screen. attachView has to run before any other method,
 * because all of them dereference the view field.
 */
package com.syririo.linahu.aliowner.module.employ.jobwanted.add;

import cn.qqtheme.framework.entity.Province;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.Skill;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import java.util.ArrayList;
import java.util.List;

public class AddJobWantedPresenterImpl implements AddJobWantedPresenter {

    /**
     * Set only by attachView; every request method calls into it both before and after the network
     * call.
     */
    AddJobWantedMvpView view;

    @Override
    public void submitJobWanted(JsonObject jsonObject) {
        view.showLoading();
        // A raw BaseResourceObserver reference is kept so the same object can be subscribed and
        // then handed to addDisposable.
        BaseResourceObserver baseResourceObserver = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String o) {
                view.hideLoading();
                ToastUtil.show("发布成功");
                view.onSubmitSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // The base class handles the error first, and the loading indicator is hidden
                // after it.
                super.onError(e);
                view.hideLoading();
            }
        };
        ApiClient.getApi().publishJobWanted(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(baseResourceObserver);
        // Registering the observer ties the request to the view's CompositeDisposable, which
        // AddJobWantedView disposes in onDestroy.
        view.addDisposable(baseResourceObserver);
    }

    @Override
    public void attachView(AddJobWantedMvpView view) {
        this.view = view;
    }

    @Override
    public void loadSkills() {
        view.showLoading();
        BaseResourceObserver baseResourceObserver = new BaseResourceObserver<List<Skill>>() {
            @Override
            public void onNext(List<Skill> skills) {
                view.hideLoading();
                // The list goes to the view unchanged; AddJobWantedView handles the empty case
                // itself.
                view.showSkills(skills);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        ApiClient.getApi().getSkills(UserSession.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(baseResourceObserver);
        view.addDisposable(baseResourceObserver);

    }

    @Override
    public void loadProvinces() {
        view.showLoading();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("areaId", -1);
        // On success the provinces go to showProvinces, which opens an address picker built from
        // them.
        BaseResourceObserver baseResourceObserver = new BaseResourceObserver<ArrayList<Province>>() {
            @Override
            public void onNext(ArrayList<Province> provinces) {
                view.hideLoading();
                view.showProvinces(provinces);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        ApiClient.getApi().getAreaList(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(baseResourceObserver);
        view.addDisposable(baseResourceObserver);
    }
}
