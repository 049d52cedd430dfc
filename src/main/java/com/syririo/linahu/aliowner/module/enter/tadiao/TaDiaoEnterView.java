/*
 * Runs the entry form for one tower record: a new one, or an edit of a stored one when the
 * launching intent carries an integer id. The presenter drives it through the contract callbacks,
 * which supply the model list for the picker, the stored record and its detail figures when
 * editing, and success after submitting. Picked images come back by request code in
 * onActivityResult or as an ImageSelectEvent on the EventBus, and both feed the three path lists
 * behind the grids. On submit, each list is split into remote URLs, which go straight into the
 * request as comma-joined strings, and local files, which are uploaded first and then passed to
 * the presenter.
 */
package com.syririo.linahu.aliowner.module.enter.tadiao;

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
import com.syririo.linahu.aliowner.bean.TowerDetail;
import com.syririo.linahu.aliowner.bean.VehicleTonnage;
import com.syririo.linahu.aliowner.bean.VehicleTonnageWithNoMoney;
import com.syririo.linahu.aliowner.bean.VehicleTower;
import com.syririo.linahu.aliowner.bean.other.Image;
import com.syririo.linahu.aliowner.bean.other.ImageFile;
import com.syririo.linahu.aliowner.event.ImageSelectEvent;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.enter.adapter.ImageGridAdapter;
import com.syririo.linahu.aliowner.module.enter.recommender.SelectRecommenderActivity;
import com.syririo.linahu.aliowner.module.map.AddressMapActivity;
import com.syririo.linahu.aliowner.util.GsonUtils;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.PickerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.ImageUploader;
import com.zhihu.matisse.Matisse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own contract implementation; getEnterView and getBaseView both return this instance.
 */
public class TaDiaoEnterView extends BaseActivityView implements TaDiaoEnterViewContract {

    @BindView(R.id.tv_armLength)
    TextView tvArmLength;
    @BindView(R.id.tv_ratedWeight)
    TextView tvRatedWeight;
    @BindView(R.id.tv_armendWeight)
    TextView tvArmendWeight;
    @BindView(R.id.tv_highestHeight)
    TextView tvHighestHeight;
    @BindView(R.id.tv_basicHeight)
    TextView tvBasicHeight;
    @BindView(R.id.et_certificateNo)
    EditText etCertificateNo;
    @BindView(R.id.et_carTypeNo)
    EditText etCarTypeNo;
    @BindView(R.id.gv_coverImage)
    GridView gv_coverImage;
    @BindView(R.id.gv_certificate_img)
    GridView gv_certificate_img;
    @BindView(R.id.gv_sw)
    GridView gv_sw;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_addressDetail)
    EditText etAddressDetail;
    @BindView(R.id.ll_map)
    LinearLayout llMap;
    @BindView(R.id.ll_tower_detail)
    LinearLayout llTowerDetail;
    @BindView(R.id.et_recommendUser)
    EditText etRecommendUser;

    TaDiaoEnterPresenter presenter;
    /**
     * Each list holds its grid's images in display order. Entries containing "http" are treated as
     * already uploaded, and the others as local file paths waiting for upload.
     */
    List<String> coverImages = new ArrayList<>();
    List<String> swImages = new ArrayList<>();
    List<String> certificateImages = new ArrayList<>();
    ImageGridAdapter coverImageAdapter, swImageAdapter, certificateImageAdapter;
    /**
     * Kept in a field so the pick listener is attached to the same dialog that is shown; it is
     * rebuilt each time a model list arrives.
     */
    OptionPickerDialog<VehicleTonnageWithNoMoney> tonnageAdapter;
    /**
     * Id of the chosen model. 0 means none is chosen yet, which submit rejects. It is set by the
     * picker or by fillTowerInfo.
     */
    int tonnageModelId;
    /**
     * 0 means a new entry. Any other value makes initView load the record, makes submit send it as
     * "id", and makes onEnterSuccess post an event instead of a toast.
     */
    int editId;//编辑塔吊时的塔吊id
    /**
     * Collects presenter subscriptions through addDisposable. It is created in initView, so
     * addDisposable must not be called before that, and it is disposed in onDestroyView.
     */
    private CompositeDisposable disposable;

    /**
     * Only stores the presenter; the bound views are not used until initView.
     */
    public TaDiaoEnterView(Activity activity, TaDiaoEnterPresenter presenter) {
        super(activity);
        this.presenter = presenter;

    }

    /**
     * Set either from the map screen result or, when editing, by fillAddressInfo. Submit requires
     * it to be non-null and reads the keys prov, city, dist, getTitle, latitude and longitude from
     * it.
     */
    JsonObject addressInfo;//车辆停放地址信息

    @Override
    protected void initView() {
        super.initView();
        // Created before the EventBus registration and before any load starts, so presenter
        // callbacks can already add subscriptions.
        disposable = new CompositeDisposable();
        // Paired with the unregister in onDestroyView; without it neither onEvent handler receives
        // anything.
        EventBus.getDefault().register(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("\u5854\u540a\u5165\u9a7b");
        toolBar.setBackListener(v -> getActivity().finish());
        // The intent is queried twice. The first lookup only guards against a missing id, in which
        // case editId stays at 0.
        if (IntentHelper.from(getActivity()).get(Integer.class) != null) {
            editId = IntentHelper.from(getActivity()).get(Integer.class);
        }

        // Making the model field non-focusable keeps the keyboard away, so a tap reaches the click
        // listener that opens the picker.
        etCarTypeNo.setFocusable(false);
        etCarTypeNo.setFocusableInTouchMode(false);
        bindListeners();
        // The second argument matches the max counts passed for each grid in bindListeners: one
        // cover image, and nine for each of the other two grids.
        coverImageAdapter = new ImageGridAdapter(getActivity(), 1);
        swImageAdapter = new ImageGridAdapter(getActivity(), 9);
        certificateImageAdapter = new ImageGridAdapter(getActivity(), 9);

        gv_coverImage.setAdapter(coverImageAdapter);
        gv_certificate_img.setAdapter(certificateImageAdapter);
        gv_sw.setAdapter(swImageAdapter);


        // The adapters get the same list instances that the rest of the class mutates, so the
        // grids and submit work from the same data.
        coverImageAdapter.setData(coverImages);
        swImageAdapter.setData(swImages);
        certificateImageAdapter.setData(certificateImages);
        // Loading starts only after the lists and adapters exist, because fillTowerInfo appends
        // into them.
        if (editId != 0) {
            presenter.loadTowerDetail(false, editId);
        }
    }

    @Override
    public BaseView getBaseView() {
        return getEnterView();
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the EventBus and cancels every pending presenter subscription, so no
        // callback touches views once the screen is gone.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        disposable.dispose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ta_diao_enter;
    }

    public TaDiaoEnterViewContract getEnterView() {
        return this;
    }

    public void bindListeners() {
        // A tap on the read-only model field asks the presenter for the model list, which comes
        // back through showTonnageList.
        etCarTypeNo.setOnClickListener(v -> presenter.showCarTypePicker());


        //以下代码表示上传多张图片，参数maxImages 可上传的最大数量，coverImages 已上传的图片的完整地址列表
        gv_coverImage.setOnItemClickListener((parent, view, position, id) -> {
            // Each grid passes its own list, max count, event tag and request code. The tags must
            // match those tested in onEvent(ImageSelectEvent), and the codes 1, 2 and 3 must match
            // those in onActivityResult.
            OwnerHelper.previewOrPickImagesUndeletable(getActivity(), position, parent, coverImages, 1,
                    "tadiaoCoverType", 1);
        });
        gv_sw.setOnItemClickListener((parent, view, position, id) -> {
            OwnerHelper.previewOrPickImagesUndeletable(getActivity(), position, parent, swImages, 9,
                    "tadiaoSWType", 2);
        });
        gv_certificate_img.setOnItemClickListener((parent, view, position, id) -> {
            OwnerHelper.previewOrPickImagesUndeletable(getActivity(), position, parent, certificateImages, 9,
                    "tadiaoCertificateType", 3);
        });
        llMap.setOnClickListener(v -> {
            // The address result is handled in onActivityResult by its result code 99, not by this
            // request code.
            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.to(AddressMapActivity.class);
            intentHelper.startForResult(99);
        });
        //提交按钮
        btnSubmit.setOnClickListener(v -> {
            submit();
        });
        //推荐人
        etRecommendUser.setOnClickListener(v -> {
            // Request code 11 is matched in onActivityResult, which reads the chosen recommender
            // from a JSON extra.
            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.to(SelectRecommenderActivity.class);
            intentHelper.startForResult(11);
        });
    }


    /**
     * Validates in a fixed order and stops at the first failure with a toast, before any loading
     * indicator is shown. It then builds the request JSON and either uploads local images first or
     * submits directly.
     */
    public void submit() {

        String certificateNo = etCertificateNo.getText().toString().trim();
        if (certificateNo.isEmpty()) {
            ToastUtil.show("\u8bf7\u8f93\u5165\u5408\u683c\u8bc1\u7f16\u53f7");
            return;
        }
        String carTypeNo = etCarTypeNo.getText().toString().trim();
        // Checks the id rather than the field text; the text is only for display.
        if (tonnageModelId == 0) {
            ToastUtil.show("\u8bf7\u9009\u62e9\u578b\u53f7");
            return;
        }

        if (coverImages.size() == 0) {
            ToastUtil.show("\u8bf7\u6dfb\u52a0\u5c01\u9762\u56fe\u7247");
            return;
        }
        if (swImages.size() == 0) {
            ToastUtil.show("\u8bf7\u6dfb\u52a0\u5854\u540a\u5b9e\u7269\u56fe\u7247");
            return;
        }
        if (certificateImages.size() == 0) {
            ToastUtil.show("\u8bf7\u6dfb\u52a0\u5408\u683c\u8bc1\u539f\u4ef6\u7167\u7247");
            return;
        }
        if (addressInfo == null) {
            ToastUtil.show("\u8bf7\u9009\u62e9\u8f66\u8f86\u505c\u653e\u5730\u5740");
            return;
        }

        // vehicleTypeId is fixed at 8 for every request from this screen.
        JsonObject params = new JsonObject();
        params.addProperty("vehicleTypeId", 8);
        params.addProperty("certificateNumber", certificateNo);


        params.addProperty("tonnageModel", tonnageModelId);

        //车辆停放地址
        params.addProperty("latitude", addressInfo.get("latitude").getAsDouble());
        params.addProperty("longitude", addressInfo.get("longitude").getAsDouble());
        params.addProperty("province", addressInfo.get("prov").getAsString());
        params.addProperty("city", addressInfo.get("city").getAsString());
        params.addProperty("area", addressInfo.get("dist").getAsString());
        params.addProperty("address", addressInfo.get("getTitle").getAsString());
        // location is the free text typed by the user, unlike the map-derived fields above it.
        params.addProperty("location", etAddressDetail.getText().toString().trim());
        //推荐人
        if (recommenderUserId != 0) {
            // Recommender fields are sent only when one was picked or loaded; 0 means none.
            params.addProperty("recommenderId", recommenderUserId);
            params.addProperty("recommenderType", recommenderType);
        }

        if (editId != 0) {//重新编辑时
            params.addProperty("id", editId);
        }


        // Shown only after every check has passed.
        getActivity().showLoading();
        // Splits the cover paths: any path containing "http" is joined with commas, and the rest
        // are queued for upload. Example: "http-a" and "http-b" build "http-a,http-b,", and the
        // substring drops the trailing comma. If no such path exists, the logo key is left out.
        List<String> cSelectFiles = new ArrayList<>();
        String cNetUrls = "";
        for (String path : coverImages) {
            if (path.contains("http")) {
                cNetUrls += path + ",";
            } else {
                cSelectFiles.add(path);
            }
        }
        if (!cNetUrls.isEmpty()) {
            params.addProperty("logo", cNetUrls.substring(0, cNetUrls.length() - 1));
        }

        // Same split for the sw grid, into tadiaoPhoto.
        List<String> sSelectFiles = new ArrayList<>();
        String sNetUrls = "";
        for (String path : swImages) {
            if (path.contains("http")) {
                sNetUrls += path + ",";
            } else {
                sSelectFiles.add(path);
            }
        }
        if (!sNetUrls.isEmpty()) {
            params.addProperty("tadiaoPhoto", sNetUrls.substring(0, sNetUrls.length() - 1));
        }

        // Same split for the certificate photos, into certificatePhoto.
        List<String> nSelectFiles = new ArrayList<>();

        String cNetUrl = "";
        for (String path : certificateImages) {
            if (path.contains("http")) {
                cNetUrl += path + ",";
            } else {
                nSelectFiles.add(path);
            }
        }
        if (!cNetUrl.isEmpty()) {
            params.addProperty("certificatePhoto", cNetUrl.substring(0, cNetUrl.length() - 1));
        }


        // Local files are tagged with the same keys used for the remote URLs, in cover, sw,
        // certificate order, so each uploaded file carries the request key it belongs to.
        List<Image> images = new ArrayList<>();
        for (int i = 0; i < cSelectFiles.size(); i++) {
            images.add(new Image("logo", cSelectFiles.get(i)));
        }
        for (int i = 0; i < sSelectFiles.size(); i++) {
            images.add(new Image("tadiaoPhoto", sSelectFiles.get(i)));
        }
        for (int i = 0; i < nSelectFiles.size(); i++) {
            images.add(new Image("certificatePhoto", nSelectFiles.get(i)));
        }
        // With nothing local to upload, the request goes straight to submitEnter with merge true.
        // Otherwise the upload callback hands the uploaded files and this same params object to
        // the presenter.
        if (images.size() > 0) {
            ImageUploader.upload(getActivity(), images, new ImageUploader.ImageUploadCallback() {
                @Override
                public void onUploaded(List<ImageFile> imageFiles) {
                    presenter.uploadImagesAndSubmit(imageFiles, params);

                }
            });
        } else {
            presenter.submitEnter(true, params);
        }
    }


    @Override
    public void showTonnageList(List<VehicleTonnage> tonnages) {
        // An empty list only shows a toast; no dialog is built and the current choice stays.
        if (tonnages.isEmpty()) {
            ToastUtil.show("\u6ca1\u6709\u6570\u636e");
            return;
        }
        // Builds one picker item per model in the same order. A picked position therefore also
        // indexes the original list, which is where the id and name are read from.
        List<VehicleTonnageWithNoMoney> items = new ArrayList<>();
        for (VehicleTonnage item : tonnages) {
            items.add(new VehicleTonnageWithNoMoney(item.getId(), item.getVehicleTonnage(), item.getClassMoney(), item.getDriverSalary()));
        }
        tonnageAdapter = new OptionPickerDialog<>(getActivity(), items);
        PickerHelper.show(tonnageAdapter, getActivity());
        tonnageAdapter.setOnPickListener(new OptionPickerDialog.OnPickListener() {
            @Override
            public void onPick(int position, Object data) {
                tonnageModelId = tonnages.get(position).getId();
                etCarTypeNo.setText(tonnages.get(position).getVehicleTonnage());
                // The presenter is told about the new id only after the local field and text are
                // updated.
                presenter.selectTonnage(tonnageModelId);
            }
        });
        tonnageAdapter.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImageSelectEvent event) {

        // The event carries a JSON array of strings, which is parsed into a plain list.
        JsonElement jsonArray = event.getImages();
        List<String> urls = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<String>>() {
        }.getType());
        // The tag picks the list. At most one of the three tags can match, and an unknown tag
        // leaves every list untouched.
        if (event.getType().equals("tadiaoCoverType")) {
            OwnerHelper.resetItems(coverImages, urls, coverImageAdapter);
        } else if (event.getType().equals("tadiaoSWType")) {
            OwnerHelper.resetItems(swImages, urls, swImageAdapter);
        }
        if(event.getType().equals("tadiaoCertificateType")){
            OwnerHelper.resetItems(certificateImages,urls,certificateImageAdapter);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1 to 3 come from the grid pickers in bindListeners. Matisse returns the chosen
        // file paths, which go to appendItems with that grid's list and adapter.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Log.e("COVER OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            OwnerHelper.appendItems(coverImages, Matisse.obtainPathResult(data), coverImageAdapter);
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            Log.e("SW OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            OwnerHelper.appendItems(swImages, Matisse.obtainPathResult(data), swImageAdapter);
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            Log.e("CERTIFICATE Result", String.valueOf(Matisse.obtainPathResult(data)));
            OwnerHelper.appendItems(certificateImages, Matisse.obtainPathResult(data), certificateImageAdapter);
        } else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            // Code 11: the recommender arrives as JSON in the "recommender" extra. Its user id and
            // type are kept for submit.
            Recommender recommender = GsonUtils.fromJson(data.getStringExtra("recommender"), Recommender.class);
            etRecommendUser.setText(recommender.getInfo());
            recommenderUserId = recommender.getUserId();
            recommenderType = recommender.getType();
        }
        // This branch checks only resultCode 99, whatever the request code. It parses the
        // "addressInfo" JSON string and shows its getTitle value.
        if (resultCode == 99) {
            Bundle bundle = data.getExtras();
            String addressJson = bundle.getString("addressInfo");
            addressInfo = new JsonParser().parse(addressJson).getAsJsonObject();
            String address = addressInfo.get("getTitle").getAsString();
            tvAddress.setText(address);
        }
    }

    /**
     * Rebuilds addressInfo from a stored record under the same keys the map result uses, so an
     * edited record passes the address check in submit without reopening the map.
     */
    public void fillAddressInfo(VehicleTower vehicleTower) {
        addressInfo = new JsonObject();
        addressInfo.addProperty("prov", vehicleTower.getProvince());
        addressInfo.addProperty("city", vehicleTower.getCity());
        addressInfo.addProperty("dist", vehicleTower.getArea());
        addressInfo.addProperty("getTitle", vehicleTower.getAddress());
        addressInfo.addProperty("latitude", vehicleTower.getLatitude());
        addressInfo.addProperty("longitude", vehicleTower.getLongitude());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // A "qrCodePaySuccess" message closes this screen; every other message is ignored.
        if (event.getMessage().equals("qrCodePaySuccess")) {
            getActivity().finish();
        }

    }

    @Override
    public void showTowerDetail(TowerDetail towerDetail) {
        // The detail block becomes visible only when figures arrive; each number is shown through
        // string concatenation.
        llTowerDetail.setVisibility(View.VISIBLE);
        tvArmLength.setText(towerDetail.getArmLength() + "");
        tvArmendWeight.setText(towerDetail.getArmendWeight() + "");
        tvBasicHeight.setText(towerDetail.getBasicHeight() + "");
        tvRatedWeight.setText(towerDetail.getRatedWeight() + "");
        tvHighestHeight.setText(towerDetail.getHighestHeight() + "");
    }

    @Override
    public void addDisposable(Disposable d) {
        disposable.add(d);
    }

    /**
     * 0 and null mean no recommender. They are set by the picker result or by fillTowerInfo, and
     * read in submit.
     */
    long recommenderUserId;
    Integer recommenderType;

    @Override
    public void fillTowerInfo(VehicleTower vt) {
        etCertificateNo.setText(vt.getCertificateNumber());
        etCarTypeNo.setText(vt.getTonnage());
        // Setting the id directly lets submit pass the model check without opening the picker.
        tonnageModelId = vt.getTonnageModelId();
        tvAddress.setText(vt.getParkAddress());
        etAddressDetail.setText(vt.getLocation());
        fillAddressInfo(vt);
        if (!vt.getPhysicalPhotographs().isEmpty()) {
            String[] sw = vt.getPhysicalPhotographs().split(",");
            for (int i = 0; i < sw.length; i++) {
                swImages.add(sw[i]);
            }
            swImageAdapter.setData(swImages);
        }

        if (!vt.getCertificate().isEmpty()) {
            String[] n = vt.getCertificate().split(",");
            for (int i = 0; i < n.length; i++) {
                certificateImages.add(n[i]);
            }
            certificateImageAdapter.setData(certificateImages);
        }

        if (!vt.getLogo().isEmpty()) {
            String[] logo = vt.getLogo().split(",");
            for (int i = 0; i < logo.length; i++) {
                coverImages.add(logo[i]);
            }
            coverImageAdapter.setData(coverImages);
        }
        if (vt.getRecommenderId() != 0) {
            recommenderUserId = vt.getRecommenderId();
            recommenderType = vt.getRecommenderType();
            etRecommendUser.setText(vt.getRecommenderInfo());
        }


    }

    @Override
    public void onEnterSuccess(EnterResponse response) {
        if (editId != 0) {
            EventBus.getDefault().post(new MessageEvent("TDReEnterSuccess"));
            getActivity().finish();
        } else {
            ToastUtil.show("\u63d0\u4ea4\u6210\u529f");
            getActivity().finish();
        }
    }
}
