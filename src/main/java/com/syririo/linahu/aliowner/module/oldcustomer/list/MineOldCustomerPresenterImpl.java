/*
 * Fetches pages of old customers and the current user profile for the list screen. Both calls send
 * the session token, unwrap the response with ResponseTransformer, apply the shared schedulers and
 * register their observer with the view for disposal. A page result sets the total page count
 * before the customers are shown, because the view's load-more check reads that count. A failed
 * page load ends the refresh and shows either a no-network or an error state; code 401 also starts
 * the authentication flow. attachView must come first.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.list;

import android.util.Log;

import com.syririo.linahu.aliowner.bean.OldCustomerWithList;
import com.syririo.linahu.aliowner.bean.User;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import java.util.List;

public class MineOldCustomerPresenterImpl implements MineOldCustomerPresenter {
    MineOldCustomerUi view;

    @Override
    public void attachView(MineOldCustomerUi view) {
        this.view = view;
    }

    @Override
    public void loadCustomers(boolean refresh, int page_code, int page_size) {
        // Only a first load shows the full-screen loading state; load-more and pull-to-refresh
        // rely on the refresh layout's own indicators.
        if (refresh) {
            view.showLoading();
        }

        BaseResourceObserver<ListResponse<OldCustomerWithList>> observer = new BaseResourceObserver<ListResponse<OldCustomerWithList>>() {
            @Override
            public void onNext(ListResponse<OldCustomerWithList> listResponse) {
                // Set before showCustomers, because refreshList ends the load-more, and the next
                // load-more compares totalPage with currentPage.
                view.setTotalPage(listResponse.getTotalPage());
                List<OldCustomerWithList> customers = listResponse.getList();
                view.showCustomers(customers);
            }

            @Override
            public void onError(Throwable e) {


                // finishRefresh also steps currentPage back after a failed load-more, so a retry
                // asks for the same page.
                view.finishRefresh();
                // The error is read as an ApiException to get its code and message.
                ApiException exception = (ApiException) e;
                // Code 1002 shows the no-network page; any other code shows the error page.
                if (exception.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }

                // Example: code 401 is not 1002, so the branch above shows the error page, and
                // then this starts the auth flow as well.
                if (exception.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                }

                Log.e("getData", exception.getMsg());
            }
        };

        ApiClient.getInstance().getOldCustomers(UserSession.getToken(), page_code, page_size)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);

        view.addDisposable(observer);

    }

    @Override
    public void loadUserInfo() {
        BaseResourceObserver<User> observer = new BaseResourceObserver<User>() {
            @Override
            public void onNext(User user) {
                // The fresh profile is saved into the session before the badge is updated from it.
                UserSession.saveUser(user);
                view.showNewCustomerBadge(user);
            }

            @Override
            public void onError(Throwable e) {
                // Only the base error handling runs; the badge keeps its current state.
                super.onError(e);
            }
        };

        ApiClient.getInstance().getUserInfo(UserSession.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);

        view.addDisposable(observer);

    }
}
