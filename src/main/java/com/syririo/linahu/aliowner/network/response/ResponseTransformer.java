/*
 * Turns an Observable of Response envelopes into an Observable of their data. Upstream errors are
 * first mapped to ApiException by ExceptionHandler. Then each envelope with code 0 emits
 * getData(), and any other code fails with ApiException(code, msg).
 */
package com.syririo.linahu.aliowner.network.response;

import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.exception.ExceptionHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class ResponseTransformer {



    public static <T>ObservableTransformer<Response<T>,T> handleResult(){
        // onErrorResumeNext sits before flatMap, so only upstream errors are remapped; an
        // ApiException raised in ResultMapper reaches the subscriber as it is.
        return upstream -> upstream.onErrorResumeNext(new ErrorMapper<T>()).flatMap(new ResultMapper<T>());
    }




    private static class ResultMapper<T> implements Function<Response<T>, ObservableSource<T>> {


        @Override
        public ObservableSource<T> apply(Response<T> response) throws Exception {
            int errorCode  = response.getCode();
            String msg = response.getMsg();
            if(errorCode ==0){
                // RxJava 2 rejects null in Observable.just, so a null data with code 0 ends the
                // stream with an error.
                return Observable.just(response.getData());
            }else {
                return Observable.error(new ApiException(errorCode,msg));

            }
        }
    }



    private static class ErrorMapper<T> implements Function<Throwable, ObservableSource<? extends Response<T>>> {

        @Override
        public ObservableSource<? extends Response<T>> apply(Throwable throwable) throws Exception {
            return Observable.error(ExceptionHandler.toApiException(throwable));
        }
    }
}
