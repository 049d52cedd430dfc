/*
 * Maps any Throwable to an ApiException. JSON and parse errors get 1001. Connect, unknown-host and
 * timeout failures get 1002 with one fixed network message. An ApiException keeps its own code,
 * and anything else gets 1000.
 */
package com.syririo.linahu.aliowner.network.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public class ExceptionHandler {

    public static ApiException toApiException(Throwable e){
        if ((e instanceof JsonParseException)|| (e instanceof JSONException) ||(e instanceof ParseException)){
            return new ApiException(1001,e.getMessage());
        }else if(e instanceof ConnectException){
            return new ApiException(1002,"网路不给力，请检查你的网络设置");
        }else if(e instanceof UnknownHostException || e instanceof SocketTimeoutException){
            return  new ApiException(1002,"网路不给力，请检查你的网络设置");
        }else if(e instanceof  ApiException){
            // Rebuilds the ApiException rather than returning it, keeping its code and message but
            // with a new stack trace.
            return new ApiException(((ApiException) e).getCode(),e.getMessage());
        } else {
            // e.getMessage() may be null, in which case the resulting message is null too.
            return new ApiException(1000,e.getMessage());
        }
    }
}
