/*
 * Turns the screen's two requests into API calls that carry the session token. loadSkills fetches
 * the skill list and hands it to the view. switchSkill sends the chosen id, and on success it
 * announces the change on the EventBus and closes the screen. Both follow the same order: show
 * loading, compose the call with result handling and schedulers, subscribe, then register the
 * observer with the view so it can be disposed. attachView must run first, since every call uses
 * view.
 */
package com.syririo.linahu.aliowner.module.certificate.driver.skill;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.Skill;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SwitchSkillPresenterImpl implements SwitchSkillPresenter {
    SwitchSkillViewContract view;

    @Override
    public void switchSkill(int skillId) {
        // The request body has the form {"skill": id}, so skillId 7 is sent as {"skill": 7}.
        JsonObject params = new JsonObject();
        params.addProperty("skill", skillId);
        view.showLoading();
        Observable observable = ApiClient.getApi().switchSkill(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoading();
                ToastUtil.show("切换成功");
                // Subscribers to MessageEvent receive "switchSkillSuccess" before this screen
                // finishes.
                EventBus.getDefault().post(new MessageEvent("switchSkillSuccess"));
                view.close();
            }

            @Override
            public void onError(Throwable e) {
                // The base observer handles the error first. Hiding loading afterwards keeps the
                // dialog from staying up after a failed call.
                super.onError(e);
                view.hideLoading();
            }
        };
        observable.subscribe(observer);
        // The cast relies on BaseResourceObserver also being a Disposable. Registering it lets the
        // view hold this request together with its other subscriptions.
        view.addDisposable((Disposable) observer);

    }

    @Override
    public void attachView(SwitchSkillViewContract viewContract) {
        this.view = viewContract;
    }

    @Override
    public void loadSkills() {
        view.showLoading();
        Observable observable = ApiClient.getApi().listSkills(UserSession.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<List<Skill>>() {
            @Override
            public void onNext(List<Skill> skills) {
                view.hideLoading();
                view.showSkills(skills);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        observable.subscribe(observer);
        view.addDisposable((Disposable) observer);
    }
}
