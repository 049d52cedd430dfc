/*
 * Fetches the signed-in user's QR code from the API and moves the attached view through its
 * loading, content, no-network and error states. attachView must be called before loadQRCode,
 * since every step uses the stored view. Each load first shows loading; on a result it shows
 * content and passes the code to the view. It also registers its observer with the view, so
 * disposing the view's set cancels the request.
 */
package com.syririo.linahu.aliowner.module.qrcode;

import com.syririo.linahu.aliowner.bean.QRCode;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

public class MineQRCodePresenterImpl implements MineQRCodePresenter {
    private MineQRCodeViewContract view;

    @Override
    public void loadQRCode() {
        view.showLoading();
        // The request is made with the current session token.
        Observable<QRCode> qrCodeObservable = ApiClient.getInstance().getMineQRCode(UserSession.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<QRCode> observer = new BaseResourceObserver<QRCode>() {
            @Override
            public void onNext(QRCode qrCode) {
                view.showContent();
                view.showQRCode(qrCode);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The cast assumes every error here is an ApiException; code 1002 shows the
                // no-network page, and any other code shows the error page.
                if (((ApiException)e).getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
            }
        };
        qrCodeObservable.subscribe(observer);
        // The observer is itself the Disposable, so adding it to the view ties this request to the
        // view's lifetime.
        view.addDisposable(observer);
    }

    @Override
    public void attachView(MineQRCodeViewContract view) {
        this.view = view;
    }
}
