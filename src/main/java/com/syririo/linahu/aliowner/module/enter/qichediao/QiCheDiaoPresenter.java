/*
 * Presents the entry screen. It loads one vehicle's details and a tonnage list into the view,
 * uploads images and submits the form parameters. uploadImages groups images by name and uploads
 * the groups in parallel. It appends the data returned for each group to the params JSON under
 * that group's name, then calls submit with the whole object. Every request carries the session
 * token, runs through RxSchedulers, and gives its observer or subscription to the view through
 * addDisposable. The view field is set only by attachView and every method dereferences it, so
 * attachView must run before any other call.
 */
package com.syririo.linahu.aliowner.module.enter.qichediao;

import android.annotation.SuppressLint;
import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.EnterResponse;
import com.syririo.linahu.aliowner.bean.VehicleTonnage;
import com.syririo.linahu.aliowner.bean.VehicleTruck;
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
import io.reactivex.functions.Function4;

import okhttp3.MultipartBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QiCheDiaoPresenter implements IQiCheDiaoPresenter {
    /**
     * Set only by attachView and never cleared here; callbacks that arrive after a request
     * finishes still call into whichever view was last attached.
     */
    IQiCheDiaoView view;

    @Override
    public void attachView(IQiCheDiaoView view) {
        this.view = view;
    }

    /**
     * Only a refresh shows the loading indicator; success and error both hide it.
     */
    @Override
    public void loadVehicle(boolean isRefresh, int vehicleId) {
        if (isRefresh) {
            view.showLoading();
        }
        // The request body carries only the id; for example, vehicleId 42 gives {"id":42}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id",vehicleId);
        Observable<VehicleTruck> observable = ApiClient.getApiService()
                .getTruckVehicleDetail(UserSession.getToken(),jsonObject)
                .compose(ResponseTransformer.<VehicleTruck>handleResult())
                .compose(RxSchedulers.getInstance().<VehicleTruck>applySchedulers());
        BaseResourceObserver<VehicleTruck> baseResourceObserver = new BaseResourceObserver<VehicleTruck>() {
            @Override
            public void onNext(VehicleTruck vehicleTruck) {
                view.hideLoading();
                view.showVehicle(vehicleTruck);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        // The request is started first and the observer is then handed to the view; the observer
        // is itself the Disposable that addDisposable receives.
        observable.subscribe(baseResourceObserver);
        view.addDisposable(baseResourceObserver);

    }

    @Override
    public void uploadImages(List<ImageFile> imageFiles, JsonObject params) {
        // Collects the distinct image names; each name becomes one upload group and later one key
        // in params. A HashSet keeps no insertion order, so which name ends up first in list can
        // differ from the input order, but each group keeps its own name as key, so the merged
        // result does not depend on that order.
        Set<String> stringSet = new HashSet<>();
        for (int i=0;i<imageFiles.size();i++){
            stringSet.add(imageFiles.get(i).getName());
        }
        List<String> list=new ArrayList<>(stringSet);
        // The branch is chosen by the number of distinct names. For example, images named A, A, B
        // give a list of size 2: the two A files form one group, the B file forms another, and
        // uploadTwoGroups runs.
        if (list.size()==1){
            // With a single name every image belongs to the one group, so no name comparison is
            // needed here.
            List<File> file1=new ArrayList<>();
            for (int i=0;i<imageFiles.size();i++){
                file1.add(imageFiles.get(i).getFile());
            }
            // The second argument to MultipartBuilder.buildParts is null here and in every other
            // branch.
            List<MultipartBody.Part> filePats1 = MultipartBuilder.buildParts(file1, null);
            uploadSingleGroup(list.get(0),filePats1,params);

        }else if (list.size()==2){
            List<File> file1=new ArrayList<>();
            List<File> file2=new ArrayList<>();
            // Each image goes into the group whose name it equals; because of the else-if chain,
            // an image lands in at most one group.
            for (int i=0;i<imageFiles.size();i++){
                if (imageFiles.get(i).getName().equals(list.get(0))){
                    file1.add(imageFiles.get(i).getFile());


                }else if (imageFiles.get(i).getName().equals(list.get(1))){
                    file2.add(imageFiles.get(i).getFile());

                }

            }
            List<MultipartBody.Part> filePats1 = MultipartBuilder.buildParts(file1, null);
            List<MultipartBody.Part> filePats2 = MultipartBuilder.buildParts(file2, null);
            uploadTwoGroups(list.get(0),filePats1,list.get(1),filePats2,params);

        }else if (list.size()==3){
            List<File> file1=new ArrayList<>();
            List<File> file2=new ArrayList<>();
            List<File> file3=new ArrayList<>();
            for (int i=0;i<imageFiles.size();i++){
                if (imageFiles.get(i).getName().equals(list.get(0))){
                    file1.add(imageFiles.get(i).getFile());


                }else if (imageFiles.get(i).getName().equals(list.get(1))){
                    file2.add(imageFiles.get(i).getFile());

                }else if (imageFiles.get(i).getName().equals(list.get(2))){
                    file3.add(imageFiles.get(i).getFile());

                }

            }
            List<MultipartBody.Part> filePats1 = MultipartBuilder.buildParts(file1, null);
            List<MultipartBody.Part> filePats2 = MultipartBuilder.buildParts(file2, null);
            List<MultipartBody.Part> filePats3 = MultipartBuilder.buildParts(file3, null);
            uploadThreeGroups(list.get(0),filePats1,list.get(1),filePats2,list.get(2),filePats3,params);

        }else{
            List<File> file1=new ArrayList<>();
            List<File> file2=new ArrayList<>();
            List<File> file3=new ArrayList<>();
            List<File> file4=new ArrayList<>();
            for (int i=0;i<imageFiles.size();i++){
                if (imageFiles.get(i).getName().equals(list.get(0))){
                    file1.add(imageFiles.get(i).getFile());


                }else if (imageFiles.get(i).getName().equals(list.get(1))){
                    file2.add(imageFiles.get(i).getFile());

                }else if (imageFiles.get(i).getName().equals(list.get(2))){
                    file3.add(imageFiles.get(i).getFile());

                }else if (imageFiles.get(i).getName().equals(list.get(3))){
                    file4.add(imageFiles.get(i).getFile());

                }

            }
            List<MultipartBody.Part> filePats1 = MultipartBuilder.buildParts(file1, null);
            List<MultipartBody.Part> filePats2 = MultipartBuilder.buildParts(file2, null);
            List<MultipartBody.Part> filePats3 = MultipartBuilder.buildParts(file3, null);
            List<MultipartBody.Part> filePats4 = MultipartBuilder.buildParts(file4, null);
            uploadFourGroups(list.get(0),filePats1,list.get(1),filePats2,list.get(2),
                    filePats3,list.get(3),filePats4,params);
        }


    }

    /**
     * Uploads four groups in parallel and waits for all of them: zip emits only after every upload
     * has emitted, and the combined map is then used to extend params and submit it. If any upload
     * fails, zip ends with an error and the error consumer runs instead, so submit is not called.
     */
    @SuppressLint("CheckResult")
    public void uploadFourGroups(final String key1, List<MultipartBody.Part> list1, final String key2,
                                  List<MultipartBody.Part> list2, final String key3, List<MultipartBody.Part> list3,
                                  final String key4, List<MultipartBody.Part> list4, final JsonObject params) {

        // The Function4 keys each raw Response by its group name, in the same order as list1 to
        // list4. Keys come from a set, so they are distinct and no put overwrites another. These
        // Responses do not pass through ResponseTransformer.handleResult, so their data is read
        // directly.
        view.addDisposable(Observable.zip(ApiClient.getUploadService()
                .uploadImages(UserSession.getToken(), list1), ApiClient.getUploadService()
                .uploadImages(UserSession.getToken(), list2), ApiClient.getUploadService()
                .uploadImages(UserSession.getToken(), list3), ApiClient.getUploadService()
                .uploadImages(UserSession.getToken(), list4), new Function4<Response<List<String>>, Response<List<String>>, Response<List<String>>, Response<List<String>>, Map<String, Object>>() {
            @Override
            public Map<String, Object> apply(Response<List<String>> a, Response<List<String>> a1, Response<List<String>> a2, Response<List<String>> a3) throws Exception {
                Map<String, Object> map = new HashMap<>();
                map.put(key1, a);
                map.put(key2, a1);
                map.put(key3, a2);
                map.put(key4, a3);
                return map;
            }
        }).compose(RxSchedulers.getInstance().<Map<String, Object>>applySchedulers()).subscribe(new Consumer<Map<String, Object>>() {
            @Override
            public void accept(Map<String, Object> map) throws Exception {
                // The unchecked casts hold because every value in this map was put there as a
                // Response<List<String>> by the Function4 above.
                Response<List<String>> o1 = (Response<List<String>>) map.get(key1);
                Response<List<String>> o2 = (Response<List<String>>) map.get(key2);
                Response<List<String>> o3 = (Response<List<String>>) map.get(key3);
                Response<List<String>> o4 = (Response<List<String>>) map.get(key4);
                // An existing value is kept and the new one is appended after a comma. If params
                // already has key1 = "x", the result is "x," followed by MoneyFormatter.join of
                // the upload's data; otherwise it is just the joined data.
                String values1 = params.has(key1) ? params.get(key1).getAsString() + "," + MoneyFormatter.join(o1.getData()) : MoneyFormatter.join(o1.getData());
                String values2 = params.has(key2) ? params.get(key2).getAsString() + "," + MoneyFormatter.join(o2.getData()) : MoneyFormatter.join(o2.getData());
                String values3 = params.has(key3) ? params.get(key3).getAsString() + "," + MoneyFormatter.join(o3.getData()) : MoneyFormatter.join(o3.getData());
                String values4 = params.has(key4) ? params.get(key4).getAsString() + "," + MoneyFormatter.join(o4.getData()) : MoneyFormatter.join(o4.getData());
                // addProperty replaces each key's old value with the combined string, so the
                // caller's params object is changed in place before it is submitted.
                params.addProperty(key1, values1);
                params.addProperty(key2, values2);
                params.addProperty(key3, values3);
                params.addProperty(key4, values4);
                Log.d("info",params.toString());

                // Passing false skips showLoading in submit; submit's own callbacks hide the
                // indicator when the request ends.
                submit(false,params);


            }
        }, new Consumer<Throwable>() {
            // On any upload failure the indicator is hidden first. A 401 code then starts the auth
            // flow; any other code shows the exception's message as a toast.
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.hideLoading();
                ApiException apiException = ExceptionHandler.toApiException(throwable);
                if (apiException.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                } else {
                    ToastUtil.showToast(apiException.getMsg());
                }

            }
        }));

    }

    /**
     * Two-group form of the zip flow in uploadFourGroups: both uploads must emit before params is
     * extended and submitted, and a failure in either one goes to the error consumer.
     */
    @SuppressLint("CheckResult")
    public void uploadTwoGroups(final String key1, List<MultipartBody.Part> list1, final String key2, List<MultipartBody.Part> list2,
                                 final JsonObject params) {

        view.addDisposable(Observable.zip(ApiClient.getUploadService().uploadImages(UserSession.getToken(), list1)
                , ApiClient.getUploadService().uploadImages(UserSession.getToken(), list2)
                , new BiFunction<Response<List<String>>, Response<List<String>>, Map<String, Object>>() {
                    @Override
                    public Map<String, Object> apply(Response<List<String>> a, Response<List<String>> a1) throws Exception {
                        Map<String, Object> map = new HashMap<>();
                        map.put(key1, a);
                        map.put(key2, a1);
                        return map;
                    }
                }).compose(RxSchedulers.getInstance().<Map<String, Object>>applySchedulers()).subscribe(new Consumer<Map<String, Object>>() {
            @Override
            public void accept(Map<String, Object> map) throws Exception {
                Response<List<String>> o1= (Response<List<String>>) map.get(key1);
                Response<List<String>> o2= (Response<List<String>>) map.get(key2);
                // Same append rule as the other groups: any existing value, a comma, then the
                // joined upload data.
                String values1 = params.has(key1) ? params.get(key1).getAsString() + "," + MoneyFormatter.join(o1.getData()) : MoneyFormatter.join(o1.getData());
                String values2 = params.has(key2) ? params.get(key2).getAsString() + "," + MoneyFormatter.join(o2.getData()) : MoneyFormatter.join(o2.getData());
                params.addProperty(key1, values1);
                params.addProperty(key2, values2);
                Log.d("info",params.toString());
                submit(false,params);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.hideLoading();
                ApiException apiException = ExceptionHandler.toApiException(throwable);
                if (apiException.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                } else {
                    ToastUtil.showToast(apiException.getMsg());
                }

            }
        }));

    }

    /**
     * Three-group form of the same zip flow. Function3 keys the three raw Responses by name before
     * they are merged into params and submitted with isRefresh false.
     */
    @SuppressLint("CheckResult")
    public void uploadThreeGroups(final String key1, List<MultipartBody.Part> list1, final String key2, List<MultipartBody.Part> list2,
                                   final String key3, List<MultipartBody.Part> list3, final JsonObject params) {

        view.addDisposable(Observable.zip(ApiClient.getUploadService().uploadImages(UserSession.getToken(), list1)
                , ApiClient.getUploadService().uploadImages(UserSession.getToken(), list2)
                , ApiClient.getUploadService().uploadImages(UserSession.getToken(), list3)
                , new Function3<Response<List<String>>, Response<List<String>>, Response<List<String>>, Map<String, Object>>() {
                    @Override
                    public Map<String, Object> apply(Response<List<String>> a, Response<List<String>> a1, Response<List<String>> a2) throws Exception {
                        Map<String, Object> map = new HashMap<>();
                        map.put(key1, a);
                        map.put(key2, a1);
                        map.put(key3, a2);
                        return map;
                    }
                }).compose(RxSchedulers.getInstance().<Map<String, Object>>applySchedulers()).subscribe(new Consumer<Map<String, Object>>() {
            @Override
            public void accept(Map<String, Object> map) throws Exception {
                Response<List<String>> o1 = (Response<List<String>>) map.get(key1);
                Response<List<String>> o2 = (Response<List<String>>) map.get(key2);
                Response<List<String>> o3 = (Response<List<String>>) map.get(key3);
                String values1 = params.has(key1) ? params.get(key1).getAsString() + "," + MoneyFormatter.join(o1.getData()) : MoneyFormatter.join(o1.getData());
                String values2 = params.has(key2) ? params.get(key2).getAsString() + "," + MoneyFormatter.join(o2.getData()) : MoneyFormatter.join(o2.getData());
                String values3 = params.has(key3) ? params.get(key3).getAsString() + "," + MoneyFormatter.join(o3.getData()) : MoneyFormatter.join(o3.getData());
                params.addProperty(key1, values1);
                params.addProperty(key2, values2);
                params.addProperty(key3, values3);
                Log.d("info",params.toString());

                submit(false,params);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.hideLoading();
                ApiException apiException = ExceptionHandler.toApiException(throwable);
                if (apiException.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                } else {
                    ToastUtil.showToast(apiException.getMsg());
                }

            }
        }));

    }

    /**
     * Single-group upload. Unlike the zip paths, it goes through ResponseTransformer.handleResult,
     * so onNext receives the data list itself and failures reach BaseResourceObserver.onError
     * before the indicator is hidden.
     */
    public void uploadSingleGroup( final String key, List<MultipartBody.Part> list, final JsonObject params) {
        Observable<List<String>> observable = ApiClient.getUploadService()
                .uploadImages(UserSession.getToken(), list)
                .compose(ResponseTransformer.<List<String>>handleResult())
                .compose(RxSchedulers.getInstance().<List<String>>applySchedulers());
        BaseResourceObserver<List<String>> baseResourceObserver = new BaseResourceObserver<List<String>>() {
            @Override
            public void onNext(List<String> list) {
                // For example, if params already has the key with value "x", the new value is "x,"
                // followed by the joined list; otherwise it is the joined list alone.
                String values = params.has(key) ? params.get(key).getAsString() + "," + MoneyFormatter.join(list) : MoneyFormatter.join(list);
                params.addProperty(key, values);
                submit(false,params);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        observable.subscribe(baseResourceObserver);
        // Like the multi-group uploads, this path registers its subscription with the view.
        view.addDisposable(baseResourceObserver);

    }










    /**
     * Loads the tonnage list. Unlike loadVehicle and submit, it takes no refresh flag and always
     * shows the loading indicator first.
     */
    @Override
    public void loadTonnages() {
        view.showLoading();
        JsonObject jsonObject=new JsonObject();
        // The body is always {"type":1}; this method sends no other parameters.
        jsonObject.addProperty("type",1);
        Observable<List<VehicleTonnage>> observable=ApiClient.getApiService().getVehicleTonnageList(UserSession.getToken(),jsonObject)
                .compose(ResponseTransformer.<List<VehicleTonnage>>handleResult())
                .compose(RxSchedulers.getInstance().<List<VehicleTonnage>>applySchedulers());
        BaseResourceObserver<List<VehicleTonnage>> baseResourceObserver=new BaseResourceObserver<List<VehicleTonnage>>() {
            @Override
            public void onNext(List<VehicleTonnage> vehicleTonnages) {
                view.hideLoading();
                view.showTonnages(vehicleTonnages);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        observable.subscribe(baseResourceObserver);
        view.addDisposable(baseResourceObserver);
    }

    /**
     * Sends params as the entry request. The upload methods call it with false after merging their
     * results, so only a direct call with true shows the indicator here, while both outcomes hide
     * it.
     */
    @Override
    public void submit(boolean isRefresh, JsonObject params) {
        if (isRefresh){
            view.showLoading();

        }
        // handleResult turns the raw response into the EnterResponse that onNext passes to the
        // view.
        Observable<EnterResponse> observable=ApiClient.getApiService().submitEnter(UserSession.getToken(),params)
                .compose(ResponseTransformer.<EnterResponse>handleResult())
                .compose(RxSchedulers.getInstance().<EnterResponse>applySchedulers());
        BaseResourceObserver<EnterResponse> baseResourceObserver=new BaseResourceObserver<EnterResponse>() {
            @Override
            public void onNext(EnterResponse enterResponse) {
                view.hideLoading();
                view.showSubmitResult(enterResponse);

            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, so the base observer handles the error before the
                // indicator is hidden.
                super.onError(e);
                view.hideLoading();

            }
        };
        observable.subscribe(baseResourceObserver);
        view.addDisposable(baseResourceObserver);

    }
}
