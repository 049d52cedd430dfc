/*
 * Edits one vehicle record for the view set by attachView. loadVehicle fetches a record by id and
 * passes it to the view, and submitVehicle sends a JSON body. submitWithImages first groups image
 * files by name and uploads each group. It then adds the returned URLs to the JSON under that
 * group's name and calls submitVehicle without showing a new loader. Every subscription is
 * registered with the view through addDisposable, and every callback uses the view field, so
 * attachView must run before any other call.
 */
package com.syririo.linahu.aliowner.module.enter.tadiao.modify;

import android.annotation.SuppressLint;
import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.VehicleData;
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

public class ModifyPresenter implements ModifyTDInfoPresenter{

    /**
     * Set only by attachView and stays null until then; all request callbacks call into it.
     */
    ModifyTDInfoUi view;

    @Override
    public void attachView(ModifyTDInfoUi view) {
        this.view = view;
    }


    /**
     * Upload paths call this with showLoading false, so no second loader is shown; success hides
     * the loader, shows a toast and calls onModifySuccess.
     */
    @Override
    public void submitVehicle(boolean showLoading,JsonObject jsonObject) {
        if(showLoading)
            view.showLoading();
        // The compose step turns the response into a plain String payload, so onNext receives the
        // value directly.
        Observable<String> observable = ApiClient.getService().updateVehicleData(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoading();
                ToastUtil.show("提交成功");
                view.onModifySuccess();
            }
            @Override
            public void onError(Throwable e) {
                // The base observer's own error handling runs first, then the loader is hidden.
                super.onError(e);
                view.hideLoading();
            }
        };
        // The observer is also the disposable handed to the view, so the request can be disposed
        // along with it.
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    /**
     * Fetches the record by id and passes the unwrapped VehicleData to setVehicleData.
     */
    @Override
    public void loadVehicle(boolean showLoading,int id) {
        if (showLoading)
            view.showLoading();

        Observable<VehicleData> observable = ApiClient.getService().getVehicleData(UserSession.getToken(),
                id)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        // Both onNext and the error path hide the loader.
        BaseResourceObserver<VehicleData> observer = new BaseResourceObserver<VehicleData>() {
            @Override
            public void onNext(VehicleData vehicleData) {
                view.hideLoading();
                view.setVehicleData(vehicleData);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);

    }

    // Images are grouped by field name; each group is uploaded and its URLs are appended to that field before submitting
    @Override
    public void submitWithImages(List<ImageFile> list, JsonObject jsonObject) {
        // Each ImageFile's name is the JSON property its uploaded URLs will be written to.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.size(); i++){
            names.add(list.get(i).getName());
        }
        // Removes duplicate names; the order follows HashSet iteration rather than list order,
        // which does not matter because each group keeps its own key. For example, names [a, b, a]
        // give two groups.
        List<String> uniqueNames = new ArrayList<>(new HashSet<String>(names));

        // With one distinct name, every file belongs to the single group, so no name check is
        // needed.
        if (uniqueNames.size() == 1) {
            List<File> files = new ArrayList<>();
            for (int i = 0; i < list.size(); i++){
                files.add(list.get(i).getFile());
            }
            List<MultipartBody.Part> paths1 = MultipartBuilder.toParts(files, null);
            uploadGroup(uniqueNames.get(0), paths1, jsonObject);
        } else if (uniqueNames.size() == 2) {
            List<File> files1 = new ArrayList<>();
            List<File> files2 = new ArrayList<>();
            // Files are split by comparing each name with the two distinct names; for [a, b, a]
            // files 1 and 3 go to files1 and file 2 goes to files2, or the reverse, depending on
            // set order.
            for (int i = 0; i < list.size(); i++){
                if (list.get(i).getName().equals(uniqueNames.get(0))){
                    files1.add(list.get(i).getFile());
                }else if (list.get(i).getName().equals(uniqueNames.get(1))){
                    files2.add(list.get(i).getFile());
                }
            }
            List<MultipartBody.Part> paths1 = MultipartBuilder.toParts(files1, null);
            List<MultipartBody.Part> paths2 = MultipartBuilder.toParts(files2, null);
            uploadTwoGroups(uniqueNames.get(0), paths1, uniqueNames.get(1), paths2, jsonObject);
        } else {
            List<File> files1 = new ArrayList<>();
            List<File> files2 = new ArrayList<>();
            List<File> files3 = new ArrayList<>();
            // Same split as above, across the first three distinct names.
            for (int i = 0; i < list.size(); i++){
                if (list.get(i).getName().equals(uniqueNames.get(0))){
                    files1.add(list.get(i).getFile());
                }else if (list.get(i).getName().equals(uniqueNames.get(1))){
                    files2.add(list.get(i).getFile());
                }else if (list.get(i).getName().equals(uniqueNames.get(2))){
                    files3.add(list.get(i).getFile());
                }
            }
            List<MultipartBody.Part> paths1 = MultipartBuilder.toParts(files1, null);
            List<MultipartBody.Part> paths2 = MultipartBuilder.toParts(files2, null);
            List<MultipartBody.Part> paths3 = MultipartBuilder.toParts(files3, null);
            uploadThreeGroups(uniqueNames.get(0), paths1, uniqueNames.get(1), paths2, uniqueNames.get(2), paths3, jsonObject);
        }
    }


    /**
     * Uploads one group and, on success, updates jsonObject in place before submitting it.
     */
    public void uploadGroup(String key, List<MultipartBody.Part> paths1, JsonObject jsonObject) {
        Observable<List<String>> upload1 = ApiClient.getUploadService().uploadImages(UserSession.getToken(), paths1)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<List<String>> observer1 = new BaseResourceObserver<List<String>>() {
            @Override
            public void onNext(List<String> strings) {
                String value1;
                // If the key already holds a value, the new URLs are appended after a comma. An
                // existing "x" becomes "x," followed by the joined new URLs; otherwise the field
                // holds only the joined URLs.
                if (jsonObject.has(key)) {
                    value1 = jsonObject.get(key).getAsString() + "," + MoneyFormatter.joinStrings(strings);
                } else {
                    value1 = MoneyFormatter.joinStrings(strings);
                }
                jsonObject.addProperty(key, value1);
                // Passes false because upload and submit form one flow, and submitVehicle's result
                // callbacks hide the loader.
                submitVehicle(false,jsonObject);

            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On upload failure nothing is submitted; only the loader is hidden after the base
                // handling.
                view.hideLoading();
            }
        };
        upload1.subscribe(observer1);
        view.addDisposable(observer1);
    }


    /**
     * The result of subscribe is added to the view, so this request is disposed with the view.
     */
    @SuppressLint("CheckResult")
    public void uploadTwoGroups(String key1, List<MultipartBody.Part> paths1, String key2, List<MultipartBody.Part> paths2, JsonObject jsonObject) {
        // zip starts both uploads and emits once, only after each has produced a response; if
        // either fails, the error consumer runs instead. These upload streams skip handleResult,
        // so the raw Response objects arrive here.
        view.addDisposable(Observable.zip(ApiClient.getUploadService().uploadImages(UserSession.getToken(), paths1),
                        ApiClient.getUploadService().uploadImages(UserSession.getToken(), paths2),
                        new BiFunction<Response<List<String>>, Response<List<String>>, Map<String, Object>>() {

                            @Override
                            public Map<String, Object> apply(Response<List<String>> response1, Response<List<String>> response2) throws Exception {
                                // Keys are distinct because names were deduplicated, so the second
                                // put cannot overwrite the first.
                                Map<String, Object> result = new HashMap<>();
                                result.put(key1, response1);
                                result.put(key2, response2);
                                return result;
                            }
                        })
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(new Consumer<Map<String, Object>>() {
                    @Override
                    public void accept(Map<String, Object> result) throws Exception {
                        // The map stores values as Object, so each response is cast back by its
                        // key.
                        Response<List<String>> res1 = (Response<List<String>>) result.get(key1);
                        Response<List<String>> res2 = (Response<List<String>>) result.get(key2);

                        String value1;
                        String value2;
                        // Same append rule as uploadGroup: an existing value is kept and the new
                        // URLs follow a comma.
                        if (jsonObject.has(key1)) {
                            value1 = jsonObject.get(key1).getAsString() + "," + MoneyFormatter.joinStrings(res1.getData());
                        } else {
                            value1 = MoneyFormatter.joinStrings(res1.getData());
                        }

                        if (jsonObject.has(key2)) {
                            value2 = jsonObject.get(key2).getAsString() + "," + MoneyFormatter.joinStrings(res2.getData());
                        } else {
                            value2 = MoneyFormatter.joinStrings(res2.getData());
                        }

                        // Both fields are written only after both values are computed, and the
                        // submit then carries every new URL.
                        jsonObject.addProperty(key1, value1);
                        jsonObject.addProperty(key2,value2);
                        Log.d("info", jsonObject.toString());
                        submitVehicle(false,jsonObject);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are converted to ApiException; code 401 starts the auth flow,
                        // and any other code shows its message as a toast.
                        view.hideLoading();
                        ApiException apiException = ExceptionHandler.toApiException(throwable);
                        if (apiException.getCode() == 401) {
                            OwnerHelper.startAuthFlow();
                        } else {
                            ToastUtil.show(apiException.getMsg());
                        }

                    }
                }));


    }

    /**
     * Works like uploadTwoGroups with a third upload; Function3 waits for all three responses
     * before combining them.
     */
    @SuppressLint("CheckResult")
    public void uploadThreeGroups(String key1, List<MultipartBody.Part> paths1, String key2, List<MultipartBody.Part> paths2,String key3, List<MultipartBody.Part> paths3, JsonObject jsonObject) {
        view.addDisposable(Observable.zip(ApiClient.getUploadService().uploadImages(UserSession.getToken(), paths1),
                        ApiClient.getUploadService().uploadImages(UserSession.getToken(), paths2),
                        ApiClient.getUploadService().uploadImages(UserSession.getToken(), paths3),
                        new Function3<Response<List<String>>, Response<List<String>>, Response<List<String>>, Map<String, Object>>() {

                            @Override
                            public Map<String, Object> apply(Response<List<String>> response1, Response<List<String>> response2, Response<List<String>> response3) throws Exception {
                                // The three keys are distinct names, so each response keeps its
                                // own map entry.
                                Map<String, Object> result = new HashMap<>();
                                result.put(key1, response1);
                                result.put(key2, response2);
                                result.put(key3,response3);
                                return result;
                            }
                        })
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(new Consumer<Map<String, Object>>() {
                    @Override
                    public void accept(Map<String, Object> result) throws Exception {
                        Response<List<String>> res1 = (Response<List<String>>) result.get(key1);
                        Response<List<String>> res2 = (Response<List<String>>) result.get(key2);
                        Response<List<String>> res3 = (Response<List<String>>) result.get(key3);

                        String value1;
                        String value2;
                        String value3;
                        // Each field keeps any existing value and gets the new URLs appended after
                        // a comma.
                        if (jsonObject.has(key1)) {
                            value1 = jsonObject.get(key1).getAsString() + "," + MoneyFormatter.joinStrings(res1.getData());
                        } else {
                            value1 = MoneyFormatter.joinStrings(res1.getData());
                        }

                        if (jsonObject.has(key2)) {
                            value2 = jsonObject.get(key2).getAsString() + "," + MoneyFormatter.joinStrings(res2.getData());
                        } else {
                            value2 = MoneyFormatter.joinStrings(res2.getData());
                        }

                        if (jsonObject.has(key3)) {
                            value3 = jsonObject.get(key3).getAsString() + "," + MoneyFormatter.joinStrings(res3.getData());
                        } else {
                            value3 = MoneyFormatter.joinStrings(res3.getData());
                        }

                        jsonObject.addProperty(key1, value1);
                        jsonObject.addProperty(key2,value2);
                        jsonObject.addProperty(key3,value3);
                        Log.d("info", jsonObject.toString());
                        // Submits once, after all three fields are updated.
                        submitVehicle(false,jsonObject);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Same error path as the two-group upload: hide the loader, start the auth
                        // flow on 401, otherwise toast the message.
                        view.hideLoading();
                        ApiException apiException = ExceptionHandler.toApiException(throwable);
                        if (apiException.getCode() == 401) {
                            OwnerHelper.startAuthFlow();
                        } else {
                            ToastUtil.show(apiException.getMsg());
                        }

                    }
                }));


    }



}
