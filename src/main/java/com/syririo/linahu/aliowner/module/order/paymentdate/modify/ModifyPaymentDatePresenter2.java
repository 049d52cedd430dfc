/*
 * Sends order-list queries and payment-date changes to the server and reports the results to the
 * attached ModifyPaymentDateContractView. Each request is built through ApiClient, unwrapped by
 * ResponseTransformer.handleResult and scheduled by RxSchedulers. The response then goes to a
 * BaseResourceObserver whose callbacks update the view. Each observer is passed to
 * view.addDisposable, so the view holds the subscription. attachView must run before either
 * request method, because both use the view field at once.
 */
package com.syririo.linahu.aliowner.module.order.paymentdate.modify;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.OrderWithModifyPaymentDate;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ModifyPaymentDatePresenter2 implements ModifyPaymentDatePresenter{
  /**
   * Set only by attachView, and null until it runs.
   */
  private ModifyPaymentDateContractView view;

    @Override
    public void modifyPaymentDate(JsonObject jsonObject) {
        // The dialog is dismissed in both onNext and onError, so it closes on success and on
        // failure.
        view.showLoadingDialog();
        Observable observable = ApiClient.getService().modifyPaymentDate(UserSession.getToken(),jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
                            @Override
                            public void onNext(String s) {
                                // On success the dialog closes, a success toast appears, and then
                                // the view is told through onModifySuccess.
                                view.dismissLoadingDialog();
                                ToastUtil.show("修改成功");
                                view.onModifySuccess();
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                view.dismissLoadingDialog();
                            }
                        };
        observable.subscribe(observer);
        // This cast needs the observer to implement Disposable at runtime, or a ClassCastException
        // is thrown after the request has already been subscribed.
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void attachView(ModifyPaymentDateContractView view) {
        this.view=view;
    }

    @Override
    public void loadOrders(boolean showLoading, int page, int pageSize, String kw, String startDate, String endDate) {

        // Only when showLoading is true does the view enter its loading state; errors still call
        // finishRefresh either way.
        if(showLoading)
        {
            view.showLoading();
        }
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("page",page);
        jsonObject.addProperty("pageSize",pageSize);
        // The keyword kw is sent under the key userName; Gson adds a null kw or date as a JSON
        // null.
        jsonObject.addProperty("userName",kw);
        jsonObject.addProperty("startDate",startDate);
        jsonObject.addProperty("endDate",endDate);
        Observable observable = ApiClient.getService().getOrdersWithModifyPaymentDate(UserSession.getToken(),jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<ListResponse<OrderWithModifyPaymentDate>> observer =
                        new BaseResourceObserver<ListResponse<OrderWithModifyPaymentDate>>() {
                            @Override
                            public void onNext(ListResponse<OrderWithModifyPaymentDate> modifyPaymentDateListResponse) {
                                // The total page count is set before the list is shown, so the
                                // view already has it when it renders the page.
                                view.setTotalPage(modifyPaymentDateListResponse.getTotalPage());
                                List<OrderWithModifyPaymentDate> dateList=modifyPaymentDateListResponse.getList();
                                view.showOrders(
                                       dateList
                                );
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // finishRefresh runs first, so any refresh indicator stops
                                // whatever the error code is.
                                view.finishRefresh();
                                ApiException e= (ApiException) throwable;
                                // The codes are checked on their own: 1002 shows the network-error
                                // state, any other code the server-error state, and 401 also
                                // starts the auth flow. For example, code 401 gives showError and
                                // then startAuthFlow.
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
        view.addDisposable((Disposable) observer);
    }
}
