/*
 * Fetches everyone's videos page by page and collects or uncollects one, reporting to the attached
 * view. attachView must come first, since both calls use the view immediately. Each request sends
 * a JSON body with the session token through the result and scheduler transformers. Its observer
 * goes to the view for disposal with the screen. A finished collect change also broadcasts an
 * event and reloads this list.
 */
package com.syririo.linahu.aliowner.module.video.home;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.Video;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import org.greenrobot.eventbus.EventBus;

public class HomeVideoPresenterImpl implements HomeVideoPresenter {

    HomeVideoContractView view;

    @Override
    public void attachView(HomeVideoContractView view) {
        this.view = view;
    }

    @Override
    public void loadVideos(boolean loading, int page, int pageSize) {
        // For loadVideos(false, 1, 20) the body is {"page":1,"pageSize":20} and the loading view
        // is not shown.
        JsonObject params = new JsonObject();
        params.addProperty("page", page);
        params.addProperty("pageSize", pageSize);
        if (loading) {
            view.showLoading();
        }
        BaseResourceObserver<ListResponse<Video>> observer = new BaseResourceObserver<ListResponse<Video>>() {
            @Override
            public void onNext(ListResponse<Video> response) {
                // The total page count is passed before the videos, so the view has it when this
                // page arrives.
                view.setTotalPage(response.getTotalPage());
                view.showVideos(response.getList());
            }

            @Override
            public void onError(Throwable t) {
                // The refresh indicator is stopped whatever the error.
                view.finishRefresh();
                ApiException e = (ApiException) t;
                // Code 1002 shows the no-network view and any other code the error view; this
                // handler skips the base onError.
                if (e.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                // Code 401 starts the auth flow in addition to the error view.
                if (e.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                }
            }
        };
        ApiClient.getApi().listAllVideos(UserSession.getToken(), params)
                .compose(ResponseTransformer.<ListResponse<Video>>handleResult())
                .compose(RxSchedulers.getInstance().<ListResponse<Video>>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void collectVideo(int id, boolean collect) {
        JsonObject params = new JsonObject();
        params.addProperty("id", id);
        // For example collectVideo(7, false) sends {"id":7,"opt":0}.
        params.addProperty("opt", collect ? 1 : 0);
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                // The toast follows the requested action, not anything in the response.
                ToastUtil.show(collect ? "已收藏" : "已取消");
                // My videos' collected tab reloads on this.
                EventBus.getDefault().post(new MessageEvent("VideoCollectionOperation"));
                // Reloads the list so it shows the new collect state.
                view.reload();
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs, then the dialog is hidden; the list is left as it was.
                super.onError(e);
                view.hideProgress();
            }
        };
        ApiClient.getApi().collectVideo(UserSession.getToken(), params)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(RxSchedulers.getInstance().<String>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }
}
