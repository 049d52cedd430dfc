/*
 * Edits an existing digger record. It reads the vehicle id and state from the launching intent's
 * JSON, loads the stored data through the presenter, and keeps three image lists (coverImages,
 * swImages, certImages) bound to grid adapters. Images arrive from picker results (request codes 1
 * to 3) or from ImageSelectEvent, and the address arrives from the map screen's result. On submit
 * it checks the lists and address, sends entries containing "http" directly as comma-joined
 * fields, and uploads local paths first through ImageUploader and presenter.uploadImages. State 1
 * makes the screen view-only; the disposables and the EventBus registration live from initView to
 * onDestroy.
 */
package com.syririo.linahu.aliowner.module.enter.waji.modify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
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

import com.zhihu.matisse.Matisse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyWaJiInfoView extends BaseActivityView implements ModifyWaJiInfoViewContract {
    ModifyWaJiInfoPresenter presenter;

    /**
     * Each list mixes remote entries (containing "http") with local file paths. The same list
     * objects go to setData and are edited in place by the OwnerHelper calls, and submit splits
     * them with that "http" test.
     */
    List<String> coverImages = new ArrayList<>();
    List<String> swImages = new ArrayList<>();
    List<String> certImages = new ArrayList<>();
    @BindView(R.id.et_engine_no)
    EditText etEngineNo;
    @BindView(R.id.et_car_type_no)
    EditText etCarTypeNo;
    @BindView(R.id.et_bnk)
    EditText etBNK;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.gv_coverImage)
    GridView gv_coverImage;
    @BindView(R.id.gv_sw)
    GridView gv_sw;
    @BindView(R.id.gv_certificate_img)
    GridView gv_certificate_img;
    @BindView(R.id.llMap)
    LinearLayout llMap;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    ImageGridAdapter certAdapter;
    ImageGridAdapter swAdapter;
    ImageGridAdapter coverAdapter;

    /**
     * Holds the keys prov, city, dist, getTitle, latitude and longitude. It is set from the map
     * result or by fillAddressInfo, and submit stops while it is null.
     */
    JsonObject addressInfo;
    int vehicleId;
    /**
     * Read from the intent; a value of 1 makes showVehicleData switch the screen to view-only.
     */
    int state;
    SinglePicker brokenPicker;
    /**
     * Stays 0 until the picker or the loaded data sets it; submit sends it as is_broken.
     */
    int brokenFlag;
    /**
     * Set only by showVehicleData; submit calls getId() on it, which relies on that data having
     * loaded.
     */
    VehicleData vehicleData;
    /**
     * Created in initView and disposed in onDestroy. addDisposable adds to it, so nothing may call
     * addDisposable before initView has run.
     */
    private CompositeDisposable disposables;
    public ModifyWaJiInfoView(Activity activity, ModifyWaJiInfoPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    /**
     * Order matters: disposables and the EventBus registration come first, the intent JSON is read
     * before the vehicleId check, and the adapters receive their lists before loadVehicleData can
     * fill them. The load runs only for a non-zero vehicleId.
     */
    @Override
    protected void initView() {
        super.initView();
        disposables = new CompositeDisposable();
        EventBus.getDefault().register(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("更改资料");
        toolBar.setBackListener(v -> getActivity().finish());
        IntentHelper helper = IntentHelper.from(getActivity());
        JsonObject object = helper.get(JsonObject.class);
        // The intent JSON must hold id and state; for a missing key, get returns null and getAsInt
        // throws.
        vehicleId = object.get("id").getAsInt();
        state = object.get("state").getAsInt();
        // The tonnage field only displays the value filled in from the loaded data.
        etCarTypeNo.setFocusable(false);
        etCarTypeNo.setFocusableInTouchMode(false);
        initBrokenPicker();
        bindClickListeners();
        // The second argument matches the pick limits in bindClickListeners: 1 for the cover grid
        // and 9 for the other two.
        coverAdapter = new ImageGridAdapter(getActivity(), 1);
        swAdapter = new ImageGridAdapter(getActivity(), 9);
        certAdapter = new ImageGridAdapter(getActivity(), 9);
        gv_coverImage.setAdapter(coverAdapter);
        gv_certificate_img.setAdapter(certAdapter);
        gv_sw.setAdapter(swAdapter);
        coverAdapter.setData(coverImages);
        swAdapter.setData(swImages);
        certAdapter.setData(certImages);
        if (vehicleId != 0)
            presenter.loadVehicleData(false , vehicleId);
    }

    @Override
    public ModifyWaJiInfoViewContract getView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_wajiinfo;
    }

    /**
     * Unregisters from EventBus and disposes every request added through addDisposable, so those
     * requests stop delivering to this view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        disposables.dispose();
    }

    /**
     * Builds the two-option picker behind the etBNK field; its listener fills the field and
     * brokenFlag.
     */
    public void initBrokenPicker() {
        List<String> types = new ArrayList<>();
        types.add("具备");
        types.add("不具备");
        brokenPicker = new SinglePicker(getActivity(), types);
        PickerHelper.show(brokenPicker , getActivity());
        brokenPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                // Choice index 0 ("具备") sets brokenFlag to 1 and any other choice sets it to 0.
                // submit sends brokenFlag as "is_broken".
                etBNK.setText(item + "");
                if (index == 0)
                    brokenFlag = 1;
                else brokenFlag = 0;
            }
        });
    }

    /**
     * Used for state 1: the address text and the map row stop accepting input.
     */
    public void disableAddressInput() {
        etAddressDetail.setFocusable(false);
        etAddressDetail.setFocusableInTouchMode(false);
        llMap.setEnabled(false);
    }

    /**
     * Each grid opens preview-or-pick with its list, its limit, an event type string and a request
     * code. The codes 1, 2 and 3 are matched in onActivityResult and the type strings in onEvent,
     * so these values must stay in step. The map row starts AddressMapActivity with request code
     * 99, while onActivityResult detects its result by resultCode 99.
     */
    public void bindClickListeners() {
        gv_coverImage.setOnItemClickListener((parent, view, position, id) -> OwnerHelper.previewOrPickImagesUndeletable(getActivity(), position
                , parent, coverImages, 1, "wajiCoverType", 1));
        gv_sw.setOnItemClickListener((parent, view, position, id) -> OwnerHelper.previewOrPickImagesUndeletable(getActivity(), position
                , parent, swImages, 9, "wajiSWType", 2));
        gv_certificate_img.setOnItemClickListener((parent, view, position, id) -> OwnerHelper.previewOrPickImagesUndeletable(getActivity(), position
                , parent, certImages, 9, "wajiCertificateType", 3));
        llMap.setOnClickListener((v) -> {
            IntentHelper helper = IntentHelper.from(getActivity());
            helper.to(AddressMapActivity.class);
            helper.startForResult(99);

        });
        btnSubmit.setOnClickListener((v) -> {
            submit();
        });
    }

    /**
     * Checks coverImages, swImages, certImages and then the address, in that order; the first
     * missing one shows a toast and ends submit.
     */
    public void submit() {

        if (coverImages.size() == 0) {
            ToastUtil.show("请添加封面图片");
            return;
        }
        if (swImages.size() == 0) {
            ToastUtil.show("请添加挖机实物图片");
            return;
        }
        if (certImages.size() == 0) {
            ToastUtil.show("请添加合格证原件照片");
            return;
        }
        if (addressInfo == null) {
            ToastUtil.show("请选择车辆停放地址");
            return;
        }

        // The address keys are renamed for the request: prov becomes province, dist becomes area
        // and getTitle becomes address, while location comes from the detail text.
        JsonObject params = new JsonObject();
        params.addProperty("latitude", addressInfo.get("latitude").getAsDouble());
        params.addProperty("longitude", addressInfo.get("longitude").getAsDouble());
        params.addProperty("province", addressInfo.get("prov").getAsString());
        params.addProperty("city", addressInfo.get("city").getAsString());
        params.addProperty("area", addressInfo.get("dist").getAsString());
        params.addProperty("address", addressInfo.get("getTitle").getAsString());
        params.addProperty("location", etAddressDetail.getText().toString().trim());
        params.addProperty("vehicle_id", vehicleId);
        params.addProperty("is_broken", brokenFlag);
        // id is sent only when the loaded record has a non-zero id.
        if (vehicleData.getId() != 0) {
            params.addProperty("id", vehicleData.getId());
        }
        getActivity().showLoading();
        /*
                                     * 处理图片，分为两类网络图片和已选择的本地路径图片
                                     */
        //封面图片
        String coverPhotos = "";
        // Example: entries r1 and r2 containing "http" plus local path l1 give coverPhotos
        // "r1,r2,", which becomes "r1,r2" for logo, while coverFiles holds l1.
        List<String> coverFiles = new ArrayList<>();
        for (String path : coverImages
        ) {
            if (path.contains("http")) {
                coverPhotos += path + ",";
            } else {
                coverFiles.add(path);
            }
        }
        // The substring drops the trailing comma; with no remote entries the key is left out
        // entirely.
        if (!coverPhotos.isEmpty())
            params.addProperty("logo", coverPhotos.substring(0, coverPhotos.length() - 1));
        //挖机照片
        String swPhotos = "";
        // Same split as for the cover images, filling digger_photo and swFiles from swImages.
        List<String> swFiles = new ArrayList<>();
        for (String path : swImages
        ) {
            if (path.contains("http")) {
                swPhotos += path + ",";
            } else {
                swFiles.add(path);
            }
        }
        if (!swPhotos.isEmpty())
            params.addProperty("digger_photo", swPhotos.substring(0, swPhotos.length() - 1));
        //合格证照片
        String certPhotos = "";
        // Same split again, filling certificate_photo and certificateFiles from certImages.
        List<String> certificateFiles = new ArrayList<>();
        for (String path : certImages
        ) {
            if (path.contains("http")) {
                certPhotos += path + ",";
            } else {
                certificateFiles.add(path);
            }
        }
        if (!certPhotos.isEmpty())
            params.addProperty("certificate_photo", certPhotos.substring(0, certPhotos.length() - 1));


        // Each local path is tagged with the request key of its group, in cover, swImages,
        // certificate order.
        List<Image> localImages = new ArrayList<>();
        for (int i = 0; i < coverFiles.size(); i++) {
            localImages.add(new Image("logo", coverFiles.get(i)));
        }
        for (int i = 0; i < swFiles.size(); i++) {
            localImages.add(new Image("digger_photo", swFiles.get(i)));
        }
        for (int i = 0; i < certificateFiles.size(); i++) {
            localImages.add(new Image("certificate_photo", certificateFiles.get(i)));
        }
        // With local images, ImageUploader runs first and its ImageFile list goes to
        // presenter.uploadImages together with params, which already holds the remote values. With
        // none, params is submitted directly.
        if (localImages.size() > 0) {
            ImageUploader.upload(getActivity(),
                    localImages, new ImageUploader.ImageUploadCallback() {
                        @Override
                        public void onUploaded(List<ImageFile> imageFiles) {
                            presenter.uploadImages(imageFiles, params);
                        }
                    });
        } else {
            presenter.submit(true, params);
        }
    }

    @Override
    public void hideLoading() {
        getActivity().hideLoading();
    }

    @Override
    public void showLoading() {
        getActivity().showLoading();
    }

    /**
     * Posts a MessageEvent with the text WJJModifySuccess for other subscribers, then closes the
     * screen.
     */
    @Override
    public void onSubmitSuccess() {
        EventBus.getDefault().post(new MessageEvent("WJJModifySuccess"));
        getActivity().finish();
    }

    /**
     * Runs on the main thread. The event's JSON is parsed into a List<String> and replaces the
     * list whose type string matches one of those set in bindClickListeners.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImageSelectEvent event) {
        JsonElement element = event.getData();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        Gson gson = new Gson();
        List<String> strings = gson.fromJson(element.toString(), type);
        if (event.getType().equals("wajiCoverType")) {
            OwnerHelper.resetItems(coverImages, strings, coverAdapter);
        } else if (event.getType().equals("wajiSWType")) {
            OwnerHelper.resetItems(swImages, strings, swAdapter);
        }
        if (event.getType().equals("wajiCertificateType")) {
            OwnerHelper.resetItems(certImages, strings, certAdapter);
        }
    }

    /**
     * Request codes 1 to 3 come from the picker launches in bindClickListeners; on RESULT_OK the
     * chosen paths are appended to the matching list and adapter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            //成功，获取选中的图像数据
            Log.e("COVER OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            OwnerHelper.appendItems(coverImages, Matisse.obtainPathResult(data), coverAdapter);
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            //成功，获取选中的图像数据
            Log.e("SW OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            OwnerHelper.appendItems(swImages, Matisse.obtainPathResult(data), swAdapter);
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            //成功，获取选中的图像数据
            Log.e("CERTIFICATE Result", String.valueOf(Matisse.obtainPathResult(data)));
            OwnerHelper.appendItems(certImages, Matisse.obtainPathResult(data), certAdapter);
        }

        // The map result is recognised by resultCode 99 alone. Its extras carry the address as a
        // JSON string under addressInfo, which replaces the current address and puts getTitle into
        // tvAddress.
        if (resultCode == 99) {
            Bundle bundle = data.getExtras();
            String geoData = bundle.getString("addressInfo");
            addressInfo = new JsonParser().parse(geoData).getAsJsonObject();
            String title = addressInfo.get("getTitle").getAsString();
            tvAddress.setText(title);
        }
    }

    /**
     * Rebuilds addressInfo from the loaded data with the same keys the map result uses, so submit
     * reads either source the same way and a loaded record passes the address check.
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
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Keeps the data for submit, makes the screen view-only when state is 1, fills the fields, and
     * appends the comma-separated photo strings to the image lists.
     */
    @Override
    public void showVehicleData(VehicleData vehicleData) {
        this.vehicleData = vehicleData;
        if (state == 1) {
            disableAddressInput();
            // In view-only mode the grids only preview their images and cannot pick new ones.
            gv_coverImage.setOnItemClickListener((parent, view, position, id) -> OwnerHelper.previewImagesDirect(getActivity(), position, coverImages, "null", false));
            gv_sw.setOnItemClickListener((parent, view, position, id) -> OwnerHelper.previewImagesDirect(getActivity(), position, swImages, "null", false));
            gv_certificate_img.setOnItemClickListener((parent, view, position, id) -> OwnerHelper.previewImagesDirect(getActivity(), position, certImages, "null", false));
        }
        etEngineNo.setText(vehicleData.getEngine_number());
        etCarTypeNo.setText(vehicleData.getVehicle_tonnage());
        // Only the string "1" shows "具备". The parseInt call that follows, which keeps the loaded
        // flag for submit, throws on any value that is not numeric.
        etBNK.setText(vehicleData.getIs_broken().equals("1") ? "具备" : "不具备");
        brokenFlag = Integer.parseInt(vehicleData.getIs_broken());
        tvAddress.setText(vehicleData.getAddress());
        etAddressDetail.setText(vehicleData.getLocation());
        fillAddressInfo(vehicleData);
        //设置挖机照片
        if (!vehicleData.getDigger_photo().isEmpty()) {
            // The isEmpty check above matters because splitting an empty string yields one empty
            // entry: "a,b" adds a and b, while "" adds nothing.
            String imgs[] = vehicleData.getDigger_photo().split(",");
            for (int i = 0; i < imgs.length; i++) {
                swImages.add(imgs[i]);
            }
        }
        // In state 1 the adapter count is set to the number of loaded images.
        if (state == 1)
            swAdapter.setCount(swImages.size());
        swAdapter.setData(swImages);

        //设置合格证照片
        if (!vehicleData.getCertificate_photo().isEmpty()) {
            String imgs[] = vehicleData.getCertificate_photo().split(",");
            for (int i = 0; i < imgs.length; i++) {
                certImages.add(imgs[i]);
            }
        }
        if (state == 1)
            certAdapter.setCount(certImages.size());
        certAdapter.setData(certImages);
        //封面照片
        if (!vehicleData.getLogo().isEmpty()) {
            String imgs[] = vehicleData.getLogo().split(",");
            for (int i = 0; i < imgs.length; i++) {
                coverImages.add(imgs[i]);
            }
        }
        if (state == 1)
            coverAdapter.setCount(coverImages.size());
        coverAdapter.setData(coverImages);
        boolean broken = Integer.parseInt(vehicleData.getIs_broken()) == 1;
        // The submit button is hidden in state 1 and shown for any other state.
        btnSubmit.setVisibility(state == 1 ? View.GONE : View.VISIBLE);
    }


}
