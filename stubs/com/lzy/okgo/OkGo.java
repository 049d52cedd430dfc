// Stand-in for OkGo (com.lzy.net:okgo:3.0.4), which no registry serves here: requests go through OkHttp.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }
}
