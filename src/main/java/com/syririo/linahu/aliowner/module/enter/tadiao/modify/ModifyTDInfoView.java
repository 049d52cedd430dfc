/*
 * Shows a vehicle record for editing, or read-only when the intent's "state" is 1. init reads "id"
 * and "state" from the launching intent's JSON and asks the presenter to load the record when the
 * id is nonzero. The presenter then calls setVehicleData, which fills the fields and the three
 * image URL lists shared with their grid adapters. Those lists change through EventBus
 * ImageSelectEvent messages and Matisse activity results, and the address changes through the map
 * screen's result. submit checks the lists and address, sends remote URLs as comma lists, and
 * either uploads local files before calling the presenter or calls it directly.
 */
package com.syririo.linahu.aliowner.module.enter.tadiao.modify;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.VehicleData;
import com.syririo.linahu.aliowner.bean.other.Image;
import com.syririo.linahu.aliowner.bean.other.ImageFile;
import com.syririo.linahu.aliowner.event.ImageSelectEvent;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.enter.adapter.ImageGridAdapter;
import com.syririo.linahu.aliowner.module.map.AddressMapActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.ImageUploader;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.zhihu.matisse.Matisse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyTDInfoView extends BaseActivityView implements ModifyTDInfoUi {

    @BindView(R.id.tv_arm_length)
    TextView tvArmLength;
    /**
     * These fields carry no annotation, yet ModifyTDInfoView_ViewBinding assigns them by name, so
     * renaming one means changing that class too.
     */
    TextView tvRatedWeight, tvArmendWeight, tvHighestHeight, tvBasicHeight;
    EditText etCertificateNo, etCarTypeNo;
    /**
     * Cover, sw and certificate grids; in setListeners their pickers use request codes 1, 2 and 3
     * and the event tags that onEvent matches.
     */
    GridView gv_coverImage, gv_certificate_img, gv_sw;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    CompositeDisposable compositeDisposable;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.ll_map)
    LinearLayout llMap;
    @BindView(R.id.ll_tower_detail)
    LinearLayout llTowerDetail;

    /**
     * Created in init with maximum counts of 1 for cover and 9 for the other two; setVehicleData
     * lowers these to the loaded count in read-only mode.
     */
    ImageGridAdapter coverAdapter, swAdapter, certificateAdapter;

    /**
     * Each entry is either a remote URL (contains "http") or a local file path, and submit sorts
     * them on that test; the same list objects are passed to the adapters' setData.
     */
    List<String> coverUrls = new ArrayList<>();
    List<String> swUrls = new ArrayList<>();
    List<String> certificateUrls = new ArrayList<>();

    /**
     * Taken from the launching intent's "id". When it is 0 no record is loaded, so vehicle stays
     * null and submit sends no "id".
     */
    int vehicleId;
    /**
     * Read from the intent's "state"; the value 1 turns setVehicleData into a read-only display
     * with the submit button hidden.
     */
    int type;
    /**
     * Null until setVehicleData runs; submit only adds "id" when this is set.
     */
    VehicleData vehicle;

    ModifyTDInfoPresenter presenter;

    public ModifyTDInfoView(Activity context, ModifyTDInfoPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * The disposable container is created before loadVehicle is called, because the presenter may
     * hand subscriptions back through addDisposable.
     */
    @Override
    protected void init() {
        super.init();

        compositeDisposable = new CompositeDisposable();

        EventBus.getDefault().register(this);

        ToolBarHelper.ToolBar bar = ToolBarHelper
                .create(getRootView());

        bar.setTitle("更改资料");
        bar.setBackListener(view -> getActivity().finish());


        JsonObject jsonObject = IntentHelper.from(getActivity()).get(JsonObject.class);
        // Gson's get returns null for a missing key, so an intent JSON without "id" or "state"
        // makes these calls throw.
        vehicleId = jsonObject.get("id").getAsInt();
        type = jsonObject.get("state").getAsInt();

        // The car type number can't be focused, so it only shows what setVehicleData puts there.
        etCarTypeNo.setFocusable(false);
        etCarTypeNo.setFocusableInTouchMode(false);

        setListeners();

        coverAdapter = new ImageGridAdapter(getActivity(), 1);
        swAdapter = new ImageGridAdapter(getActivity(), 9);
        certificateAdapter = new ImageGridAdapter(getActivity(), 9);

        gv_coverImage.setAdapter(coverAdapter);
        gv_certificate_img.setAdapter(certificateAdapter);
        gv_sw.setAdapter(swAdapter);

        // The lists are empty here; setVehicleData appends the loaded URLs to these same objects
        // and calls setData again.
        coverAdapter.setData(coverUrls);
        swAdapter.setData(swUrls);
        certificateAdapter.setData(certificateUrls);

        if (vehicleId != 0)
            presenter.loadVehicle(false, vehicleId);
    }


    @Override
    public BaseView getMvpView() {
        return getView();
    }

    /**
     * Disposing and unregistering stops late presenter results and image events from reaching a
     * destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Used only for read-only records, so the parking address can be neither typed nor picked on
     * the map.
     */
    public void disableAddressEdit() {
        etAddressDetail.setFocusable(false);
        etAddressDetail.setFocusableInTouchMode(false);
        llMap.setEnabled(false);
    }

    public void setListeners() {

        // The last argument is the request code that onActivityResult maps back to this list, and
        // the tag string is what onEvent matches to replace it.
        gv_coverImage.setOnItemClickListener((parent, v, position, id) ->
                OwnerHelper.previewOrPickImagesUndeletable(getActivity(), position, parent, coverUrls, 1, "tadiaoCoverType"
                        , 1));


        gv_sw.setOnItemClickListener((parent, v, position, id) ->

                OwnerHelper.previewOrPickImagesUndeletable(getActivity(), position, parent, swUrls, 9, "tadiaoSWType"
                        , 2));


        gv_certificate_img.setOnItemClickListener((parent, v, position, id) ->
                OwnerHelper.previewOrPickImagesUndeletable(getActivity(), position, parent, certificateUrls, 9, "tadiaoCertificateType"
                        , 3));

        // The map result is recognised in onActivityResult by resultCode 99, not by this request
        // code.
        llMap.setOnClickListener(v -> {
            IntentHelper helper = IntentHelper.from(getActivity());
            helper.to(AddressMapActivity.class);
            helper.startForResult(99);
        });

        btnSubmit.setOnClickListener(v -> submit());

    }

    /**
     * Checks run in order and the first missing item shows a toast and stops, so no dialog or
     * upload starts on incomplete input.
     */
    public void submit() {

        if (coverUrls.size() == 0) {
            ToastUtil.show("请添加封面图片");
            return;
        }

        if (swUrls.size() == 0) {
            ToastUtil.show("请添加挖机实物图片");
            return;
        }

        if (certificateUrls.size() == 0) {
            ToastUtil.show("请添加合格证原件照片");
            return;
        }

        if (addressJson == null) {
            ToastUtil.show("请选择车辆停放地址");
            return;
        }

        JsonObject params = new JsonObject();
        params.addProperty("vehicleTypeId", 8);

        // addressJson uses the same keys whether it came from the map screen or from fillAddress;
        // a missing key makes get return null and the call throw.
        params.addProperty("latitude", addressJson.get("latitude").getAsDouble());
        params.addProperty("longitude", addressJson.get("longitude").getAsDouble());
        params.addProperty("province", addressJson.get("prov").getAsString());
        params.addProperty("city", addressJson.get("city").getAsString());
        params.addProperty("area", addressJson.get("dist").getAsString());
        params.addProperty("address", addressJson.get("getTitle").getAsString());
        params.addProperty("location", etAddressDetail.getText().toString().trim());

        // The launching id is always sent, even when it is 0, while "id" is added only when a
        // loaded record has a nonzero id.
        params.addProperty("vehicle_id", vehicleId);
        // vehicle is null if vehicleId was 0.
        if (vehicle != null && vehicle.getId() != 0) {
            params.addProperty("id", vehicle.getId());
        }

        getActivity().showLoadingDialog();

        // Already uploaded images (remote URLs) are sent as a comma list, local files get uploaded first
        List<String> logData = new ArrayList<>();
        String logoStr = "";
        // Example: coverUrls ["http-url-A", "http-url-B", "local-path-C"] gives logoStr
        // "http-url-A,http-url-B," so "logo" becomes "http-url-A,http-url-B" and only local-path-C
        // is queued for upload.
        for (String url : coverUrls) {
            if (url.contains("http")) {
                logoStr = logoStr + url + ",";
            } else {
                logData.add(url);
            }
        }
        // The substring drops the trailing comma; with no remote URL the key is left out and only
        // the uploaded files supply it.
        if (!logoStr.isEmpty()) {
            params.addProperty("logo", logoStr.substring(0, logoStr.length() - 1));
        }


        List<String> sxtpData = new ArrayList<>();
        String sxtStr = "";
        for (String url : swUrls) {
            if (url.contains("http")) {
                sxtStr = sxtStr + url + ",";
            } else {
                sxtpData.add(url);
            }
        }
        if (!sxtStr.isEmpty()) {
            params.addProperty("tadiao_photo", sxtStr.substring(0, sxtStr.length() - 1));
        }

        List<String> certificateData = new ArrayList<>();
        String certificateStr = "";
        for (String url : certificateUrls) {
            if (url.contains("http")) {
                certificateStr = certificateStr + url + ",";
            } else {
                certificateData.add(url);
            }
        }

        if (!certificateStr.isEmpty()) {
            params.addProperty("certificate_photo", certificateStr.substring(0, certificateStr.length() - 1));
        }


        // Each local path is tagged with the parameter key it belongs to, in cover, sw,
        // certificate order, so the presenter can merge the uploaded results into params.
        List<Image> images = new ArrayList<>();

        for (int i = 0; i < logData.size(); i++) {
            Image image = new Image("logo", logData.get(i));
            images.add(image);
        }

        for (int i = 0; i < sxtpData.size(); i++) {
            Image image = new Image("tadiao_photo", sxtpData.get(i));
            images.add(image);
        }

        for (int i = 0; i < certificateData.size(); i++) {
            Image image = new Image("certificate_photo", certificateData.get(i));
            images.add(image);
        }

        // Both branches receive the same params object; the upload callback captures it and passes
        // it on with the uploaded files.
        if (images.size() > 0) {

            ImageUploader.UploadCallback callback = new ImageUploader.UploadCallback() {
                @Override
                public void onUploaded(List<ImageFile> files) {
                    presenter.submitWithImages(files, params);
                }
            };
            ImageUploader.upload(getActivity(), images, callback);

        } else {
            presenter.submitVehicle(true, params);
        }

    }


    @Override
    public void hideLoading() {
        getActivity().hideLoadingDialog();
    }

    @Override
    public void showLoading() {
        getActivity().showLoadingDialog();
    }


    @Override
    public void onModifySuccess() {
        EventBus.getDefault().post(new MessageEvent("TDModifySuccess"));
        getActivity().finish();
    }

    /**
     * Runs on the main thread; the event data is a JSON array of strings, and the tags are
     * distinct, so at most one list is replaced and an unknown tag changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImageSelectEvent event) {
        JsonElement element = event.getData();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        Gson gson = new Gson();
        List<String> datas = gson.fromJson(element.toString(), type);

        if (event.getType().equals("tadiaoCoverType")) {
            OwnerHelper.resetItems(coverUrls, datas, coverAdapter);
        } else if (event.getType().equals("tadiaoSWType")) {
            OwnerHelper.resetItems(swUrls, datas, swAdapter);
        }

        if (event.getType().equals("tadiaoCertificateType")) {
            OwnerHelper.resetItems(certificateUrls, datas, certificateAdapter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode -1 is Activity.RESULT_OK; picked paths are appended to the list whose picker
        // used that request code.
        if (requestCode == 1 && resultCode == -1) {
            Log.e("COVER OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            List<String> uris = Matisse.obtainPathResult(data);
            OwnerHelper.appendItems(coverUrls, uris, coverAdapter);
        } else if (requestCode == 2 && resultCode == -1) {
            Log.e("SW OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            List<String> uris = Matisse.obtainPathResult(data);
            OwnerHelper.appendItems(swUrls, uris, swAdapter);
        } else if (requestCode == 3 && resultCode == -1) {
            Log.e("CERTIFICATE Result", String.valueOf(Matisse.obtainPathResult(data)));
            List<String> uris = Matisse.obtainPathResult(data);
            OwnerHelper.appendItems(certificateUrls, uris, certificateAdapter);
        }


        // Checked apart from the picker branches, so any result with code 99 is read as the map's
        // "addressInfo" JSON, replaces addressJson, and shows its "getTitle".
        if (resultCode == 99) {
            Bundle bundle = data.getExtras();
            String info = bundle.getString("addressInfo");
            JsonParser parser = new JsonParser();
            addressJson = parser.parse(info).getAsJsonObject();
            String addr = addressJson.get("getTitle").getAsString();
            tvAddress.setText(addr);
        }
    }

    /**
     * Null until a map pick or fillAddress sets it; submit refuses to continue while it is null.
     */
    JsonObject addressJson;

    /**
     * Copies the record's location into the key names the map screen returns, so submit reads both
     * sources the same way.
     */
    public void fillAddress(VehicleData vehicleData) {
        addressJson = new JsonObject();
        addressJson.addProperty("prov", vehicleData.getProvince());
        addressJson.addProperty("city", vehicleData.getCity());
        addressJson.addProperty("dist", vehicleData.getArea());
        addressJson.addProperty("getTitle", vehicleData.getAddress());
        addressJson.addProperty("latitude", vehicleData.getLatitude());
        addressJson.addProperty("longitude", vehicleData.getLongitude());
    }

    @Override
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * For state 1 the editing click listeners are replaced with preview-only ones and the address
     * is locked before the data is shown.
     */
    @Override
    public void setVehicleData(VehicleData vehicle) {
        this.vehicle = vehicle;

        if (type == 1) {
            disableAddressEdit();
            gv_coverImage.setOnItemClickListener((parent, view, position, id) -> OwnerHelper.previewImagesDirect(getActivity
                    (), position, coverUrls, "null", false));

            gv_certificate_img.setOnItemClickListener((parent, view, position, id) -> OwnerHelper.previewImagesDirect
                    (getActivity(), position, certificateUrls, "null", false));

            gv_sw.setOnItemClickListener((parent, view, position, id) -> OwnerHelper.previewImagesDirect(getActivity(), position
                    , swUrls, "null", false));
        }

        etCertificateNo.setText(vehicle.getCertificate_number());
        etCarTypeNo.setText(vehicle.getVehicle_tonnage());
        tvAddress.setText(vehicle.getAddress());
        etAddressDetail.setText(vehicle.getLocation());
        fillAddress(vehicle);

        // Stored photos are comma-separated URLs; the lists are appended to without clearing, so
        // each call adds these URLs again.
        if (!vehicle.getTadiao_photo().isEmpty()) {
            String[] result = vehicle.getTadiao_photo().split(",");
            for (int i = 0; i < result.length; i++) {
                swUrls.add(result[i]);
            }
        }
        if (type == 1) {
            // In read-only mode the grid's maximum becomes the number of images already loaded.
            swAdapter.setMaxCount(swUrls.size());
        }
        swAdapter.setData(swUrls);


        if (!vehicle.getCertificate_photo().isEmpty()) {
            String[] result = vehicle.getCertificate_photo().split(",");
            for (int i = 0; i < result.length; i++) {
                certificateUrls.add(result[i]);
            }
        }
        if (type == 1) {
            certificateAdapter.setMaxCount(certificateUrls.size());
        }
        certificateAdapter.setData(certificateUrls);


        if (!vehicle.getLogo().isEmpty()) {
            String[] result = vehicle.getLogo().split(",");
            for (int i = 0; i < result.length; i++) {
                coverUrls.add(result[i]);
            }
        }
        if (type == 1) {
            coverAdapter.setMaxCount(coverUrls.size());
        }
        coverAdapter.setData(coverUrls);

        btnSubmit.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_modify_ta_diao;
    }

    /**
     * Returned by getMvpView, so the base class receives this instance as its view.
     */
    public ModifyTDInfoUi getView() {
        return this;
    }
}
