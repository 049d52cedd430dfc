/*
 * Fetches a page of agent applications for the current user token and pushes the outcome into the
 * attached view. requestList builds an observer whose onNext passes the total page count and then
 * the list, and whose onError stops the spinners and picks the no-network, error or re-auth path
 * by the error code. attachView must run before requestList, since every step dereferences view.
 * The observer is also handed to the view as a disposable so the view's teardown can cancel it.
 */
package com.syririo.linahu.aliowner.module.agent.list;

import android.util.Log;

import com.syririo.linahu.aliowner.bean.AgentApply;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import java.util.List;

public class ApplyListPresenterImpl implements ApplyListPresenter {
    private ApplyListViewContract view;

    @Override
    public void attachView(ApplyListViewContract view) {
        this.view = view;
    }

    @Override
    public void requestList(boolean show_loading,int page,int pageSize) {
        if (show_loading) view.showLoading();
        BaseResourceObserver<ListResponse<AgentApply>> observer = new BaseResourceObserver<ListResponse<AgentApply>>() {

                    @Override
                    public void onNext(ListResponse<AgentApply> response) {
                        // The view needs totalPage before its next load-more gesture; whether the
                        // list replaces or extends the rows is decided by the view's own page
                        // counter.
                        view.setTotalPage(response.getTotalPage());
                        List<AgentApply> data = response.getList();
                        view.showList(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs before the branches so both spinners stop and a failed load-more
                        // gives its page back, whatever state is shown next.
                        view.stopRefreshing();
                        ApiException apiException = (ApiException) e;
                        // Code 1002 selects the no-network state; any other code, 401 included,
                        // shows the generic error state.
                        if (apiException.getCode() == 1002) {
                            view.showNoNetwork();
                        } else {
                            view.showError();
                        }
                        // A 401 additionally starts the auth flow, after the error state has
                        // already been set.
                        if (apiException.getCode() == 401 ) {
                            OwnerHelper.startAuthFlow();
                        }
                        Log.e("getData", apiException.getMsg());
                    }
                };
        ApiClient.getApi()
                .getAgentApplyList(UserSession.getToken(), page,pageSize)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        // Registering the observer with the view's CompositeDisposable lets the view cancel this
        // request when it is destroyed.
        view.addDisposable(observer);
    }
}
