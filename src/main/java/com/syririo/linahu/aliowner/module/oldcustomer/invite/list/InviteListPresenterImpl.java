/*
 * Fetches one page of the current user's invites and pushes the outcome into the attached view.
 * attachView must run before requestInvites, because both callbacks call the view. A successful
 * page sets the total page count first and then hands over the list. A failure stops the refresh
 * indicators, picks a network or general error screen by code, and logs out on 401. The
 * subscription is registered with the view so it can be disposed when the screen goes away.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.invite.list;

import android.util.Log;

import com.syririo.linahu.aliowner.bean.InviteWithOldCustomer;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class InviteListPresenterImpl implements InviteListPresenter {

    InviteListView view;

    @Override
    public void attachView(InviteListView asListView) {
        view = asListView;
    }

    @Override
    public void requestInvites(boolean shouldShowLoading, int pageIndex, int pageSize, int earningStatus) {
        if (shouldShowLoading) {
            view.showLoading();
        }
        BaseResourceObserver<ListResponse<InviteWithOldCustomer>> observer = new BaseResourceObserver<ListResponse<InviteWithOldCustomer>>() {
            @Override
            public void onNext(ListResponse<InviteWithOldCustomer> inviteWithAdapterListResponse) {
                view.setTotalPage(inviteWithAdapterListResponse.getTotalPage());
                List<InviteWithOldCustomer> inviteList = inviteWithAdapterListResponse.getList();


                view.showInvites(inviteList);

            }

            @Override
            public void onError(Throwable e) {
                view.finishRefresh();
                // Errors are treated as ApiException, as produced after the result transformer. A
                // 401 shows the general error screen first and then logs out.
                ApiException apiException = (ApiException) e;
                if (apiException.getCode() == 1002) { // 没网络
                    view.showNetworkError();
                } else {
                    view.showError();
                }
                if (apiException.getCode() == 401) {
                    OwnerHelper.logout();
                }
                Log.e("getData", apiException.getMsg());
            }
        };
        ApiClient.getService()
                .getInviteList(UserSession.getToken(), pageIndex, pageSize, earningStatus != -1? earningStatus + "" : "")
                .compose(ResponseTransformer.handleResult()).compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        // The observer is cast to Disposable and added to the view's composite, so destroying the
        // view cancels this request.
        view.setDisposable((Disposable) observer);
    }
}
