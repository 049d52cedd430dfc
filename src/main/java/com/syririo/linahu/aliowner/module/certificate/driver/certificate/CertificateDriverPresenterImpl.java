/*
 * Presenter for the driver certificate screen. Each load method builds a token-carrying request
 * through ApiClient, runs it through ResponseTransformer.handleResult and the app's schedulers,
 * and passes the result to the attached view. Image submission is a two-stage chain: uploadImages
 * groups ImageFile entries by name and uploads each group, through uploadOnePart, uploadTwoParts
 * or an inline three-way zip. It then writes the returned strings into the params JSON under the
 * group names and calls submit. attachView must come first, because every method dereferences the
 * view field, and each subscription is handed to view.bindDisposable.
 */
package com.syririo.linahu.aliowner.module.certificate.driver.certificate;

import android.annotation.SuppressLint;
import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.AuthInfo;
import com.syririo.linahu.aliowner.bean.IDCardInfo;
import com.syririo.linahu.aliowner.bean.Skill;
import com.syririo.linahu.aliowner.bean.VehicleTonnage;
import com.syririo.linahu.aliowner.bean.other.ImageFile;
import com.syririo.linahu.aliowner.bean.response.UploadIdCardImageResponse;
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

public class CertificateDriverPresenterImpl implements CertificateDriverPresenterContract {

    /**
     * Set only by attachView and null until then, so calling any request method earlier ends in a
     * NullPointerException when the view is used.
     */
    CertificateDriverViewContract view;

    /**
     * Fetches the account's auth info for showAuthInfo. Unlike loadSkills it never calls
     * showLoading, yet its error path still calls hideLoading, and its success path leaves the
     * indicator alone.
     */
    @Override
    public void loadAuthInfo() {
        Observable<AuthInfo> observable = ApiClient.getApiService().getAuthInfo(UserSession.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        // super.onError runs the base observer's own error handling before the view's indicator is
        // cleared.
        BaseResourceObserver<AuthInfo> observer = new BaseResourceObserver<AuthInfo>() {
                    @Override
                    public void onNext(AuthInfo authInfo) {
                        view.showAuthInfo(authInfo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.hideLoading();
                    }

                };
        observable.subscribe(observer);
        // The cast succeeds only if BaseResourceObserver implements Disposable; otherwise it
        // throws ClassCastException after the request has already started.
        view.bindDisposable((io.reactivex.disposables.Disposable) observer);
    }

    /**
     * Same pattern as loadAuthInfo, delivering the ID card record to showIdCardInfo with no
     * loading indicator shown first.
     */
    @Override
    public void loadIdCardInfo() {
        Observable<IDCardInfo> observable = ApiClient.getApiService().getIdCardInfo(UserSession.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<IDCardInfo> observer = new BaseResourceObserver<IDCardInfo>(){
                    @Override
                    public void onNext(IDCardInfo idCardInfo) {
                        view.showIdCardInfo(idCardInfo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.hideLoading();
                    }
                };
        observable.subscribe(observer);
        view.bindDisposable((io.reactivex.disposables.Disposable) observer);
    }

    @Override
    public void loadVehicleTonnages(int skillId) {
        // Shown before the request and cleared on both success and error, so the indicator cannot
        // stay up after either outcome.
        view.showLoading();
        JsonObject body = new JsonObject();
        // The skill id travels as the "type" field, so skillId 3 produces the body {"type":3}.
        body.addProperty("type",skillId);

        Observable<List<VehicleTonnage>> observable = ApiClient.getApiService().getVehicleTonnageList(UserSession.getToken(),body)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<List<VehicleTonnage>> observer = new BaseResourceObserver<List<VehicleTonnage>>() {
                    @Override
                    public void onNext(List<VehicleTonnage> vehicleTonnages) {
                        view.hideLoading();
                        view.showVehicleTonnages(vehicleTonnages);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.hideLoading();
                    }
                };
        observable.subscribe(observer);
        view.bindDisposable((io.reactivex.disposables.Disposable) observer);
    }

    /**
     * Sends {"skill": skill} and reports to the same showAuthInfo used by loadAuthInfo, so the
     * view gets both results through one callback.
     */
    @Override
    public void loadSkillAuthInfo(int skill) {
        JsonObject body = new JsonObject();
        body.addProperty("skill", skill);

        Observable<AuthInfo> observable = ApiClient.getApiService().getSkillAuthInfo(UserSession.getToken(),body)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<AuthInfo> observer = new BaseResourceObserver<AuthInfo>() {
                    @Override
                    public void onNext(AuthInfo authInfo) {
                        view.showAuthInfo(authInfo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.hideLoading();
                    }
                };
        observable.subscribe(observer);
        view.bindDisposable((io.reactivex.disposables.Disposable) observer);
    }

    /**
     * Must run before any other method, since every request path reads this field.
     */
    @Override
    public void attachView(CertificateDriverViewContract view) {
        this.view = view;
    }

    /**
     * Loads the skill list between showLoading and hideLoading and hands it to showSkills.
     */
    @Override
    public void loadSkills() {
        view.showLoading();
        Observable<List<Skill>> observable = ApiClient.getApiService().getSkills(UserSession.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<List<Skill>> observer = new BaseResourceObserver<List<Skill>>() {
                    @Override
                    public void onNext(List<Skill> skills) {
                        view.hideLoading();
                        view.showSkills(skills);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.hideLoading();
                    }
                };
        observable.subscribe(observer);
        view.bindDisposable((io.reactivex.disposables.Disposable) observer);
    }

    /**
     * Branches on how many distinct image names are present: one, two, or any other count,
     * including zero or more than three. Each branch ends in submit(false, params) once the
     * uploads succeed.
     */
    @SuppressLint("CheckResult")
    @Override
    public void uploadImages(List<ImageFile> images, JsonObject params) {

        // The set removes duplicate names so its size counts the image kinds. For example, names
        // a, a, b give a set of size 2.
        Set<String> set = new HashSet<>();
        for (int i = 0; i < images.size(); i++) {
            set.add(images.get(i).getName());
        }

        // The order comes from HashSet iteration, not input order, so names.get(0) need not be the
        // first image's name.
        List<String> names = new ArrayList<>(set);

        if (names.size() == 1) { //只上传一种认证图片
            List<File> files = new ArrayList<>();

            // Every image shares the single name, so all files go into one request.
            for (int i = 0; i < images.size(); i++) {
                files.add(images.get(i).getFile());
            }

            List<MultipartBody.Part> parts = MultipartBuilder.toParts(files,null);

            uploadOnePart(names.get(0),parts,params);

        } else if (names.size() == 2) { //上传两种认证图片,一次性发送请求

            // Each image goes to the list matching its name. With names [a, b] and images named a,
            // b, a, files1 gets two files and files2 gets one.
            List<File> files1 = new ArrayList<>();
            List<File> files2 = new ArrayList<>();

            for (int i = 0; i < images.size(); i++) {

                if (images.get(i).getName().equals(names.get(0))) {
                    files1.add(images.get(i).getFile());
                } else if (images.get(i).getName().equals(names.get(1))) {
                    files2.add(images.get(i).getFile());
                }

            }

            List<MultipartBody.Part> parts1 = MultipartBuilder.toParts(files1,null);
            List<MultipartBody.Part> parts2 = MultipartBuilder.toParts(files2,null);

            uploadTwoParts(names.get(0),parts1,names.get(1),parts2,params);

        } else { //上传三种图片,一次性发送三个请求

            // Files are sorted only by the three fixed names idcardPhoto, operationCert and
            // driverLicense, and images with any other name are dropped. An empty image list also
            // lands here, giving three empty part lists.
            List<File> fileIdCardImages = new ArrayList<>();
            List<File> filesOperationCertificate = new ArrayList<>();
            List<File> filesDriverCertificate = new ArrayList<>();

            for (int i = 0; i < images.size(); i++) {

                if (images.get(i).getName().equals("idcardPhoto")){
                    fileIdCardImages.add(images.get(i).getFile());
                } else if (images.get(i).getName().equals("operationCert")){
                    filesOperationCertificate.add(images.get(i).getFile());
                } else if (images.get(i).getName().equals("driverLicense")){
                    filesDriverCertificate.add((images.get(i).getFile()));
                }

            }

            List<MultipartBody.Part> parts1 = MultipartBuilder.toParts(fileIdCardImages,null);
            List<MultipartBody.Part> parts2 = MultipartBuilder.toParts(filesOperationCertificate,null);
            List<MultipartBody.Part> parts3 = MultipartBuilder.toParts(filesDriverCertificate,null);

            // These are three separate upload observables that start only when zip subscribes to
            // them.
            Observable<Response<List<String>>> s1 = ApiClient.getUploadService().uploadImages(UserSession.getToken(),parts1);
            Observable<Response<List<String>>> s2 = ApiClient.getUploadService().uploadImages(UserSession.getToken(),parts2);
            Observable<Response<List<String>>> s3 = ApiClient.getUploadService().uploadImages(UserSession.getToken(),parts3);

            // zip waits until each upload has emitted one response, then packs the three into a
            // map keyed by field name. If any upload errors, the whole zip errors and goes to the
            // throwable consumer. handleResult is not applied here, so getData is read from the
            // raw Response wrappers.
            view.bindDisposable(Observable.zip(s1, s2, s3, new Function3<Response<List<String>>, Response<List<String>>, Response<List<String>>, Map<String, Object>>() {
                           @Override
                           public Map<String, Object> apply(Response<List<String>> response1, Response<List<String>> response2, Response<List<String>> response3) throws Exception {

                               Map<String, Object> map = new HashMap<>();

                               map.put("idcardPhoto", response1);
                               map.put("operationCert", response2);
                               map.put("driverLicense", response3);

                               return map;
                           }
                       }).compose(RxSchedulers.getInstance().applySchedulers())
                               .subscribe(new Consumer<Map<String, Object>>() {
                                   @Override
                                   public void accept(Map<String, Object> stringObjectMap) throws Exception {

                                       Response<List<String>> response1 = (Response<List<String>>) stringObjectMap.get("idcardPhoto");
                                       Response<List<String>> response2 = (Response<List<String>>) stringObjectMap.get("operationCert");
                                       Response<List<String>> response3 = (Response<List<String>>) stringObjectMap.get("driverLicense");

                                       // These keys are set fresh from the upload results,
                                       // replacing any value params already had. uploadTwoParts
                                       // and uploadOnePart append to an existing value instead.
                                       params.addProperty("idcardPhoto", MoneyFormatter.join(response1.getData()));
                                       params.addProperty("operationCert", MoneyFormatter.join(response2.getData()));
                                       params.addProperty("driverLicense", MoneyFormatter.join(response3.getData()));

                                       Log.d("info",params.toString());

                                       // Passing false keeps submit from showing the indicator
                                       // again; submit's observer hides it when the request
                                       // finishes.
                                       submit(false,params);

                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable throwable) throws Exception {
                                       // The indicator is cleared first. Code 401 starts the auth
                                       // flow; any other error shows its message in a toast.
                                       view.hideLoading();
                                       ApiException e = ExceptionHandler.toApiException(throwable);
                                       Log.e("errmsg",e.getMsg());
                                       if (e.getCode() == 401) {
                                           OwnerHelper.startAuthFlow();
                                       }else {
                                           ToastUtil.show(e.getMsg());
                                       }
                                   }
                               }));

        }

    }

    /**
     * Uploads two groups in parallel and, once both respond, merges each result into params under
     * its own name before submitting. The name1 and name2 that uploadImages passes come from a
     * set, so they are distinct and neither map entry overwrites the other.
     */
    @SuppressLint("CheckResult")
    public void uploadTwoParts(String name1, List<MultipartBody.Part> parts1, String name2, List<MultipartBody.Part> parts2, JsonObject params){

        Observable<Response<List<String>>> s1 = ApiClient.getUploadService().uploadImages(UserSession.getToken(),parts1);
        Observable<Response<List<String>>> s2 = ApiClient.getUploadService().uploadImages(UserSession.getToken(),parts2);

        view.bindDisposable(Observable.zip(s1, s2, new BiFunction<Response<List<String>>, Response<List<String>>, Map<String, Object>>() {

                    @Override
                    public Map<String, Object> apply(Response<List<String>> response1, Response<List<String>> response2) throws Exception {

                        Map<String, Object> map = new HashMap<>();

                        map.put(name1, response1);
                        map.put(name2, response2);

                        return map;

                    }
                }).compose(RxSchedulers.getInstance().applySchedulers())
                        .subscribe(new Consumer<Map<String, Object>>() {
                            @Override
                            public void accept(Map<String, Object> stringObjectMap) throws Exception {

                                Response<List<String>> response1 = (Response<List<String>>) stringObjectMap.get(name1);
                                Response<List<String>> response2 = (Response<List<String>>) stringObjectMap.get(name2);

                                // If params already holds a value under the name, the new joined
                                // string is added after a comma; otherwise it stands alone. For
                                // example, an existing "x" and a join result "y" give "x,y".
                                // getAsString needs the existing value to be a JSON primitive.
                                String url1 = params.has(name1) ? params.get(name1).getAsString() + "," +
                                        MoneyFormatter.join(response1.getData()) : MoneyFormatter.join(response1.getData());

                                        String url2 = params.has(name2) ? params.get(name2).getAsString() + "," +
                                                MoneyFormatter.join(response2.getData()) : MoneyFormatter.join(response2.getData());

                                        params.addProperty(name1, url1);
                                        params.addProperty(name2, url2);

                                        Log.d("info",params.toString());

                                        submit(false,params);

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Same error handling as the three-way path, without the error
                                // log.
                                view.hideLoading();
                                ApiException e = ExceptionHandler.toApiException(throwable);
                                if (e.getCode() == 401) {
                                    OwnerHelper.startAuthFlow();
                                }else {
                                    ToastUtil.show(e.getMsg());
                                }
                            }
                        }));

        }


    /**
     * Unlike the zip paths, this one goes through handleResult and BaseResourceObserver, so errors
     * reach onError. It never calls showLoading itself, but its onError still hides the indicator.
     */
    public void uploadOnePart(String name, List<MultipartBody.Part> parts, JsonObject params){

        Observable<List<String>> observable = ApiClient.getUploadService().uploadImages(UserSession.getToken(),parts)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<List<String>> observer = new BaseResourceObserver<List<String>>() {
                    @Override
                    public void onNext(List<String> images) {
                        // Merges with any existing value the same way as uploadTwoParts, then
                        // submits with remember false.
                        String url = params.has(name) ? params.get(name).getAsString() + "," +
                                MoneyFormatter.join(images) : MoneyFormatter.join(images);
                        params.addProperty(name, url);

                        submit(false,params);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.hideLoading();
                    }
                };
        observable.subscribe(observer);
        view.bindDisposable((io.reactivex.disposables.Disposable) observer);
    }

    /**
     * Sends the certificate JSON as it stands, including any image fields the upload paths wrote.
     * On success the view hides the indicator and gets onSubmitSuccess.
     */
    @Override
    public void submit(boolean remember, JsonObject params) {

            // Only a remember-true call shows the indicator here; the upload paths pass false.
            if (remember){
                view.showLoading();
        }

        Observable<String> observable = ApiClient.getApiService().submitDriverCertificate(UserSession.getToken(),params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        view.hideLoading();
                        view.onSubmitSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.hideLoading();
                    }
                };
        observable.subscribe(observer);
        view.bindDisposable((io.reactivex.disposables.Disposable) observer);
    }

    /**
     * Uploads parts the caller has already built, showing the loading indicator around the
     * request, and hands the parsed response to showUploadResult.
     */
    @Override
    public void uploadIdCardImage(List<MultipartBody.Part> body) {
        view.showLoading();

        Observable<UploadIdCardImageResponse> observable = ApiClient.getUploadService().uploadIdCardImage(UserSession.getToken(),body)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<UploadIdCardImageResponse> observer = new BaseResourceObserver<UploadIdCardImageResponse>() {
                    @Override
                    public void onNext(UploadIdCardImageResponse uploadIdCardImageResponse) {
                        view.hideLoading();
                        view.showUploadResult(uploadIdCardImageResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.hideLoading();
                    }
                };
        observable.subscribe(observer);
        view.bindDisposable((io.reactivex.disposables.Disposable) observer);
    }
}
