package com.syririo.linahu.aliowner.network;

import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.exception.ExceptionHandler;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;

import io.reactivex.observers.ResourceObserver;

/**
 * Observer for API results; being a ResourceObserver it is also the Disposable the presenters hand
 * to their views. Its error handling is the app's default: a 401 (login no longer valid) starts
 * the login flow, any other error shows its message as a toast.
 */
public abstract class BaseResourceObserver<T> extends ResourceObserver<T> {

    @Override
    public void onError(Throwable e) {
        // Every throwable is mapped to an ApiException first, so network and server errors are
        // read the same way. A subclass that overrides onError without super loses the 401
        // redirect and the toast.
        ApiException exception = ExceptionHandler.toApiException(e);
        if (exception.getCode() == 401) {
            OwnerHelper.startAuthFlow();
        } else {
            ToastUtil.show(exception.getMsg());
        }
    }

    @Override
    public void onComplete() {
    }
}
