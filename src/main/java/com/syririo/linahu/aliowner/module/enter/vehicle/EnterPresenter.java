/*
 * Drives a crawler-crane entry screen. It loads a tonnage list, loads one vehicle's detail by id,
 * uploads image files grouped by name and posts the finished form to the entry endpoint, reporting
 * each outcome to the attached view. The view must be set through setView before any other method
 * runs, because every request path calls the view for loading state, results or disposable
 * tracking. Image submission starts in onImagesLoaded, which splits the files into up to six
 * groups and hands them to one of the upload methods. Each upload method writes the strings
 * returned by the upload into the shared params object under the group's name, then calls
 * onSubmitResult with that same object.
 */
package com.syririo.linahu.aliowner.module.enter.vehicle;

import android.annotation.SuppressLint;
import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.EnterResponse;
import com.syririo.linahu.aliowner.bean.VehicleCrawlerCrane;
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
import io.reactivex.functions.Function4;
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
 * Has no state besides the view. The params objects passed to the upload methods are changed in
 * place, and that same instance is what finally gets submitted.
 */
public class EnterPresenter implements LvDaiDiaoPresenter {
    /**
     * Package-private and not null-checked. Every public request method reaches a view call, at
     * least addDisposable, so calling one before setView throws a NullPointerException.
     */
    LvDaiDiaoContractView view;

    @Override
    public void setView(LvDaiDiaoContractView view) {
        // Replaces any earlier view. The observers read this field when their callbacks fire, not
        // when they are created, so a request still in flight reports to whichever view is set at
        // that moment.
        this.view = view;
    }

    @Override
    public void onSubmitResult(boolean isSubmit, final JsonObject params) {
        // The loading indicator is shown only when the flag is true. The upload paths call this
        // with false because they have not shown one themselves. The success and error handlers
        // below still call hideLoading in both cases.
        if (isSubmit)
            view.showLoading();

        // BaseResourceObserver already supplies the common error handling. This subclass adds only
        // the view updates, and onError calls super before clearing the indicator.
        BaseResourceObserver<EnterResponse> observer = new BaseResourceObserver<EnterResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Runs after the base handling, so the indicator is cleared whatever that handling
                // did with the error.
                view.hideLoading();
            }

            @Override
            public void onNext(EnterResponse response) {
                view.hideLoading();
                // The indicator is hidden before the result is handed over, so the view never
                // shows both at once.
                view.showEnterResult(response);
            }
        };
        // Sends the session token with the form. The handleResult transformer comes before the
        // scheduler transformer, so the observer receives the unwrapped EnterResponse and not the
        // service's wrapper.
        ApiClient.getApiService().enterCrawlerCrane(UserSession.getToken(), params).compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        // The cast compiles for any object type but throws ClassCastException at run time unless
        // BaseResourceObserver is a Disposable. Registering it lets the view cancel this request.
        view.addDisposable((io.reactivex.disposables.Disposable) observer);
    }

    /**
     * Requests the vehicle tonnage list and passes it to view.showTonnages. Unlike onSubmitResult
     * and onStatusChanged, this method takes no flag and always shows the loading indicator first.
     */
    @Override
    public void close() {
        view.showLoading();
        JsonObject params = new JsonObject();
        // The request body is only this single type property, set to 2.
        params.addProperty("type", 2);
        // Follows the same pattern as the submit observer: the list reaches the view only on
        // success, and loading is cleared on both outcomes.
        BaseResourceObserver<List<VehicleTonnage>> observer = new BaseResourceObserver<List<VehicleTonnage>>() {

            @Override
            public void onNext(List<VehicleTonnage> list) {
                view.hideLoading();
                // Hides before showing so the tonnage list appears without the indicator over it.
                // An empty list is passed through as it is.
                view.showTonnages(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        // Follows the same order as the submit request: token and body first, then result
        // unwrapping, then scheduling, then subscribing.
        ApiClient.getApiService().getVehicleTonnageList(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        // Handed to the view so the request can be disposed with it. The cast depends on the
        // observer being a Disposable.
        view.addDisposable((io.reactivex.disposables.Disposable) observer);
    }

    // Groups the images by name, uploads each group and then submits the params.
    @Override
    public void onImagesLoaded(List<ImageFile> imageFiles, JsonObject params) {
        // Collects the distinct image names. A HashSet has no fixed order, so for names A, B, A
        // the keys list may be [A, B] or [B, A]. Each group still travels with its own name, so
        // which files end up under which name does not depend on that order.
        Set<String> nameSet = new HashSet<>();
        for (int i = 0; i < imageFiles.size(); i++)
            nameSet.add(imageFiles.get(i).getName());
        // Copies the set into a list so the branches below can address groups by position.
        List<String> keys = new ArrayList<>(nameSet);
        // With no images nothing is uploaded. The form is submitted straight away with isSubmit
        // false, so this path shows no new loading indicator.
        if (keys.isEmpty()) {
            onSubmitResult(false, params);
        } else if (keys.size() == 1) {
            // With one distinct name every image belongs to the same group, so the files are taken
            // without any name test.
            List<File> files1 = new ArrayList<>();
            for (int i = 0; i < imageFiles.size(); i++)
                files1.add(imageFiles.get(i).getFile());
            // Builds one multipart part list from this group's files.
            List<MultipartBody.Part> parts1 = MultipartBuilder.buildParts(files1, null);
            // Example: three files all named X give one upload request carrying three parts. Its
            // result is stored under X.
            uploadOneGroup(keys.get(0), parts1, params);
        } else if (keys.size() == 2) {
            // One file list per key, in the same order as keys, so files1 belongs to keys.get(0)
            // and files2 to keys.get(1).
            List<File> files1 = new ArrayList<>();
            List<File> files2 = new ArrayList<>();
            // Every file matches exactly one of the two keys, because the keys were built from
            // these same names.
            for (int i = 0; i < imageFiles.size(); i++) {
                if (imageFiles.get(i).getName().equals(keys.get(0)))
                    files1.add(imageFiles.get(i).getFile());
                else if (imageFiles.get(i).getName().equals(keys.get(1)))
                    files2.add(imageFiles.get(i).getFile());
            }
            // Each group gets its own part list, so each goes out in its own upload request.
            List<MultipartBody.Part> parts1 = MultipartBuilder.buildParts(files1, null);
            List<MultipartBody.Part> parts2 = MultipartBuilder.buildParts(files2, null);
            // Example: names front, back, front with keys [front, back] give files1 two files and
            // files2 one file, uploaded as two requests.
            uploadTwoGroups(keys.get(0), parts1, keys.get(1), parts2, params);
        } else if (keys.size() == 3) {
            // Same pattern as the two-name branch, with one more list and one more name test.
            List<File> files1 = new ArrayList<>();
            List<File> files2 = new ArrayList<>();
            List<File> files3 = new ArrayList<>();
            for (int i = 0; i < imageFiles.size(); i++) {
                if (imageFiles.get(i).getName().equals(keys.get(0)))
                    files1.add(imageFiles.get(i).getFile());
                else if (imageFiles.get(i).getName().equals(keys.get(1)))
                    files2.add(imageFiles.get(i).getFile());
                else if (imageFiles.get(i).getName().equals(keys.get(2)))
                    files3.add(imageFiles.get(i).getFile());
            }
            List<MultipartBody.Part> parts1 = MultipartBuilder.buildParts(files1, null);
            List<MultipartBody.Part> parts2 = MultipartBuilder.buildParts(files2, null);
            List<MultipartBody.Part> parts3 = MultipartBuilder.buildParts(files3, null);
            // Sends three separate uploads with their keys in the same positions as the part
            // lists.
            uploadThreeGroups(keys.get(0), parts1, keys.get(1), parts2, keys.get(2), parts3, params);
        } else if (keys.size() == 4) {
            // Same pattern again with four groups.
            List<File> files1 = new ArrayList<>();
            List<File> files2 = new ArrayList<>();
            List<File> files3 = new ArrayList<>();
            List<File> files4 = new ArrayList<>();
            for (int i = 0; i < imageFiles.size(); i++) {
                if (imageFiles.get(i).getName().equals(keys.get(0)))
                    files1.add(imageFiles.get(i).getFile());
                else if (imageFiles.get(i).getName().equals(keys.get(1)))
                    files2.add(imageFiles.get(i).getFile());
                else if (imageFiles.get(i).getName().equals(keys.get(2)))
                    files3.add(imageFiles.get(i).getFile());
                else if (imageFiles.get(i).getName().equals(keys.get(3)))
                    files4.add(imageFiles.get(i).getFile());
            }
            List<MultipartBody.Part> parts1 = MultipartBuilder.buildParts(files1, null);
            List<MultipartBody.Part> parts2 = MultipartBuilder.buildParts(files2, null);
            List<MultipartBody.Part> parts3 = MultipartBuilder.buildParts(files3, null);
            List<MultipartBody.Part> parts4 = MultipartBuilder.buildParts(files4, null);
            // Keys and part lists are passed in matching pairs; the upload method pairs each
            // response with the key beside it.
            uploadFourGroups(keys.get(0), parts1, keys.get(1), parts2, keys.get(2), parts3, keys.get(3), parts4, params);
        } else if (keys.size() == 5) {
            // Same pattern again with five groups.
            List<File> files1 = new ArrayList<>();
            List<File> files2 = new ArrayList<>();
            List<File> files3 = new ArrayList<>();
            List<File> files4 = new ArrayList<>();
            List<File> files5 = new ArrayList<>();
            for (int i = 0; i < imageFiles.size(); i++) {
                if (imageFiles.get(i).getName().equals(keys.get(0)))
                    files1.add(imageFiles.get(i).getFile());
                else if (imageFiles.get(i).getName().equals(keys.get(1)))
                    files2.add(imageFiles.get(i).getFile());
                else if (imageFiles.get(i).getName().equals(keys.get(2)))
                    files3.add(imageFiles.get(i).getFile());
                else if (imageFiles.get(i).getName().equals(keys.get(3)))
                    files4.add(imageFiles.get(i).getFile());
                else if (imageFiles.get(i).getName().equals(keys.get(4)))
                    files5.add(imageFiles.get(i).getFile());
            }
            List<MultipartBody.Part> parts1 = MultipartBuilder.buildParts(files1, null);
            List<MultipartBody.Part> parts2 = MultipartBuilder.buildParts(files2, null);
            List<MultipartBody.Part> parts3 = MultipartBuilder.buildParts(files3, null);
            List<MultipartBody.Part> parts4 = MultipartBuilder.buildParts(files4, null);
            List<MultipartBody.Part> parts5 = MultipartBuilder.buildParts(files5, null);
            // Five uploads go to uploadFiveGroups, still paired by position.
            uploadFiveGroups(keys.get(0), parts1, keys.get(1), parts2, keys.get(2), parts3, keys.get(3), parts4, keys.get(4), parts5, params);
        } else {
            // The final branch builds six groups from keys 0 to 5, in the same way as the branches
            // above.
            List<File> files1 = new ArrayList<>();
            List<File> files2 = new ArrayList<>();
            List<File> files3 = new ArrayList<>();
            List<File> files4 = new ArrayList<>();
            List<File> files5 = new ArrayList<>();
            List<File> files6 = new ArrayList<>();
            // Tests names against the six keys in order; the first key that matches decides which
            // list the file joins.
            for (int i = 0; i < imageFiles.size(); i++) {
                if (imageFiles.get(i).getName().equals(keys.get(0)))
                    files1.add(imageFiles.get(i).getFile());
                else if (imageFiles.get(i).getName().equals(keys.get(1)))
                    files2.add(imageFiles.get(i).getFile());
                else if (imageFiles.get(i).getName().equals(keys.get(2)))
                    files3.add(imageFiles.get(i).getFile());
                else if (imageFiles.get(i).getName().equals(keys.get(3)))
                    files4.add(imageFiles.get(i).getFile());
                else if (imageFiles.get(i).getName().equals(keys.get(4)))
                    files5.add(imageFiles.get(i).getFile());
                else if (imageFiles.get(i).getName().equals(keys.get(5)))
                    files6.add(imageFiles.get(i).getFile());
            }
            List<MultipartBody.Part> parts1 = MultipartBuilder.buildParts(files1, null);
            List<MultipartBody.Part> parts2 = MultipartBuilder.buildParts(files2, null);
            List<MultipartBody.Part> parts3 = MultipartBuilder.buildParts(files3, null);
            List<MultipartBody.Part> parts4 = MultipartBuilder.buildParts(files4, null);
            List<MultipartBody.Part> parts5 = MultipartBuilder.buildParts(files5, null);
            List<MultipartBody.Part> parts6 = MultipartBuilder.buildParts(files6, null);
            // Passes six key and part pairs to the six-way upload.
            uploadSixGroups(keys.get(0), parts1, keys.get(1), parts2, keys.get(2), parts3, keys.get(3), parts4, keys.get(4), parts5, keys.get(5), parts6, params);
        }
    }

    // Uploaded URLs are appended to any value already stored under the key.
    public void uploadOneGroup(final String key, List<MultipartBody.Part> parts1, final JsonObject params) {
        // Unlike the multi-group methods, this goes through ResponseTransformer.handleResult. The
        // observer therefore receives the list of strings directly, and failures go to
        // BaseResourceObserver.onError.
        BaseResourceObserver<List<String>> observer = new BaseResourceObserver<List<String>>() {

            @Override
            public void onNext(List<String> list) {
                // The returned strings are joined into one value by MoneyFormatter.joinList.
                String value = MoneyFormatter.joinList(list);
                // Example: params already holds "u1" under the key and the joined upload result is
                // "u2", so the stored value becomes "u1,u2". The existing value must be a JSON
                // primitive, because Gson's getAsString throws for an object, an array or
                // JsonNull.
                if (params.has(key))
                    value = params.get(key).getAsString() + "," + value;
                // addProperty replaces the old entry, so the key ends up holding only the combined
                // string.
                params.addProperty(key, value);
                // Submits only after the value is written, with false so no second indicator is
                // shown. The submit's own handlers hide the indicator later.
                onSubmitResult(false, params);
            }

            @Override
            public void onError(Throwable e) {
                // On an upload failure the form is never submitted; apart from the base handling,
                // only the indicator is cleared.
                super.onError(e);
                view.hideLoading();
            }
        };
        // A single upload request carrying all parts of this group.
        ApiClient.getUploadService().uploadImages(UserSession.getToken(), parts1)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        // Registered with the view like the other requests; the cast depends on the observer being
        // a Disposable.
        view.addDisposable((io.reactivex.disposables.Disposable) observer);
    }

    /**
     * Starts both uploads and combines them with Observable.zip. zip emits once each source has
     * emitted and fails as soon as either fails, so the form is submitted only when both uploads
     * succeed. No ResponseTransformer is applied here, so the consumer reads the raw Response
     * values through getData.
     */
    @SuppressLint("CheckResult")
    public void uploadTwoGroups(final String key1, List<MultipartBody.Part> parts1, final String key2, List<MultipartBody.Part> parts2, final JsonObject params) {
        // zip returns a Disposable, which is given to the view. Disposing it also disposes both
        // upload subscriptions.
        view.addDisposable(Observable.zip(
                ApiClient.getUploadService().uploadImages(UserSession.getToken(), parts1),
                ApiClient.getUploadService().uploadImages(UserSession.getToken(), parts2),
                new BiFunction<Response<List<String>>, Response<List<String>>, Map<String, Object>>() {

                    // Stores both responses in one map so the consumer can look each one up by its
                    // group name.
                    @Override
                    public Map<String, Object> apply(Response<List<String>> listResponse1, Response<List<String>> listResponse2) throws Exception {
                        // Keyed by group name. onImagesLoaded always passes distinct names; if the
                        // same name came twice, the second put would overwrite the first and both
                        // lookups would return one response.
                        Map<String, Object> map = new HashMap<>();
                        map.put(key1, listResponse1);
                        map.put(key2, listResponse2);
                        return map;
                    }
                })
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(new Consumer<Map<String, Object>>() {
                    @Override
                    public void accept(Map<String, Object> map) throws Exception {
                        // These unchecked casts hold because the combiner above stores only
                        // Response<List<String>> values under these keys.
                        Response<List<String>> response1 = (Response<List<String>>) map.get(key1);
                        Response<List<String>> response2 = (Response<List<String>>) map.get(key2);
                        // getData supplies the list of strings for each group, and joinList turns
                        // it into one value per key.
                        String value1 = MoneyFormatter.joinList(response1.getData());
                        String value2 = MoneyFormatter.joinList(response2.getData());
                        // Applies the same append rule as uploadOneGroup to each key: an existing
                        // "a" with a new "b" becomes "a,b".
                        if (params.has(key1))
                            value1 = params.get(key1).getAsString() + "," + value1;
                        if (params.has(key2))
                            value2 = params.get(key2).getAsString() + "," + value2;
                        // Both keys are written before the submit, so the form carries every
                        // group's value.
                        params.addProperty(key1, value1);
                        params.addProperty(key2, value2);
                        // Writes the whole params object to the debug log under the tag info.
                        Log.d("info", params.toString());
                        // Submits with false because no loading indicator was shown in this
                        // method.
                        onSubmitResult(false, params);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Runs when either upload fails. The indicator is cleared and no submit is
                        // made.
                        view.hideLoading();
                        // Turns the throwable into an ApiException so its code can be checked.
                        // Code 401 goes to OwnerHelper.handleUnauthorized, and any other code
                        // shows the exception's message as a toast.
                        ApiException e = ExceptionHandler.toApiException(throwable);
                        if (e.getCode() == 401)
                            OwnerHelper.handleUnauthorized();
                        else
                            ToastUtil.show(e.getMsg());
                    }
                }));
    }

    /**
     * Three-group version of uploadTwoGroups. The three uploads are joined with Function3, and the
     * form is submitted only once all three succeed.
     */
    @SuppressLint("CheckResult")
    public void uploadThreeGroups(final String key1, List<MultipartBody.Part> parts1,
                                  final String key2, List<MultipartBody.Part> parts2,
                                  final String key3, List<MultipartBody.Part> parts3,
                                  final JsonObject params) {
        // The zip Disposable is given to the view; disposing it cancels all three uploads.
        view.addDisposable(Observable.zip(
                ApiClient.getUploadService().uploadImages(UserSession.getToken(), parts1),
                ApiClient.getUploadService().uploadImages(UserSession.getToken(), parts2),
                ApiClient.getUploadService().uploadImages(UserSession.getToken(), parts3),
                new Function3<Response<List<String>>, Response<List<String>>, Response<List<String>>, Map<String, Object>>() {
                    // Maps each response to the key passed in the same position, so key2's files
                    // and key2's response stay together.
                    @Override
                    public Map<String, Object> apply(Response<List<String>> listResponse1, Response<List<String>> listResponse2, Response<List<String>> listResponse3) throws Exception {
                        Map<String, Object> map = new HashMap<>();
                        map.put(key1, listResponse1);
                        map.put(key2, listResponse2);
                        map.put(key3, listResponse3);
                        return map;
                    }
                })
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(new Consumer<Map<String, Object>>() {
                    @Override
                    public void accept(Map<String, Object> map) throws Exception {
                        // Each lookup uses the key under which the combiner stored that response.
                        Response<List<String>> response1 = (Response<List<String>>) map.get(key1);
                        Response<List<String>> response2 = (Response<List<String>>) map.get(key2);
                        Response<List<String>> response3 = (Response<List<String>>) map.get(key3);
                        String value1 = MoneyFormatter.joinList(response1.getData());
                        String value2 = MoneyFormatter.joinList(response2.getData());
                        String value3 = MoneyFormatter.joinList(response3.getData());
                        if (params.has(key1))
                            value1 = params.get(key1).getAsString() + "," + value1;
                        if (params.has(key2))
                            value2 = params.get(key2).getAsString() + "," + value2;
                        if (params.has(key3))
                            value3 = params.get(key3).getAsString() + "," + value3;
                        // All three combined values are written before the submit.
                        params.addProperty(key1, value1);
                        params.addProperty(key2, value2);
                        params.addProperty(key3, value3);
                        Log.d("info", params.toString());
                        // Submits the same params object the caller passed in, now holding the
                        // three joined values.
                        onSubmitResult(false, params);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Same failure handling as the two-group method: clear loading, send 401
                        // to the unauthorized handler, show a toast for anything else.
                        view.hideLoading();
                        ApiException e = ExceptionHandler.toApiException(throwable);
                        if (e.getCode() == 401)
                            OwnerHelper.handleUnauthorized();
                        else
                            ToastUtil.show(e.getMsg());
                    }
                }));
    }

    /**
     * Four-group version of the same zip pattern, using Function4. The submit depends on all four
     * uploads succeeding.
     */
    @SuppressLint("CheckResult")
    public void uploadFourGroups(final String key1, List<MultipartBody.Part> parts1,
                                 final String key2, List<MultipartBody.Part> parts2,
                                 final String key3, List<MultipartBody.Part> parts3,
                                 final String key4, List<MultipartBody.Part> parts4,
                                 final JsonObject params) {
        // Four requests start together under one Disposable held by the view.
        view.addDisposable(Observable.zip(
                ApiClient.getUploadService().uploadImages(UserSession.getToken(), parts1),
                ApiClient.getUploadService().uploadImages(UserSession.getToken(), parts2),
                ApiClient.getUploadService().uploadImages(UserSession.getToken(), parts3),
                ApiClient.getUploadService().uploadImages(UserSession.getToken(), parts4),
                new Function4<Response<List<String>>, Response<List<String>>, Response<List<String>>, Response<List<String>>, Map<String, Object>>() {
                    // Collects the four responses into one map keyed by the four group names.
                    @Override
                    public Map<String, Object> apply(Response<List<String>> listResponse1, Response<List<String>> listResponse2, Response<List<String>> listResponse3, Response<List<String>> listResponse4) throws Exception {
                        Map<String, Object> map = new HashMap<>();
                        map.put(key1, listResponse1);
                        map.put(key2, listResponse2);
                        map.put(key3, listResponse3);
                        map.put(key4, listResponse4);
                        return map;
                    }
                })
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(new Consumer<Map<String, Object>>() {
                    @Override
                    public void accept(Map<String, Object> map) throws Exception {
                        // Unchecked casts that hold because only Response<List<String>> values
                        // were stored.
                        Response<List<String>> response1 = (Response<List<String>>) map.get(key1);
                        Response<List<String>> response2 = (Response<List<String>>) map.get(key2);
                        Response<List<String>> response3 = (Response<List<String>>) map.get(key3);
                        Response<List<String>> response4 = (Response<List<String>>) map.get(key4);
                        String value1 = MoneyFormatter.joinList(response1.getData());
                        String value2 = MoneyFormatter.joinList(response2.getData());
                        String value3 = MoneyFormatter.joinList(response3.getData());
                        String value4 = MoneyFormatter.joinList(response4.getData());
                        if (params.has(key1))
                            value1 = params.get(key1).getAsString() + "," + value1;
                        if (params.has(key2))
                            value2 = params.get(key2).getAsString() + "," + value2;
                        if (params.has(key3))
                            value3 = params.get(key3).getAsString() + "," + value3;
                        if (params.has(key4))
                            value4 = params.get(key4).getAsString() + "," + value4;
                        // Writes the four combined values, each of which already includes any
                        // earlier value under its key.
                        params.addProperty(key1, value1);
                        params.addProperty(key2, value2);
                        params.addProperty(key3, value3);
                        params.addProperty(key4, value4);
                        Log.d("info", params.toString());
                        // Submits without showing a second loading indicator.
                        onSubmitResult(false, params);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any one of the four failing lands here. The indicator is cleared, and
                        // the message is shown unless the code is 401.
                        view.hideLoading();
                        ApiException e = ExceptionHandler.toApiException(throwable);
                        if (e.getCode() == 401)
                            OwnerHelper.handleUnauthorized();
                        else
                            ToastUtil.show(e.getMsg());
                    }
                }));
    }

    /**
     * Five-group version of the zip pattern, using Function5 written with its full package name.
     */
    @SuppressLint("CheckResult")
    public void uploadFiveGroups(final String key1, List<MultipartBody.Part> parts1,
                                 final String key2, List<MultipartBody.Part> parts2,
                                 final String key3, List<MultipartBody.Part> parts3,
                                 final String key4, List<MultipartBody.Part> parts4,
                                 final String key5, List<MultipartBody.Part> parts5,
                                 final JsonObject params) {
        // Five uploads, one per group, combined under a single Disposable.
        view.addDisposable(Observable.zip(
                ApiClient.getUploadService().uploadImages(UserSession.getToken(), parts1),
                ApiClient.getUploadService().uploadImages(UserSession.getToken(), parts2),
                ApiClient.getUploadService().uploadImages(UserSession.getToken(), parts3),
                ApiClient.getUploadService().uploadImages(UserSession.getToken(), parts4),
                ApiClient.getUploadService().uploadImages(UserSession.getToken(), parts5),
                new io.reactivex.functions.Function5<Response<List<String>>, Response<List<String>>, Response<List<String>>, Response<List<String>>, Response<List<String>>, Map<String, Object>>() {
                    // Pairs each of the five responses with the key passed in the same position.
                    @Override
                    public Map<String, Object> apply(Response<List<String>> listResponse1, Response<List<String>> listResponse2, Response<List<String>> listResponse3, Response<List<String>> listResponse4, Response<List<String>> listResponse5) throws Exception {
                        Map<String, Object> map = new HashMap<>();
                        map.put(key1, listResponse1);
                        map.put(key2, listResponse2);
                        map.put(key3, listResponse3);
                        map.put(key4, listResponse4);
                        map.put(key5, listResponse5);
                        return map;
                    }
                })
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(new Consumer<Map<String, Object>>() {
                    @Override
                    public void accept(Map<String, Object> map) throws Exception {
                        // Reads the five responses back by key.
                        Response<List<String>> response1 = (Response<List<String>>) map.get(key1);
                        Response<List<String>> response2 = (Response<List<String>>) map.get(key2);
                        Response<List<String>> response3 = (Response<List<String>>) map.get(key3);
                        Response<List<String>> response4 = (Response<List<String>>) map.get(key4);
                        Response<List<String>> response5 = (Response<List<String>>) map.get(key5);
                        String value1 = MoneyFormatter.joinList(response1.getData());
                        String value2 = MoneyFormatter.joinList(response2.getData());
                        String value3 = MoneyFormatter.joinList(response3.getData());
                        String value4 = MoneyFormatter.joinList(response4.getData());
                        String value5 = MoneyFormatter.joinList(response5.getData());
                        // Appends to any existing value under each of the five keys before
                        // storing.
                        if (params.has(key1))
                            value1 = params.get(key1).getAsString() + "," + value1;
                        if (params.has(key2))
                            value2 = params.get(key2).getAsString() + "," + value2;
                        if (params.has(key3))
                            value3 = params.get(key3).getAsString() + "," + value3;
                        if (params.has(key4))
                            value4 = params.get(key4).getAsString() + "," + value4;
                        if (params.has(key5))
                            value5 = params.get(key5).getAsString() + "," + value5;
                        params.addProperty(key1, value1);
                        params.addProperty(key2, value2);
                        params.addProperty(key3, value3);
                        params.addProperty(key4, value4);
                        params.addProperty(key5, value5);
                        Log.d("info", params.toString());
                        // Submitting happens only after all five values are written.
                        onSubmitResult(false, params);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Same 401 and toast split as the other zip methods.
                        view.hideLoading();
                        ApiException e = ExceptionHandler.toApiException(throwable);
                        if (e.getCode() == 401)
                            OwnerHelper.handleUnauthorized();
                        else
                            ToastUtil.show(e.getMsg());
                    }
                }));
    }

    /**
     * Six-group version of the zip pattern, using Function6, which is also the largest group count
     * onImagesLoaded passes.
     */
    @SuppressLint("CheckResult")
    public void uploadSixGroups(final String key1, List<MultipartBody.Part> parts1,
                                final String key2, List<MultipartBody.Part> parts2,
                                final String key3, List<MultipartBody.Part> parts3,
                                final String key4, List<MultipartBody.Part> parts4,
                                final String key5, List<MultipartBody.Part> parts5,
                                final String key6, List<MultipartBody.Part> parts6,
                                final JsonObject params) {
        // Starts six uploads. The form is submitted only if every one of them succeeds.
        view.addDisposable(Observable.zip(
                ApiClient.getUploadService().uploadImages(UserSession.getToken(), parts1),
                ApiClient.getUploadService().uploadImages(UserSession.getToken(), parts2),
                ApiClient.getUploadService().uploadImages(UserSession.getToken(), parts3),
                ApiClient.getUploadService().uploadImages(UserSession.getToken(), parts4),
                ApiClient.getUploadService().uploadImages(UserSession.getToken(), parts5),
                ApiClient.getUploadService().uploadImages(UserSession.getToken(), parts6),
                new Function6<Response<List<String>>, Response<List<String>>, Response<List<String>>, Response<List<String>>, Response<List<String>>, Response<List<String>>, Map<String, Object>>() {
                    // Collects the six responses into one map keyed by the six group names.
                    @Override
                    public Map<String, Object> apply(Response<List<String>> listResponse1, Response<List<String>> listResponse2, Response<List<String>> listResponse3, Response<List<String>> listResponse4, Response<List<String>> listResponse5, Response<List<String>> listResponse6) throws Exception {
                        Map<String, Object> map = new HashMap<>();
                        map.put(key1, listResponse1);
                        map.put(key2, listResponse2);
                        map.put(key3, listResponse3);
                        map.put(key4, listResponse4);
                        map.put(key5, listResponse5);
                        map.put(key6, listResponse6);
                        return map;
                    }
                })
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(new Consumer<Map<String, Object>>() {
                    @Override
                    public void accept(Map<String, Object> map) throws Exception {
                        // Each cast holds because the combiner stored only Response<List<String>>
                        // values.
                        Response<List<String>> response1 = (Response<List<String>>) map.get(key1);
                        Response<List<String>> response2 = (Response<List<String>>) map.get(key2);
                        Response<List<String>> response3 = (Response<List<String>>) map.get(key3);
                        Response<List<String>> response4 = (Response<List<String>>) map.get(key4);
                        Response<List<String>> response5 = (Response<List<String>>) map.get(key5);
                        Response<List<String>> response6 = (Response<List<String>>) map.get(key6);
                        String value1 = MoneyFormatter.joinList(response1.getData());
                        String value2 = MoneyFormatter.joinList(response2.getData());
                        String value3 = MoneyFormatter.joinList(response3.getData());
                        String value4 = MoneyFormatter.joinList(response4.getData());
                        String value5 = MoneyFormatter.joinList(response5.getData());
                        String value6 = MoneyFormatter.joinList(response6.getData());
                        // Applies the same comma append to each key that already has a value.
                        if (params.has(key1))
                            value1 = params.get(key1).getAsString() + "," + value1;
                        if (params.has(key2))
                            value2 = params.get(key2).getAsString() + "," + value2;
                        if (params.has(key3))
                            value3 = params.get(key3).getAsString() + "," + value3;
                        if (params.has(key4))
                            value4 = params.get(key4).getAsString() + "," + value4;
                        if (params.has(key5))
                            value5 = params.get(key5).getAsString() + "," + value5;
                        if (params.has(key6))
                            value6 = params.get(key6).getAsString() + "," + value6;
                        params.addProperty(key1, value1);
                        params.addProperty(key2, value2);
                        params.addProperty(key3, value3);
                        params.addProperty(key4, value4);
                        params.addProperty(key5, value5);
                        params.addProperty(key6, value6);
                        Log.d("info", params.toString());
                        // Submits the params object the caller passed in, now holding all six
                        // values.
                        onSubmitResult(false, params);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Clears loading, then routes 401 to OwnerHelper.handleUnauthorized and
                        // shows a toast for any other failure.
                        view.hideLoading();
                        ApiException e = ExceptionHandler.toApiException(throwable);
                        if (e.getCode() == 401)
                            OwnerHelper.handleUnauthorized();
                        else
                            ToastUtil.show(e.getMsg());
                    }
                }));
    }

    /**
     * Loads the detail of one crawler-crane vehicle by id and passes it to view.showCrane.
     */
    @Override
    public void onStatusChanged(boolean isBind, final int id) {
        // The loading indicator is shown only when the flag is true; both handlers still call
        // hideLoading.
        if (isBind) {
            view.showLoading();
        }
        // The request body holds only the id.
        JsonObject params = new JsonObject();
        params.addProperty("id", id);

        // On failure, the base error handling runs first and then loading is cleared. Nothing is
        // shown for the vehicle.
        BaseResourceObserver<VehicleCrawlerCrane> observer = new BaseResourceObserver<VehicleCrawlerCrane>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }

            @Override
            public void onNext(VehicleCrawlerCrane vehicleCheck) {
                // Hides the indicator before the detail is shown.
                view.hideLoading();
                view.showCrane(vehicleCheck);
            }
        };
        // Uses the same order as the other single requests: token, then result unwrapping, then
        // scheduling.
        ApiClient.getApiService().getCrawlerCraneVehicleDetail(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        // Registered so the view can cancel the detail request; the cast depends on the observer
        // being a Disposable.
        view.addDisposable((io.reactivex.disposables.Disposable) observer);
    }
}
