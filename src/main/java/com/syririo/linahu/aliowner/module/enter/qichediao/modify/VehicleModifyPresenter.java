/*
 * Handles the vehicle-edit screen: it fetches a vehicle record for display, uploads picked images
 * and submits the edited vehicle JSON. Image submission first groups files by their name, then
 * uploads each group (one request, or several combined with Observable.zip). It writes the
 * returned URLs into the shared JsonObject under that name and only then calls onSubmitResult to
 * send the update. Every request reports progress and errors through the attached view and hands
 * its subscription to the view via addDisposable. attachView must therefore run before any other
 * call.
 */
package com.syririo.linahu.aliowner.module.enter.qichediao.modify;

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
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.Response;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;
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

/**
 * Presenter for the modify screen; it keeps no state of its own beyond the attached view, and the
 * JsonObject passed into the submit methods is mutated in place by the upload callbacks.
 */
public class VehicleModifyPresenter implements ModifyQCDInfoPresenter {

    /**
     * Set only by attachView; every request method and callback dereferences it, so calling them
     * before attachView throws a NullPointerException.
     */
    ModifyQCDInfoViewContract view;

    @Override
    public void attachView(ModifyQCDInfoViewContract view) {
        // Replaces any previously attached view; pending callbacks from earlier requests will
        // report to the new one.
        this.view = view;

    }

    /**
     * Sends the vehicle JSON as-is; the image paths call this with needLoading false after their
     * uploads finish, so no second showProgress is started, while hideProgress still runs on
     * success or error.
     */
    @Override
    public void onSubmitResult(boolean needLoading, JsonObject jsonObject) {
        if(needLoading){
            view.showProgress();
        }

        // Success hides progress, shows a fixed toast and tells the view to finish; the String
        // payload itself is not used.
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        view.hideProgress();
                        ToastUtil.show("提交成功");
                        view.finishWithSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Lets the base observer process the error first, then hides progress even
                        // if needLoading was false, which is harmless when no progress was shown.
                        super.onError(e);
                        view.hideProgress();
                    }
                };
        // handleResult is composed so the stream emits the payload type the observer expects, and
        // the scheduler transformer is applied before subscribing so the callbacks can touch the
        // view.
        ApiClient.getApiService().updateVehicleData(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        // The cast relies on BaseResourceObserver also being a Disposable; handing it to the view
        // lets the view cancel the request with its other subscriptions.
        view.addDisposable((io.reactivex.disposables.Disposable) observer);
    }

    /**
     * Loads one vehicle by its id and pushes the result to the view with showVehicleData; it
     * submits nothing.
     */
    @Override
    public void onSubmitComplete(boolean needLoading, int vid) {
        if(needLoading){
            view.showProgress();
        }

        BaseResourceObserver<VehicleData> observer = new BaseResourceObserver<VehicleData>() {

                    @Override
                    public void onNext(VehicleData vehicleData) {
                        view.hideProgress();
                        view.showVehicleData(vehicleData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideProgress();
                    }
                };
        // Same request pipeline as onSubmitResult: token from the session, unwrapped result,
        // shared schedulers, observer registered with the view.
        ApiClient.getApiService().getVehicleData(UserSession.getToken(),vid)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable((io.reactivex.disposables.Disposable) observer);


    }

    // Groups the files by image name and uploads each group before submitting
    @Override
    public void submitWithImages(List<ImageFile> imageFiles, JsonObject jsonObject) {
        // Distinct names become the groups; e.g. files named A, B, A give the set {A, B}, so two
        // uploads, the first carrying both A files.
        Set<String> set = new HashSet<>();
        for(int i = 0;i<imageFiles.size();i++){
            set.add(imageFiles.get(i).getName());
        }
        // The list follows the HashSet's iteration order, not the input order, so each group is
        // tied to its name by index in this list, and that index is used both to fill the file
        // lists and to name the JSON field.
        List<String> distinctNames = new ArrayList<>(set);

        // With one distinct name every file belongs to the same group, so no name test is needed.
        if(distinctNames.size()==1){
            List<File> fileList = new ArrayList<>();

            for(int i = 0;i<imageFiles.size();i++){
                fileList.add(imageFiles.get(i).getFile());
            }
            // Each group becomes its own list of multipart parts, built with a null second
            // argument as in every other branch.
            List<MultipartBody.Part> parts = MultipartBuilder.buildParts(fileList, null);
            uploadImageGroup(distinctNames.get(0),parts,jsonObject);

        }else if(distinctNames.size()==2){
            // One list per distinct name, filled in a single pass over the input.
            List<File> fileList1 = new ArrayList<>();
            List<File> fileList2 = new ArrayList<>();

            for(int i = 0;i<imageFiles.size();i++){
                // Names in distinctNames are unique, so the else-if chain puts each matching file
                // into exactly one list.
                if(imageFiles.get(i).getName().equals(distinctNames.get(0))){
                    fileList1.add(imageFiles.get(i).getFile() );
                }else if(imageFiles.get(i).getName().equals(distinctNames.get(1))){
                    fileList2.add(imageFiles.get(i).getFile());
                }
            }
            List<MultipartBody.Part> parts1 = MultipartBuilder.buildParts(fileList1, null);
            List<MultipartBody.Part> parts2 = MultipartBuilder.buildParts(fileList2, null);

            // Both groups upload in parallel and are submitted together once both succeed.
            uploadTwoImageGroups(distinctNames.get(0),parts1,distinctNames.get(1),parts2,jsonObject);
        }else if(distinctNames.size()==3){
            List<File> fileList1 = new ArrayList<>();
            List<File> fileList2 = new ArrayList<>();
            List<File> fileList3 = new ArrayList<>();

            for(int i = 0;i<imageFiles.size();i++){
                if(imageFiles.get(i).getName().equals(distinctNames.get(0))){
                    fileList1.add(imageFiles.get(i).getFile() );
                }else if(imageFiles.get(i).getName().equals(distinctNames.get(1))){
                    fileList2.add(imageFiles.get(i).getFile());
                }else if(imageFiles.get(i).getName().equals(distinctNames.get(2))){
                    fileList3.add(imageFiles.get(i).getFile());
                }
            }
            List<MultipartBody.Part> parts1 = MultipartBuilder.buildParts(fileList1, null);
            List<MultipartBody.Part> parts2 = MultipartBuilder.buildParts(fileList2, null);
            List<MultipartBody.Part> parts3 = MultipartBuilder.buildParts(fileList3, null);

            // Three groups go through the same zip-then-submit flow with a three-way combiner.
            uploadThreeImageGroups(distinctNames.get(0),parts1,distinctNames.get(1),parts2,distinctNames.get(2),parts3,jsonObject);

        }else{
            // Final branch: four groups are built from the first four distinct names.
            List<File> fileList1 = new ArrayList<>();
            List<File> fileList2 = new ArrayList<>();
            List<File> fileList3 = new ArrayList<>();
            List<File> fileList4 = new ArrayList<>();

            for(int i = 0;i<imageFiles.size();i++){

                if(imageFiles.get(i).getName().equals(distinctNames.get(0))){
                    fileList1.add(imageFiles.get(i).getFile() );
                }else if(imageFiles.get(i).getName().equals(distinctNames.get(1))){
                    fileList2.add(imageFiles.get(i).getFile());
                }else if(imageFiles.get(i).getName().equals(distinctNames.get(2))){
                    fileList3.add(imageFiles.get(i).getFile());
                }else if(imageFiles.get(i).getName().equals(distinctNames.get(3))){
                    fileList4.add(imageFiles.get(i).getFile());
                }
            }
            List<MultipartBody.Part> parts1 = MultipartBuilder.buildParts(fileList1, null);
            List<MultipartBody.Part> parts2 = MultipartBuilder.buildParts(fileList2, null);
            List<MultipartBody.Part> parts3 = MultipartBuilder.buildParts(fileList3, null);
            List<MultipartBody.Part> parts4 = MultipartBuilder.buildParts(fileList4, null);

            // Four groups go through the zip-then-submit flow with a four-way combiner.
            uploadFourImageGroups(distinctNames.get(0),parts1,distinctNames.get(1),parts2,distinctNames.get(2),parts3,distinctNames.get(3),parts4,jsonObject);

        }
    }


    /**
     * Uploads one group of parts. On success it stores the returned URLs in the field named by
     * type and then submits the whole JSON, so the update request is never sent if the upload
     * fails.
     */
    public void uploadImageGroup(String type, List<MultipartBody.Part> imageFiles, JsonObject jsonObject){
        BaseResourceObserver<List<String>> observer = new BaseResourceObserver<List<String>>() {
                    @Override
                    public void onNext(List<String> o) {
                        // Append the uploaded urls to any existing value of the field
                        String urlStr;
                        // If the field already holds a value, the new URLs are appended after a
                        // comma; e.g. existing "u1" and joined result J give "u1,J", otherwise the
                        // field becomes just J.
                        if(jsonObject.has(type)){
                            urlStr = jsonObject.get(type).getAsString() + "," + MoneyFormatter.join(o);
                        }else{
                            urlStr = MoneyFormatter.join(o);
                        }
                        jsonObject.addProperty(type,urlStr);

                        // Submitting from inside onNext chains the update after the upload;
                        // needLoading is false so no new progress display is started.
                        onSubmitResult(false,jsonObject);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Upload failure stops the chain here: progress is hidden and
                        // onSubmitResult is never reached.
                        view.hideProgress();
                    }
                };
        // Uses the file service rather than the API service, with the same token and result
        // handling.
        ApiClient.getFileService().uploadImages(UserSession.getToken(),imageFiles)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable((io.reactivex.disposables.Disposable) observer);

    }

    /**
     * Runs two group uploads in parallel. zip emits only after both have produced a response, and
     * an error from either skips the submit and goes to the error consumer.
     */
    @SuppressLint("CheckResult")
    public void uploadTwoImageGroups(String type1, List<MultipartBody.Part> imageFiles1, String type2, List<MultipartBody.Part> imageFiles2, JsonObject jsonObject){
        // The Disposable returned by subscribe is handed to the view, so the combined request is
        // cancelled with the view's other subscriptions.
        view.addDisposable(Observable.zip(ApiClient.getFileService().uploadImages(UserSession.getToken(), imageFiles1),
                ApiClient.getFileService().uploadImages(UserSession.getToken(), imageFiles2),
                new io.reactivex.functions.BiFunction<Response<List<String>>, Response<List<String>>, Map<String, Object>>(){

                    // handleResult is not composed on these streams, so the combiner receives the
                    // raw Response wrappers and the payload is read later with getData.
                    @Override
                    public Map<String, Object> apply(Response<List<String>> listResponse, Response<List<String>> listResponse2) throws Exception {
                        // Keys are the group names; they are distinct because they come from the
                        // set, so neither response overwrites the other.
                        Map<String, Object> res = new HashMap<>();
                        res.put(type1, listResponse);
                        res.put(type2, listResponse2);
                        return res;
                    }
                })
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(new io.reactivex.functions.Consumer<Map<String, Object>>() {

                    @Override
                    public void accept(Map<String, Object> map) throws Exception {
                        // Raw casts back from Object, since the map's value type is Object.
                        Response resp1 = (Response) map.get(type1);
                        Response resp2 = (Response) map.get(type2);
                        String str1;
                        String str2;
                        // Same append rule as uploadImageGroup: existing value, a comma, then the
                        // joined URLs; otherwise just the joined URLs.
                        if(jsonObject.has(type1)){
                            str1 = jsonObject.get(type1).getAsString() + "," + MoneyFormatter.join((List<String>) resp1.getData());
                        }else{
                            str1 = MoneyFormatter.join((List<String>) resp1.getData());
                        }
                        if(jsonObject.has(type2)){
                            str2 = jsonObject.get(type2).getAsString() + "," + MoneyFormatter.join((List<String>) resp2.getData());
                        }else{
                            str2 = MoneyFormatter.join((List<String>) resp2.getData());
                        }
                        // Both fields are written only after both strings are computed, so the
                        // JSON is updated only when both uploads have produced a response.
                        jsonObject.addProperty(type1,str1);
                        jsonObject.addProperty(type2,str2);

                        // Logs the full outgoing JSON at debug level before submitting.
                        Log.d("info",jsonObject.toString());
                        // Sends the update with the merged URLs; progress handling is left to
                        // onSubmitResult's observer.
                        onSubmitResult(false,jsonObject);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // This consumer does its own error handling instead of
                        // BaseResourceObserver: it hides progress and maps the throwable to an
                        // ApiException.
                        view.hideProgress();
                        ApiException apiException = ExceptionHandler.toApiException(throwable);
                        // Code 401 starts the authentication flow instead of showing the message;
                        // every other code is shown as a toast.
                        if (apiException.getCode() == 401) {
                            OwnerHelper.startAuthFlow();
                        } else {
                            ToastUtil.show(apiException.getMsg());
                        }
                    }
                }));

    }

    /**
     * Three-group version of uploadTwoImageGroups: three parallel uploads combined by Function3,
     * then the same merge and submit.
     */
    @SuppressLint("CheckResult")
    public void uploadThreeImageGroups(String type1, List<MultipartBody.Part> imageFiles1, String type2, List<MultipartBody.Part> imageFiles2,
                                       String type3, List<MultipartBody.Part> imageFiles3, JsonObject jsonObject){
        view.addDisposable(Observable.zip(ApiClient.getFileService().uploadImages(UserSession.getToken(), imageFiles1),
                ApiClient.getFileService().uploadImages(UserSession.getToken(), imageFiles2),
                ApiClient.getFileService().uploadImages(UserSession.getToken(), imageFiles3),
                new Function3<Response<List<String>>, Response<List<String>>, Response<List<String>>, Map<String, Object>>(){

                    @Override
                    public Map<String, Object> apply(Response<List<String>> listResponse, Response<List<String>> listResponse2, Response<List<String>> listResponse3) throws Exception {
                        Map<String, Object> res = new HashMap<>();
                        res.put(type1, listResponse);
                        res.put(type2, listResponse2);
                        res.put(type3,listResponse3);
                        return res;
                    }
                })
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(new io.reactivex.functions.Consumer<Map<String, Object>>() {

                    @Override
                    public void accept(Map<String, Object> map) throws Exception {
                        // The three wrappers are read back by name; their payloads are URL lists.
                        Response resp1 = (Response) map.get(type1);
                        Response resp2 = (Response) map.get(type2);
                        Response resp3 = (Response)map.get(type3);
                        String str1;
                        String str2;
                        String str3;
                        // Each of the three fields gets the same treatment: append after a comma
                        // if present, otherwise set.
                        if(jsonObject.has(type1)){
                            str1 = jsonObject.get(type1).getAsString() + "," + MoneyFormatter.join((List<String>) resp1.getData());
                        }else{
                            str1 = MoneyFormatter.join((List<String>) resp1.getData());
                        }
                        if(jsonObject.has(type2)){
                            str2 = jsonObject.get(type2).getAsString() + "," + MoneyFormatter.join((List<String>) resp2.getData());
                        }else{
                            str2 = MoneyFormatter.join((List<String>) resp2.getData());
                        }
                        if(jsonObject.has(type3)){
                            str3 = jsonObject.get(type3).getAsString() + "," + MoneyFormatter.join((List<String>) resp3.getData());
                        }else{
                            str3 = MoneyFormatter.join((List<String>) resp3.getData());
                        }
                        // Fields are written only after all three strings are computed.
                        jsonObject.addProperty(type1,str1);
                        jsonObject.addProperty(type2,str2);
                        jsonObject.addProperty(type3,str3);


                        Log.d("info",jsonObject.toString());
                        // The update is sent only after all three uploads succeed.
                        onSubmitResult(false,jsonObject);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Same error handling as the two-group version: hide progress, then 401
                        // starts authentication and anything else shows the message.
                        view.hideProgress();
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
     * Four-group version: four parallel uploads combined by Function4, each result merged under
     * its group name before a single submit.
     */
    @SuppressLint("CheckResult")
    public void uploadFourImageGroups(String type1, List<MultipartBody.Part> imageFiles1, String type2, List<MultipartBody.Part> imageFiles2,
                                      String type3, List<MultipartBody.Part> imageFiles3,
                                      String type4, List<MultipartBody.Part> imageFiles4, JsonObject jsonObject){
        view.addDisposable(Observable.zip(ApiClient.getFileService().uploadImages(UserSession.getToken(), imageFiles1),
                ApiClient.getFileService().uploadImages(UserSession.getToken(), imageFiles2),
                ApiClient.getFileService().uploadImages(UserSession.getToken(), imageFiles3),
                ApiClient.getFileService().uploadImages(UserSession.getToken(), imageFiles4),
                new Function4<Response<List<String>>, Response<List<String>>, Response<List<String>>, Response<List<String>>, Map<String, Object>>(){

                    @Override
                    public Map<String, Object> apply(Response<List<String>> listResponse, Response<List<String>> listResponse2,
                                                 Response<List<String>> listResponse3, Response<List<String>> listResponse4) throws Exception {
                        // The map holds four raw responses keyed by the four distinct group names.
                        Map<String, Object> res = new HashMap<>();
                        res.put(type1, listResponse);
                        res.put(type2, listResponse2);
                        res.put(type3,listResponse3);
                        res.put(type4,listResponse4);

                        return res;
                    }
                })
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(new io.reactivex.functions.Consumer<Map<String, Object>>() {

                    @Override
                    public void accept(Map<String, Object> map) throws Exception {
                        // The wrappers are read back by name, in the order the uploads were
                        // declared.
                        Response resp1 = (Response) map.get(type1);
                        Response resp2 = (Response) map.get(type2);
                        Response resp3 = (Response)map.get(type3);
                        Response resp4 = (Response)map.get(type4);

                        String str1;
                        String str2;
                        String str3;
                        String str4;
                        // Each field is appended to after a comma when it already exists,
                        // otherwise it is set to the joined URLs.
                        if(jsonObject.has(type1)){
                            str1 = jsonObject.get(type1).getAsString() + "," + MoneyFormatter.join((List<String>) resp1.getData());
                        }else{
                            str1 = MoneyFormatter.join((List<String>) resp1.getData());
                        }
                        if(jsonObject.has(type2)){
                            str2 = jsonObject.get(type2).getAsString() + "," + MoneyFormatter.join((List<String>) resp2.getData());
                        }else{
                            str2 = MoneyFormatter.join((List<String>) resp2.getData());
                        }
                        if(jsonObject.has(type3)){
                            str3 = jsonObject.get(type3).getAsString() + "," + MoneyFormatter.join((List<String>) resp3.getData());
                        }else{
                            str3 = MoneyFormatter.join((List<String>) resp3.getData());
                        }
                        if(jsonObject.has(type4)){
                            str4 = jsonObject.get(type4).getAsString() + "," + MoneyFormatter.join((List<String>) resp4.getData());
                        }else{
                            str4 = MoneyFormatter.join((List<String>) resp4.getData());
                        }

                        // All four fields are written together, only after every upload has
                        // produced a response.
                        jsonObject.addProperty(type1,str1);
                        jsonObject.addProperty(type2,str2);
                        jsonObject.addProperty(type3,str3);
                        jsonObject.addProperty(type4,str4);


                        Log.d("info",jsonObject.toString());
                        // A single update request follows the four uploads; an error from any of
                        // them skips it.
                        onSubmitResult(false,jsonObject);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Error path matches the other zip variants: hide progress, start
                        // authentication on 401, otherwise show the error message.
                        view.hideProgress();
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
