/*
 * Fetches pages of emergency records and deletes records over the API, reporting every outcome
 * back to the attached EmergencyListView. Both requests carry the session token and pass through
 * the same two compose steps, one on the result and one on the schedulers. Each then subscribes an
 * observer that the view keeps for disposal. attachView must run before either call, since both
 * use the view field directly.
 */
package com.syririo.linahu.aliowner.module.repairandemergency.fragment.emergency;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.Emergency;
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

public class EmergencyModelImpl implements EmergencyModel {
    EmergencyListView view;
    @Override
    public void attachView(EmergencyListView view) {
        this.view=view;
    }

    @Override
    public void loadEmergencies(boolean refreshStatus, int pageNumber, int pageSize) {
        // Only a first load asks for the full-page loading status; pull-to-refresh and load-more
        // rely on the refresh layout's own indicators.
        if (refreshStatus) {
            view.showLoadingStatus();
        }
        JsonObject params = new JsonObject();
        params.addProperty("page",pageNumber);
        params.addProperty("pageSize",pageSize);
        Observable observable = ApiClient.getService().getEmergencyList(UserSession.getToken(),params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<ListResponse<Emergency>> listener = new BaseResourceObserver<ListResponse<Emergency>>() {
            @Override
            public void onNext(ListResponse<Emergency> result) {
                // Total page count is stored before the rows are shown, so the view's load-more
                // check compares against the latest response.
                view.setTotalPage(result.getTotalPage());
                List<Emergency> records=result.getList();
                view.showEmergencies(records);
            }

            @Override
            public void onError(Throwable e) {
                // finishRefresh also steps the view's page back by one when it is above 1, so a
                // failed page 3 leaves page at 2 and the next load-more asks for page 3 again.
                view.finishRefresh();
                ApiException apiException= (ApiException)e;
                // Code 1002 shows the no-network page; every other error shows the error page.
                if (apiException.getCode()==1002){
                    view.showNoNetworkStatus();
                }else{
                    view.showErrorStatus();
                }
                // A 401 starts the owner authentication flow in addition to the error page shown
                // above.
                if (apiException.getCode()==401){
                    OwnerHelper.startAuthFlow();
                }
                Log.e("getData", apiException.getMsg());
            }
        };
        observable.subscribe(listener);
        // The observer goes into the view's CompositeDisposable, which the view disposes in
        // onDestroy.
        view.addDisposable((Disposable) listener);
    }

    @Override
    public void deleteEmergency(JsonObject params) {
        // On EmergencyView, hideProgressDialog shows the activity's loading indicator and
        // showProgressDialog hides it, so the indicator runs from here until the delete succeeds
        // or fails.
        view.hideProgressDialog();
        Observable observable=ApiClient.getService().deleteEmergency(UserSession.getToken(),params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> listener=new BaseResourceObserver<String>() {
            @Override
            public void onNext(String result) {
                view.showProgressDialog();
                // reload restarts from page 1 without the full-page loading status, so the list is
                // rebuilt from a fresh first page after the delete.
                view.reload();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showProgressDialog();
            }
        };
        observable.subscribe(listener);
        view.addDisposable((Disposable) listener);
    }
}
