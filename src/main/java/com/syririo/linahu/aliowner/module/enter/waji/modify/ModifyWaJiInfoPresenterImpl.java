/*
 * Runs the network work behind the vehicle edit screen. loadVehicleData fetches one vehicle by id
 * for display, submit posts the edited JSON, and uploadImages first uploads the picked images
 * grouped by name and then submits. Every request carries UserSession.getToken(), and each
 * subscription is passed to view.addDisposable. Along the upload path the caller's params
 * JsonObject is shared state: each group's upload result is written into it under the group name,
 * and that same object is then handed to submit. setView must be called before any other method,
 * because every path calls back into view.
 */
package com.syririo.linahu.aliowner.module.enter.waji.modify;

import android.annotation.SuppressLint;
import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.VehicleData;
import com.syririo.linahu.aliowner.bean.other.ImageFile;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.MultipartBuilder;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.exception.ExceptionHandler;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.Response;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;
import com.syririo.linahu.aliowner.util.MoneyFormatter;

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

public class ModifyWaJiInfoPresenterImpl implements ModifyWaJiInfoPresenter {

    /**
     * Screen callbacks, set through setView and used by every request and by observers that
     * complete later.
     */
    ModifyWaJiInfoViewContract view;

    /**
     * Must be called before any other method here, since all of them use view.
     */
    @Override
    public void setView(ModifyWaJiInfoViewContract view) {
        this.view = view;
    }

    /**
     * 提交车辆信息
     *
     * @param showLoading 是否显示加载框
     */
    @Override
    public void submit(boolean showLoading, JsonObject params) {

        // When the flag is false, no loading indicator is started here, but both observer paths
        // below still call hideLoading; the upload paths depend on this by passing false.
        if (showLoading) {
            view.showLoading();
        }

        // The declared type is Observable<String>, so handleResult has already unwrapped the
        // response before the scheduler step, and onNext gets the payload itself.
        Observable<String> observable = ApiClient.getApi().updateVehicleData(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        // The String payload is never read; the arrival of a value is what counts as success.
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoading();
                ToastUtil.show("提交成功");
                // This is the only place the view learns a save finished, including saves started
                // from the three upload paths.
                view.onSubmitSuccess();
            }

            @Override
            public void onError(Throwable t) {
                // The base observer's error handling runs first; this override only adds hiding
                // the loading indicator.
                super.onError(t);
                view.hideLoading();
            }
        };

        // The observer is also the Disposable, so the same object that was subscribed is
        // registered with the view.
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    /**
     * Fetches one vehicle by id and passes the result unchanged to showVehicleData.
     */
    @Override
    public void loadVehicleData(boolean showLoading, int vehicleId) {

        if (showLoading) {
            view.showLoading();
        }

        // Uses the same handleResult and scheduler chain as submit, so onNext receives a
        // VehicleData and not a wrapped response.
        Observable<VehicleData> observable = ApiClient.getApi().getVehicleData(UserSession.getToken(), vehicleId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<VehicleData> observer = new BaseResourceObserver<VehicleData>() {
            @Override
            public void onNext(VehicleData vehicleData) {

                // Loading is hidden on success as well as on the error path.
                view.hideLoading();
                view.showVehicleData(vehicleData);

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
     * Groups images by getName(), uploads each group, stores what comes back in params under that
     * name, and then submits params. Example: images named a, b, a give two distinct names, so the
     * two-group path runs with two files under a and one under b. Because the names come from a
     * HashSet, which name becomes the first group does not follow the order of images. Each name
     * still stays paired with its own files.
     */
    @Override
    public void uploadImages(final List<ImageFile> images, final JsonObject params) {
        //判断用户上传了几组图片
        Set<String> set = new HashSet<>();

        // The set keeps one entry per distinct name, so its size is the number of upload groups.
        for (int i = 0; i < images.size(); i++) {
            set.add(images.get(i).getName());
        }

        // The set is copied into a list so groups can be addressed by index. The same index order
        // is used for splitting the files and for the keys passed on.
        List<String> names = new ArrayList<>(set);

        // With one distinct name every image belongs to the same group, so no name comparison is
        // needed.
        if (names.size() == 1) {
            List<File> files = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                files.add(images.get(i).getFile());
            }
            // Every group in all three branches goes through this same buildParts call, with null
            // as the second argument.
            List<MultipartBody.Part> multipartBodyPartList = MultipartBuilder.buildParts(files, null);
            uploadImageGroup(names.get(0), multipartBodyPartList, params);
        } else if (names.size() == 2) {

            List<File> file1 = new ArrayList<>();
            List<File> file2 = new ArrayList<>();

            // The names are distinct, so each image matches at most one of them and lands in
            // exactly one list.
            for (int i = 0; i < images.size(); i++) {
                if (images.get(i).getName().equals(names.get(0))) {
                    file1.add(images.get(i).getFile());
                } else if (images.get(i).getName().equals(names.get(1))) {
                    file2.add(images.get(i).getFile());
                }

            }
            // Each file list becomes its own multipart list, so the groups go out as separate
            // upload requests.
            List<MultipartBody.Part> multipartBodyPartList1 = MultipartBuilder.buildParts(file1, null);
            List<MultipartBody.Part> multipartBodyPartList2 = MultipartBuilder.buildParts(file2, null);


            uploadTwoImageGroups(names.get(0), multipartBodyPartList1, names.get(1), multipartBodyPartList2, params);

        } else {

            // Three groups are split the same way as two, with a third list and a third
            // comparison.
            List<File> file1 = new ArrayList<>();
            List<File> file2 = new ArrayList<>();
            List<File> file3 = new ArrayList<>();

            for (int i = 0; i < images.size(); i++) {
                if (images.get(i).getName().equals(names.get(0))) {
                    file1.add(images.get(i).getFile());
                } else if (images.get(i).getName().equals(names.get(1))) {
                    file2.add(images.get(i).getFile());
                } else if (images.get(i).getName().equals(names.get(2))) {
                    file3.add(images.get(i).getFile());
                }

            }
            List<MultipartBody.Part> multipartBodyPartList1 = MultipartBuilder.buildParts(file1, null);
            List<MultipartBody.Part> multipartBodyPartList2 = MultipartBuilder.buildParts(file2, null);
            List<MultipartBody.Part> multipartBodyPartList3 = MultipartBuilder.buildParts(file3, null);

            uploadThreeImageGroups(names.get(0), multipartBodyPartList1, names.get(1), multipartBodyPartList2, names.get(2), multipartBodyPartList3, params);
        }
    }

    /**
     * Uploads one group and, on success, merges the result into params under key before
     * submitting. Example: if params already holds key with the value old, the new value is old,
     * then a comma, then MoneyFormatter.join of the returned list. Without key it is just the
     * joined list. addProperty then replaces the stored value.
     */
    public void uploadImageGroup(final String key, List<MultipartBody.Part> images, final JsonObject params) {
        Observable<List<String>> observable = ApiClient.getUploadApi().uploadImages(UserSession.getToken(), images)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<List<String>> observer = new BaseResourceObserver<List<String>>() {
            @Override
            public void onNext(List<String> strings) {


                String url;

                if (params.has(key)) {
                    url = params.get(key).getAsString() + "," + MoneyFormatter.join(strings);
                } else {
                    url = MoneyFormatter.join(strings);
                }

                params.addProperty(key, url);
                // This is reached only from onNext, so a failed upload never submits. showLoading
                // is false here because the upload step never calls showLoading.
                submit(false, params);
            }

            // Upload failures stop here: base handling runs, loading is hidden, and nothing is
            // submitted.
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
     * 上传两组图片
     */
    @SuppressLint("CheckResult")
    public void uploadTwoImageGroups(final String key1, List<MultipartBody.Part> images1, final String key2, List<MultipartBody.Part> images2, final JsonObject params) {
        // zip waits for both uploads and puts the two Response objects into a map keyed by group
        // name. The keys are distinct set entries, so neither overwrites the other. If either
        // upload fails, zip fails and the error consumer below runs instead. handleResult is not
        // in this chain, so the consumer reads getData() from each Response itself. The Disposable
        // returned by subscribe is the one passed to addDisposable.
        view.addDisposable(Observable.zip(ApiClient.getUploadApi().uploadImages(UserSession.getToken(), images1), ApiClient.getUploadApi().uploadImages(UserSession.getToken(), images2), new BiFunction<Response<List<String>>, Response<List<String>>, Map<String, Object>>() {
            @Override
            public Map<String, Object> apply(Response<List<String>> listResponse, Response<List<String>> listResponse2) throws Exception {
                Map<String, Object> resultMap = new HashMap<>();
                resultMap.put(key1, listResponse);
                resultMap.put(key2, listResponse2);
                return resultMap;
            }
        })
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(new Consumer<Map<String, Object>>() {
                    // Merges each group's data into params using the same comma rule as
                    // uploadImageGroup, then submits once, so both groups arrive in a single
                    // submit.
                    @Override
                    public void accept(Map<String, Object> map) throws Exception {
                        // The map values are typed Object, so they are cast back to Response here.
                        Response<List<String>> response1 = (Response<List<String>>) map.get(key1);
                        Response<List<String>> response2 = (Response<List<String>>) map.get(key2);

                        String url1;
                        String url2;

                        if (params.has(key1)) {
                            url1 = params.get(key1).getAsString() + "," + MoneyFormatter.join(response1.getData());
                        } else {
                            url1 = MoneyFormatter.join(response1.getData());
                        }

                        if (params.has(key2)) {
                            url2 = params.get(key2).getAsString() + "," + MoneyFormatter.join(response2.getData());
                        } else {
                            url2 = MoneyFormatter.join(response2.getData());
                        }

                        // Both values are computed before either is written, so params changes
                        // only after both uploads have succeeded.
                        params.addProperty(key1, url1);
                        params.addProperty(key2, url2);


                        Log.d("info", params.toString());
                        submit(false, params);
                    }
                }, new Consumer<Throwable>() {
                    // Failures are handled here instead of through BaseResourceObserver. The
                    // handler hides loading and converts the throwable with ExceptionHandler. For
                    // code 401 it starts OwnerHelper.startAuthFlow; for any other code it shows
                    // the message as a toast.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                        ApiException exception = ExceptionHandler.toApiException(throwable);
                        if (exception.getCode() == 401) {
                            OwnerHelper.startAuthFlow();
                        } else {
                            ToastUtil.show(exception.getMsg());
                        }
                    }
                }));
    }

    /**
     * 上传三组图片
     */
    @SuppressLint("CheckResult")
    public void uploadThreeImageGroups(final String key1, List<MultipartBody.Part> images1, final String key2, List<MultipartBody.Part> images2, final String key3, List<MultipartBody.Part> images3, final JsonObject params) {
        // Works like uploadTwoImageGroups with a third upload, using Function3 to combine three
        // responses. All three uploads must succeed before params is touched.
        view.addDisposable(Observable.zip(ApiClient.getUploadApi().uploadImages(UserSession.getToken(), images1), ApiClient.getUploadApi().uploadImages(UserSession.getToken(), images2), ApiClient.getUploadApi().uploadImages(UserSession.getToken(), images3), new Function3<Response<List<String>>, Response<List<String>>, Response<List<String>>, Map<String, Object>>() {
            @Override
            public Map<String, Object> apply(Response<List<String>> listResponse, Response<List<String>> listResponse2, Response<List<String>> listResponse3) throws Exception {
                Map<String, Object> resultMap = new HashMap<>();
                resultMap.put(key1, listResponse);
                resultMap.put(key2, listResponse2);
                resultMap.put(key3, listResponse3);
                return resultMap;
            }
        })
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(new Consumer<Map<String, Object>>() {
                    @Override
                    public void accept(Map<String, Object> map) throws Exception {
                        Response<List<String>> response1 = (Response<List<String>>) map.get(key1);
                        Response<List<String>> response2 = (Response<List<String>>) map.get(key2);
                        Response<List<String>> response3 = (Response<List<String>>) map.get(key3);

                        String url1;
                        String url2;
                        String url3;

                        if (params.has(key1)) {
                            url1 = params.get(key1).getAsString() + "," + MoneyFormatter.join(response1.getData());
                        } else {
                            url1 = MoneyFormatter.join(response1.getData());
                        }

                        if (params.has(key2)) {
                            url2 = params.get(key2).getAsString() + "," + MoneyFormatter.join(response2.getData());
                        } else {
                            url2 = MoneyFormatter.join(response2.getData());
                        }

                        if (params.has(key3)) {
                            url3 = params.get(key3).getAsString() + "," + MoneyFormatter.join(response3.getData());
                        } else {
                            url3 = MoneyFormatter.join(response3.getData());
                        }

                        // All three merged values are already computed at this point, and params
                        // is then submitted once with every key updated.
                        params.addProperty(key1, url1);
                        params.addProperty(key2, url2);
                        params.addProperty(key3, url3);

                        Log.d("info", params.toString());
                        submit(false, params);
                    }
                }, new Consumer<Throwable>() {
                    // Same error handling as the two-group path: hide loading, then either the
                    // auth flow for 401 or a toast.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                        ApiException exception = ExceptionHandler.toApiException(throwable);
                        if (exception.getCode() == 401) {
                            OwnerHelper.startAuthFlow();
                        } else {
                            ToastUtil.show(exception.getMsg());
                        }
                    }
                }));
    }
}
