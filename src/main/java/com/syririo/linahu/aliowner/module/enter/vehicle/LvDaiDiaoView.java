package com.syririo.linahu.aliowner.module.enter.vehicle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import picker.widget.option.dialog.OptionPickerDialog;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.EnterResponse;
import com.syririo.linahu.aliowner.bean.Recommender;
import com.syririo.linahu.aliowner.bean.VehicleCrawlerCrane;
import com.syririo.linahu.aliowner.bean.VehicleTonnage;
import com.syririo.linahu.aliowner.bean.VehicleTonnageWithNoMoney;
import com.syririo.linahu.aliowner.bean.other.Image;
import com.syririo.linahu.aliowner.bean.other.ImageFile;
import com.syririo.linahu.aliowner.event.ImageSelectEvent;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.enter.adapter.ImageGridAdapter;
import com.syririo.linahu.aliowner.module.enter.recommender.SelectRecommenderActivity;
import com.syririo.linahu.aliowner.module.map.AddressMapActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.GsonUtils;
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

/**
 * Serves as both the Android view layer and the contract the presenter calls back on; the
 * presenter comes in through the constructor, and all form state lives in the fields below.
 */
public class LvDaiDiaoView extends BaseActivityView implements LvDaiDiaoContractView {
    @BindView(R.id.etEngineNo)
    EditText etEngineNo;
    @BindView(R.id.etWeight)
    EditText etWeight;
    @BindView(R.id.etSuperUp)
    EditText etSuperUp;
    @BindView(R.id.etTowerCondition)
    EditText etTowerCondition;
    @BindView(R.id.llSuperUp)
    LinearLayout llSuperUp;
    @BindView(R.id.llTowerCondition)
    LinearLayout llTowerCondition;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.etAddressDetail)
    EditText etAddressDetail;
    @BindView(R.id.llMap)
    LinearLayout llMap;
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
    @BindView(R.id.etRecommendUser)
    EditText etRecommendUser;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * One adapter per photo grid, each paired with the list of the same prefix below; that pairing
     * is repeated in bindListeners, onEvent, onActivityResult, showCrane and submit, so a new
     * photo group has to be added in every one of them.
     */
    ImageGridAdapter coverAdapter, swAdapter, certificateAdapter, safeAdapter, checkAdapter, specialAdapter;
    /**
     * Entries are either hosted URLs, which submit detects by their containing http, or local file
     * paths from the image picker; submit requires all six lists to be non-empty.
     */
    List<String> coverImages = new ArrayList<>();
    List<String> swImages = new ArrayList<>();
    List<String> certificateImages = new ArrayList<>();
    List<String> safeImages = new ArrayList<>();
    List<String> checkImages = new ArrayList<>();
    List<String> specialImages = new ArrayList<>();
    private CompositeDisposable disposables;
    /**
     * Built only when showTonnages receives a non-empty list, and null until then.
     */
    private OptionPickerDialog<VehicleTonnageWithNoMoney> tonnagePicker;

    /**
     * Numeric part of the chosen tonnage label, that is the label minus its last character; a
     * value of 180 or more turns on the superlift and tower questions in both the UI and submit.
     */
    int tonnageValue;//吨位值
    /**
     * Id of the chosen tonnage model; 0 means nothing has been chosen yet, and submit then stops
     * with a toast.
     */
    int tonnageModelId;
    //是否具备超起配备
    private int isSuperlift = -1;
    //是否具备塔况配备
    private int isTower = -1;
    /**
     * Both pickers offer two options; position 0 sets the matching flag to 1 and position 1 sets
     * it to 0.
     */
    private OptionPickerDialog<String> superUpPicker;
    private OptionPickerDialog<String> towerPicker;
    /**
     * Parking address with the keys prov, city, dist, getTitle, latitude and longitude; it is set
     * from the map screen's result or from setAddressFromCrane, submit reads the same keys, and
     * null means no address has been chosen yet.
     */
    private JsonObject addressJson;
    /**
     * 0 means a new entry; a nonzero id loads the stored entry at start-up and is sent back as id
     * when the form is submitted.
     */
    int enterId;//进场id
    /**
     * 0 means no recommender; recommenderType is sent only when this is nonzero.
     */
    long recommenderId;
    Integer recommenderType;
    LvDaiDiaoPresenter presenter;

    public LvDaiDiaoView(Activity activity, LvDaiDiaoPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void initData() {
        super.initData();
        // Created first, so that addDisposable and onDestroy find a container once initData has
        // run.
        disposables = new CompositeDisposable();
        // Registration lets both onEvent methods receive image-selection and payment messages on
        // the main thread; onDestroy unregisters.
        EventBus.getDefault().register(this);
        ToolBarHelper.ToolBar mToolBar = ToolBarHelper.create(getRootView());
        mToolBar.setTitle("履带吊入驻");
        mToolBar.setBackListener(view -> getActivity().finish());
        // The Integer extra, when present, is the id of the entry being edited again; without it
        // enterId stays 0 and the form starts empty.
        if (IntentHelper.from(getActivity()).get(Integer.class) != null) {
            enterId = IntentHelper.from(getActivity()).get(Integer.class);
        }
        // These three fields act as buttons: making them non-focusable keeps the keyboard closed,
        // so a tap reaches the click listeners set in bindListeners.
        etWeight.setFocusable(false);
        etWeight.setFocusableInTouchMode(false);
        etSuperUp.setFocusable(false);
        etSuperUp.setFocusableInTouchMode(false);
        etTowerCondition.setFocusable(false);
        etTowerCondition.setFocusableInTouchMode(false);
        // The pickers must exist before bindListeners, whose handlers call show on them.
        initSuperUpPicker();
        initTowerPicker();
        initSuperUpPicker();
        initTowerPicker();
        bindListeners();
        // The second argument matches the limit passed for the same grid in bindListeners: 1 for
        // the cover and 9 for each other group.
        coverAdapter = new ImageGridAdapter(getActivity(), 1);
        swAdapter = new ImageGridAdapter(getActivity(), 9);
        certificateAdapter = new ImageGridAdapter(getActivity(), 9);
        safeAdapter = new ImageGridAdapter(getActivity(), 9);
        checkAdapter = new ImageGridAdapter(getActivity(), 9);
        specialAdapter = new ImageGridAdapter(getActivity(), 9);
        gv_coverImage.setAdapter(coverAdapter);
        gv_certificateImage.setAdapter(certificateAdapter);
        gv_swImage.setAdapter(swAdapter);
        gv_safeImage.setAdapter(safeAdapter);
        gv_checkImage.setAdapter(checkAdapter);
        gv_specialImage.setAdapter(specialAdapter);
        // Each adapter gets the same list object that the click handlers, events and submit work
        // on.
        coverAdapter.setImages(coverImages);
        swAdapter.setImages(swImages);
        certificateAdapter.setImages(certificateImages);
        safeAdapter.setImages(safeImages);
        checkAdapter.setImages(checkImages);
        specialAdapter.setImages(specialImages);
        //存在进场id表示为重新编辑
        if (enterId != 0) {
            // Runs last, after every adapter and list is ready, so that a prefill delivered
            // through showCrane finds them in place.
            presenter.onStatusChanged(false, enterId);
        }
    }

    @Override
    public BaseView asBaseView() {
        asViewContract();
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        disposables.dispose();
    }

    public void bindListeners() {
        // Tapping the tonnage field calls presenter.close; the tonnage picker itself is built and
        // shown in showTonnages.
        etWeight.setOnClickListener(view -> presenter.close());
        etSuperUp.setOnClickListener(view -> {
            superUpPicker.show();
        });
        etTowerCondition.setOnClickListener(view -> {
            towerPicker.show();
        });
        // Each grid passes its list, its limit, an event key and a request code; the key must
        // match a branch in onEvent(ImageSelectEvent) and the code a branch in onActivityResult,
        // for example key lvdaidiaoCoverType and code 4 for the cover grid.
        gv_coverImage.setOnItemClickListener((adapterView, view, i, l) -> OwnerHelper.previewOrPickImagesUndeletable(getActivity(), i, adapterView, coverImages, 1, "lvdaidiaoCoverType", 4));
        gv_swImage.setOnItemClickListener((adapterView, view, i, l) -> OwnerHelper.previewOrPickImagesUndeletable(getActivity(), i, adapterView, swImages, 9, "lvdaidiaoSWType", 5));
        gv_certificateImage.setOnItemClickListener((adapterView, view, i, l) -> OwnerHelper.previewOrPickImagesUndeletable(getActivity(), i, adapterView, certificateImages, 9, "lvdaidiaoCertificateType", 6));
        gv_safeImage.setOnItemClickListener((adapterView, view, i, l) -> OwnerHelper.previewOrPickImagesUndeletable(getActivity(), i, adapterView, safeImages, 9, "lvdaidiaoSafeType", 7));
        gv_checkImage.setOnItemClickListener((adapterView, view, i, l) -> OwnerHelper.previewOrPickImagesUndeletable(getActivity(), i, adapterView, checkImages, 9, "lvdaidiaoYearCheckType", 8));
        gv_specialImage.setOnItemClickListener((adapterView, view, i, l) -> OwnerHelper.previewOrPickImagesUndeletable(getActivity(), i, adapterView, specialImages, 9, "lvdaidiaoSpecialEquipmentType", 9));

        // Opens the map with request 99; onActivityResult picks up its address by result code 99,
        // not by this request code.
        llMap.setOnClickListener(view -> {
            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.to(AddressMapActivity.class);
            intentHelper.startForResult(99);
        });
        btnSubmit.setOnClickListener(view -> {
            submit();
        });
        // Request code 11 is matched in onActivityResult, which reads the returned recommender.
        etRecommendUser.setOnClickListener(view -> {
            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.to(SelectRecommenderActivity.class);
            intentHelper.startForResult(11);
        });
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast, so each tap reports
     * only one problem; once everything passes, it builds the params and either uploads local
     * photos first or submits at once.
     */
    public void submit() {
        String engineNo = etEngineNo.getText().toString().trim();
        if (engineNo.isEmpty()) {
            ToastUtil.show("请输入发动机号");
            return;
        }
        etWeight.getText().toString().trim();
        // Tonnage is checked through the model id, which a pick in showTonnages or a loaded record
        // sets.
        if (tonnageModelId == 0) {
            ToastUtil.show("请选择吨位");
            return;
        }
        // At 180 or more, both the superlift and tower choices are required; -1 means not yet
        // picked. Below 180, both are sent as 0 whatever the pickers hold.
        if (tonnageValue >= 180) {
            if (isSuperlift == -1) {
                ToastUtil.show("请选择是否具备超起功能");
                return;
            } else if (isTower == -1) {
                ToastUtil.show("请选择是否具备塔况功能");
                return;
            }
        } else {
            isSuperlift = 0;
            isTower = 0;
        }
        // Photo groups are checked in display order, so a missing certificate photo is reported
        // only after cover and physical photos are present.
        if (coverImages.size() == 0) {
            ToastUtil.show("请添加封面图片");
            return;
        } else if (swImages.size() == 0) {
            ToastUtil.show("请添加履带吊实物图片");
            return;
        } else if (certificateImages.size() == 0) {
            ToastUtil.show("请添加合格原件证照片");
            return;
        } else if (safeImages.size() == 0) {
            ToastUtil.show("请添加保险原件照片");
            return;
        } else if (checkImages.size() == 0) {
            ToastUtil.show("请添加年检报告照片");
            return;
        } else if (specialImages.size() == 0) {
            ToastUtil.show("请添加特种设备使用等级证书原件照片");
            return;
        }
        //获取地址数据
        if (addressJson == null) {
            ToastUtil.show("请选择车辆停放地址");
            return;
        }
        // Address values are read from addressJson by the keys that the map result and
        // setAddressFromCrane supply; if any key is absent, get returns null and the chained call
        // throws.
        final JsonObject params = new JsonObject();
        params.addProperty("vehicleTypeId ", 2);
        params.addProperty("engineNumber", engineNo);
        params.addProperty("tonnageModel", tonnageModelId);
        params.addProperty("isSuperlift", isSuperlift);
        params.addProperty("isTakuang", isTower);
        params.addProperty("latitude", addressJson.get("latitude").getAsDouble());
        params.addProperty("longitude", addressJson.get("longitude").getAsDouble());
        params.addProperty("province", addressJson.get("prov").getAsString());
        params.addProperty("city", addressJson.get("city").getAsString());
        params.addProperty("area", addressJson.get("dist").getAsString());
        params.addProperty("address", addressJson.get("getTitle").getAsString());
        params.addProperty("location", etAddressDetail.getText().toString().trim());
        // Recommender id and type are sent as a pair, and only when a recommender was picked or
        // loaded.
        if (recommenderId != 0) {
            params.addProperty("recommenderId", recommenderId);
            params.addProperty("recommenderType", recommenderType);
        }
        // id marks an update of an existing entry; new entries leave it out.
        if (enterId != 0) {
            params.addProperty("id", enterId);
        }
        //如果选中了图片，提交需要先上传图片
        getActivity().showLoading();
        // Each photo group is split here: entries containing http are already hosted and are
        // joined into one comma-separated value, and the rest are local paths queued for upload.
        // With hosted entries u1 and u2 the loop builds u1,u2, with a trailing comma, and the
        // substring below drops that last comma to give u1,u2.
        List<String> copyCoverImages = new ArrayList<>();
        String logoCompleteUrls = "";
        for (String e : coverImages
        ) {
            if (e.contains("http")) {
                logoCompleteUrls += e + ",";
            } else {
                copyCoverImages.add(e);
            }
        }
        // A group with no hosted entries adds no property here; its key then appears only on the
        // Image entries built below.
        if (!logoCompleteUrls.isEmpty()) {
            params.addProperty("logo", logoCompleteUrls.substring(0, logoCompleteUrls.length() - 1));
        }
        List<String> copySwImages = new ArrayList<>();
        String swUrls = "";
        for (String e : swImages
        ) {
            if (e.contains("http")) {
                swUrls += e + ",";
            } else {
                copySwImages.add(e);
            }
        }
        if (!swUrls.isEmpty()) {
            params.addProperty("crawlerCranePhoto", swUrls.substring(0, swUrls.length() - 1));
        }
        List<String> copyCertificateImages = new ArrayList<>();
        String certificateUrls = "";
        for (String e : certificateImages
        ) {
            if (e.contains("http")) {
                certificateUrls += e + ",";
            } else {
                copyCertificateImages.add(e);
            }
        }
        if (!certificateUrls.isEmpty()) {
            params.addProperty("certificatePhoto", certificateUrls.substring(0, certificateUrls.length() - 1));
        }
        List<String> copySafeImages = new ArrayList<>();
        String safeUrls = "";
        for (String e : safeImages
        ) {
            if (e.contains("http")) {
                safeUrls += e + ",";
            } else {
                copySafeImages.add(e);
            }
        }
        if (!safeUrls.isEmpty()) {
            params.addProperty("commercialInsurancePhoto", safeUrls.substring(0, safeUrls.length() - 1));
        }
        List<String> copyCheckImages = new ArrayList<>();
        String checkUrls = "";
        for (String e : checkImages
        ) {
            if (e.contains("http")) {
                checkUrls += e + ",";
            } else {
                copyCheckImages.add(e);
            }
        }
        if (!checkUrls.isEmpty()) {
            params.addProperty("yearReportPhoto", checkUrls.substring(0, checkUrls.length() - 1));
        }
        List<String> copySpecialImages = new ArrayList<>();
        String specialUrls = "";
        for (String e : specialImages
        ) {
            if (e.contains("http")) {
                specialUrls += e + ",";
            } else {
                copySpecialImages.add(e);
            }
        }
        if (!specialUrls.isEmpty()) {
            params.addProperty("equipmentPhoto", specialUrls.substring(0, specialUrls.length() - 1));
        }
        //把图片放入集合准备上传
        List<Image> whatImages = new ArrayList<>();
        for (int i = 0; i < copyCoverImages.size(); i++) {
            whatImages.add(new Image("logo", copyCoverImages.get(i)));
        }
        for (int i = 0; i < copySwImages.size(); i++) {
            whatImages.add(new Image("crawlerCranePhoto", copySwImages.get(i)));
        }
        for (int i = 0; i < copyCertificateImages.size(); i++) {
            whatImages.add(new Image("certificatePhoto", copyCertificateImages.get(i)));
        }
        for (int i = 0; i < copySafeImages.size(); i++) {
            whatImages.add(new Image("commercialInsurancePhoto", copySafeImages.get(i)));
        }
        for (int i = 0; i < copyCheckImages.size(); i++) {
            whatImages.add(new Image("yearReportPhoto", copyCheckImages.get(i)));
        }
        for (int i = 0; i < copySpecialImages.size(); i++) {
            whatImages.add(new Image("equipmentPhoto", copySpecialImages.get(i)));
        }
        // If there is at least one local photo, the upload runs first and its callback hands the
        // uploaded files and the prepared params to onImagesLoaded; with none, the params go
        // straight to onSubmitResult.
        if (whatImages.size() > 0) {
            ImageUploader.upload(getActivity(), whatImages, new ImageUploader.ImageUploadCallback() {
                @Override
                public void onUploaded(List<ImageFile> uploadedImageFiles) {
                    presenter.onImagesLoaded(uploadedImageFiles, params);
                }
            });
        } else {
            presenter.onSubmitResult(true, (params));
        }

    }

    /**
     * Builds a two-choice picker whose listener writes the chosen label into etSuperUp and sets
     * isSuperlift to 1 for position 0 and to 0 otherwise; the flag stays -1 until a pick or a
     * loaded record sets it.
     */
    public void initSuperUpPicker() {
        List<String> statusList = new ArrayList<>();
        statusList.add("具备");
        statusList.add("不具备");
        superUpPicker = new OptionPickerDialog<>(getActivity(), statusList);
        PickerHelper.show(superUpPicker, getActivity());
        superUpPicker
                .setOnPickListener(new OptionPickerDialog.OnPickListener() {
                    @Override
                    public void onPick(int position, Object value) {
                        etSuperUp.setText(value + "");
                        if (position == 0) {
                            isSuperlift = 1;
                        } else {
                            isSuperlift = 0;
                        }
                    }
                });
    }

    /**
     * Same pattern as initSuperUpPicker, feeding etTowerCondition and isTower.
     */
    public void initTowerPicker() {
        List<String> statusList = new ArrayList<>();
        statusList.add("具备");
        statusList.add("不具备");
        towerPicker = new OptionPickerDialog<>(getActivity(), statusList);
        PickerHelper.show(towerPicker, getActivity());
        towerPicker
                .setOnPickListener(new OptionPickerDialog.OnPickListener() {
                    @Override
                    public void onPick(int position, Object value) {
                        etTowerCondition.setText(value + "");
                        if (position == 0) {
                            isTower = 1;
                        } else {
                            isTower = 0;
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImageSelectEvent event) {
        JsonElement data = event.getData();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        // The data is turned back into JSON text and parsed as a list of strings, so a payload
        // that is not a JSON array of strings fails here.
        List<String> images = new Gson().fromJson(data.toString(), type);
        if (event.getKey().equals("lvdaidiaoCoverType")) {
            OwnerHelper.resetItems(coverImages, images, coverAdapter);
        } else if (event.getKey().equals("lvdaidiaoSWType")) {
            OwnerHelper.resetItems(swImages, images, swAdapter);
        }
        if (event.getKey().equals("lvdaidiaoCertificateType"))
            OwnerHelper.resetItems(certificateImages, images, certificateAdapter);
        if (event.getKey().equals("lvdaidiaoSafeType"))
            OwnerHelper.resetItems(safeImages, images, safeAdapter);
        if (event.getKey().equals("lvdaidiaoYearCheckType"))
            OwnerHelper.resetItems(checkImages, images, checkAdapter);
        if (event.getKey().equals("lvdaidiaoSpecialEquipmentType"))
            OwnerHelper.resetItems(specialImages, images, specialAdapter);
    }

    @Override
    public void showTonnages(List<VehicleTonnage> tonnages) {
        if (tonnages.isEmpty()) {
            ToastUtil.show("没有数据");
            return;
        }
        List<VehicleTonnageWithNoMoney> newList = new ArrayList<>();
        for (VehicleTonnage e : tonnages) {
            newList.add(new VehicleTonnageWithNoMoney(e.getId(), e.getVehicleTonnage(), e.getClassMoney(), e.getDriverSalary()));
        }
        tonnagePicker = new OptionPickerDialog<>(getActivity(), newList);
        // Sets the superlift and tower click handlers again, with the same show calls as in
        // bindListeners.
        etSuperUp.setOnClickListener(view -> {
            superUpPicker.show();
        });
        etTowerCondition.setOnClickListener(view -> {
            towerPicker.show();
        });
        PickerHelper.show(tonnagePicker, getActivity());

        tonnagePicker
                .setOnPickListener(new OptionPickerDialog.OnPickListener() {
                    @Override
                    public void onPick(int position, Object value) {
                        // Reads the original list by position, which works because newList was
                        // built in the same order.
                        tonnageModelId = tonnages.get(position).getId();
                        String tonnage = tonnages.get(position).getVehicleTonnage();
                        // Drops the label's last character and parses the rest: a label made of
                        // 200 and one suffix character gives 200, which is at least 180, so both
                        // option rows become visible. If the remainder is not an integer,
                        // NumberFormatException is thrown.
                        tonnageValue = Integer.parseInt(tonnage.substring(0, tonnage.length() - 1));
                        etWeight.setText(tonnage);
                        // Picking a lighter tonnage hides the rows but leaves isSuperlift and
                        // isTower as they were; submit then sets both to 0.
                        if (Integer.parseInt(tonnage.substring(0, tonnage.length() - 1)) >= 180) {
                            llSuperUp.setVisibility(View.VISIBLE);
                            llTowerCondition.setVisibility(View.VISIBLE);
                        } else {
                            llSuperUp.setVisibility(View.GONE);
                            llTowerCondition.setVisibility(View.GONE);
                        }
                    }
                });
        tonnagePicker.show();
    }

    @Override
    public void showLoading() {
        getActivity().showLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            Log.e("COVER OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            OwnerHelper.appendItems(coverImages, Matisse.obtainPathResult(data), coverAdapter);
        } else if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            Log.e("SW OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            OwnerHelper.appendItems(swImages, Matisse.obtainPathResult(data), swAdapter);
        } else if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            Log.e("CERTIFICATE Result", String.valueOf(Matisse.obtainPathResult(data)));
            OwnerHelper.appendItems(certificateImages, Matisse.obtainPathResult(data), certificateAdapter);
        } else if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            Log.e("SAFE Result", String.valueOf(Matisse.obtainPathResult(data)));
            OwnerHelper.appendItems(safeImages, Matisse.obtainPathResult(data), safeAdapter);
        } else if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
            Log.e("CHECK Result", String.valueOf(Matisse.obtainPathResult(data)));
            OwnerHelper.appendItems(checkImages, Matisse.obtainPathResult(data), checkAdapter);
        } else if (requestCode == 9 && resultCode == Activity.RESULT_OK) {
            Log.e("SPECIAL Result", String.valueOf(Matisse.obtainPathResult(data)));
            OwnerHelper.appendItems(specialImages, Matisse.obtainPathResult(data), specialAdapter);
        } else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {//推荐人
            // The recommender extra is JSON parsed into Recommender; its user id and type are kept
            // for submit, and its info text is shown in the field.
            Recommender recommender = GsonUtils.fromJson(data.getStringExtra("recommender"), Recommender.class);
            etRecommendUser.setText(recommender.getInfo());
            recommenderId = recommender.getUserId();
            recommenderType = recommender.getType();
        }
        /*结果码是99，表示返回的是地图上选取的地址信息*/
        if (resultCode == 99) {
            // Checked apart from the chain above and for any request code; the addressInfo extra
            // must be a JSON object carrying the keys that submit reads later.
            Bundle bundle = data.getExtras();
            String addressInfo = bundle.getString("addressInfo");
            addressJson = new JsonParser().parse(addressInfo).getAsJsonObject();
            String address = addressJson.get("getTitle").getAsString();
            tvAddress.setText(address);
        }
    }

    /**
     * Rebuilds addressJson with the same keys as the map screen's result, so an entry being edited
     * again passes the address check in submit without the map being reopened.
     */
    public void setAddressFromCrane(VehicleCrawlerCrane craneResponse) {
        addressJson = new JsonObject();
        addressJson.addProperty("prov", craneResponse.getProvince());
        addressJson.addProperty("city", craneResponse.getCity());
        addressJson.addProperty("dist", craneResponse.getArea());
        addressJson.addProperty("getTitle", craneResponse.getAddress());
        addressJson.addProperty("latitude", craneResponse.getLatitude());
        addressJson.addProperty("longitude", craneResponse.getLongitude());
    }

    @Override
    public void hideLoading() {
        getActivity().hideLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lv_dai_diao;
    }

    public LvDaiDiaoContractView asViewContract() {
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.getMessage()) {
            case "qrCodePaySuccess": {
                getActivity().finish();
                break;
            }
        }
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showCrane(VehicleCrawlerCrane craneResponse) {
        etEngineNo.setText(craneResponse.getCrawlerCraneNumber());
        etWeight.setText(craneResponse.getTonnage());
        // Same rule as the tonnage picker: the last character is dropped before parsing, so the
        // record's tonnage label must end in exactly one non-digit character.
        tonnageValue = Integer.parseInt(craneResponse.getTonnage().substring(0, craneResponse.getTonnage().length() - 1));
        // Below 180, isSuperlift and isTower keep their current values here. submit then sets them
        // to 0 only when the tonnage is under 180.
        if (tonnageValue >= 180) {
            llSuperUp.setVisibility(View.VISIBLE);
            llTowerCondition.setVisibility(View.VISIBLE);
            etSuperUp.setText(craneResponse.getIsSuperlift() == 1 ? "具备" : "不具备");
            etTowerCondition.setText(craneResponse.getIsTower() == 1 ? "具备" : "不具备");
            isSuperlift = craneResponse.getIsSuperlift();
            isTower = craneResponse.getIsTower();
        } else {
            llSuperUp.setVisibility(View.GONE);
            llTowerCondition.setVisibility(View.GONE);
        }
        // Setting the model id lets submit pass the tonnage check without the picker being
        // reopened.
        tonnageModelId = craneResponse.getTonnageModelId();
        tvAddress.setText(craneResponse.getParkAddress());
        etAddressDetail.setText(craneResponse.getLocation());
        setAddressFromCrane(craneResponse);
        // Split entries are appended to whatever the list already holds; an empty string leaves
        // that group unchanged.
        if (!craneResponse.getLogo().isEmpty()) {
            String[] coverArr = craneResponse.getLogo().split(",");
            for (int i = 0; i < coverArr.length; i++) {
                coverImages.add(coverArr[i]);
            }
            coverAdapter.setImages(coverImages);
        }
        if (!craneResponse.getPhysicalPhotographs().isEmpty()) {
            String[] swArr = craneResponse.getPhysicalPhotographs().split(",");
            for (int i = 0; i < swArr.length; i++) {
                swImages.add(swArr[i]);
            }
            swAdapter.setImages(swImages);
        }
        if (!craneResponse.getCertificate().isEmpty()) {
            String[] cerArr = craneResponse.getCertificate().split(",");
            for (int i = 0; i < cerArr.length; i++) {
                certificateImages.add(cerArr[i]);
            }
            certificateAdapter.setImages(certificateImages);
        }
        if (!craneResponse.getCommercialInsurance().isEmpty()) {
            String[] safeArr = craneResponse.getCommercialInsurance().split(",");
            for (int i = 0; i < safeArr.length; i++) {
                safeImages.add(safeArr[i]);
            }
            safeAdapter.setImages(safeImages);
        }
        if (!craneResponse.getAnnualSurvey().isEmpty()) {
            String[] checkArr = craneResponse.getAnnualSurvey().split(",");
            for (int i = 0; i < checkArr.length; i++) {
                checkImages.add(checkArr[i]);
            }
            checkAdapter.setImages(checkImages);
        }
        if (!craneResponse.getRegistrationCertificate().isEmpty()) {
            String[] spArr = craneResponse.getRegistrationCertificate().split(",");
            for (int i = 0; i < spArr.length; i++) {
                specialImages.add(spArr[i]);
            }
            specialAdapter.setImages(specialImages);
        }
        // Recommender fields are copied only when the record has one; otherwise recommenderId
        // keeps its current value.
        if (craneResponse.getRecommenderId() != 0) {
            recommenderId = craneResponse.getRecommenderId();
            recommenderType = craneResponse.getRecommenderType();
            etRecommendUser.setText(craneResponse.getRecommenderInfo());
        }
    }

    @Override
    public void showEnterResult(EnterResponse response) {
        if (enterId != 0) {
            EventBus.getDefault().post(new MessageEvent("LDDReEnterSuccess"));
            getActivity().finish();
        } else {
            ToastUtil.show("提交成功");
            getActivity().finish();
        }
    }
}
