package com.syririo.linahu.aliowner.network;

import com.google.gson.Gson;
import com.syririo.linahu.aliowner.AppConfig;
import com.syririo.linahu.aliowner.network.api.ApiService;
import com.syririo.linahu.aliowner.network.converter.GsonConverterFactory;
import com.syririo.linahu.aliowner.network.interceptor.DecryptResponseInterceptor;
import com.syririo.linahu.aliowner.network.interceptor.EncryptRequestInterceptor;
import com.syririo.linahu.aliowner.util.AppContext;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The one Retrofit ApiService of the app, built on first use against AppConfig.getBaseUrl(). Bodies
 * and queries to the API host are encrypted and replies decrypted by the two interceptors; results
 * come back as RxJava 2 Observables. The getters are the names the callers use for the same service.
 */
public class ApiClient {

    /**
     * Built on first use and then shared. getApi and reset both hold the class lock.
     */
    private static ApiService apiService;

    public static synchronized ApiService getApi() {
        if (apiService == null) {
            // Order matters. EncryptRequestInterceptor is outermost, so it rewrites the request
            // before DecryptResponseInterceptor passes it on. The reply is decrypted before it
            // comes back through the encrypting one.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new EncryptRequestInterceptor(AppContext.get()))
                    .addInterceptor(new DecryptResponseInterceptor(AppContext.get()))
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.getBaseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }

    /**
     * Drops the built service, so the next call builds it again with the current base URL.
     */
    public static synchronized void reset() {
        apiService = null;
    }

    /**
     * Every getter below returns the one instance, so uploads, files and version checks pass
     * through the same interceptors.
     */
    public static ApiService getService() {
        return getApi();
    }

    public static ApiService getApiService() {
        return getApi();
    }

    public static ApiService getInstance() {
        return getApi();
    }

    public static ApiService getUploadService() {
        return getApi();
    }

    public static ApiService getUploadApi() {
        return getApi();
    }

    public static ApiService getFileService() {
        return getApi();
    }

    public static ApiService getVersionApi() {
        return getApi();
    }
}
