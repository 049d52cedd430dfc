/*
 * Serves the video screen with three API calls: a paged video list for one tab type, the published
 * and collected counts, and deletion of videos. Each call carries the session token, is unwrapped
 * by ResponseTransformer and runs on RxSchedulers' threads. Results and errors go to the view set
 * by attachView, which must be called first. Each observer is registered with the view for
 * disposal. A successful delete shows a toast and makes the view reload both the list and the
 * counts.
 */
package com.syririo.linahu.aliowner.module.video;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.Video;
import com.syririo.linahu.aliowner.bean.VideoCount;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

import java.util.List;

public class MyVideoPresenterImpl implements MyVideoPresenter {
    MyVideoViewContract view;

    @Override
    public void deleteVideos(JsonObject jsonObject) {
        // The loading dialog opened here is closed on both success and error.
        view.showProgress();
        Observable<String> observable = ApiClient.getService().deleteVideos(UserSession.getToken(),jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String o) {
                view.hideProgress();
                ToastUtil.show("删除成功");
                // reloadVideos restarts at page 1 and fetches the counts again, so deleted videos
                // disappear from both the grid and the tab labels.
                view.reloadVideos();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideProgress();

            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void getCount() {

        // No loading dialog or loading page is opened for this request; on success only the tab
        // labels change.
        Observable<VideoCount> observable = ApiClient.getService().getVideoCount(UserSession.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver observer = new BaseResourceObserver<VideoCount>() {
            @Override
            public void onNext(VideoCount data) {
                view.showVideoCount(data);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideProgress();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void attachView(MyVideoViewContract view) {
        this.view = view;
    }

    @Override
    public void loadVideos(boolean isInit, int pageIndex, int pageSize,int type) {
        // Only the first load switches to the loading page before the request.
        if (isInit) {
            view.showLoading();
        }
        // Request body example: page 2, pageSize 20 and type 1 become
        // {"page":2,"pageSize":20,"type":1}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", pageIndex);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("type", type);
        Observable<ListResponse<Video>> observable = ApiClient.getService().getMyVideos(UserSession.getToken(),jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver observer = new BaseResourceObserver<ListResponse<Video>>() {
            @Override
            public void onNext(ListResponse<Video> data) {
                // The total page count is stored first; the view compares it with its current page
                // to decide whether load-more may ask for another page.
                view.setTotalPage(data.getTotalPage());
                List<Video> videos = data.getList();
                // The response does not say which page it holds; the view decides whether the rows
                // replace or extend the list.
                view.showVideos(videos);
            }

            @Override
            public void onError(Throwable t) {
                // Both refresh and load-more indicators are stopped first, since the failed
                // request may have come from either.
                view.finishRefresh();
                // Same error handling as the tools list: 1002 shows the no-network page, anything
                // else the error page, and 401 also starts the auth flow.
                ApiException e = (ApiException) t;
                if (e.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                if(e.getCode()==401){
                    OwnerHelper.startAuthFlow();
                }
                Log.e("getData", e.getMsg());
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }
}
