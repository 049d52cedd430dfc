/*
 * Sends the leave screen's three server requests and reports their results back to the attached
 * view. Each request carries the UserSession token and a JSON body. It passes through
 * ResponseTransformer.handleResult and the RxSchedulers transformer, and is subscribed with a
 * BaseResourceObserver whose Disposable goes to the view through addDisposable. A page load fills
 * the list, or switches the status view when it fails. A state change or deletion shows a progress
 * dialog and, on success, asks the view to reload from page one.
 */
package com.syririo.linahu.aliowner.module.leave.carowner;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.LeaveWithCarOwner;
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

public class LeaveManagerPresenterImpl implements LeaveManagerPresenter {

    /**
     * Set only by attachView and read by every request method and callback, so attachView has to
     * run before any of them.
     */
    LeaveManagerViewInterface view;

    /**
     * The body comes from the view's accept or reject handler and holds the record id and state 1
     * or 2.
     */
    @Override
    public void changeState(JsonObject josn) {
        view.showProgress();
        Observable<String> observable = ApiClient.getApi().changeLeaveState(UserSession.getToken(), josn).compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        Disposable disposable = observable
                .subscribeWith(new BaseResourceObserver<String>() {


                    @Override
                    public void onNext(String o) {
                        view.hideProgress();
                        view.refreshData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base handling runs first, then the progress dialog is closed; the list
                        // on screen is left as it is.
                        super.onError(e);
                        view.hideProgress();
                    }
                });
        view.addDisposable(disposable);
    }

    @Override
    public void attachView(LeaveManagerViewInterface view) {
        this.view = view;
    }

    @Override
    public void loadData(boolean showLoading, int page, int pageSize) {
        JsonObject josn = new JsonObject();
        // The page number is 1-based as the view sends it: a fresh load asks for page 1, and each
        // load-more asks for the next one with pageSize 20.
        josn.addProperty("page", page);
        josn.addProperty("pageSize", pageSize);

        // Only the first load and a retry pass true; pull-to-refresh, load-more and reloads after
        // an action pass false and leave the status view alone.
        if (showLoading)
            view.showLoading();
        Observable<ListResponse<LeaveWithCarOwner>> observable = ApiClient.getApi().getLeaveList(UserSession.getToken(),
                josn)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        Disposable disposable = observable
                .subscribeWith(new BaseResourceObserver<ListResponse<LeaveWithCarOwner>>() {


                    @Override
                    public void onNext(ListResponse<LeaveWithCarOwner> result) {
                        // The total page count is kept by the view so its load-more listener can
                        // tell whether another page exists.
                        view.setTotalPage(result.getTotalPage());
                        List<LeaveWithCarOwner> list = result.getList();
                        view.setData(list);
                    }


                    @Override
                    public void onError(Throwable e) {
                        view.finishRefreshAndLoad();
                        ApiException throwable = (ApiException) e;
                        // Code 1002 shows the no-network view, and every other code shows the
                        // error view.
                        if (throwable.getCode() == 1002) {
                            view.showNoNetwork();
                        } else {
                            view.showError();
                        }
                        // A 401 is not excluded by the branch above, so it shows the error view
                        // and then starts the auth flow.
                        if (throwable.getCode() == 401)
                            OwnerHelper.startAuthFlow();

                        Log.e("getData", ((ApiException) e).getMsg());
                    }
                });
        view.addDisposable(disposable);
    }

    @Override
    public void deleteLeave(JsonObject josn) {
        view.showProgress();
        Observable<String> observable = ApiClient.getApi().deleteLeave(UserSession.getToken(), josn).compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        Disposable disposable = observable
                .subscribeWith(new BaseResourceObserver<String>() {


                    @Override
                    public void onNext(String o) {
                        view.hideProgress();
                        // Reloading starts again from page 1, so the deleted row disappears and
                        // paging restarts.
                        view.refreshData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideProgress();
                    }
                });
        view.addDisposable(disposable);
    }
}
