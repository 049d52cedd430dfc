/*
 * Fetches the change records of one order and passes them to the attached ModifyRecordViewer. The
 * request is built through ApiClient, unwrapped by ResponseTransformer and scheduled by
 * RxSchedulers. The observer's callbacks switch the viewer between its content and error states,
 * and the observer is registered with the viewer through addDisposable. attachView must be called
 * before loadRecords.
 */
package com.syririo.linahu.aliowner.module.order.paymentdate.modify.record;

import android.util.Log;

import com.syririo.linahu.aliowner.bean.ModifyRecord;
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

public class ModifyRecordPresenterImpl implements ModifyRecordPresenter {
    private ModifyRecordViewer view;

    @Override
    public void attachView(ModifyRecordViewer modifyRecordViewer) {
        this.view = modifyRecordViewer;
    }

    @Override
    public void loadRecords(boolean isShowLoading, long orderId) {
        if (isShowLoading) view.showLoading();
        Observable observable = ApiClient.getService().getModifyRecords(UserSession.getToken(), orderId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<List<ModifyRecord>> observer =
                        new BaseResourceObserver<List<ModifyRecord>>() {
                            @Override
                            public void onNext(List<ModifyRecord> responses) {
                                // The content state is shown before the records are passed on; the
                                // viewer then switches an empty list to its empty state.
                                view.showContent();
                                view.showRecords(responses);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                ApiException e= (ApiException) throwable;
                                // Code 1002 gives the no-network state and every other code the
                                // error state; 401 also starts the auth flow after showError.
                                if(e.getCode()==1002)
                                {
                                    view.showNetworkError();//显示网络错误
                                }else
                                {
                                    view.showError();//显示服务器错误
                                }
                                if(e.getCode()==401)
                                {
                                    OwnerHelper.startAuthFlow();
                                }
                                Log.e("getData",e.getMsg());

                            }
                        };
        observable.subscribe(observer);
        // The cast needs the observer to be a Disposable at runtime; the viewer disposes of it in
        // onDestroy.
        view.addDisposable((Disposable) observer);
    }
}
