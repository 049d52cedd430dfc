/*
 * Shows and edits a crane vehicle's record. initView reads an id and a state from the launching
 * intent and passes the id to the presenter; showVehicleData then fills the form and the four
 * image grids. Picked images arrive through onActivityResult (request codes 10 to 13) or an
 * EventBus ImageSelectEvent, and both update the string lists behind the grid adapters. submit
 * checks the form, builds a JSON payload, uploads only local image paths and hands the result to
 * the presenter. A state of 1 makes the screen read-only, and the EventBus registration and
 * disposable container last from initView to onDestroy.
 */
package com.syririo.linahu.aliowner.module.enter.qichediao.modify;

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

public class ModifyQCDInfoView extends BaseActivityView implements ModifyQCDInfoViewContract {

    /**
     * These views are bound by resource id from activity_modify_qcd_info, so each id must exist in
     * that layout.
     */
    @BindView(R.id.ll_super_up)
    LinearLayout llSuperUp;
    @BindView(R.id.ll_tower_condition)
    LinearLayout llTowerCondition;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.et_plate_no)
    EditText etPlateNo;

    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_work_weight)
    EditText etWorkWeight;
    @BindView(R.id.ll_map)
    LinearLayout llMap;

    @BindView(R.id.et_super_up)
    EditText etSuperUp;
    @BindView(R.id.et_tower_condition)
    EditText etTowerCondition;

    @BindView(R.id.gv_car_lable_image)
    MyGridView gv_coverImage;
    @BindView(R.id.gv_sw_image)
    MyGridView gv_swImage;
    @BindView(R.id.gv_driving_license_image)
    MyGridView gv_driverCerImage;
    @BindView(R.id.gv_qcd_safe_image)
    MyGridView gv_safeImage;

    @BindView(R.id.btn_submit)
    Button btnSubmit;


    /**
     * There is one adapter per grid, and each is given the matching list below; OwnerHelper
     * receives the list and the adapter together whenever the list changes.
     */
    ImageGridAdapter labelAdapter;
    ImageGridAdapter drivingLicenseAdapter;
    ImageGridAdapter swAdapter;
    ImageGridAdapter safeAdapter;

    /**
     * The pickers set these to 1 for the first option and 0 for the second, and they start at 0.
     */
    private int superLiftValue;
    private int towerConditionValue;


    /**
     * Each list mixes two kinds of entry. Entries containing "http" are treated as images already
     * stored remotely, and anything else as a local file that submit must upload first.
     */
    List<String> labelImages = new ArrayList<>();
    List<String> swImages = new ArrayList<>();
    List<String> drivingLicenseImages = new ArrayList<>();
    List<String> safeImages = new ArrayList<>();


    private SinglePicker<String> superLiftPicker;
    private SinglePicker<String> towerConditionPicker;

    /**
     * Holds the address parsed from the map screen or rebuilt from the loaded record. submit will
     * not run while it is null, and it reads the keys prov, city, dist, getTitle, latitude and
     * longitude.
     */
    JsonObject addressInfo;


    ModifyQCDInfoPresenter presenter;
    /**
     * The whole-number tonnage parsed in showVehicleData; it is only used for the 300 threshold
     * check.
     */
    int tonnage;
    /**
     * Read from the intent's "id"; a value of 0 means there is no record to load.
     */
    int vehicleId;
    /**
     * Read from the intent's "state". A value of 1 makes the screen read-only once the record
     * arrives; any other value keeps it editable.
     */
    int state = 0;
    private CompositeDisposable disposables;

    /**
     * The record last passed to showVehicleData; it stays null until then.
     */
    VehicleData vehicleData;

    /**
     * The order of steps matters. The disposable container and the EventBus registration come
     * first so that presenter callbacks and image events have somewhere to land. The intent JSON
     * must carry numeric "id" and "state" entries, or reading them fails. The grids get their
     * adapters and lists before the presenter is called.
     */
    @Override
    protected void initView() {
        super.initView();


        disposables = new CompositeDisposable();

        EventBus.getDefault().register(this);

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("更改资料");
        toolBar.setOnBackClick(v -> getActivity().finish());
        JsonObject jsonObject = IntentHelper.from(getActivity()).get(JsonObject.class);
        vehicleId = jsonObject.get("id").getAsInt();
        state = jsonObject.get("state").getAsInt();

        // The weight field and the two condition fields are display-only. Making them
        // non-focusable keeps the soft keyboard off them, so their text comes only from the record
        // or the pickers.
        etWeight.setFocusable(false);
        etWeight.setFocusableInTouchMode(false);


        etSuperUp.setFocusable(false);
        etSuperUp.setFocusableInTouchMode(false);
        etTowerCondition.setFocusable(false);
        etTowerCondition.setFocusableInTouchMode(false);

        setupSuperLiftPicker();
        setupTowerConditionPicker();

        setImageClickListeners();

        // The second argument matches the limit each grid passes to the picker helper: one cover
        // image, and nine for each of the other grids.
        labelAdapter = new ImageGridAdapter(getActivity(), 1);
        drivingLicenseAdapter = new ImageGridAdapter(getActivity(), 9);
        swAdapter = new ImageGridAdapter(getActivity(), 9);
        safeAdapter = new ImageGridAdapter(getActivity(), 9);


        gv_coverImage.setAdapter(labelAdapter);
        gv_driverCerImage.setAdapter(drivingLicenseAdapter);
        gv_swImage.setAdapter(swAdapter);
        gv_safeImage.setAdapter(safeAdapter);


        // The adapters keep working on these same list objects, which later calls fill in place.
        labelAdapter.setImages(labelImages);
        swAdapter.setImages(swImages);
        drivingLicenseAdapter.setImages(drivingLicenseImages);
        safeAdapter.setImages(safeImages);


        // With id 0 nothing is loaded, and vehicleData stays null; submit then sends no id.
        if (vehicleId != 0) {

            // The presenter receives the id through this call with a false flag; showVehicleData
            // is the only path in this class that fills the form.
            presenter.onSubmitComplete(false, vehicleId);
        }
    }

    /**
     * The presenter is stored here and called directly by initView and submit.
     */
    public ModifyQCDInfoView(Activity activity, ModifyQCDInfoPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }


    /**
     * getContract returns this object, which is cast here to BaseView.
     */
    @Override
    public BaseView getViewContract() {
        return (BaseView) this.getContract();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing drops any presenter work registered through addDisposable. Unregistering stops
        // ImageSelectEvent delivery to the closed screen.
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Used in read-only mode: the detail field can no longer take focus, and the map row no longer
     * responds.
     */
    public void disableAddressEditing() {
        etAddressDetail.setFocusable(false);
        etAddressDetail.setFocusableInTouchMode(false);
        llMap.setEnabled(false);
    }


    /**
     * Each grid passes its list, its limit, an event type string and a request code. The type
     * strings must match those checked in onEvent, and the codes must match those in
     * onActivityResult, or picked images reach no list.
     */
    public void setImageClickListeners() {

        gv_coverImage.setOnItemClickListener((parent, view, position, id) -> {

            OwnerHelper.previewOrPickImagesUndeletable(getActivity(), position, parent, labelImages, 1, "qichediaoCoverType", 10);
        });

        gv_swImage.setOnItemClickListener((parent, view, position, id) -> {
            OwnerHelper.previewOrPickImagesUndeletable(getActivity(), position, parent, swImages, 9, "qichediaoSWType", 11);
        });


        gv_driverCerImage.setOnItemClickListener((parent, view, position, id) -> {
            OwnerHelper.previewOrPickImagesUndeletable(getActivity(), position, parent, drivingLicenseImages, 9, "qichediaoDrivingLicenseType", 12);
        });

        //移动吊车保险照片
        gv_safeImage.setOnItemClickListener((parent, view, position, id) -> {
            OwnerHelper.previewOrPickImagesUndeletable(getActivity(), position, parent, safeImages, 9, "qichediaoSafeType", 13);
        });


        // The map screen is started with request code 99, but onActivityResult recognises the
        // address by result code 99, so the map screen must finish with that code.
        llMap.setOnClickListener(v -> {
            IntentHelper helper = IntentHelper.from(getActivity());
            helper.to(AddressMapActivity.class);

            helper.startForResult(99);
        });


        btnSubmit.setOnClickListener(v -> submit());
    }

    /**
     * Checks run in a fixed order and stop at the first gap with a toast: cover, crane photos,
     * driving licence, insurance, then address. Nothing is built or sent when a check fails.
     */
    public void submit() {

        if (labelImages.size() == 0) {
            ToastUtil.show("请添加封面图片");
            return;
        }

        if (swImages.size() == 0) {
            ToastUtil.show("请添加汽车吊实物图片");
            return;
        }

        if (drivingLicenseImages.size() == 0) {
            ToastUtil.show("请添加行驶证照片");
            return;
        }
        if (safeImages.size() == 0) {
            ToastUtil.show("请添加保险原件照片");
            return;
        }

        if (addressInfo == null) {
            ToastUtil.show("请选择车辆停放地址");
            return;
        }


        // The keys below are the field names the payload sends, kept exactly as spelled (for
        // example driving_license_pohot). The same keys tag the uploaded images further down.
        JsonObject dataObject = new JsonObject();//提交参数实体


        dataObject.addProperty("vehicleTypeId", 1);//车辆类型ID
        dataObject.addProperty("latitude", addressInfo == null ? 0 : addressInfo.get("latitude").getAsDouble());
        dataObject.addProperty("longitude", addressInfo == null ? 0 : addressInfo.get("longitude").getAsDouble());

        dataObject.addProperty("province", addressInfo == null ? "" : addressInfo.get("prov").getAsString());
        dataObject.addProperty("city", addressInfo == null ? "" : addressInfo.get("city").getAsString());
        dataObject.addProperty("area", addressInfo == null ? "" : addressInfo.get("dist").getAsString());
        dataObject.addProperty("address", addressInfo == null ? "" : addressInfo.get("getTitle").getAsString());

        // The free-text address detail is trimmed and may be empty.
        dataObject.addProperty("location", etAddressDetail.getText().toString().trim());

        // vehicle_id is always sent, even when it is 0.
        dataObject.addProperty("vehicle_id", vehicleId);
        // The id is sent only once showVehicleData has run and only when it is non-zero.
        if (vehicleData != null && vehicleData.getId() != 0) {
            dataObject.addProperty("id", vehicleData.getId());
        }

        // Loading is shown before any upload starts; hiding it is left to hideProgress, which the
        // presenter calls.
        getActivity().showLoading();


        // Each list is split the same way. Entries containing "http" are joined with commas into
        // one string field, and the rest are collected as local paths. For example, entries u1,
        // p1, u2, where only u1 and u2 contain "http", give "u1,u2" for the field and [p1] for
        // upload.
        String labels = "";
        List<String> labeloPaths = new ArrayList<>();

        for (String s : labelImages) {
            if (s.contains("http")) {
                labels += (s + ",");
            } else {
                labeloPaths.add(s);
            }
        }

        if (!labels.isEmpty()) {
            // Removes the trailing comma the loop leaves behind. When a list has no remote entry,
            // its field is left out of the payload entirely.
            labels = labels.substring(0, labels.length() - 1);
            dataObject.addProperty("logo", labels);
        }

        String swImage = "";
        List<String> swImagePaths = new ArrayList<>();

        for (String s : swImages) {
            if (s.contains("http")) {
                swImage += (s + ",");
            } else {
                swImagePaths.add(s);
            }
        }

        if (!swImage.isEmpty()) {
            swImage = swImage.substring(0, swImage.length() - 1);
            dataObject.addProperty("car_crane_photo", swImage);
        }


        String licenenses = "";
        List<String> certificatePaths = new ArrayList<>();

        for (String s : drivingLicenseImages) {
            if (s.contains("http")) {
                licenenses += (s + ",");
            } else {
                certificatePaths.add(s);
            }
        }

        if (!licenenses.isEmpty()) {
            licenenses = licenenses.substring(0, licenenses.length() - 1);
            dataObject.addProperty("driving_license_pohot", licenenses);
        }

        String safeImage = "";
        List<String> safeImgaePaths = new ArrayList<>();

        for (String s : safeImages) {
            if (s.contains("http")) {
                safeImage += (s + ",");
            } else {
                safeImgaePaths.add(s);
            }
        }
        if (!safeImage.isEmpty()) {

            safeImage = safeImage.substring(0, safeImage.length() - 1);
            dataObject.addProperty("insurance_photo", safeImage);
        }


        // Each local path becomes an Image tagged with the payload field it belongs to, added in
        // list order: cover, crane, licence, then insurance.
        List<Image> images = new ArrayList<>();

        for (int i = 0; i < labeloPaths.size(); i++) {
            images.add(new Image("logo", labeloPaths.get(i)));
        }

        for (int i = 0; i < swImagePaths.size(); i++) {
            images.add(new Image("car_crane_photo", swImagePaths.get(i)));
        }


        for (int i = 0; i < certificatePaths.size(); i++) {
            images.add(new Image("driving_license_pohot", certificatePaths.get(i)));
        }

        for (int i = 0; i < safeImgaePaths.size(); i++) {
            images.add(new Image("insurance_photo", safeImgaePaths.get(i)));
        }

        // When there are local files, the upload runs first, and the presenter then gets the
        // uploaded files along with the payload. When there are none, the payload goes straight to
        // onSubmitResult marked as successful.
        if (images.size() > 0) {
            ImageUploader.upload(getActivity(), images, new ImageUploader.ImageUploadCallback() {
                @Override
                public void onUploaded(List<ImageFile> imagesFiles) {
                    presenter.submitWithImages(imagesFiles, dataObject);
                }

            });
        } else {
            presenter.onSubmitResult(true, dataObject);
        }

    }


    /**
     * Offers two options. Picking the first writes its label into etSuperUp and sets
     * superLiftValue to 1; picking the second sets it to 0.
     */
    public void setupSuperLiftPicker() {
        List<String> data = new ArrayList<>();
        data.add("具备");
        data.add("不具备");

        superLiftPicker = new SinglePicker<>(getActivity(), data);
        PickerHelper.setup(superLiftPicker, getActivity());

        superLiftPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int pos, Object item) {
                etSuperUp.setText(item + "");
                if (pos == 0) {
                    superLiftValue = 1;
                } else {
                    superLiftValue = 0;
                }

            }
        });

    }

    /**
     * Uses the same two options and the same 1/0 mapping as the super-lift picker, writing the
     * label into etTowerCondition.
     */
    public void setupTowerConditionPicker() {
        List<String> data = new ArrayList<>();
        data.add("具备");
        data.add("不具备");

        towerConditionPicker = new SinglePicker<>(getActivity(), data);
        PickerHelper.setup(towerConditionPicker, getActivity());

        towerConditionPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int pos, Object item) {
                etTowerCondition.setText(item + "");
                if (pos == 0) {
                    towerConditionValue = 1;
                } else {
                    towerConditionValue = 0;
                }

            }
        });

    }

    @Override
    public void showProgress() {
        getActivity().showLoading();
    }

    /**
     * Posts "QCDModifySuccess" before closing, so any subscriber to MessageEvent hears of the
     * change; the activity then finishes.
     */
    @Override
    public void finishWithSuccess() {
        EventBus.getDefault().post(new MessageEvent("QCDModifySuccess"));
        getActivity().finish();
    }


    /**
     * Runs on the main thread. The event data is a JSON array of strings that replaces the
     * matching list wholesale through resetItems, whereas onActivityResult appends to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImageSelectEvent event) {
        JsonElement jsonElement = event.getData();
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        List<String> files = new Gson().fromJson(jsonElement.toString(), listType);
        // The type strings are the ones set in setImageClickListeners; an unknown type leaves
        // every list unchanged.
        if (event.getType().equals("qichediaoCoverType")) {
            OwnerHelper.resetItems(labelImages, files, labelAdapter);
        } else if (event.getType().equals("qichediaoSWType")) {
            OwnerHelper.resetItems(swImages, files, swAdapter);
        }

        if (event.getType().equals("qichediaoDrivingLicenseType")) {
            OwnerHelper.resetItems(drivingLicenseImages, files, drivingLicenseAdapter);
        }

        //移动吊车保险照片
        if (event.getType().equals("qichediaoSafeType")) {
            OwnerHelper.resetItems(safeImages, files, safeAdapter);
        }

    }

    @Override
    public void hideProgress() {
        getActivity().hideLoading();
    }

    /**
     * Request codes 10 to 13 are the picks for the cover, crane, licence and insurance grids. The
     * chosen paths are appended only when the result is RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            Log.e("COVER OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            List<String> mSelected = Matisse.obtainPathResult(data);
            OwnerHelper.appendItems(labelImages, mSelected, labelAdapter);
        } else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            Log.e("SW OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            List<String> mSelected = Matisse.obtainPathResult(data);
            OwnerHelper.appendItems(swImages, mSelected, swAdapter);
        } else if (requestCode == 12 && resultCode == Activity.RESULT_OK) {

            Log.e("CERTIFICATE Result", String.valueOf(Matisse.obtainPathResult(data)));
            List<String> mSelected = Matisse.obtainPathResult(data);
            OwnerHelper.appendItems(drivingLicenseImages, mSelected, drivingLicenseAdapter);
        } else if (requestCode == 13 && resultCode == Activity.RESULT_OK) {

            Log.e("SAFE Result", String.valueOf(Matisse.obtainPathResult(data)));
            List<String> mSelected = Matisse.obtainPathResult(data);
            OwnerHelper.appendItems(safeImages, mSelected, safeAdapter);
        }

        // Address and weight results are recognised by result code, not request code. A result of
        // 99 must carry an "addressInfo" JSON string containing at least getTitle, and it replaces
        // addressInfo.
        if (resultCode == 99) {

            String addressInfoString = data.getExtras().getString("addressInfo");

            JsonObject addressJSON = new JsonParser().parse(addressInfoString).getAsJsonObject();

            addressInfo = addressJSON;

            String address = addressInfo.get("getTitle").getAsString();


            tvAddress.setText(address);

        }

        // A result of 199 puts its "weights" string into the work-weight field.
        if(resultCode==199){
            Bundle bundle = data.getExtras();
            bundle.getString("ids");
            String weights = bundle.getString("weights");
            etWorkWeight.setText(weights);
        }


    }


    /**
     * Rebuilds addressInfo with the same keys the map screen returns, so submit reads a loaded
     * address exactly as it reads a freshly picked one.
     */
    public void fillAddressInfo(VehicleData data) {
        addressInfo = new JsonObject();
        addressInfo.addProperty("prov", data.getProvince());
        addressInfo.addProperty("city", data.getCity());
        addressInfo.addProperty("dist", data.getArea());
        addressInfo.addProperty("getTitle", data.getAddress());
        addressInfo.addProperty("latitude", data.getLatitude());
        addressInfo.addProperty("longitude", data.getLongitude());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_qcd_info;
    }

    /**
     * The view serves as its own contract.
     */
    public ModifyQCDInfoViewContract getContract() {
        return this;
    }


    /**
     * Adds the disposable to the container that onDestroy disposes.
     */
    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Receives the loaded record. It fills the form, appends the record's images to the lists, and
     * applies read-only mode when state is 1.
     */
    @Override
    public void showVehicleData(VehicleData vehicleData) {

        this.vehicleData = vehicleData;

        if (state == 1) {
            disableAddressEditing();
            // In read-only mode, the grid click handlers are replaced with plain previews, so
            // images can no longer be picked.
            gv_coverImage.setOnItemClickListener((parent, view, position, id) -> {
                OwnerHelper.previewImagesDirect(getActivity(), position, labelImages, "null", false);
            });
            gv_driverCerImage.setOnItemClickListener((parent, view, position, id) -> {
                OwnerHelper.previewImagesDirect(getActivity(), position, drivingLicenseImages, "null", false);
            });
            gv_safeImage.setOnItemClickListener((parent, view, position, id) -> {
                OwnerHelper.previewImagesDirect(getActivity(), position, safeImages, "null", false);
            });
            gv_swImage.setOnItemClickListener((parent, view, position, id) -> {
                OwnerHelper.previewImagesDirect(getActivity(), position, swImages, "null", false);
            });
        }

        etPlateNo.setText(vehicleData.getLicense_plate());

        etWeight.setText(vehicleData.getVehicle_tonnage());
        etWorkWeight.setText(vehicleData.getWork_tonnage());
        vehicleData.getWork_tonnage();
        // A tonnage value containing "节杆" skips the numeric check and hides both condition rows.
        // Otherwise the last character is dropped and the rest is parsed: "350" followed by one
        // more character gives 350, which shows the rows, while 299 or less hides them. If the
        // remainder is not an integer, parseInt throws.
        if(!vehicleData.getVehicle_tonnage().contains("节杆")){
            String tonnageString = vehicleData.getVehicle_tonnage().substring(0, vehicleData.getVehicle_tonnage().length() - 1);
            tonnage = Integer.parseInt(tonnageString);

            if(tonnage>=300){
                llSuperUp.setVisibility(View.VISIBLE);
                llTowerCondition.setVisibility(View.VISIBLE);

                // Shows the stored flags as picker labels; superLiftValue and towerConditionValue
                // are not changed here.
                etSuperUp.setText(vehicleData.isIs_superlift() ? "具备" : "不具备");
                etTowerCondition.setText(vehicleData.isIs_takuang() ? "具备" : "不具备");

                vehicleData.isIs_superlift();
                vehicleData.isIs_takuang();
            }else {
                llSuperUp.setVisibility(View.GONE);
                llTowerCondition.setVisibility(View.GONE);
            }
        }else {
            llSuperUp.setVisibility(View.GONE);
            llTowerCondition.setVisibility(View.GONE);
        }

        tvAddress.setText(vehicleData.getAddress());

        etAddressDetail.setText(vehicleData.getLocation());

        // addressInfo is rebuilt only when the city is non-empty. Otherwise submit keeps asking
        // for an address until one is picked on the map.
        if (!vehicleData.getCity().isEmpty()) {
            fillAddressInfo(vehicleData);
        }

        //车辆图片信息
        if (!vehicleData.getLogo().isEmpty()) {
            // The comma-separated string is split and appended to whatever the list already holds;
            // an empty string adds nothing.
            String imagesString = vehicleData.getLogo();
            String[] images = imagesString.split(",");
            for (int i = 0; i < images.length; i++) {
                labelImages.add(images[i]);
            }
        }
        // In read-only mode, the grid's limit is capped at the number of images it already shows.
        if (state == 1) {
            labelAdapter.setMaxCount(labelImages.size());
        }
        labelAdapter.setImages(labelImages);

        if (!vehicleData.getCar_crane_photo().isEmpty()) {
            String carcranePhotoString = vehicleData.getCar_crane_photo();
            String[] carCranePhotoImages = carcranePhotoString.split(",");
            for (int i = 0; i < carCranePhotoImages.length; i++) {
                swImages.add(carCranePhotoImages[i]);
            }
        }
        if (state == 1) {
            swAdapter.setMaxCount(swImages.size());
        }
        swAdapter.setImages(swImages);

        if (!vehicleData.getDriving_license_pohot().isEmpty()) {
            String drivingLicensePhotoString = vehicleData.getDriving_license_pohot();
            String[] drivingLicensePhotoImages = drivingLicensePhotoString.split(",");
            for (int i = 0; i < drivingLicensePhotoImages.length; i++) {
                drivingLicenseImages.add(drivingLicensePhotoImages[i]);
            }
        }
        if (state == 1) {
            drivingLicenseAdapter.setMaxCount(drivingLicenseImages.size());
        }
        drivingLicenseAdapter.setImages(drivingLicenseImages);

        if (!vehicleData.getInsurance_photo().isEmpty()) {
            String insurancePhotoString = vehicleData.getInsurance_photo();
            String[] insurancePhotoImages = insurancePhotoString.split(",");
            for (int i = 0; i < insurancePhotoImages.length; i++) {
                safeImages.add(insurancePhotoImages[i]);
            }
        }
        if (state == 1) {
            safeAdapter.setMaxCount(safeImages.size());
        }
        safeAdapter.setImages(safeImages);

        // The submit button is shown only when the screen is editable.
        btnSubmit.setVisibility(state == 1 ? View.GONE : View.VISIBLE);


    }


}
