/*
 * Loads a record through getVehicleData into the view, uploads image files grouped by their name,
 * and posts a JSON object through updateVehicleData. uploadImages splits the files into one group
 * per distinct name and hands them to one of the uploadNGroups methods. Each of those stores the
 * returned URLs under the group's name in the caller's JsonObject, then passes that same object to
 * onSubmitResult, which posts it and calls finishView on success. The single-group path unwraps
 * responses through ResponseTransformer, while the two-to-six group paths zip raw Response objects
 * and read getData themselves. The view set by setView is shared by every callback, and each
 * subscription is handed to it through addDisposable.
 */
package com.syririo.linahu.aliowner.module.enter.lvdadiao.modify;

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
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Function4;
import io.reactivex.functions.Function5;
import io.reactivex.functions.Function6;

import okhttp3.MultipartBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Presenter with one piece of state, the view; every request here reads the token from UserSession
 * at the moment the request is built.
 */
public class ModifyPresenter implements ModifyLDDPresenter {
    /**
     * Dereferenced without a null check in every method and callback, so setView must run before
     * any request is started.
     */
    ModifyLDDView view;

    @Override
    public void setView(ModifyLDDView modifyLDDView) {
        // Replaces any earlier view; callbacks still in flight read this field when they fire, so
        // they report to whichever view is set at that time.
        this.view = modifyLDDView;
    }

    /**
     * Posts the JSON object and, on success, hides loading, shows a success toast and calls
     * finishView. It is also the final step of every upload path, which calls it with the object
     * it has just filled with URLs.
     */
    @Override
    public void onSubmitResult(boolean i, final JsonObject result) {
        // The flag only controls showLoading. Upload callers pass false because loading is already
        // visible; hideLoading is still called on both outcomes.
        if (i) {
            view.showLoading();
        }
        // handleResult turns the response stream into a stream of the payload, here a String. The
        // String value itself is never read; only its arrival matters.
        Observable<String> engageVehicle = ApiClient.getApi().updateVehicleData(UserSession.getToken(), result)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        // Raw type with an anonymous typed subclass. The later cast to Disposable succeeds only if
        // BaseResourceObserver implements Disposable; otherwise it throws ClassCastException at
        // runtime.
        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                // hideLoading runs before finishView so the indicator is dismissed while the view
                // is still active.
                view.hideLoading();
                ToastUtil.show("提交成功");
                view.finishView();
            }

            @Override
            public void onError(Throwable t) {
                // super.onError runs first so the base observer's error handling happens before
                // the indicator is hidden.
                super.onError(t);
                view.hideLoading();
            }
        };
        engageVehicle.subscribe(observer);
        // The observer is registered after subscribe, so the view can dispose of the request it is
        // tracking.
        view.addDisposable((Disposable) observer);
    }

    /**
     * Despite the name, this method uploads nothing: it fetches the record with the given id and
     * passes it to showVehicleData. The flag works as in onSubmitResult.
     */
    @Override
    public void onUploadResult(boolean i, int id) {
        if (i) {
            view.showLoading();
        }
        // The id is passed to the API unchanged, with no range check.
        Observable<VehicleData> getVehicleData = ApiClient.getApi().getVehicleData(UserSession.getToken(), id)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<VehicleData>() {
            @Override
            public void onNext(VehicleData vehicleData) {
                view.hideLoading();
                // Reached only when handleResult emits a payload; failures go to onError and
                // showVehicleData is not called.
                view.showVehicleData(vehicleData);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // On failure the view keeps whatever it showed before; only the indicator is
                // removed.
                view.hideLoading();
            }
        };
        getVehicleData.subscribe(observer);
        view.addDisposable((Disposable) observer);
    }

    /**
     * Never calls showLoading itself, yet every failure path calls hideLoading, so the caller is
     * expected to show loading first. jsonObject is mutated in place by the upload callbacks and
     * later submitted, so the caller's object ends up holding the URL fields.
     */
    @Override
    public void uploadImages(List<ImageFile> files, JsonObject jsonObject) {

        // 按图片名称分组上传
        Set<String> temp = new HashSet<>();
        // Each name appears once in the set. For example, names [front, back, front] give two
        // distinct names, so the two-group path runs.
        for (int i = 0; i < files.size(); i++) {
            temp.add(files.get(i).getName());
        }
        // HashSet iteration order is unspecified, so which name becomes result.get(0) can differ
        // from the order of the files. That is harmless because each name travels together with
        // its own parts.
        List<String> result = new ArrayList<>(temp);

        // With one distinct name, every file belongs to it, so all files are collected without
        // comparing names.
        if (result.size() == 1) {
            List<File> files1 = new ArrayList<>();
            for (int i = 0; i < files.size(); i++) {
                files1.add(files.get(i).getFile());
            }
            // Turns the File list into multipart parts. The second argument is passed as null on
            // every path here.
            List<MultipartBody.Part> part = MultipartBuilder.filesToParts(files1, null);
            //上传一个文件组
            uploadSingleGroup(result.get(0), part, jsonObject);
        } else if (result.size() == 2)
        {
            // One list per distinct name, in the same index order as result.
            List<File> files1 = new ArrayList<>();
            List<File> files2 = new ArrayList<>();
            for (int i = 0; i < files.size(); i++) {
                // The names in result are distinct, so each file matches exactly one branch and
                // ends up in exactly one list.
                if (files.get(i).getName().equals(result.get(0))) {
                    files1.add(files.get(i).getFile());
                } else if (files.get(i).getName().equals(result.get(1))) {
                    files2.add(files.get(i).getFile());
                }
            }

            // Each group becomes its own part list and is sent as a separate request.
            List<MultipartBody.Part> part1 = MultipartBuilder.filesToParts(files1, null);
            List<MultipartBody.Part> part2 = MultipartBuilder.filesToParts(files2, null);
            //上传两个个文件组
            uploadTwoGroups(result.get(0), part1, result.get(1), part2, jsonObject);

        } else if (result.size() == 3)
        {
            // Same grouping as the two-name case, with a third list for result.get(2).
            List<File> files1 = new ArrayList<>();
            List<File> files2 = new ArrayList<>();
            List<File> files3 = new ArrayList<>();

            // The else-if chain compares against each name in turn; a file whose name matches
            // result.get(0) skips the other comparisons.
            for (int i = 0; i < files.size(); i++) {
                if (files.get(i).getName().equals(result.get(0))) {
                    files1.add(files.get(i).getFile());
                } else if (files.get(i).getName().equals(result.get(1))) {
                    files2.add(files.get(i).getFile());
                } else if (files.get(i).getName().equals(result.get(2))) {
                    files3.add(files.get(i).getFile());
                }
            }

            // Three part lists, one per name, paired with their names in the call below.
            List<MultipartBody.Part> part1 = MultipartBuilder.filesToParts(files1, null);
            List<MultipartBody.Part> part2 = MultipartBuilder.filesToParts(files2, null);
            List<MultipartBody.Part> part3 = MultipartBuilder.filesToParts(files3, null);
            //上传三个个文件组
            uploadThreeGroups(result.get(0), part1, result.get(1), part2, result.get(2), part3, jsonObject);

        } else if (result.size() == 4)
        {
            // Four lists, indexed like result.get(0) to result.get(3).
            List<File> files1 = new ArrayList<>();
            List<File> files2 = new ArrayList<>();
            List<File> files3 = new ArrayList<>();
            List<File> files4 = new ArrayList<>();


            // For example, a file named result.get(2) fails the first two comparisons and is added
            // to files3.
            for (int i = 0; i < files.size(); i++) {
                if (files.get(i).getName().equals(result.get(0))) {
                    files1.add(files.get(i).getFile());
                } else if (files.get(i).getName().equals(result.get(1))) {
                    files2.add(files.get(i).getFile());
                } else if (files.get(i).getName().equals(result.get(2))) {
                    files3.add(files.get(i).getFile());
                } else if (files.get(i).getName().equals(result.get(3))) {
                    files4.add(files.get(i).getFile());
                }
            }

            // Each part list is built only from the files collected for the matching name.
            List<MultipartBody.Part> part1 = MultipartBuilder.filesToParts(files1, null);
            List<MultipartBody.Part> part2 = MultipartBuilder.filesToParts(files2, null);
            List<MultipartBody.Part> part3 = MultipartBuilder.filesToParts(files3, null);
            List<MultipartBody.Part> part4 = MultipartBuilder.filesToParts(files4, null);

            //上传四个个文件组
            uploadFourGroups(result.get(0), part1, result.get(1), part2, result.get(2), part3, result.get(3), part4, jsonObject);

        } else if (result.size() == 5)
        {

            // Five lists, one per distinct name.
            List<File> files1 = new ArrayList<>();
            List<File> files2 = new ArrayList<>();
            List<File> files3 = new ArrayList<>();
            List<File> files4 = new ArrayList<>();
            List<File> files5 = new ArrayList<>();


            // Same dispatch as above, extended to the fifth name.
            for (int i = 0; i < files.size(); i++) {
                if (files.get(i).getName().equals(result.get(0))) {
                    files1.add(files.get(i).getFile());
                } else if (files.get(i).getName().equals(result.get(1))) {
                    files2.add(files.get(i).getFile());
                } else if (files.get(i).getName().equals(result.get(2))) {
                    files3.add(files.get(i).getFile());
                } else if (files.get(i).getName().equals(result.get(3))) {
                    files4.add(files.get(i).getFile());
                } else if (files.get(i).getName().equals(result.get(4))) {
                    files5.add(files.get(i).getFile());
                }
            }

            // Part lists keep the file order from the input list within each group.
            List<MultipartBody.Part> part1 = MultipartBuilder.filesToParts(files1, null);
            List<MultipartBody.Part> part2 = MultipartBuilder.filesToParts(files2, null);
            List<MultipartBody.Part> part3 = MultipartBuilder.filesToParts(files3, null);
            List<MultipartBody.Part> part4 = MultipartBuilder.filesToParts(files4, null);
            List<MultipartBody.Part> part5 = MultipartBuilder.filesToParts(files5, null);

            //上传五个个文件组
            uploadFiveGroups(result.get(0), part1, result.get(1), part2, result.get(2), part3, result.get(3), part4, result.get(4), part5, jsonObject);

        } else
        {
            // Taken for every distinct-name count other than one to five. The loop below fills
            // lists only for the names at indexes 0 to 5.
            List<File> files1 = new ArrayList<>();
            List<File> files2 = new ArrayList<>();
            List<File> files3 = new ArrayList<>();
            List<File> files4 = new ArrayList<>();
            List<File> files5 = new ArrayList<>();
            List<File> files6 = new ArrayList<>();

            // Six-way dispatch; a file is compared only against result.get(0) to result.get(5).
            for (int i = 0; i < files.size(); i++) {
                if (files.get(i).getName().equals(result.get(0))) {
                    files1.add(files.get(i).getFile());
                } else if (files.get(i).getName().equals(result.get(1))) {
                    files2.add(files.get(i).getFile());
                } else if (files.get(i).getName().equals(result.get(2))) {
                    files3.add(files.get(i).getFile());
                } else if (files.get(i).getName().equals(result.get(3))) {
                    files4.add(files.get(i).getFile());
                } else if (files.get(i).getName().equals(result.get(4))) {
                    files5.add(files.get(i).getFile());
                } else if (files.get(i).getName().equals(result.get(5))) {
                    files6.add(files.get(i).getFile());
                }
            }

            // Six part lists, each sent as its own request in uploadSixGroups.
            List<MultipartBody.Part> part1 = MultipartBuilder.filesToParts(files1, null);
            List<MultipartBody.Part> part2 = MultipartBuilder.filesToParts(files2, null);
            List<MultipartBody.Part> part3 = MultipartBuilder.filesToParts(files3, null);
            List<MultipartBody.Part> part4 = MultipartBuilder.filesToParts(files4, null);
            List<MultipartBody.Part> part5 = MultipartBuilder.filesToParts(files5, null);
            List<MultipartBody.Part> part6 = MultipartBuilder.filesToParts(files6, null);


            //上传六个个文件组
            uploadSixGroups(result.get(0), part1, result.get(1), part2, result.get(2), part3, result.get(3), part4, result.get(4), part5, result.get(5), part6, jsonObject);

        }

    }

    /**
     * Uploads one group and stores the URLs under name. It then submits the object without showing
     * loading again, so the indicator shown by the caller stays up until the submit finishes.
     */
    public void uploadSingleGroup(final String name, List<MultipartBody.Part> part, final JsonObject jsonObject) {
        // Unlike the multi-group paths, this path uses handleResult, so onNext receives the URL
        // list directly and error responses reach onError.
        Observable<List<String>> observable = ApiClient.getUploadApi().uploadImages(UserSession.getToken(), part)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<List<String>>() {
            @Override
            public void onNext(List<String> urls) {

                // Converts the URL list into the single string stored in the JSON field.
                String strName = MoneyFormatter.listToString(urls);

                // Appends instead of overwriting. For example, if the field already holds "u1" and
                // the new string is "u2", the field becomes "u1,u2".
                if (jsonObject.has(name)) {
                    String str = jsonObject.get(name).getAsString();
                    strName = str + "," + strName;
                }


                // addProperty replaces the field with the combined string, so the earlier value
                // survives only through the concatenation above.
                jsonObject.addProperty(name, strName);
                // false means showLoading is not called again inside onSubmitResult.
                onSubmitResult(false, jsonObject);

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // On upload failure the submit never runs, so this is where the caller's loading
                // indicator is dismissed.
                view.hideLoading();
            }
        };
        observable.subscribe(observer);
        // Registered with the view like every other subscription, so disposing the view's set
        // cancels an upload in flight.
        view.addDisposable((Disposable) observer);
    }


    /**
     * The Disposable returned by subscribe is passed to the view, as on the single-group path.
     */
    @SuppressLint("CheckResult")
    public void uploadTwoGroups(final String name1, List<MultipartBody.Part> part1, final String name2, List<MultipartBody.Part> part2, final JsonObject jsonObject) {

        // Builds both requests without handleResult, so each stream emits the full Response and
        // its data is read manually in the success consumer.
        Observable<Response<List<String>>> observable1 = ApiClient.getUploadApi().uploadImages(UserSession.getToken(), part1);
        Observable<Response<List<String>>> observable2 = ApiClient.getUploadApi().uploadImages(UserSession.getToken(), part2);

        // zip emits once, after both uploads have emitted; if either request fails, the zipped
        // stream fails and the error consumer runs instead.
        view.addDisposable(Observable.zip(observable1, observable2, new BiFunction<Response<List<String>>, Response<List<String>>, Map<String, Object>>() {
            @Override
            public Map<String, Object> apply(Response<List<String>> res1, Response<List<String>> res2) throws Exception {
                // The names come from a set, so they are distinct keys and neither response
                // overwrites the other in the map.
                Map<String, Object> map = new HashMap<>();
                map.put(name1, res1);
                map.put(name2, res2);
                return map;
            }
        }).compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(new Consumer<Map<String, Object>>() {
                    @Override
                    public void accept(Map<String, Object> stringObjectMap) throws Exception {

                        // The map is typed Object, so each value is cast back to the Response type
                        // it was stored as.
                        Response<List<String>> res1 = (Response<List<String>>) stringObjectMap.get(name1);
                        Response<List<String>> res2 = (Response<List<String>>) stringObjectMap.get(name2);

                        // getData is read directly, with no status check on either response.
                        String str1 = MoneyFormatter.listToString(res1.getData());
                        String str2 = MoneyFormatter.listToString(res2.getData());

                        // Same append rule as the single-group path: an existing value is kept in
                        // front, joined by a comma.
                        if (jsonObject.has(name1)) {
                            String str = jsonObject.get(name1).getAsString();
                            str1 = str + "," + str1;
                        }

                        if (jsonObject.has(name2)) {
                            String str = jsonObject.get(name2).getAsString();
                            str2 = str + "," + str2;
                        }


                        // Both fields are written only after both strings are built, so the object
                        // is updated in one step before submitting.
                        jsonObject.addProperty(name1, str1);
                        jsonObject.addProperty(name2, str2);

                        // Logs the whole request body, including all URL fields, at debug level.
                        Log.d("info", jsonObject.toString());
                        // Passes false because loading is already visible; onSubmitResult later
                        // hides it.
                        onSubmitResult(false, jsonObject);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Hidden first, so the indicator clears whichever branch follows.
                        view.hideLoading();

                        // Maps any throwable to an ApiException. Code 401 sends the user to login,
                        // and every other code shows the exception message as a toast.
                        ApiException apiException = ExceptionHandler.toApiException(throwable);
                        if (apiException.getCode() == 401) {
                            OwnerHelper.toLogin();
                        } else {
                            ToastUtil.show(apiException.getMsg());
                        }
                    }
                }));
    }


    /**
     * Three-request version of uploadTwoGroups, with the same zip, merge and error handling.
     */
    @SuppressLint("CheckResult")
    public void uploadThreeGroups(final String name1, List<MultipartBody.Part> part1, final String name2, List<MultipartBody.Part> part2, final String name3, List<MultipartBody.Part> part3, final JsonObject jsonObject) {
        // All three requests are built from the same token, read once per request.
        Observable<Response<List<String>>> observable1 = ApiClient.getUploadApi().uploadImages(UserSession.getToken(), part1);
        Observable<Response<List<String>>> observable2 = ApiClient.getUploadApi().uploadImages(UserSession.getToken(), part2);
        Observable<Response<List<String>>> observable3 = ApiClient.getUploadApi().uploadImages(UserSession.getToken(), part3);


        // Function3 combines the three responses into one map, and only after all three have
        // emitted.
        view.addDisposable(Observable.zip(
                observable1,
                observable2,
                observable3,
                new Function3<Response<List<String>>,
                        Response<List<String>>,
                        Response<List<String>>,
                        Map<String, Object>>() {
                    @Override
                    public Map<String, Object> apply(Response<List<String>> res1,
                                                     Response<List<String>> res2,
                                                     Response<List<String>> res3) throws Exception {
                        // Keys are the three distinct names, so the map always holds three
                        // entries.
                        Map<String, Object> result = new HashMap<>();
                        result.put(name1, res1);
                        result.put(name2, res2);
                        result.put(name3, res3);
                        return result;
                    }
                }).compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(new Consumer<Map<String, Object>>() {
                    @Override
                    public void accept(Map<String, Object> stringObjectMap) throws Exception {

                        // Each response is found by its name, which keeps the pairing between
                        // names and parts from uploadImages.
                        Response<List<String>> res1 = (Response<List<String>>) stringObjectMap.get(name1);
                        Response<List<String>> res2 = (Response<List<String>>) stringObjectMap.get(name2);
                        Response<List<String>> res3 = (Response<List<String>>) stringObjectMap.get(name3);

                        // Converts each group's URL list to its field string.
                        String str1 = MoneyFormatter.listToString(res1.getData());
                        String str2 = MoneyFormatter.listToString(res2.getData());
                        String str3 = MoneyFormatter.listToString(res3.getData());

                        // Each field is checked on its own, so some fields can be appended to
                        // while others are set fresh.
                        if (jsonObject.has(name1)) {
                            String str = jsonObject.get(name1).getAsString();
                            str1 = str + "," + str1;
                        }

                        if (jsonObject.has(name2)) {
                            String str = jsonObject.get(name2).getAsString();
                            str2 = str + "," + str2;
                        }

                        if (jsonObject.has(name3)) {
                            String str = jsonObject.get(name3).getAsString();
                            str3 = str + "," + str3;
                        }

                        // Written after all three strings are computed, then submitted as a whole.
                        jsonObject.addProperty(name1, str1);
                        jsonObject.addProperty(name2, str2);
                        jsonObject.addProperty(name3, str3);

                        Log.d("info", jsonObject.toString());
                        // Same submit step as the other paths; loading is not shown again.
                        onSubmitResult(false, jsonObject);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any one failing request lands here, so none of the three fields is
                        // written to the object.
                        view.hideLoading();

                        ApiException apiException = ExceptionHandler.toApiException(throwable);
                        // 401 triggers navigation to login instead of a toast.
                        if (apiException.getCode() == 401) {
                            OwnerHelper.toLogin();
                        } else {
                            ToastUtil.show(apiException.getMsg());
                        }
                    }
                }));

    }

    /**
     * Four-request version; each name is bound to the part list passed beside it.
     */
    @SuppressLint("CheckResult")
    public void uploadFourGroups(final String name1, List<MultipartBody.Part> part1, final String name2, List<MultipartBody.Part> part2, final String name3, List<MultipartBody.Part> part3, final String name4, List<MultipartBody.Part> part4,final JsonObject jsonObject) {
        // One request per group, each sent separately.
        Observable<Response<List<String>>> observable1 = ApiClient.getUploadApi().uploadImages(UserSession.getToken(), part1);
        Observable<Response<List<String>>> observable2 = ApiClient.getUploadApi().uploadImages(UserSession.getToken(), part2);
        Observable<Response<List<String>>> observable3 = ApiClient.getUploadApi().uploadImages(UserSession.getToken(), part3);
        Observable<Response<List<String>>> observable4 = ApiClient.getUploadApi().uploadImages(UserSession.getToken(), part4);


        // Function4 waits for all four uploads; one failure cancels the combination and goes to
        // the error consumer.
        view.addDisposable(Observable.zip(
                observable1,
                observable2,
                observable3,
                observable4,
                new Function4<Response<List<String>>,
                        Response<List<String>>,
                        Response<List<String>>,
                        Response<List<String>>, Map<String, Object>>() {
                    @Override
                    public Map<String, Object> apply(Response<List<String>> res1, Response<List<String>> res2, Response<List<String>> res3, Response<List<String>> res4) throws Exception {
                        // Four distinct names give four map entries.
                        Map<String, Object> result = new HashMap<>();
                        result.put(name1, res1);
                        result.put(name2, res2);
                        result.put(name3, res3);
                        result.put(name4, res4);
                        return result;
                    }
                }).compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(new Consumer<Map<String, Object>>() {
                    @Override
                    public void accept(Map<String, Object> stringObjectMap) throws Exception {

                        // Cast back from Object to Response, as in the smaller versions.
                        Response<List<String>> res1 = (Response<List<String>>) stringObjectMap.get(name1);
                        Response<List<String>> res2 = (Response<List<String>>) stringObjectMap.get(name2);
                        Response<List<String>> res3 = (Response<List<String>>) stringObjectMap.get(name3);
                        Response<List<String>> res4 = (Response<List<String>>) stringObjectMap.get(name4);

                        // Data is taken straight from each Response, without the handleResult
                        // unwrapping used on the single-group path.
                        String str1 = MoneyFormatter.listToString(res1.getData());
                        String str2 = MoneyFormatter.listToString(res2.getData());
                        String str3 = MoneyFormatter.listToString(res3.getData());
                        String str4 = MoneyFormatter.listToString(res4.getData());

                        // For example, an existing "a" with new "b" becomes "a,b"; a missing field
                        // is set to "b" alone.
                        if (jsonObject.has(name1)) {
                            String str = jsonObject.get(name1).getAsString();
                            str1 = str + "," + str1;
                        }

                        if (jsonObject.has(name2)) {
                            String str = jsonObject.get(name2).getAsString();
                            str2 = str + "," + str2;
                        }

                        if (jsonObject.has(name3)) {
                            String str = jsonObject.get(name3).getAsString();
                            str3 = str + "," + str3;
                        }

                        if (jsonObject.has(name4)) {
                            String str = jsonObject.get(name4).getAsString();
                            str4 = str + "," + str4;
                        }
                        // The four fields are set after all merging is done.
                        jsonObject.addProperty(name1, str1);
                        jsonObject.addProperty(name2, str2);
                        jsonObject.addProperty(name3, str3);
                        jsonObject.addProperty(name4, str4);

                        Log.d("info", jsonObject.toString());
                        // Submits the updated object; the success toast and finishView come from
                        // onSubmitResult.
                        onSubmitResult(false, jsonObject);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Clears the indicator that the caller showed before uploadImages.
                        view.hideLoading();

                        ApiException apiException = ExceptionHandler.toApiException(throwable);
                        // Login redirect for 401; any other code shows the message.
                        if (apiException.getCode() == 401) {
                            OwnerHelper.toLogin();
                        } else {
                            ToastUtil.show(apiException.getMsg());
                        }
                    }
                }));

    }

    /**
     * Five-request version. jsonObject is not declared final, but the inner classes capture it, so
     * it must stay effectively final and cannot be reassigned in this method.
     */
    @SuppressLint("CheckResult")
    public void uploadFiveGroups(final String name1, List<MultipartBody.Part> part1, final String name2, List<MultipartBody.Part> part2, final String name3, List<MultipartBody.Part> part3, final String name4, List<MultipartBody.Part> part4, final String name5, List<MultipartBody.Part> part5,JsonObject jsonObject) {
        // Five separate multipart requests, one per group.
        Observable<Response<List<String>>> observable1 = ApiClient.getUploadApi().uploadImages(UserSession.getToken(), part1);
        Observable<Response<List<String>>> observable2 = ApiClient.getUploadApi().uploadImages(UserSession.getToken(), part2);
        Observable<Response<List<String>>> observable3 = ApiClient.getUploadApi().uploadImages(UserSession.getToken(), part3);
        Observable<Response<List<String>>> observable4 = ApiClient.getUploadApi().uploadImages(UserSession.getToken(), part4);
        Observable<Response<List<String>>> observable5 = ApiClient.getUploadApi().uploadImages(UserSession.getToken(), part5);

        // Function5 combines all five responses; no partial result is written.
        view.addDisposable(Observable.zip(
                observable1,
                observable2,
                observable3,
                observable4, observable5,
                new Function5<Response<List<String>>,
                        Response<List<String>>,
                        Response<List<String>>,
                        Response<List<String>>, Response<List<String>>, Map<String, Object>>() {
                    @Override
                    public Map<String, Object> apply(Response<List<String>> res1, Response<List<String>> res2, Response<List<String>> res3, Response<List<String>> res4, Response<List<String>> res5) throws Exception {
                        // Five distinct names give five map entries.
                        Map<String, Object> result = new HashMap<>();
                        result.put(name1, res1);
                        result.put(name2, res2);
                        result.put(name3, res3);
                        result.put(name4, res4);
                        result.put(name5, res5);

                        return result;
                    }
                }).compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(new Consumer<Map<String, Object>>() {
                    @Override
                    public void accept(Map<String, Object> stringObjectMap) throws Exception {

                        // Each response is found by its group name.
                        Response<List<String>> res1 = (Response<List<String>>) stringObjectMap.get(name1);
                        Response<List<String>> res2 = (Response<List<String>>) stringObjectMap.get(name2);
                        Response<List<String>> res3 = (Response<List<String>>) stringObjectMap.get(name3);
                        Response<List<String>> res4 = (Response<List<String>>) stringObjectMap.get(name4);
                        Response<List<String>> res5 = (Response<List<String>>) stringObjectMap.get(name5);

                        // The URL list in each Response becomes the string stored for that group.
                        String str1 = MoneyFormatter.listToString(res1.getData());
                        String str2 = MoneyFormatter.listToString(res2.getData());
                        String str3 = MoneyFormatter.listToString(res3.getData());
                        String str4 = MoneyFormatter.listToString(res4.getData());
                        String str5 = MoneyFormatter.listToString(res5.getData());


                        // Each existing field keeps its earlier value in front of the new one,
                        // joined by a comma.
                        if (jsonObject.has(name1)) {
                            String str = jsonObject.get(name1).getAsString();
                            str1 = str + "," + str1;
                        }

                        if (jsonObject.has(name2)) {
                            String str = jsonObject.get(name2).getAsString();
                            str2 = str + "," + str2;
                        }

                        if (jsonObject.has(name3)) {
                            String str = jsonObject.get(name3).getAsString();
                            str3 = str + "," + str3;
                        }

                        if (jsonObject.has(name4)) {
                            String str = jsonObject.get(name4).getAsString();
                            str4 = str + "," + str4;
                        }
                        if (jsonObject.has(name5)) {
                            String str = jsonObject.get(name5).getAsString();
                            str5 = str + "," + str5;
                        }

                        // All five fields are written after merging.
                        jsonObject.addProperty(name1, str1);
                        jsonObject.addProperty(name2, str2);
                        jsonObject.addProperty(name3, str3);
                        jsonObject.addProperty(name4, str4);
                        jsonObject.addProperty(name5, str5);

                        Log.d("info", jsonObject.toString());
                        // Same submit call as the other group sizes.
                        onSubmitResult(false, jsonObject);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Reached when any of the five uploads fails.
                        view.hideLoading();

                        ApiException apiException = ExceptionHandler.toApiException(throwable);
                        // 401 sends the user to login; other codes show a toast.
                        if (apiException.getCode() == 401) {
                            OwnerHelper.toLogin();
                        } else {
                            ToastUtil.show(apiException.getMsg());
                        }
                    }
                }));

    }

    /**
     * Six-request version, used for every distinct-name count that uploadImages does not handle
     * with the smaller versions.
     */
    @SuppressLint("CheckResult")
    public void uploadSixGroups(
            final String name1, List<MultipartBody.Part> part1,
            final String name2, List<MultipartBody.Part> part2,
            final String name3, List<MultipartBody.Part> part3,
            final String name4, List<MultipartBody.Part> part4,
            final String name5, List<MultipartBody.Part> part5,
            final String name6, List<MultipartBody.Part> part6, final JsonObject jsonObject) {
        // Six requests built up front; they start only when the zip below is subscribed.
        Observable<Response<List<String>>> observable1 = ApiClient.getUploadApi().uploadImages(UserSession.getToken(), part1);
        Observable<Response<List<String>>> observable2 = ApiClient.getUploadApi().uploadImages(UserSession.getToken(), part2);
        Observable<Response<List<String>>> observable3 = ApiClient.getUploadApi().uploadImages(UserSession.getToken(), part3);
        Observable<Response<List<String>>> observable4 = ApiClient.getUploadApi().uploadImages(UserSession.getToken(), part4);
        Observable<Response<List<String>>> observable5 = ApiClient.getUploadApi().uploadImages(UserSession.getToken(), part5);
        Observable<Response<List<String>>> observable6 = ApiClient.getUploadApi().uploadImages(UserSession.getToken(), part6);

        // Function6 emits once, after every upload has emitted; an error from any request goes to
        // the error consumer.
        view.addDisposable(Observable.zip(
                observable1,
                observable2,
                observable3,
                observable4, observable5, observable6,
                new Function6<Response<List<String>>,
                        Response<List<String>>,
                        Response<List<String>>,
                        Response<List<String>>,
                        Response<List<String>>, Response<List<String>>, Map<String, Object>>() {

                    @Override
                    public Map<String, Object> apply(Response<List<String>> res1, Response<List<String>> res2, Response<List<String>> res3, Response<List<String>> res4,
                                                     Response<List<String>> res5, Response<List<String>> res6) throws Exception {

                        // Six distinct names give six map entries.
                        Map<String, Object> result = new HashMap<>();
                        result.put(name1, res1);
                        result.put(name2, res2);
                        result.put(name3, res3);
                        result.put(name4, res4);
                        result.put(name5, res5);
                        result.put(name6, res6);

                        return result;
                    }
                }).compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(new Consumer<Map<String, Object>>() {
                    @Override
                    public void accept(Map<String, Object> stringObjectMap) throws Exception {

                        // Casts each stored value back to its Response type, by name.
                        Response<List<String>> res1 = (Response<List<String>>) stringObjectMap.get(name1);
                        Response<List<String>> res2 = (Response<List<String>>) stringObjectMap.get(name2);
                        Response<List<String>> res3 = (Response<List<String>>) stringObjectMap.get(name3);
                        Response<List<String>> res4 = (Response<List<String>>) stringObjectMap.get(name4);
                        Response<List<String>> res5 = (Response<List<String>>) stringObjectMap.get(name5);
                        Response<List<String>> res6 = (Response<List<String>>) stringObjectMap.get(name6);

                        // Reads data directly from each Response.
                        String str1 = MoneyFormatter.listToString(res1.getData());
                        String str2 = MoneyFormatter.listToString(res2.getData());
                        String str3 = MoneyFormatter.listToString(res3.getData());
                        String str4 = MoneyFormatter.listToString(res4.getData());
                        String str5 = MoneyFormatter.listToString(res5.getData());
                        String str6 = MoneyFormatter.listToString(res6.getData());

                        // Same append-with-comma rule, applied to each of the six fields on its
                        // own.
                        if (jsonObject.has(name1)) {
                            String str = jsonObject.get(name1).getAsString();
                            str1 = str + "," + str1;
                        }

                        if (jsonObject.has(name2)) {
                            String str = jsonObject.get(name2).getAsString();
                            str2 = str + "," + str2;
                        }

                        if (jsonObject.has(name3)) {
                            String str = jsonObject.get(name3).getAsString();
                            str3 = str + "," + str3;
                        }

                        if (jsonObject.has(name4)) {
                            String str = jsonObject.get(name4).getAsString();
                            str4 = str + "," + str4;
                        }
                        if (jsonObject.has(name5)) {
                            String str = jsonObject.get(name5).getAsString();
                            str5 = str + "," + str5;
                        }
                        if (jsonObject.has(name6)) {
                            String str = jsonObject.get(name6).getAsString();
                            str6 = str + "," + str6;
                        }

                        // Sets all six fields before submitting.
                        jsonObject.addProperty(name1, str1);
                        jsonObject.addProperty(name2, str2);
                        jsonObject.addProperty(name3, str3);
                        jsonObject.addProperty(name4, str4);
                        jsonObject.addProperty(name5, str5);
                        jsonObject.addProperty(name6, str6);

                        Log.d("info", jsonObject.toString());
                        // Passes false so loading is not shown again; onSubmitResult hides it on
                        // both outcomes.
                        onSubmitResult(false, jsonObject);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Clears loading when the zipped upload fails.
                        view.hideLoading();

                        ApiException apiException = ExceptionHandler.toApiException(throwable);
                        // 401 redirects to login; any other error shows its message.
                        if (apiException.getCode() == 401) {
                            OwnerHelper.toLogin();
                        } else {
                            ToastUtil.show(apiException.getMsg());
                        }
                    }
                }));

    }

}
