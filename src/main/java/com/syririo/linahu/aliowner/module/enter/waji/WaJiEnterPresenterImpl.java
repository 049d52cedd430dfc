/*
 * Drives the digger entry form against the API: it loads the tonnage options and a digging
 * vehicle's detail, and submits the form JSON with the session token. submitWithImages sorts image
 * files into groups by getName(), uploads one, two or three groups, writes each group's returned
 * strings into the params under that name, and only then calls submit. Each request's result goes
 * back through view, which must be set with setView before any other call, and every subscription
 * is handed to view.addDisposable so the view can end it.
 */
package com.syririo.linahu.aliowner.module.enter.waji;

import android.annotation.SuppressLint;
import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.EnterResponse;
import com.syririo.linahu.aliowner.bean.VehicleDigging;
import com.syririo.linahu.aliowner.bean.VehicleTonnage;
import com.syririo.linahu.aliowner.bean.other.ImageFile;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.MultipartBuilder;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.exception.ExceptionHandler;
import com.syririo.linahu.aliowner.network.response.Response;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import okhttp3.MultipartBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Presenter for the digger entry screen. Every request it starts is registered with the view
 * through addDisposable.
 */
public class WaJiEnterPresenterImpl implements WaJiEnterPresenter {
    /**
     * Read by every method and inside the async callbacks as well, so it has to stay set while
     * requests are still running.
     */
    WaJiEnterViewContract view;

    /**
     * hasLoading only decides whether loading is shown here; the upload paths pass false.
     * handleResult unwraps the Response so onNext receives the EnterResponse itself, unlike the
     * zip paths below, which read the raw Response.
     */
    @Override
    public void submit(boolean hasLoading, JsonObject data) {
        if (hasLoading)
            view.showLoading();
        Observable observable = ApiClient.getInstance()
                .submitWaJi(UserSession.getToken(), data)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        // The observer is also the Disposable registered below; on success loading is hidden
        // first, then the view gets the response.
        BaseResourceObserver<EnterResponse> observer = new BaseResourceObserver<EnterResponse>() {
            @Override
            public void onNext(EnterResponse enterResponse) {
                view.hideLoading();
                view.onEnterSuccess(enterResponse);
            }

            @Override
            public void onError(Throwable t) {
                // super.onError keeps the base observer's error handling; hideLoading then clears
                // the indicator that either this method or an earlier upload step showed.
                super.onError(t);
                view.hideLoading();
            }
        };
        // Subscribe first, then register: addDisposable receives the live observer, so disposing
        // it through the view stops this request's callbacks.
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    /**
     * Always shows loading, sends type 3 in the body, and hands the returned list to showTonnages;
     * an error only hides loading after the base handling.
     */
    @Override
    public void loadTonnages() {
        view.showLoading();
        JsonObject params = new JsonObject();
        params.addProperty("type", 3);
        Observable observable = ApiClient.getInstance().getVehicleTonnageList(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<List<VehicleTonnage>> observer = new BaseResourceObserver<List<VehicleTonnage>>() {

            @Override
            public void onNext(List<VehicleTonnage> tonnages) {
                view.hideLoading();
                view.showTonnages(tonnages);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideLoading();

            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);

    }

    /**
     * Must be called before any request method, since each of them dereferences view immediately.
     */
    @Override
    public void setView(WaJiEnterViewContract view) {
        this.view = view;
    }

    /**
     * isNeedLoading only decides whether loading is shown, and the id goes into the body as "id".
     * onNext passes the detail to showVehicleDigging and calls nothing else, while onError also
     * hides loading.
     */
    @Override
    public void loadDetail(boolean isNeedLoading, int id) {
        if (isNeedLoading)
            view.showLoading();
        JsonObject params = new JsonObject();
        params.addProperty("id", id);
        Observable observable = ApiClient.getInstance().getDiggingVehicleDetail(UserSession.getToken(),
                params).compose(ResponseTransformer.handleResult()).compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<VehicleDigging> vehicleDiggingBaseResourceObserver = new BaseResourceObserver<VehicleDigging>() {
            @Override
            public void onNext(VehicleDigging vehicleDigging) {
                view.showVehicleDigging(vehicleDigging);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideLoading();
            }
        };
        observable.subscribe(vehicleDiggingBaseResourceObserver);
        view.addDisposable(vehicleDiggingBaseResourceObserver);
    }

    /**
     * Groups by distinct getName() values. The names go into a HashSet, so group order is the
     * set's iteration order, not input order. Example: files named [logo, photo, logo] give two
     * names, so the logo group holds two files and the photo group one, and both go to
     * uploadTwoGroups. A single name sends all files to uploadGroup; the last branch covers the
     * other counts using the first three names in typeList.
     */
    @Override
    public void submitWithImages(List<ImageFile> imageFiles, final JsonObject params) {

        Set<String> types = new HashSet<>();
        for (int i = 0; i < imageFiles.size(); i++) {
            types.add(imageFiles.get(i).getName());
        }
        // The list gives indexed access to the names; each one is used later as a params key and,
        // in the multi-group paths, as a map key.
        final List<String> typeList = new ArrayList<>(types);
        if (typeList.size() == 1) {
            // Every file shares the single name, so no filtering is needed before building parts.
            List<File> groupFiles = new ArrayList<>();
            for (int i = 0; i < imageFiles.size(); i++) {
                groupFiles.add(imageFiles.get(i).getFile());
            }
            List<MultipartBody.Part> groupParts = MultipartBuilder.build(groupFiles, null);
            uploadGroup(typeList.get(0), groupParts, params);
        } else if (typeList.size() == 2) {
            final List<File> groupFiles = new ArrayList<>();
            final List<File> secondGroupFiles = new ArrayList<>();
            for (int i = 0; i < imageFiles.size(); i++) {
                // Each file is compared with the names in typeList order and added to the first
                // group whose name equals its own.
                if (imageFiles.get(i).getName().equals(typeList.get(0))) {
                    groupFiles.add(imageFiles.get(i).getFile());
                } else if (imageFiles.get(i).getName().equals(typeList.get(1))) {
                    secondGroupFiles.add(imageFiles.get(i).getFile());
                }
            }
            List<MultipartBody.Part> firstParts = MultipartBuilder.build(groupFiles, null);
            List<MultipartBody.Part> secondParts = MultipartBuilder.build(secondGroupFiles, null);
            uploadTwoGroups(typeList.get(0), firstParts, typeList.get(1), secondParts, params);
        } else {
            final List<File> firstGroupFiles = new ArrayList<>();
            final List<File> secondGroupFiles = new ArrayList<>();
            final List<File> thirdGroupFiles = new ArrayList<>();
            for (int i = 0; i < imageFiles.size(); i++) {
                if (imageFiles.get(i).getName().equals(typeList.get(0))) {
                    firstGroupFiles.add(imageFiles.get(i).getFile());
                } else if (imageFiles.get(i).getName().equals(typeList.get(1))) {
                    secondGroupFiles.add(imageFiles.get(i).getFile());
                } else if (imageFiles.get(i).getName().equals(typeList.get(2))) {
                    thirdGroupFiles.add(imageFiles.get(i).getFile());
                }
            }
            // Each group becomes its own part list, so each group is one upload request.
            List<MultipartBody.Part> firstParts = MultipartBuilder.build(firstGroupFiles, null);
            List<MultipartBody.Part> secondParts = MultipartBuilder.build(secondGroupFiles, null);
            List<MultipartBody.Part> thirdParts = MultipartBuilder.build(thirdGroupFiles, null);
            uploadThreeGroups(typeList.get(0), firstParts, typeList.get(1), secondParts, typeList.get(2), thirdParts, params);
        }
    }

    /**
     * Uploads one part list, then merges the returned strings into params under key before
     * submitting. If key already holds a value, the new text is appended after a comma: existing
     * "a" with returned [b, c] gives "a," followed by MoneyFormatter.join([b, c]). submit runs
     * with hasLoading false, so no second showLoading is issued.
     */
    public void uploadGroup(final String key, List<MultipartBody.Part> groupParts, final JsonObject params) {
        Observable observable = ApiClient
                .getUploadService().uploadImages(UserSession.getToken(), groupParts)
                .compose(ResponseTransformer.handleResult()).compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<List<String>> observer = new BaseResourceObserver<List<String>>() {
            @Override
            public void onNext(List<String> strings) {
                String value;
                if (params.has(key))
                    value = params.get(key).getAsString() + "," + MoneyFormatter.join(strings);
                else
                    value = MoneyFormatter.join(strings);
                // addProperty replaces the old value, which is why the old text was folded into
                // value first.
                params.addProperty(key, value);
                // submit is chained inside onNext so it runs only after the upload succeeds and
                // sees the updated key.
                submit(false, params);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // On failure submit is never reached; only loading is hidden after the base
                // handling.
                view.hideLoading();

            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    /**
     * Runs two uploads with Observable.zip, which emits once both requests have produced a value
     * and errors if either one errors. This chain does not compose
     * ResponseTransformer.handleResult, so the zip function gets the raw Response objects and
     * accept reads getData itself.
     */
    @SuppressLint("CheckResult")
    public void uploadTwoGroups(final String key1, List<MultipartBody.Part> groupParts, final String key2, List<MultipartBody.Part> thirdParts, final JsonObject params) {
        view.addDisposable(Observable.zip(ApiClient
                        .getUploadService().uploadImages(UserSession.getToken(), groupParts),
                ApiClient
                        .getUploadService().uploadImages(UserSession.getToken(), thirdParts)
                , new BiFunction<Response<List<String>>, Response<List<String>>, Map<String, Object>>() {
                    @Override
                    public Map<String, Object> apply(Response<List<String>> stringListResponse, Response<List<String>> listResponse) throws Exception {
                        // When called from submitWithImages, key1 and key2 are distinct set
                        // entries, so the two responses never overwrite each other in the map.
                        Map<String, Object> map = new HashMap<>();
                        map.put(key1, stringListResponse);
                        map.put(key2, listResponse);
                        return map;
                    }
                }).compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(new Consumer<Map<String, Object>>() {
                    @Override
                    public void accept(Map<String, Object> stringObjectMap) throws Exception {
                        // The map values are typed as Object, so each Response is cast back using
                        // its key.
                        Response<List<String>> vehicleResponse = (Response<List<String>>) stringObjectMap.get(key1);
                        Response<List<String>> logoResponse = (Response<List<String>>) stringObjectMap.get(key2);
                        String value1;
                        // Each key follows the merge rule of uploadGroup: append after a comma if
                        // params already has the key, otherwise use the joined upload result
                        // alone.
                        if (params.has(key1))
                            value1 = params.get(key1).getAsString() + "," + MoneyFormatter.join(vehicleResponse.getData());
                        else
                            value1 = MoneyFormatter.join(vehicleResponse.getData());
                        String value2;
                        if (params.has(key2))
                            value2 = params.get(key2).getAsString() + "," + MoneyFormatter.join(logoResponse.getData());
                        else
                            value2 = MoneyFormatter.join(logoResponse.getData());
                        // Both values are computed before either is written, then the merged
                        // params go to submit with loading left as it is.
                        params.addProperty(key1, value1);
                        params.addProperty(key2, value2);
                        Log.d("info",params.toString());
                        submit(false, params);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from either upload land here. Loading is hidden and
                        // ExceptionHandler converts the throwable; code 401 starts
                        // OwnerHelper.startAuthFlow, and any other code shows the exception
                        // message as a toast.
                        view.hideLoading();
                        ApiException exception = ExceptionHandler.toApiException(throwable);
                        if (exception.getCode() == 401) {
                            OwnerHelper.startAuthFlow();
                        } else
                            ToastUtil.show(exception.getMsg());
                    }
                }));
    }


    /**
     * Three-upload form of uploadTwoGroups: Function3 zips the three raw responses into a map by
     * key, and success and failure follow the same merge, submit and 401 rules.
     */
    @SuppressLint("CheckResult")
    public void uploadThreeGroups(final String key1, List<MultipartBody.Part> groupParts, final String key2, List<MultipartBody.Part> thirdParts, final String key3, List<MultipartBody.Part> fourthParts, final JsonObject params) {
        view.addDisposable(Observable.zip(ApiClient
                        .getUploadService().uploadImages(UserSession.getToken(), groupParts),
                ApiClient
                        .getUploadService().uploadImages(UserSession.getToken(), thirdParts), ApiClient
                        .getUploadService().uploadImages(UserSession.getToken(), fourthParts)
                , new Function3<Response<List<String>>, Response<List<String>>, Response<List<String>>, Map<String, Object>>() {
                    @Override
                    public Map<String, Object> apply(Response<List<String>> stringListResponse, Response<List<String>> listResponse, Response<List<String>> fourthResponse) throws Exception {
                        // The three keys are distinct names from submitWithImages, so each
                        // response keeps its own map entry.
                        Map<String, Object> map = new HashMap<>();
                        map.put(key1, stringListResponse);
                        map.put(key2, listResponse);
                        map.put(key3, fourthResponse);
                        return map;
                    }
                }).compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(new Consumer<Map<String, Object>>() {
                    @Override
                    public void accept(Map<String, Object> stringObjectMap) throws Exception {
                        Response<List<String>> cardResponse = (Response<List<String>>) stringObjectMap.get(key1);
                        Response<List<String>> qualifiedResponse = (Response<List<String>>) stringObjectMap.get(key2);
                        Response<List<String>> companyResponse = (Response<List<String>>) stringObjectMap.get(key3);
                        String value1;
                        if (params.has(key1))
                            value1 = params.get(key1).getAsString() + "," + MoneyFormatter.join(cardResponse.getData());
                        else
                            value1 = MoneyFormatter.join(cardResponse.getData());
                        String value2;
                        if (params.has(key2))
                            value2 = params.get(key2).getAsString() + "," + MoneyFormatter.join(qualifiedResponse.getData());
                        else
                            value2 = MoneyFormatter.join(qualifiedResponse.getData());
                        String value3;
                        if (params.has(key3))
                            value3 = params.get(key3).getAsString() + "," + MoneyFormatter.join(companyResponse.getData());
                        else
                            value3 = MoneyFormatter.join(companyResponse.getData());
                        // All three merged values are written together, and the whole params
                        // object is sent in a single submit.
                        params.addProperty(key1, value1);
                        params.addProperty(key2, value2);
                        params.addProperty(key3, value3);
                        Log.d("info", params.toString());
                        submit(false, params);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                        ApiException exception = ExceptionHandler.toApiException(throwable);
                        if (exception.getCode() == 401) {
                            OwnerHelper.startAuthFlow();
                        } else
                            ToastUtil.show(exception.getMsg());
                    }
                }));
    }

}
