/*
 * Fetches the current user and pages of the ally list for the attached view. Both calls send the
 * session token, unwrap responses with ResponseTransformer, apply the threading from RxSchedulers,
 * and hand the subscription to the view so it is disposed with the screen. loadUserInfo stores the
 * user in UserSession before updating the invite badge, and attachView must come first because
 * both requests use view.
 */
package com.syririo.linahu.aliowner.module.ally.list;

import android.util.Log;

import com.syririo.linahu.aliowner.bean.AllyWithList;
import com.syririo.linahu.aliowner.bean.User;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import java.util.List;

public class MineAllyPresenterImpl implements MineAllyPresenter {
    MineAllyListView view;

    @Override
    public void loadUserInfo() {
        BaseResourceObserver e = ApiClient.getService().getUserInfo(UserSession.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<User>() {
                    @Override
                    public void onNext(User user) {
                        // The saved user is what later UserSession reads see; the badge is then
                        // set from its partner count.
                        UserSession.saveUser(user);
                        view.updateInviteBadge(user);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left wholly to the base observer; the badge keeps its
                        // previous state.
                        super.onError(e);
                    }
                });
        view.addDisposable(e);
    }

    @Override
    public void attachView(MineAllyListView view) {
        this.view = view;
    }

    @Override
    public void loadAllies(boolean showLoading, int page, int pageSize) {
        // Pull to refresh and load more pass false so the list stays visible instead of being
        // swapped for the loading page.
        if (showLoading) {
            view.showLoading();
        }
        BaseResourceObserver e = ApiClient
                .getService()
                .getAllyList(UserSession.getToken(), page, pageSize)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<ListResponse<AllyWithList>>() {
                    @Override
                    public void onNext(ListResponse<AllyWithList> allyListResponse) {
                        // The total page count is stored before the list is shown, so later
                        // load-more checks compare against it.
                        view.setTotalPage(allyListResponse.getTotalPage());
                        List<AllyWithList> list = allyListResponse.getList();
                        view.showAllies(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Called first so both the pull and load-more animations end whatever the
                        // error is.
                        view.finishRefreshing();
                        // The casts expect every error reaching here to be an ApiException; code
                        // 1002 shows the no-network page and any other code the error page.
                        if (((ApiException) e).getCode() == 1002)
                            view.showNoNetwork();
                        else {
                            // Other errors show the error page.
                            view.showError();
                        }
                        
                        // A 401 also starts the sign-in flow, on top of the error page shown
                        // above.
                        if (((ApiException) e).getCode() == 401) {
                            //未登陆
                            OwnerHelper.startAuthFlow();
                        }
                        // Unlike loadUserInfo, this handler does not call super.onError, so the
                        // base observer's handling is skipped and only this log records the
                        // message.
                        Log.e("getData", ((ApiException) e).getMsg());
                    }
                });
        view.addDisposable(e);
    }
}
