/*
 * Fetches one page of the list over the API and forwards the result to the attached view.
 * attachView must run before loadData, because every callback goes through the stored view. A
 * success reports the page count first and the items second. A failure stops the refresh and
 * load-more spinners and then picks an error state from the exception code.
 */
package com.syririo.linahu.aliowner.module.breakfaithuser;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.BreakFaithUser;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class BreakFaithUserPresenterImpl implements BreakFaithUserPresenter {

    private BreakFaithUserListView view;

    @Override
    public void attachView(BreakFaithUserListView view) {
        this.view = view;
    }

    @Override
    public void loadData(boolean showLoading,int page, int pageSize) {

        if(showLoading)
        view.showLoading();

        // The request body carries the page number and page size as JSON properties; the calling
        // view numbers pages from 1.
        JsonObject params = new JsonObject();

        params.addProperty("page",page);
        params.addProperty("pageSize",pageSize);

        Observable userObservable = ApiClient.getApiService().getBreakFaithUserList(UserSession.getToken(), params).compose(ResponseTransformer.handleResult()).compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<ListResponse<BreakFaithUser>> userObserver = new BaseResourceObserver<ListResponse<BreakFaithUser>>() {

            @Override
            public void onNext(ListResponse<BreakFaithUser> data) {

                // The total is stored before the list is shown because the view's load-more check
                // compares it with the current page.
                view.setTotalPage(data.getTotalPage());

                List<BreakFaithUser> list = data.getList();

                view.showList(list);

            }

            @Override
            public void onError(Throwable e) {

                view.finishRefresh();

                ApiException exception = (ApiException) e;

                // Code 1002 shows the no-network state and any other code shows the error state;
                // 401 also starts the auth flow after showError, so a 401 triggers both.
                if(exception.getCode()==1002){
                    view.showNoNetwork();
                }else {
                    view.showError();
                }

                if(exception.getCode()==401){
                    OwnerHelper.startAuthFlow();
                }
                Log.e("getData",exception.getMsg());

            }

        };
        userObservable.subscribe(userObserver);
        // Registering the observer in the view's CompositeDisposable lets the view's onDestroy
        // cancel a request that is still running.
        view.addDisposable((Disposable) userObserver);

    }
}
