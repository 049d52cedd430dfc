// Stand-in for OkGo (com.lzy.net:okgo:3.0.4), which no registry serves here: a GET request.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder newRequest() {
        return new okhttp3.Request.Builder().url(url).get();
    }
}
