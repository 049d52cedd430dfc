/*
 * Runs the requests behind an entry form through a view contract: it loads a detail record by id,
 * lists tonnage options, loads the detail for a chosen option, and submits the form as JSON.
 * Images for the form are grouped by their name, each group is uploaded, and the returned URLs are
 * written into the form JSON under that name before submitEnter sends it. Every request is
 * registered through view.addDisposable, so it is cancelled along with the view's other requests.
 * The only shared state is the view field, so attachView must run before any other method.
 */
package com.syririo.linahu.aliowner.module.enter.tadiao;

import android.annotation.SuppressLint;
import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.EnterResponse;
import com.syririo.linahu.aliowner.bean.TowerDetail;
import com.syririo.linahu.aliowner.bean.VehicleTonnage;
import com.syririo.linahu.aliowner.bean.VehicleTower;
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

public class TowerInfoPresenter implements TaDiaoEnterPresenter {
    /**
     * Stays null until attachView runs, and every method dereferences it, so calling anything
     * earlier throws a NullPointerException.
     */
    TaDiaoEnterViewContract view;

    @Override
    public void loadTowerDetail(boolean showDialog, int towerId) {

        if (showDialog)
            view.showLoading();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", towerId);

        // handleResult unwraps the response body and applySchedulers sets the threads;
        // subscribeWith returns the observer itself, which the view then holds as a disposable.
        view.addDisposable(ApiClient.getApiService().getTowerVehicleDetail(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<VehicleTower>() {
                    @Override
                    public void onNext(VehicleTower towerDetail) {

                        // The loaded record goes straight to the view.
                        view.fillTowerInfo(towerDetail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The shared error handling in the base observer runs first, and only then
                        // is the loading indicator hidden.
                        super.onError(e);
                        view.hideLoading();
                    }
                }));
    }

    @Override
    public void submitEnter(boolean showDialog, JsonObject jsonObject) {
        // This method is the final step of every upload path, which calls it only after all of its
        // images are uploaded and their URLs are merged into jsonObject.
        view.addDisposable(ApiClient.getApiService().submitTowerEnter(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<EnterResponse>(){

                    @Override
                    public void onNext(EnterResponse response) {
                        // Loading is hidden on both success and failure, which ends the indicator
                        // left showing by the upload steps.
                        view.hideLoading();
                        view.onEnterSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }
                }));
    }

    @Override
    public void showCarTypePicker() {

        // The indicator stays visible until the list arrives or the request fails, and both
        // callbacks hide it.
        view.showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", 8);
        view.addDisposable(ApiClient.getApiService().getVehicleTonnageList(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<List<VehicleTonnage>>() {
                    @Override
                    public void onNext(List<VehicleTonnage> vehicleTonnages) {
                        view.hideLoading();
                        view.showTonnageList(vehicleTonnages);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }
                }));
    }

    @Override
    public void selectTonnage(int id) {
        // The chosen tonnage id is sent as the "id" property, and the detail that comes back goes
        // to showTowerDetail.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        view.showLoading();
        view.addDisposable(ApiClient.getApiService().getTowerDetail(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<TowerDetail>() {
                    @Override
                    public void onNext(TowerDetail towerDetail) {
                        view.hideLoading();
                        view.showTowerDetail(towerDetail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }
                }));
    }

    @Override
    public void attachView(TaDiaoEnterViewContract view) {
        // This must run before any request method, because each one reads this field.
        this.view = view;
    }

    // Images are grouped by name; each group is uploaded and its URLs are stored under that name before submitting.
    @Override
    public void uploadImagesAndSubmit(List<ImageFile> imageList, JsonObject jsonObject) {
        // Collects the distinct group names. For example, images named A, B, A give the set {A, B}
        // and take the two-group path. HashSet order is undefined, but every group is later
        // matched and stored by its own name, so the order does not matter.
        Set<String> introduceSet = new HashSet<>();
        for (int i = 0; i < imageList.size(); i++) {
            introduceSet.add(imageList.get(i).getName());
        }
        List<String> introduceList = new ArrayList<>(introduceSet);
        // This method expects between one and three distinct names. An empty imageList leaves the
        // list empty, and the final branch's get(0) then throws.
        if (introduceList.size() == 1) {
            // With a single name, every image belongs to that group, so no filtering by name is
            // needed.
            List<File> fileList = new ArrayList<>();
            for (int i = 0; i < imageList.size(); i++) {
                File file = imageList.get(i).getFile();
                fileList.add(file);
            }
            List<MultipartBody.Part> partList = MultipartBuilder.buildParts(fileList, null);
            uploadImageGroup(introduceList.get(0), partList, jsonObject);
        } else if (introduceList.size() == 2) {
            List<File> fileList1 = new ArrayList<>();
            List<File> fileList2 = new ArrayList<>();
            // Each image is matched against the group names in turn and added to the first file
            // list whose name equals its own.
            for (int i = 0; i < imageList.size(); i++) {
                if (imageList.get(i).getName().equals(introduceList.get(0))) {
                    File file = imageList.get(i).getFile();
                    fileList1.add(file);
                } else if (imageList.get(i).getName().equals(introduceList.get(1))) {
                    File file = imageList.get(i).getFile();
                    fileList2.add(file);
                }
            }
            List<MultipartBody.Part> partList1 = MultipartBuilder.buildParts(fileList1, null);
            List<MultipartBody.Part> partList2 = MultipartBuilder.buildParts(fileList2, null);
            uploadTwoImageGroups(introduceList.get(0), partList1, introduceList.get(1), partList2, jsonObject);
        } else {
            // This branch covers three names and splits the images into one file list per name.
            List<File> fileList1 = new ArrayList<>();
            List<File> fileList2 = new ArrayList<>();
            List<File> fileList3 = new ArrayList<>();
            for (int i = 0; i < imageList.size(); i++) {
                if (imageList.get(i).getName().equals(introduceList.get(0))) {
                    File file = imageList.get(i).getFile();
                    fileList1.add(file);
                } else if (imageList.get(i).getName().equals(introduceList.get(1))) {
                    File file = imageList.get(i).getFile();
                    fileList2.add(file);
                } else if (imageList.get(i).getName().equals(introduceList.get(2))) {
                    File file = imageList.get(i).getFile();
                    fileList3.add(file);
                }
            }
            List<MultipartBody.Part> partList1 = MultipartBuilder.buildParts(fileList1, null);
            List<MultipartBody.Part> partList2 = MultipartBuilder.buildParts(fileList2, null);
            List<MultipartBody.Part> partList3 = MultipartBuilder.buildParts(fileList3, null);
            // The three name and part pairs are passed in matching order, so each name later keys
            // the URLs of its own images.
            uploadThreeImageGroups(introduceList.get(0), partList1, introduceList.get(1), partList2, introduceList.get(2),
                    partList3, jsonObject);
        }
    }

    /**
     * Uploads one group of image parts. It merges the returned URL list into jsonObject under the
     * group's name and then submits the form.
     */
    public void uploadImageGroup(String introduce, List<MultipartBody.Part> parts, final JsonObject jsonObject) {
        view.addDisposable(ApiClient.getUploadService().uploadImages(UserSession.getToken(), parts)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<List<String>>() {
                    @Override
                    public void onNext(List<String> stringList) {

                        // If the form already has a value under this name, the result is the old
                        // value, a comma, then the joined new URLs; otherwise it is just the
                        // joined URLs. For example, an old value "u1" with new URLs [u2] becomes
                        // "u1," followed by the joined [u2].
                        String s = null;
                        if (jsonObject.has(introduce)) {
                            s = jsonObject.get(introduce).getAsString() + "," + MoneyFormatter.join(stringList);
                        } else {
                            s = MoneyFormatter.join(stringList);
                        }
                        // addProperty replaces any earlier value, which is why the old value is
                        // folded into s first.
                        jsonObject.addProperty(introduce, s);
                        // Submitting from onNext makes the form go out only after the upload
                        // succeeds. showDialog is false because the loading indicator is still
                        // showing, and submitEnter hides it when done.
                        submitEnter(false, jsonObject);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed upload hides the indicator and never reaches submitEnter, so
                        // the form is not sent.
                        view.hideLoading();
                    }
                }));
    }

    /**
     * The subscribe result is added to the view's disposables, so this upload is cancelled
     * together with the view's other requests.
     */
    @SuppressLint("CheckResult")
    public void uploadTwoImageGroups(String img1, List<MultipartBody.Part> parts1,
                                     String img2, List<MultipartBody.Part> parts2,
                                     final JsonObject jsonObject) {
        // zip starts both uploads and emits once, only after each has produced its Response. If
        // either one fails, the error consumer below runs instead. The raw Response wrappers go
        // straight into a map keyed by group name, with no handleResult step, so their data is
        // read later with getData.
        view.addDisposable(Observable.zip(ApiClient.getUploadService().uploadImages(UserSession.getToken(), parts1), ApiClient.getUploadService().uploadImages(UserSession.getToken(), parts2), new BiFunction<Response<List<String>>, Response<List<String>>, Map<String, Object>>() {
            @Override
            public Map<String, Object> apply(Response<List<String>> response1, Response<List<String>> response2) throws Exception {
                Map<String, Object> objectMap = new HashMap<>();
                objectMap.put(img1, response1);
                objectMap.put(img2, response2);
                return objectMap;
            }
        }).compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(new Consumer<Map<String, Object>>() {
                    @Override
                    public void accept(Map<String, Object> objectMap) throws Exception {
                        // The casts hold because apply stored exactly these Response values under
                        // these same keys; the names come from a set, so the keys are distinct.
                        Response<List<String>> response1 = (Response<List<String>>) objectMap.get(img1);
                        Response<List<String>> response2 = (Response<List<String>>) objectMap.get(img2);
                        String s1, s2;
                        // Each group is merged the same way as in uploadImageGroup: the existing
                        // value, a comma, then the joined new URLs, or just the joined URLs if the
                        // name is absent.
                        if (jsonObject.has(img1)) {
                            s1 = jsonObject.get(img1).getAsString() + "," + MoneyFormatter.join(response1.getData());
                        } else {
                            s1 = MoneyFormatter.join(response1.getData());
                        }
                        if (jsonObject.has(img2)) {
                            s2 = jsonObject.get(img2).getAsString() + "," + MoneyFormatter.join(response2.getData());
                        } else {
                            s2 = MoneyFormatter.join(response2.getData());
                        }
                        jsonObject.addProperty(img1, s1);
                        jsonObject.addProperty(img2, s2);
                        // Logs the finished form JSON under the tag "info" before it is submitted.
                        Log.d("info", jsonObject.toString());
                        submitEnter(false, jsonObject);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // This error consumer replaces the base observer's handling. It hides
                        // loading and converts the throwable to an ApiException; code 401 starts
                        // the auth flow, and any other code shows the exception's message as a
                        // toast.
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

    @SuppressLint("CheckResult")
    public void uploadThreeImageGroups(String img1, List<MultipartBody.Part> parts1,
                                       String img2, List<MultipartBody.Part> parts2,
                                       String img3, List<MultipartBody.Part> parts3,
                                       final JsonObject jsonObject) {
        // Same flow as uploadTwoImageGroups, widened to three groups: Function3 waits for all
        // three uploads and keys each Response by its group name.
        view.addDisposable(Observable.zip(ApiClient.getUploadService().uploadImages(UserSession.getToken(), parts1), ApiClient.getUploadService().uploadImages(UserSession.getToken(), parts2),
                ApiClient.getUploadService().uploadImages(UserSession.getToken(), parts3), new Function3<Response<List<String>>, Response<List<String>>,
                        Response<List<String>>, Map<String, Object>>() {
                    @Override
                    public Map<String, Object> apply(Response<List<String>> response1, Response<List<String>> response2,
                                                     Response<List<String>> response3) throws Exception {

                        Map<String, Object> objectMap = new HashMap<>();
                        objectMap.put(img1, response1);
                        objectMap.put(img2, response2);
                        objectMap.put(img3, response3);
                        return objectMap;
                    }
                }).compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(new Consumer<Map<String, Object>>() {
                    @Override
                    public void accept(Map<String, Object> objectMap) throws Exception {
                        // Each value is read back by the same name it was stored under in apply.
                        Response<List<String>> response1 = (Response<List<String>>) objectMap.get(img1);
                        Response<List<String>> response2 = (Response<List<String>>) objectMap.get(img2);
                        Response<List<String>> response3 = (Response<List<String>>) objectMap.get(img3);
                        String s1, s2, s3;
                        if (jsonObject.has(img1)) {
                            s1 = jsonObject.get(img1).getAsString() + "," + MoneyFormatter.join(response1.getData());
                        } else {
                            s1 = MoneyFormatter.join(response1.getData());
                        }
                        if (jsonObject.has(img2)) {
                            s2 = jsonObject.get(img2).getAsString() + "," + MoneyFormatter.join(response2.getData());
                        } else {
                            s2 = MoneyFormatter.join(response2.getData());
                        }
                        if (jsonObject.has(img3)) {
                            s3 = jsonObject.get(img3).getAsString() + "," + MoneyFormatter.join(response3.getData());
                        } else {
                            s3 = MoneyFormatter.join(response3.getData());
                        }
                        // All three merged values are written back to jsonObject before the single
                        // submitEnter call, so one request carries every group.
                        jsonObject.addProperty(img1, s1);
                        jsonObject.addProperty(img2, s2);
                        jsonObject.addProperty(img3, s3);
                        Log.d("info", jsonObject.toString());
                        submitEnter(false, jsonObject);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failure handling matches the two-group version: hide loading, then
                        // either start the auth flow on code 401 or show the error message.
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
