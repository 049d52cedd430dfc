/*
 * Fetches the current user's employment postings page by page, deletes them by id and passes the
 * results to an EmploymentListView. Both calls send a JSON body with the session token, map the
 * response through ResponseTransformer.handleResult and apply the shared schedulers. Each observer
 * is then registered with the view so the view can dispose it. attachView must run before either
 * call, since the view field is used without a check.
 */
package com.syririo.linahu.aliowner.module.employ.employ;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.Employment;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyEmploymentPresenterImpl implements MyEmploymentPresenter {

    /**
     * Set by attachView; null until then.
     */
    EmploymentListView view;

    @Override
    public void attachView(EmploymentListView view) {
        this.view = view;
    }


    @Override
    public void loadEmployments(boolean loading, int page, int pageSize) {
        // The request body is {"page": page, "pageSize": pageSize}, for example page 2 with size
        // 20.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        // Only first loads and retries pass true and show the full-screen loading state;
        // pull-to-refresh and load-more pass false.
        if (loading){
            view.showLoading();
        }
        BaseResourceObserver<ListResponse<Employment>> observer = new BaseResourceObserver<ListResponse<Employment>>() {
                    @Override
                    public void onNext(ListResponse<Employment> response) {
                        // The total page count is stored before the list is shown, so the view's
                        // next load-more check compares against the latest count.
                        view.setTotalPage(response.getTotalPage());
                        List<Employment> employments = response.getList();
                        view.showEmployments(employments);
                    }


                    @Override
                    public void onError(Throwable t) {
                        view.finishRefresh();
                        // The cast assumes every error reaching this observer is an ApiException.
                        ApiException e = (ApiException) t;
                        // Code 1002 shows the no-network state and any other code shows the
                        // generic error. A 401 shows that error and then also starts OwnerHelper's
                        // auth flow.
                        if (e.getCode() == 1002) {
                            view.showNetworkError();
                        }else  {
                            view.showError();
                        }
                        if (e.getCode()==401){
                            OwnerHelper.startAuthFlow();
                        }
                        Log.e("getData", e.getMsg());

                    }
                };
        ApiClient.getService().getMyEmploymentList(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        // The cast relies on BaseResourceObserver being a Disposable; the view disposes it in
        // onDestroy.
        view.addDisposable((Disposable) observer);

    }

    @Override
    public void deleteEmployment(int id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        view.showProgress();
        // The view reloads page 1 only after the server confirms the delete. On failure the
        // progress dialog closes after the base class's error handling.
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.hideProgress();
                    }

                    @Override
                    public void onNext(String string) {
                        view.hideProgress();
                        ToastUtil.show("删除成功");
                        view.reload();
                    }
                };
        ApiClient.getService().deleteEmployment(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable((Disposable) observer);
    }


}
