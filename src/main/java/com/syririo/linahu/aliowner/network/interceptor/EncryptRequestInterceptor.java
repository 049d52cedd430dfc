/*
 * OkHttp interceptor that encrypts outgoing calls to AppConfig.HOST with CryptoUtils.encrypt and
 * the key from MoneyFormatter.getKey(context). For GET and DELETE it replaces the whole query with
 * one "params" parameter holding the URL-encoded ciphertext. For POST and PUT it encrypts the body
 * text and resends it under the same media type. Calls to other hosts, calls without a query or
 * body, multipart bodies and any case where encryption throws are sent as they were.
 */
package com.syririo.linahu.aliowner.network.interceptor;

import android.content.Context;
import android.util.Log;

import com.syririo.linahu.aliowner.AppConfig;
import com.syririo.linahu.aliowner.util.CryptoUtils;
import com.syririo.linahu.aliowner.util.MoneyFormatter;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;

import okio.Buffer;

public class EncryptRequestInterceptor implements Interceptor {

    private Context context;

    public EncryptRequestInterceptor(Context context) {
        super();
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Charset UTF8 = Charset.forName("UTF-8");
        // Lower-cases and trims the method so that the comparisons below match "GET", "Post" and
        // the like.
        String method = request.method().toLowerCase().trim();

        // 过滤掉第三方API
        HttpUrl originalUrl = request.url();
        String scheme = originalUrl.scheme();
        String host = originalUrl.host();
        String path = originalUrl.encodedPath();
        String url = scheme + "://" + host + ":" + originalUrl.port() + path;

        // Only an exact match with AppConfig.HOST is encrypted; any other host, a subdomain
        // included, goes out untouched.
        if (!AppConfig.HOST.equals(host)) {
            return chain.proceed(request);
        }
        if (method.equals("get") || method.equals("delete")) {

            // A URL without a query has nothing to encrypt and is sent plain.
            String queryParam = originalUrl.encodedQuery();
            if (queryParam == null) {
                return chain.proceed(request);
            }
            try {
                // Encrypts the decoded query from query(), for example a=1&b=2, then URL-encodes
                // the ciphertext so that reserved characters in it stay within the one params
                // value.
                url = url + "?" + "params=" + URLEncoder.encode(CryptoUtils.encrypt((request.url().query()), MoneyFormatter.getKey(context)), "UTF-8");
                Request.Builder newBuild = request.newBuilder();
                newBuild.url(url);
                request = newBuild.build();
            } catch (Exception e) {
                e.printStackTrace();
                // On any failure the original request is sent unencrypted.
                return chain.proceed(request);
            }
        } else {
            // 表单请求，加密
            RequestBody body = request.body();
            if (body != null) {
                MediaType mediaType = body.contentType();
                if (mediaType != null) {
                    // A charset declared by the body replaces UTF-8 for reading its text.
                    UTF8 = mediaType.charset(UTF8);
                    // Multipart bodies skip encryption and go out unchanged.
                    if (mediaType.type().toLowerCase().equals("multipart")) {
                        return chain.proceed(request);
                    }
                }
                try {
                    Buffer buffer = new Buffer();
                    // Writes the body into a buffer to get its text; trim then drops surrounding
                    // whitespace before encryption.
                    body.writeTo(buffer);
                    String postDataStr = buffer.readString(UTF8).trim();
                    // The ciphertext goes out under the original media type, which may be null.
                    RequestBody encodeBody = RequestBody.create(mediaType, CryptoUtils.encrypt(postDataStr, MoneyFormatter.getKey(context)));
                    Request.Builder newBuild = request.newBuilder();
                    // Only POST and PUT get the new body; for any other method, such as PATCH, the
                    // builder is left as it was and the request is rebuilt unchanged.
                    switch (method) {
                        case "post":
                            newBuild.post(encodeBody);


                            break;
                        case "put":
                            newBuild.put(encodeBody);


                            break;
                    }

                    request = newBuild.build();
                } catch (Exception e) {
                    Log.e("error", "加密异常====》${e}");
                    // Same fallback as above: the unencrypted request is sent.
                    return chain.proceed(request);
                }

            }

        }
        Response response = chain.proceed(request);
        return response;
    }
}
