/*
 * OkHttp interceptor that decrypts each successful response body with CryptoUtils.decrypt and the
 * key from MoneyFormatter.getKey(context). The decrypted text is trimmed and replaces the body
 * under the original content type. Non-successful responses, null bodies and any body whose
 * decryption throws pass through unchanged.
 */
package com.syririo.linahu.aliowner.network.interceptor;

import android.content.Context;
import android.util.Log;

import com.syririo.linahu.aliowner.util.CryptoUtils;
import com.syririo.linahu.aliowner.util.MoneyFormatter;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.BufferedSource;

public class DecryptResponseInterceptor implements Interceptor {

    private Context context;

    public DecryptResponseInterceptor(Context context) {
        super();
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Proceeds first, because only the server's reply is decrypted.
        Response response = chain.proceed(request);
        Charset UTF8 = Charset.forName("UTF-8");
        if (response.isSuccessful()) {
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                Log.i("ResponseEncrypt", "响应体为空");
            } else {
                try {
                    BufferedSource source = responseBody.source();
                    // request(Long.MAX_VALUE) loads the whole body into the source's buffer, so
                    // the full ciphertext is present before reading.
                    source.request(Long.MAX_VALUE); // Buffer the entire  body.
                    Buffer buffer = source.buffer();
                    Charset charset = UTF8;
                    MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        // charset(UTF8) falls back to UTF-8 when the content type has no charset
                        // parameter.
                        charset = contentType.charset(UTF8);
                    }
                    // Reads from a clone so the source buffer keeps its bytes; if decryption then
                    // throws, the original response still has its unread body.
                    String bodyString = buffer.clone().readString(charset);
                    Log.d("EncryptStr", bodyString);
                    String decryptBodyString = CryptoUtils.decrypt(bodyString, MoneyFormatter.getKey(context));
                    Log.d("DecryptStr", decryptBodyString);

                    // The new body keeps the original content type, which may be null, and drops
                    // surrounding whitespace from the decrypted text.
                    ResponseBody newResponseBody = ResponseBody.create(contentType, decryptBodyString.trim());
                    Response.Builder newBuilder = response.newBuilder();
                    newBuilder.body(newResponseBody);
                    response = newBuilder.build();

                } catch (Exception e) {
                    Log.e("e", "解密异常====》${e}");
                    // Returns the original response, whose body is still readable because only the
                    // clone was consumed.
                    return response;
                }
            }
        }
        return response;
    }
}
