/*
 * Fetches one page of invite partners from the API and reports the result to the attached view.
 * Each call builds an observable from ApiClient, unwraps it with ResponseTransformer and applies
 * the shared schedulers. It then subscribes a resource observer that the view keeps in its
 * disposable set, so a reload or teardown can cancel it. attachView must run before loadInvites,
 * because every callback writes to the stored view.
 */
package com.syririo.linahu.aliowner.module.ally.invite.list.fragment.send;

import android.util.Log;

import com.syririo.linahu.aliowner.bean.InviteWithAlly;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

import java.util.List;

public class SendInvitePresenterImpl implements SendInvitePresenter {
    SendInviteContractView view;
    @Override
    public void attachView(SendInviteContractView view) {
        this.view = view;
    }

    @Override
    public void loadInvites(boolean load,int page, int pageSize, int status, int inviteType) {
        if(load)view.showLoading();
        // A status of -1 means no filter and is sent as an empty string. Any other value is sent
        // as its decimal text, for example 2 becomes "2".
        Observable<ListResponse<InviteWithAlly>> observable = ApiClient.getInstance().listInvitePartners(UserSession.getToken(), page, pageSize, status == -1 ? "" : "" + status, inviteType)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<ListResponse<InviteWithAlly>> resourceObserver = new BaseResourceObserver<ListResponse<InviteWithAlly>>() {

            @Override
            public void onNext(ListResponse<InviteWithAlly> data) {
                // The total page count is stored before the list is shown, so the view's load-more
                // check already uses the new count.
                view.setTotalPage(data.getTotalPage());
                List<InviteWithAlly> result = data.getList();
                view.showInvites(result);
            }

            @Override
            public void onError(Throwable e) {
                view.finishRefresh();
                // The error is read as an ApiException to get its code and message.
                ApiException exception = (ApiException)e;
                // Code 1002 shows the no-network view; any other code shows the error view.
                if(exception.getCode()==1002){
                    view.showNoNetwork();
                }else{
                    view.showError();
                }
                // A 401 code has already shown the error view above, and it then also starts the
                // auth flow.
                if(exception.getCode()==401){
                    OwnerHelper.startAuthFlow();
                }
                Log.e("getData",exception.getMsg());
            }
        };
        observable.subscribe(resourceObserver);
        // The observer is added to the view's set, so a later disposables.clear() in reload
        // cancels this request if it is still running.
        view.addDisposable(resourceObserver);
    }
}
