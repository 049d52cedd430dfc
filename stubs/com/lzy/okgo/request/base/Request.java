// Stand-in for OkGo (com.lzy.net:okgo:3.0.4), which no registry serves here: runs the request on OkHttp's
// threads and reports to the callback on the main looper.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final String url;
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    protected abstract okhttp3.Request.Builder newRequest();

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Downloads into the callback's file: onSuccess with the file, or onError (also for a non-2xx answer). */
    public void execute(FileCallback callback) {
        OkGo.getOkHttpClient().newCall(newRequest().tag(tag).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onError(new Response<>(null, e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    File file = callback.convertResponse(response);
                    MAIN.post(() -> callback.onSuccess(new Response<>(file, null)));
                } catch (Throwable e) {
                    MAIN.post(() -> callback.onError(new Response<>(null, e)));
                } finally {
                    response.close();
                }
            }
        });
    }
}
