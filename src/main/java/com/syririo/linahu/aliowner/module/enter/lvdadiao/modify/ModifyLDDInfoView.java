/*
 * Runs a screen that loads one vehicle record and lets the user edit its engine number, super-lift
 * and tower options, six image groups and parking address. initView reads the id and state from
 * the launching intent and asks the presenter to load the record, which returns through
 * showVehicleData to fill the form. When state is 1 the screen becomes a read-only preview. Images
 * come in as picker results in onActivityResult or as ImageSelectEvent posts keyed by a type
 * string, and both write into the six field lists the grids show. submit checks the form, uploads
 * local images and passes the JSON payload to the presenter.
 */
package com.syririo.linahu.aliowner.module.enter.lvdadiao.modify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.SinglePicker;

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
import com.syririo.linahu.aliowner.util.PickerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.ImageUploader;
import com.syririo.linahu.aliowner.view.MyGridView;

import com.zhihu.matisse.Matisse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyLDDInfoView extends BaseActivityView implements ModifyLDDView {

    /**
     * Request codes 4 to 9 tie each image grid's picker launch in setListeners to its branch in
     * onActivityResult, so each group needs its own distinct value.
     */
    private static final int REQUEST_CODE_COVER = 4;
    private static final int REQUEST_CODE_SW = 5;
    private static final int REQUEST_CODE_CERTIFICATE = 6;
    private static final int REQUEST_CODE_SAFE = 7;
    private static final int REQUEST_CODE_CHECK = 8;
    private static final int REQUEST_CODE_SPECIAL = 9;
    // Used both as the map request code and as the result code it returns
    private static final int REQUEST_CODE_MODIFY_ADDRESS = 99;

    @BindView(R.id.et_engine_no)
    EditText etEngineNo;

    @BindView(R.id.et_weight)
    EditText etWeight;

    @BindView(R.id.et_superUp)
    EditText etSuperUp;

    @BindView(R.id.et_towerCondition)
    EditText etTowerCondition;

    @BindView(R.id.gv_coverImage)
    MyGridView gv_coverImage;

    @BindView(R.id.gv_swImage)
    MyGridView gv_swImage;

    @BindView(R.id.gv_certificateImage)
    MyGridView gv_certificateImage;

    @BindView(R.id.gv_safeImage)
    MyGridView gv_safeImage;

    @BindView(R.id.gv_checkImage)
    MyGridView gv_checkImage;

    @BindView(R.id.gv_specialImage)
    MyGridView gv_specialImage;

    @BindView(R.id.ll_map)
    LinearLayout llMap;


    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * One adapter per image grid. Each is created with a limit of 1 or 9, matching the limit that
     * setListeners passes to the picker for the same group.
     */
    ImageGridAdapter coverAdapter;
    ImageGridAdapter swAdapter;
    ImageGridAdapter certificateAdapter;
    ImageGridAdapter safeAdapter;
    ImageGridAdapter checkAdapter;
    ImageGridAdapter specialAdapter;


    /**
     * These lists are the single store for each group. Adapters display them, picks and events
     * write into them, and submit reads them. Entries are remote URLs from the loaded record or
     * local file paths from the picker.
     */
    List<String> coverImages = new ArrayList<>();
    List<String> swImages = new ArrayList<>();

    List<String> certificateImages = new ArrayList<>();

    List<String> safeImages = new ArrayList<>();

    List<String> checkImages = new ArrayList<>();

    List<String> specialImages = new ArrayList<>();

    /**
     * Taken from the intent's "id". At 0, initView never asks the presenter to load a record.
     */
    int vehicleId;

    @BindView(R.id.ll_superUp)
    LinearLayout llSuperUp;

    @BindView(R.id.ll_towerCondition)
    LinearLayout llTowerCondition;

    /**
     * Parsed from the loaded record's tonnage text in showVehicleData. It stays 0 until then, so
     * submit treats an unloaded form as below 180.
     */
    int tonnage;

    private SinglePicker<String> superLiftPicker;

    private SinglePicker<String> towerPicker;

    /**
     * -1 means not yet chosen, 1 means the first picker option and 0 means the second. submit
     * rejects -1 only at tonnage 180 or more.
     */
    private int superLiftStatus = -1;

    private int towerStatus = -1;

    ModifyLDDPresenter presenter;

    VehicleData vehicle;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Holds the keys prov, city, dist, getTitle, latitude and longitude. It is filled either from
     * the map screen's JSON or by fillAddress from the loaded record, and submit reads it the same
     * way in both cases.
     */
    private JsonObject addressInfo;

    /**
     * Taken from the intent's "state". Only the value 1 changes behaviour: listeners become
     * preview-only, adapter counts are pinned and the submit button is hidden.
     */
    int state = 0;

    /**
     * Collects subscriptions handed over through addDisposable so onDestroy can release them
     * together.
     */
    private CompositeDisposable disposables;


    public ModifyLDDInfoView(Activity activity,ModifyLDDPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    /**
     * Registers for EventBus before anything else so ImageSelectEvent posts reach onEvent. Then it
     * reads the intent, builds the pickers, listeners and adapters, and only at the end asks for
     * the record, so showVehicleData always finds the views and adapters ready.
     */
    @Override
    protected void initView() {
        super.initView();
        disposables = new CompositeDisposable();
        EventBus.getDefault().register(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("更改资料");
        toolBar.setBackListener(v -> getActivity().finish());


        IntentHelper intentHelper = IntentHelper.from(getActivity());
        // The launching intent must carry a JSON object with integer "id" and "state". If either
        // key is missing, get returns null and the getAsInt call fails.
        JsonObject jsonObject = intentHelper.get(JsonObject.class);
        vehicleId = jsonObject.get("id").getAsInt();
        state = jsonObject.get("state").getAsInt();

        // These three fields accept no typing; they only show values set by showVehicleData or by
        // the pickers.
        etWeight.setFocusable(false);
        etWeight.setFocusableInTouchMode(false);

        etSuperUp.setFocusable(false);
        etSuperUp.setFocusableInTouchMode(false);

        etTowerCondition.setFocusable(false);
        etTowerCondition.setFocusableInTouchMode(false);

        setupSuperLiftPicker();
        setupTowerPicker();

        setupSuperLiftPicker();
        setupTowerPicker();

        setListeners();

        coverAdapter = new ImageGridAdapter(getActivity(),1);
        swAdapter = new ImageGridAdapter(getActivity(),9);

        certificateAdapter = new ImageGridAdapter(getActivity(),9);
        safeAdapter = new ImageGridAdapter(getActivity(),9);

        checkAdapter = new ImageGridAdapter(getActivity(),9);
        specialAdapter = new ImageGridAdapter(getActivity(),9);

        gv_coverImage.setAdapter(coverAdapter);
        gv_certificateImage.setAdapter(certificateAdapter);
        gv_swImage.setAdapter(swAdapter);
        gv_safeImage.setAdapter(safeAdapter);
        gv_checkImage.setAdapter(checkAdapter);
        gv_specialImage.setAdapter(specialAdapter);

        // The adapters are bound to the same list objects that appendItems, resetItems and
        // showVehicleData change, so those changes show up in the grids.
        coverAdapter.setItems(coverImages);
        swAdapter.setItems(swImages);
        certificateAdapter.setItems(certificateImages);
        safeAdapter.setItems(safeImages);
        checkAdapter.setItems(checkImages);
        specialAdapter.setItems(specialImages);

        // Passes false and the vehicle id to the presenter, which loads the record and calls back
        // showVehicleData.
        if (vehicleId != 0){
            presenter.onUploadResult(false,vehicleId);
        }
    }

    @Override
    public BaseView getBaseView() {
        return asModifyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_ldd_info;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases subscriptions collected through addDisposable.
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Used in read-only state: the detail field becomes non-editable and the map row ignores taps,
     * so addressInfo keeps the values from fillAddress.
     */
    public void disableAddressInput(){
        etAddressDetail.setFocusable(false);
        etAddressDetail.setFocusableInTouchMode(false);
        llMap.setEnabled(false);
    }





    /**
     * Each grid tap goes to OwnerHelper with the grid's list, its limit, a type string and its
     * request code. The type string must match a branch in onEvent and the request code a branch
     * in onActivityResult, or the results are dropped. showVehicleData later replaces these grid
     * listeners in state 1.
     */
    public void setListeners() {
        gv_coverImage.setOnItemClickListener((parent, view, position, id) -> {
            OwnerHelper.previewOrPickImagesUndeletable(getActivity(),position,parent, coverImages, 1, "lvdaidiaoCoverType",REQUEST_CODE_COVER);

        });

        gv_swImage.setOnItemClickListener((parent, view, position, id) -> {
            OwnerHelper.previewOrPickImagesUndeletable(getActivity(),position,parent, swImages, 9, "lvdaidiaoSWType",REQUEST_CODE_SW);
        });

        gv_certificateImage.setOnItemClickListener((parent, view, position, id) -> {
            OwnerHelper.previewOrPickImagesUndeletable(getActivity(),position,parent, certificateImages, 9, "lvdaidiaoCertificateType",REQUEST_CODE_CERTIFICATE);
        });

        gv_safeImage.setOnItemClickListener((parent, view, position, id) -> {
            OwnerHelper.previewOrPickImagesUndeletable(getActivity(),position,parent, safeImages, 9, "lvdaidiaoSafeType",REQUEST_CODE_SAFE);
        });

        gv_checkImage.setOnItemClickListener((parent, view, position, id) -> {
            OwnerHelper.previewOrPickImagesUndeletable(getActivity(),position,parent, checkImages, 9, "lvdaidiaoYearCheckType",REQUEST_CODE_CHECK);
        });

        gv_specialImage.setOnItemClickListener((parent, view, position, id) -> {
            OwnerHelper.previewOrPickImagesUndeletable(getActivity(),position,parent, specialImages, 9, "lvdaidiaoSpecialEquipmentType",REQUEST_CODE_SPECIAL);
        });


        // Opens the map screen. Its reply is recognised in onActivityResult by result code 99, not
        // by request code.
        llMap.setOnClickListener(v -> {

            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.to(AddressMapActivity.class);
            intentHelper.startForResult(REQUEST_CODE_MODIFY_ADDRESS);

        });

        btnSubmit.setOnClickListener(v -> submit());
    }


    /**
     * Each check returns on its first failure with a toast, so at most one message shows per tap.
     * After the checks, each image group is split: entries containing "http" count as already
     * uploaded and are joined into the payload field, and the rest are queued for upload under the
     * same field name.
     */
    public void submit() {

        // Only the engine number and tonnage are checked among the text fields; the address detail
        // may be empty.
        if (etEngineNo.getText().toString().trim().isEmpty()){

            ToastUtil.show("请输入发动机号");
            return;

        }
        if (etWeight.getText().toString().trim().isEmpty()){

            ToastUtil.show("请选择吨位");
            return;

        }


        // At or above 180, where both feature rows show, both features must be chosen explicitly.
        // Below it, both are submitted as 0.
        if (tonnage >= 180){
            if (superLiftStatus == -1){

                ToastUtil.show("请选择是否具备超起功能");
                return;

            }

            if (towerStatus == -1){

                ToastUtil.show("请选择是否具备塔况功能");
                return;

            }
        }else {

            superLiftStatus = 0;
            towerStatus = 0;

        }
        // Each of the six groups needs at least one image, whether remote or local.
        if (coverImages.size() == 0){

            ToastUtil.show("请添加封面图片");
            return;

        }

        if (swImages.size() == 0){

            ToastUtil.show("请添加履带吊实物图片");
            return;

        }

        if (certificateImages.size() == 0){

            ToastUtil.show("请添加合格原件证照片");
            return;

        }

        if (safeImages.size() == 0){

            ToastUtil.show("请添加保险原件照片");
            return;

        }

        if (checkImages.size() == 0){

            ToastUtil.show("请添加年检报告照片");
            return;

        }

        if (specialImages.size() == 0){

            ToastUtil.show("请添加特种设备使用等级证书原件照片");
            return;

        }

        // Passes for a loaded record as well, because fillAddress sets addressInfo even when the
        // map was never opened.
        if (addressInfo == null){

            ToastUtil.show("请选择车辆停放地址");
            return;

        }



        // Keys are read from addressInfo with getAsDouble and getAsString, so a map result missing
        // any of the six keys would throw here.
        JsonObject data = new JsonObject();

        data.addProperty("vehicleTypeId ",2);

        data.addProperty("latitude",addressInfo.get("latitude").getAsDouble());

        data.addProperty("longitude",addressInfo.get("longitude").getAsDouble());

        data.addProperty("province",addressInfo.get("prov").getAsString());

        data.addProperty("city",addressInfo.get("city").getAsString());

        data.addProperty("area",addressInfo.get("dist").getAsString());

        data.addProperty("address",addressInfo.get("getTitle").getAsString());

        data.addProperty("location",etAddressDetail.getText().toString().trim());

        // vehicle_id comes from the intent; id is added below only once a record has loaded with a
        // non-zero id.
        data.addProperty("vehicle_id",vehicleId);

        // Before showVehicleData has run, vehicle is null and no id is sent.
        if (vehicle != null && vehicle.getId() != 0){
            data.addProperty("id",vehicle.getId());
        }

        // The loading indicator is shown before splitting and uploading; hiding it is left to
        // hideLoading calls from elsewhere.
        getActivity().showLoading();


        // These locals shadow the fields and hold only local paths. For example, field entries A
        // and C containing "http" plus local path P give logo "A,C" and one upload for P.
        List<String> coverImages = new ArrayList<>();
        String coverRemote = "";
        for (String url : this.coverImages) {
            if (url.contains("http")) {
                coverRemote += url + ",";
            } else {
                coverImages.add(url);
            }
        }

        // The substring drops the trailing comma left by the loop. A group with only local paths
        // adds no field here, and its value has to come from the upload results instead.
        if (!coverRemote.isEmpty())
            data.addProperty("logo", coverRemote.substring(0, coverRemote.length() - 1));


        List<String> swImages = new ArrayList<>();
        String crawlerRemote = "";
        for (String url : this.swImages) {
            if (url.contains("http")) {
                crawlerRemote += url + ",";
            } else {
                swImages.add(url);
            }
        }

        if (!crawlerRemote.isEmpty())
            data.addProperty("crawler_crane_photo", crawlerRemote.substring(0, crawlerRemote.length() - 1));


        List<String> certificateImages = new ArrayList<>();
        String certificateRemote = "";
        for (String url : this.certificateImages) {
            if (url.contains("http")) {
                certificateRemote += url + ",";
            } else {
                certificateImages.add(url);
            }
        }

        if (!certificateRemote.isEmpty())
            data.addProperty("certificate_photo", certificateRemote.substring(0, certificateRemote.length() - 1));


        List<String> safeImages = new ArrayList<>();
        String safeRemote = "";
        for (String url : this.safeImages) {
            if (url.contains("http")) {
                safeRemote += url + ",";
            } else {
                safeImages.add(url);
            }
        }

        if (!safeRemote.isEmpty())
            data.addProperty("commercial_insurance_photo", safeRemote.substring(0, safeRemote.length() - 1));


        List<String> yearCheckImages = new ArrayList<>();
        String yearReportRemote = "";
        for (String url : this.checkImages) {
            if (url.contains("http")) {
                yearReportRemote += url + ",";
            } else {
                yearCheckImages.add(url);
            }
        }

        if (!yearReportRemote.isEmpty())
            data.addProperty("year_report_photo", yearReportRemote.substring(0, yearReportRemote.length() - 1));


        List<String> specialImages = new ArrayList<>();
        String equipmentRemote = "";
        for (String url : this.specialImages) {
            if (url.contains("http")) {
                equipmentRemote += url + ",";
            } else {
                specialImages.add(url);
            }
        }

        if (!equipmentRemote.isEmpty())
            data.addProperty("equipment_photo", equipmentRemote.substring(0, equipmentRemote.length() - 1));


        // Builds one Image per local path, tagged with the payload key it belongs to, so the
        // uploader's results can be matched back to the right field.
        List<Image> images = new ArrayList<>();

        for (int i = 0; i < coverImages.size(); i++) {
            images.add(new Image("logo", coverImages.get(i)));
        }

        for (int i = 0; i < swImages.size(); i++) {
            images.add(new Image("crawler_crane_photo",swImages.get(i)));
        }

        for (int i = 0; i < certificateImages.size(); i++) {
            images.add(new Image("certificate_photo",certificateImages.get(i)));
        }

        for (int i = 0; i < safeImages.size(); i++) {
            images.add(new Image("commercial_insurance_photo",safeImages.get(i)));
        }

        for (int i = 0; i < yearCheckImages.size(); i++) {
            images.add(new Image("year_report_photo",yearCheckImages.get(i)));
        }

        for (int i = 0; i < specialImages.size(); i++) {
            images.add(new Image("equipment_photo",specialImages.get(i)));
        }

        // If there are local images, the presenter gets the uploaded files together with the
        // payload once the upload calls back. If every image is already remote, the payload goes
        // straight to onSubmitResult.
        if (images.size() > 0){

            ImageUploader.upload(getActivity(), images, new ImageUploader.ImageUploadCallback() {
                @Override
                public void onUploaded(List<ImageFile> images) {

                    presenter.uploadImages(images,data);

                }
            });
        }else {
            presenter.onSubmitResult(true,data);
        }


    }

    /**
     * Index 0 of the two options maps to status 1 and index 1 to status 0. The chosen text also
     * fills the non-editable field, so what is shown and what is sent stay in step.
     */
    public void setupSuperLiftPicker(){

        List<String> strings = new ArrayList<>();

        strings.add("具备");
        strings.add("不具备");

        superLiftPicker = new SinglePicker<>(getActivity(), strings);

        PickerHelper.showPicker(superLiftPicker,getActivity());

        superLiftPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int i, Object o) {

                etSuperUp.setText("" + o);
                if (i == 0){

                    superLiftStatus =  1;

                }else {

                    superLiftStatus = 0;
                }

            }
        });
    }


    /**
     * Same mapping as the super-lift picker, writing towerStatus and the tower condition field.
     */
    public void setupTowerPicker(){

        List<String> strings = new ArrayList<>();

        strings.add("具备");
        strings.add("不具备");

        towerPicker = new SinglePicker<>(getActivity(), strings);

        PickerHelper.showPicker(towerPicker,getActivity());

        towerPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int i, Object o) {

                etTowerCondition.setText("" + o);

                if (i == 0){

                    towerStatus = 1;

                }else {

                    towerStatus = 0;
                }

            }
        });
    }


    /**
     * Runs on the main thread because resetItems changes lists that adapters display. The event
     * data must be a JSON array of strings. A type matching none of the six tags leaves every list
     * alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImageSelectEvent event){

        JsonElement data = event.getData();
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        // Gson needs the TypeToken to know the target is List<String>, because a plain List.class
        // would lose the element type.
        List<String> l = new Gson().fromJson(data.toString(), listType);
        if (event.getType().equals("lvdaidiaoCoverType")){
            OwnerHelper.resetItems(coverImages, l, coverAdapter);
        }else if (event.getType().equals("lvdaidiaoSWType")) {
            OwnerHelper.resetItems(swImages, l, swAdapter);
        }

        if (event.getType().equals("lvdaidiaoCertificateType")) {
            OwnerHelper.resetItems(certificateImages, l, certificateAdapter);
        }


        if (event.getType().equals("lvdaidiaoSafeType")) {
            OwnerHelper.resetItems(safeImages, l, safeAdapter);
        }

        if (event.getType().equals("lvdaidiaoYearCheckType")) {
            OwnerHelper.resetItems(checkImages, l, checkAdapter);
        }

        if (event.getType().equals("lvdaidiaoSpecialEquipmentType")) {
            OwnerHelper.resetItems(specialImages, l, specialAdapter);
        }

    }

    @Override
    public void showLoading() {

        getActivity().showLoading();

    }

    @Override
    public void hideLoading() {
        getActivity().hideLoading();
    }

    /**
     * Posts "LDDModifySuccess" before finishing so that subscribers elsewhere hear of the change
     * while this screen closes.
     */
    @Override
    public void finishView() {

        EventBus.getDefault().post(new MessageEvent("LDDModifySuccess"));

        getActivity().finish();
    }

    /**
     * Image results need both a matching request code and RESULT_OK. A cancelled picker therefore
     * appends nothing, and each accepted set of paths is added to what the group already holds.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_COVER && resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            Log.e("COVER OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            OwnerHelper.appendItems(coverImages, Matisse.obtainPathResult(data), coverAdapter);
        }  else if (requestCode == REQUEST_CODE_SW && resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            Log.e("SW OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            OwnerHelper.appendItems(swImages, Matisse.obtainPathResult(data), swAdapter);
        } else if (requestCode == REQUEST_CODE_CERTIFICATE && resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            Log.e("CERTIFICATE Result", String.valueOf(Matisse.obtainPathResult(data)));

            OwnerHelper.appendItems(certificateImages, Matisse.obtainPathResult(data), certificateAdapter);
        } else if (requestCode == REQUEST_CODE_SAFE && resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            Log.e("SAFE Result", String.valueOf(Matisse.obtainPathResult(data)));

            OwnerHelper.appendItems(safeImages, Matisse.obtainPathResult(data), safeAdapter);
        } else if (requestCode == REQUEST_CODE_CHECK && resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            Log.e("CHECK Result", String.valueOf(Matisse.obtainPathResult(data)));

            OwnerHelper.appendItems(checkImages, Matisse.obtainPathResult(data), checkAdapter);
        } else if (requestCode == REQUEST_CODE_SPECIAL && resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            Log.e("SPECIAL Result", String.valueOf(Matisse.obtainPathResult(data)));

            OwnerHelper.appendItems(specialImages, Matisse.obtainPathResult(data), specialAdapter);
        }

        if (resultCode == REQUEST_CODE_MODIFY_ADDRESS) {

            // Expects an "addressInfo" extra holding a JSON object string. Its getTitle value
            // becomes the shown address, and the whole object replaces any values set by
            // fillAddress.
            Bundle bundle = data.getExtras();
            String json = bundle.getString("addressInfo");

            JsonParser jsonParser = new JsonParser();
            addressInfo = jsonParser.parse(json).getAsJsonObject();

            String address = addressInfo.get("getTitle").getAsString();
            tvAddress.setText(address);

        }
    }


    /**
     * Copies the record's location into the same six keys the map screen returns, so submit reads
     * the address the same way whether or not the user picked a new one.
     */
    public void fillAddress(VehicleData vehicle){

        addressInfo = new JsonObject();

        addressInfo.addProperty("prov",vehicle.getProvince());
        addressInfo.addProperty("city",vehicle.getCity());
        addressInfo.addProperty("dist",vehicle.getArea());
        addressInfo.addProperty("getTitle",vehicle.getAddress());
        addressInfo.addProperty("latitude",vehicle.getLatitude());
        addressInfo.addProperty("longitude",vehicle.getLongitude());

    }

    @Override
    public void addDisposable(Disposable disposable) {

        disposables.add(disposable);

    }

    /**
     * Order matters here: in state 1 the grid listeners are swapped for preview-only ones first.
     * The form fields, tonnage, address and image lists are then filled from the record. Image
     * strings are comma-split and appended to the field lists, so a value "A,B" yields two
     * entries.
     */
    @Override
    public void showVehicleData(VehicleData vehicle) {
        this.vehicle = vehicle;

        if (state == 1){
            disableAddressInput();

            // In read-only state, taps only preview the tapped image in its group, with the delete
            // option passed as false.
            gv_coverImage.setOnItemClickListener((parent, view, position, id) -> {
                OwnerHelper.previewImagesDirect(getActivity(),position,  coverImages,"null",false);
            });
            gv_certificateImage.setOnItemClickListener((parent, view, position, id) -> {
                OwnerHelper.previewImagesDirect(getActivity(),position,  certificateImages,"null", false);
            });
            gv_safeImage.setOnItemClickListener((parent, view, position, id) -> {
                OwnerHelper.previewImagesDirect(getActivity(),position,  safeImages, "null",false);
            });
            gv_swImage.setOnItemClickListener((parent, view, position, id) -> {
                OwnerHelper.previewImagesDirect(getActivity(),position,  swImages, "null",false);
            });
            gv_specialImage.setOnItemClickListener((parent, view, position, id) -> {
                OwnerHelper.previewImagesDirect(getActivity(),position,  specialImages, "null",false);
            });
            gv_checkImage.setOnItemClickListener((parent, view, position, id) -> {
                OwnerHelper.previewImagesDirect(getActivity(),position,  checkImages, "null",false);
            });
        }


        etEngineNo.setText(vehicle.getEngine_number());

        etWeight.setText(vehicle.getVehicle_tonnage());

        // Drops the last character of the tonnage text before parsing, so "200t" gives 200. Text
        // whose remaining part isn't an integer makes parseInt throw.
        tonnage = Integer.parseInt(vehicle.getVehicle_tonnage().substring(0, vehicle.getVehicle_tonnage().length() - 1));
        // At 180 or more, both feature rows show, and their statuses are set from the record so
        // that an unchanged submit passes the -1 checks.
        if (tonnage >= 180) {
            llSuperUp.setVisibility(View.VISIBLE);
            llTowerCondition.setVisibility(View.VISIBLE);

            etSuperUp.setText(vehicle.isIs_superlift()?"具备":"不具备");

            etTowerCondition.setText(vehicle.isIs_takuang()?"具备":"不具备");

            superLiftStatus = vehicle.isIs_superlift()?1:0;
            towerStatus = vehicle.isIs_takuang()?1:0;

        } else {
            llSuperUp.setVisibility(View.GONE);
            llTowerCondition.setVisibility(View.GONE);
        }


        tvAddress.setText(vehicle.getAddress());

        etAddressDetail.setText(vehicle.getLocation());

        // Sets addressInfo so that a loaded record can be submitted without a new map pick.
        fillAddress(vehicle);




        // An empty string skips the split, so the group stays empty; a null value would throw on
        // isEmpty.
        if (!vehicle.getLogo().isEmpty()) {
            String[] array = vehicle.getLogo().split(",");

            for (int i = 0; i < array.length; i++) {
                coverImages.add(array[i]);
            }
        }

        // In read-only state, the adapter count is set to the number of loaded images.
        if (state == 1){
            coverAdapter.setCount(coverImages.size());
        }
        coverAdapter.setItems(coverImages);



        if (!vehicle.getCrawler_crane_photo().isEmpty()) {
            String[] array = vehicle.getCrawler_crane_photo().split(",");

            for (int i = 0; i < array.length; i++) {
                swImages.add(array[i]);
            }
        }

        if (state == 1){
            swAdapter.setCount(swImages.size());
        }
        swAdapter.setItems(swImages);




        if (!vehicle.getCertificate_photo().isEmpty()) {
            String[] array = vehicle.getCertificate_photo().split(",");

            for (int i = 0; i < array.length; i++) {
                certificateImages.add(array[i]);
            }
        }

        if (state == 1){
            certificateAdapter.setCount(certificateImages.size());
        }
        certificateAdapter.setItems(certificateImages);




        if (!vehicle.getCommercial_insurance_photo().isEmpty()) {
            String[] array = vehicle.getCommercial_insurance_photo().split(",");

            for (int i = 0; i < array.length; i++) {
                safeImages.add(array[i]);
            }
        }

        if (state == 1){
            safeAdapter.setCount(safeImages.size());
        }
        safeAdapter.setItems(safeImages);




        if (!vehicle.getYear_report_photo().isEmpty()) {
            String[] array = vehicle.getYear_report_photo().split(",");

            for (int i = 0; i < array.length; i++) {
                checkImages.add(array[i]);
            }
        }

        if (state == 1){
            checkAdapter.setCount(checkImages.size());
        }
        checkAdapter.setItems(checkImages);




        if (!vehicle.getEquipment_photo().isEmpty()) {
            String[] array = vehicle.getEquipment_photo().split(",");

            for (int i = 0; i < array.length; i++) {
                specialImages.add(array[i]);
            }
        }

        if (state == 1){
            specialAdapter.setCount(specialImages.size());
        }
        specialAdapter.setItems(specialImages);


        // The submit button is shown for any state other than 1.
        btnSubmit.setVisibility(state == 1? View.GONE : View.VISIBLE);



    }


    /**
     * Returns this instance typed as the ModifyLDDView contract; getBaseView hands it on through
     * this method.
     */
    public ModifyLDDView asModifyView(){

        return this;

    }
}
