/*
 * Talks to the server for the invoice-request screen. requestCompanyInfo switches the view to
 * loading, then to the company details or an error page. Submission is a chain. uploadImages sends
 * the picked images, writes the first returned string into the confirm data as invoiceImage, then
 * calls submitInvoice. On success submitInvoice hides the loading dialog, shows a toast and closes
 * the page. A failure at either step only hides the loading dialog, leaving the page open for
 * another try.
 */
package com.syririo.linahu.aliowner.module.order.invoice.make;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.CompanyInfo;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.disposables.Disposable;

import okhttp3.MultipartBody;

import java.util.List;

public class MakeInvoicePresenterImpl implements MakeInvoicePresenter {
    private MakeInvoiceViewContract view;

    /**
     * Public but absent from the presenter interface; in the code here it is reached only from the
     * upload observer.
     */
    public void submitInvoice(JsonObject confirmData) {
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideSubmitLoading();
                ToastUtil.show("提交成功");
                view.closePage();
            }

            @Override
            public void onError(Throwable e) {
                // The base observer handles the error first; this then hides the dialog so the
                // user can try again.
                super.onError(e);
                view.hideSubmitLoading();
            }
        };
        ApiClient
                .getService()
                .makeInvoice(UserSession.getToken(), confirmData)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        // Each observer goes into the view's CompositeDisposable, so leaving the screen cancels
        // the request.
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void requestCompanyInfo() {
        view.showLoading();
        BaseResourceObserver<CompanyInfo> observer = new BaseResourceObserver<CompanyInfo>() {
            @Override
            public void onNext(CompanyInfo companyInfo) {
                // The content state is switched on before the fields are filled from the same
                // reply.
                view.showContent();
                view.showCompanyInfo(companyInfo);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Assumes the error is an ApiException; 1002 shows the no-network page and
                // anything else shows the error page.
                ApiException apiException = (ApiException) e;
                if (apiException.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
            }
        };
        ApiClient
                .getService()
                .getCompanyInfo(UserSession.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void setView(MakeInvoiceViewContract view) {
        this.view = view;
    }


    @Override
    public void uploadImages(List<MultipartBody.Part> iamges, JsonObject confirmData) {
        BaseResourceObserver<List<String>> observer = new BaseResourceObserver<List<String>>() {
            @Override
            public void onNext(List<String> images) {
                // The confirm data is changed in place: the caller's JsonObject gains an
                // invoiceImage property from the first returned string before it is sent.
                confirmData.addProperty("invoiceImage", images.get(0));
                submitInvoice(confirmData);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An upload failure stops the chain here, so submitInvoice never runs.
                view.hideSubmitLoading();
            }
        };
        ApiClient
                .getService()
                .uploadImages(UserSession.getToken(), iamges)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable((Disposable) observer);
    }
}
