/*
 * Stand-in for the app's own backend server (the 293 ApiService endpoints), which can't be had here and whose
 * business logic would outgrow the app. It holds no business rules: an HTTP server on 127.0.0.1 (okhttp3's
 * MockWebServer) that speaks the app's protocol as EncryptRequestInterceptor, DecryptResponseInterceptor and
 * GsonResponseBodyConverter write it, answers each path with the data it was given and records what it got.
 */
package com.syririo.linahu.aliowner.standin;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syririo.linahu.aliowner.AppConfig;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.util.CryptoUtils;
import com.syririo.linahu.aliowner.util.MoneyFormatter;

import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Data is given per path, as written in ApiService (e.g. "order/orderList"): {@link #answer} sends it back as the
 * envelope's data with code 0, {@link #fail} sends an error envelope, and a path with neither gets an error
 * envelope too. Requests are decrypted with the app's own CryptoUtils and key and kept in {@link #received()}.
 */
public class StandInBackend {

    /** Code of the error envelope for a path that was given no data. */
    public static final int NO_DATA = 404;

    private final MockWebServer server = new MockWebServer();
    private final Map<String, JsonObject> envelopes = new ConcurrentHashMap<>();
    private final List<Received> received = new CopyOnWriteArrayList<>();
    private final String key;

    /** One request as the app sent it, decrypted. */
    public static class Received {
        public final String method;
        public final String path;
        /** The decrypted query of GET and DELETE, or body of POST and PUT; the raw body of a multipart upload. */
        public final String params;
        public final boolean multipart;
        public final String token;

        Received(String method, String path, String params, boolean multipart, String token) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.multipart = multipart;
            this.token = token;
        }

        /** The decrypted body read as a JSON object (POST and PUT). */
        public JsonObject json() {
            return new JsonParser().parse(params).getAsJsonObject();
        }

        /** One value of the decrypted query (GET and DELETE), or null. */
        public String query(String name) {
            return HttpUrl.parse("http://localhost/?" + params).queryParameter(name);
        }
    }

    public StandInBackend(Context context) {
        key = MoneyFormatter.getKey(context);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return respond(request);
            }
        });
    }

    /** Starts the server on 127.0.0.1 and points the app's API setting at it. */
    public String start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        String url = server.url("/").toString();
        AppConfig.setBaseUrl(url);
        ApiClient.reset();
        return url;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** Answers path with code 0 and data (a bean, a list, a JsonElement or a JSON text). */
    public StandInBackend answer(String path, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 0);
        envelope.addProperty("msg", "ok");
        envelope.add("data", toJson(data));
        envelopes.put(path, envelope);
        return this;
    }

    /** Answers path with an error envelope. */
    public StandInBackend fail(String path, int code, String msg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelopes.put(path, envelope);
        return this;
    }

    /** Loads answers from a JSON object whose keys are paths and whose values are the data to send. */
    public StandInBackend load(Reader seed) {
        JsonObject all = new JsonParser().parse(seed).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : all.entrySet()) {
            answer(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public List<Received> received() {
        return new ArrayList<>(received);
    }

    /** The requests received on path, oldest first. */
    public List<Received> received(String path) {
        List<Received> result = new ArrayList<>();
        for (Received r : received) {
            if (r.path.equals(path)) {
                result.add(r);
            }
        }
        return result;
    }

    /** The last request received on path, or null. */
    public Received last(String path) {
        List<Received> all = received(path);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    private JsonElement toJson(Object data) {
        if (data instanceof JsonElement) {
            return (JsonElement) data;
        }
        if (data instanceof String) {
            return new JsonParser().parse((String) data);
        }
        return new Gson().toJsonTree(data);
    }

    private MockResponse respond(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath().substring(1);
        String method = request.getMethod();
        String contentType = request.getHeader("Content-Type");
        boolean multipart = contentType != null && contentType.startsWith("multipart");
        String params;
        try {
            if (method.equals("GET") || method.equals("DELETE")) {
                String encrypted = url.queryParameter("params");
                params = encrypted == null ? "" : CryptoUtils.decrypt(encrypted, key);
            } else {
                String body = request.getBody().readUtf8();
                params = multipart || body.isEmpty() ? body : CryptoUtils.decrypt(body, key);
            }
            received.add(new Received(method, path, params, multipart, request.getHeader("token")));
            JsonObject envelope = envelopes.get(path);
            if (envelope == null) {
                envelope = new JsonObject();
                envelope.addProperty("code", NO_DATA);
                envelope.addProperty("msg", "no data for " + path);
            }
            return new MockResponse().setResponseCode(200)
                    .setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(CryptoUtils.encrypt(envelope.toString(), key));
        } catch (Exception e) {
            return new MockResponse().setResponseCode(400).setBody(String.valueOf(e));
        }
    }
}
