/*
 * Drives a vehicle registration form. It collects an engine number, a tonnage model, a yes/no
 * choice, three photo groups, a parking address and an optional recommender, then builds a JSON
 * payload for the presenter. onCreate must run first: it registers the EventBus subscriber,
 * creates the disposable container, and wires the adapters and listeners that later callbacks rely
 * on. Photo lists are filled from picker results in onActivityResult and from ImageSelectEvent,
 * and in edit mode from showVehicleDigging after presenter.loadDetail. submitForm validates the
 * fields, sends existing URLs inline and uploads local files first; the presenter answers through
 * contract methods such as onEnterSuccess.
 */
package com.syririo.linahu.aliowner.module.enter.waji;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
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
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.EnterResponse;
import com.syririo.linahu.aliowner.bean.Recommender;
import com.syririo.linahu.aliowner.bean.VehicleDigging;
import com.syririo.linahu.aliowner.bean.VehicleTonnage;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaJiEnterView extends BaseActivityView implements WaJiEnterViewContract {

    /**
     * Supplied through the constructor; loading and submitting go through it, and its results come
     * back through the contract methods below.
     */
    WaJiEnterPresenter presenter;
    @BindView(R.id.et_car_type_no)
    EditText etCarTypeNo;


    @BindView(R.id.et_BNK)
    EditText etBNK;

    @BindView(R.id.gv_coverImage)
    GridView gv_coverImage;

    @BindView(R.id.gv_certificate_img)
    GridView gv_certificate_img;

    @BindView(R.id.gv_sw)
    GridView gv_sw;

    /**
     * Created in onCreate; each shows one of the three path lists and is passed to OwnerHelper
     * whenever that list changes.
     */
    ImageGridAdapter coverAdapter;
    ImageGridAdapter certificateAdapter;
    ImageGridAdapter swAdapter;

    @BindView(R.id.et_engine_no)
    EditText etEngineNo;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.ll_map)
    LinearLayout llMap;

    /**
     * 选择所有图片
     */
    List<String> coverImages = new ArrayList<>();
    /**
     * 选择所有图片
     */
    List<String> swImages = new ArrayList<>();

    /**
     * Like the two lists above, each entry is either a remote URL (contains "http") that
     * submitForm resends as-is, or a local path that must be uploaded first.
     */
    List<String> certificateImages = new ArrayList<>();

    /**
     * Created in onCreate and disposed in onDestroy; presenter subscriptions arrive through
     * addDisposable, so they end with the screen.
     */
    CompositeDisposable disposables;
    OptionPickerDialog<VehicleTonnage> tonnagePicker;
    /**
     * 是否具备碎砖锤
     */
    int isBroken = -1;
    /**
     * Id of the chosen tonnage model, set by the picker or by edit data; 0 means none chosen and
     * makes submitForm stop.
     */
    int tonnageModelId;
    /**
     * Holds keys prov, city, dist, getTitle, latitude and longitude, from either the map screen or
     * fillLocation; null until one of them runs, which blocks submitForm.
     */
    JsonObject addressJson;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    /**
     * Taken from the launch intent; 0 means a new registration, any other value switches on edit
     * mode.
     */
    int editId;
    @BindView(R.id.et_recommend_user)
    EditText etRecommendUser;

    /**
     * 0 means no recommender, in which case submitForm sends neither recommender key.
     */
    long recommenderId;
    /**
     * Boxed, so it stays null until a recommender is picked or loaded.
     */
    Integer recommenderType;


    public WaJiEnterView(Activity activity, WaJiEnterPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Paired with unregister in onDestroy; without it neither @Subscribe handler below is
        // called.
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getContentView());
        toolBar.setTitle("挖机入驻");
        toolBar.setBackListener(v -> getActivity().finish());

        // A missing Integer extra yields 0, i.e. create mode.
        editId = IntentHelper.from(getActivity()).get(Integer.class) == null ? 0 : IntentHelper.from(getActivity()).get(Integer.class);
        // Not focusable, so a tap reaches the click listener that loads tonnages instead of
        // opening a keyboard.
        etCarTypeNo.setFocusable(false);
        etCarTypeNo.setFocusableInTouchMode(false);
        initBrokenPicker();
        initListeners();


        // The second argument matches the count given to launchSelect for the same grid: 1 cover
        // photo, 9 for each of the other two.
        coverAdapter = new ImageGridAdapter(getActivity(), 1);
        swAdapter = new ImageGridAdapter(getActivity(), 9);
        certificateAdapter = new ImageGridAdapter(getActivity(), 9);

        gv_coverImage.setAdapter(coverAdapter);
        gv_certificate_img.setAdapter(certificateAdapter);
        gv_sw.setAdapter(swAdapter);


        coverAdapter.setData(coverImages);
        swAdapter.setData(swImages);
        certificateAdapter.setData(certificateImages);
        // Called only after the adapters are attached, because showVehicleDigging appends to the
        // lists and calls setData on these adapters.
        if (editId != 0) {
            presenter.loadDetail(false, editId);
        }
    }

    @Override
    public WaJiEnterViewContract getView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        disposables.dispose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wa_ji_apply_for_enter;
    }

    /**
     * Index 0 stores 1 and index 1 stores 0, replacing the initial -1 so that submitForm's check
     * passes.
     */
    public void initBrokenPicker() {
        List<String> list = new ArrayList<>();

        list.add("具备");
        list.add("不具备");


        brokenPicker = new OptionPickerDialog(getActivity(), list);
        PickerHelper.initPicker(brokenPicker, getActivity());

        brokenPicker.setOnPickListener(new OptionPickerDialog.OnPickListener() {
            @Override
            public void onPick(int i, Object o) {
                etBNK.setText("" + o);
                if (i == 0) {
                    isBroken = 1;
                } else {
                    isBroken = 0;
                }

            }
        });
    }

    /**
     * Assigned by initBrokenPicker, which onCreate calls before initListeners, so the click
     * listener finds it set.
     */
    OptionPickerDialog brokenPicker;

    public void initListeners() {
        etCarTypeNo.setOnClickListener(v -> {
            presenter.loadTonnages();
        });

        etBNK.setOnClickListener(v -> {
            brokenPicker.show();
        });

        // The type string must match a tag tested in onEvent(ImageSelectEvent), and the last
        // argument (1, 2 or 3 below) must match a request code in onActivityResult.
        gv_coverImage.setOnItemClickListener((parent, view, position, id) ->
                OwnerHelper.launchSelect(getActivity(), position, parent, coverImages, 1, "wajiCoverType", 1)
        );

        gv_sw.setOnItemClickListener((parent, view, position, id) -> OwnerHelper.launchSelect(getActivity(), position, parent, swImages, 9, "wajiSWType", 2));
        gv_certificate_img.setOnItemClickListener((parent, view, position, id) -> OwnerHelper.launchSelect(getActivity(), position, parent, certificateImages, 9, "wajiCertificateType", 3));

        llMap.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.to(AddressMapActivity.class);
            intentHelper.startForResult(99);
        });

        btnSubmit.setOnClickListener(v -> submitForm());
        etRecommendUser.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.to(SelectRecommenderActivity.class);
            // Request code 11 is handled in onActivityResult, which fills the recommender fields.
            intentHelper.startForResult(11);


        });
    }

    /**
     * Checks run in a fixed order and return at the first missing field, so at most one toast
     * appears per tap.
     */
    public void submitForm() {
        String engineNo = etEngineNo.getText().toString().trim();
        if (engineNo.isEmpty()) {
            ToastUtil.show("请输入发动机号");
            return;
        }


        String typeNo = etCarTypeNo.getText().toString().trim();

        if (tonnageModelId == 0) {
            ToastUtil.show("请选择型号");
            return;
        }

        if (isBroken == -1) {
            ToastUtil.show("请选择是否具备破碎锤");
            return;
        }

        if (coverImages.size() == 0) {
            ToastUtil.show("请添加封面图片");
            return;
        }
        if (swImages.size() == 0) {
            ToastUtil.show("请添加挖机实物图片");
            return;
        }

        if (certificateImages.size() == 0) {
            ToastUtil.show("请添加合格证原件照片");
            return;
        }


        if (addressJson == null) {
            ToastUtil.show("请选择车辆停放地址");
            return;
        }


        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("vehicleTypeId", 3);
        jsonObject.addProperty("engineNumber", engineNo);
        jsonObject.addProperty("tonnageModel", tonnageModelId);
        jsonObject.addProperty("isBroken", isBroken);


        // Reads the same keys whether addressJson came from the map screen or from fillLocation.
        jsonObject.addProperty("latitude", addressJson.get("latitude").getAsDouble());
        jsonObject.addProperty("longitude", addressJson.get("longitude").getAsDouble());
        jsonObject.addProperty("province", addressJson.get("prov").getAsString());
        jsonObject.addProperty("city", addressJson.get("city").getAsString());
        jsonObject.addProperty("area", addressJson.get("dist").getAsString());
        jsonObject.addProperty("address", addressJson.get("getTitle").getAsString());
        jsonObject.addProperty("location", etAddressDetail.getText().toString().trim());

        // Both recommender keys are added together or not at all.
        if (recommenderId != 0) {
            jsonObject.addProperty("recommenderId", recommenderId);
            jsonObject.addProperty("recommenderType", recommenderType);
        }


// 编辑模式
        if (editId != 0) {
            jsonObject.addProperty("id", editId);
        }

        // Shown before any upload starts and stays until hideLoading is called.
        getActivity().showLoading();

        // Entries containing "http" are joined into a comma string; the rest are collected for
        // upload. Example: cover list [url1, /path/a.jpg] gives logo "url1", with a.jpg queued.
        List<String> logo = new ArrayList<>();
        String logoUrls = "";
        for (String url : coverImages) {
            if (url.contains("http")) {
                logoUrls += url + ",";
            } else {
                logo.add(url);
            }
        }
        // substring drops the trailing comma, so "u1,u2," becomes "u1,u2"; when no entry is remote
        // the key is left out.
        if (!logoUrls.isEmpty()) {
            jsonObject.addProperty("logo", logoUrls.substring(0, logoUrls.length() - 1));
        }


        List<String> dq = new ArrayList<>();
        String dqUrls = "";
        for (String url : swImages) {
            if (url.contains("http")) {
                dqUrls += url + ",";
            } else {
                dq.add(url);
            }
        }
        if (!dqUrls.isEmpty()) {
            jsonObject.addProperty("diggerPhoto", dqUrls.substring(0, dqUrls.length() - 1));
        }


        List<String> certificate = new ArrayList<>();
        String certificateUrls = "";
        for (String url : certificateImages) {
            if (url.contains("http")) {
                certificateUrls += url + ",";
            } else {
                certificate.add(url);
            }
        }

        if (!certificateUrls.isEmpty()) {
            jsonObject.addProperty("certificatePhoto", certificateUrls.substring(0, certificateUrls.length() - 1));
        }


        // Each local path is tagged with the same field name its group's URLs use above.
        List<Image> images = new ArrayList<>();
        for (int i = 0; i < logo.size(); i++) {
            images.add(new Image("logo", logo.get(i)));
        }
        for (int i = 0; i < dq.size(); i++) {
            images.add(new Image("diggerPhoto", dq.get(i)));
        }
        for (int i = 0; i < certificate.size(); i++) {
            images.add(new Image("certificatePhoto", certificate.get(i)));
        }

        // With local files, submission waits for the upload callback. Otherwise it goes straight
        // to submit; for example, an edit whose photos are all remote skips uploading.
        if (images.size() > 0) {
            ImageUploader.upload(getActivity(), images, new ImageUploader.ImageUploadCallback() {
                @Override
                public void onUploaded(List<ImageFile> uploadFiles) {
                    presenter.submitWithImages(uploadFiles, jsonObject);
                }
            });
        } else {
            presenter.submit(true, jsonObject);


        }

    }


    @Override
    public void showTonnages(List<VehicleTonnage> tonnages) {
        if (tonnages.isEmpty()) {
            ToastUtil.show("没有数据");
            return;
        }
        // A new picker is built for each load; onPick indexes into this same list, so the stored
        // id and the shown label always belong to the same item.
        tonnagePicker = new OptionPickerDialog(getActivity(), tonnages);
        PickerHelper.initPicker(tonnagePicker, getActivity());

        tonnagePicker.setOnPickListener(new OptionPickerDialog.OnPickListener() {
            @Override
            public void onPick(int i, Object o) {
                tonnageModelId = tonnages.get(i).getId();
                etCarTypeNo.setText(tonnages.get(i).getVehicleTonnage());
            }
        });
        tonnagePicker.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImageSelectEvent event) {

        // The event data is a JSON array of strings, turned into List<String> through the
        // TypeToken; a tag matching none of the three leaves every list unchanged.
        JsonElement json = event.getData();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> list = new Gson().fromJson(json.toString(), type);


        if (event.getType().equals("wajiCoverType")) {
            OwnerHelper.refreshImages(coverImages, list, coverAdapter);
        } else if (event.getType().equals("wajiSWType")) {
            OwnerHelper.refreshImages(swImages, list, swAdapter);
        }

        if (event.getType().equals("wajiCertificateType")) {
            OwnerHelper.refreshImages(certificateImages, list, certificateAdapter);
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

        // Request codes 1–3 are the ones launchSelect received; Matisse.obtainPathResult gives the
        // chosen file paths, which are appended to the matching list.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Log.e("COVER OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            OwnerHelper.addImages(coverImages, Matisse.obtainPathResult(data), coverAdapter);
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            Log.e("SW OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            OwnerHelper.addImages(swImages, Matisse.obtainPathResult(data), swAdapter);

        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            Log.e("CERTIFICATE Result", String.valueOf(Matisse.obtainPathResult(data)));
            OwnerHelper.addImages(certificateImages, Matisse.obtainPathResult(data), certificateAdapter);

        } else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            // The recommender arrives as a JSON string in the "recommender" extra; its info is
            // shown, and its user id and type are kept for submitForm.
            Recommender recommender = GsonUtils.fromJson(data.getStringExtra("recommender"), Recommender.class);
            etRecommendUser.setText(recommender.getInfo());
            recommenderId = recommender.getUserId();
            recommenderType = recommender.getType();
        }


        // The address map screen answers with result code 99
        if (resultCode == 99) {
            String addressInfo = data.getExtras().getString("addressInfo");
            addressJson = new JsonParser().parse(addressInfo).getAsJsonObject();
            String address = addressJson.get("getTitle").getAsString();
            tvAddress.setText(address);
        }
    }

    /**
     * Rebuilds addressJson with the keys the map result uses, so submitForm treats loaded edit
     * data and a freshly picked location the same way.
     */
    public void fillLocation(VehicleDigging vehicleDigging) {

        addressJson = new JsonObject();
        addressJson.addProperty("prov", vehicleDigging.getProvince());
        addressJson.addProperty("city", vehicleDigging.getCity());
        addressJson.addProperty("dist", vehicleDigging.getArea());
        addressJson.addProperty("getTitle", vehicleDigging.getAddress());
        addressJson.addProperty("latitude", vehicleDigging.getLatitude());
        addressJson.addProperty("longitude", vehicleDigging.getLongitude());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Closes the screen when the "qrCodePaySuccess" message is posted; any other message is
        // ignored.
        if (event.getMessage().equals("qrCodePaySuccess")) {
            getActivity().finish();
        }

    }


    @Override
    public void addDisposable(Disposable d) {
        disposables.add(d);
    }

    @Override
    public void onEnterSuccess(EnterResponse response) {
        // In edit mode a MessageEvent is posted for other subscribers and the screen closes
        // without a toast; a new registration shows a toast before closing.
        if (editId != 0) {
            EventBus.getDefault().post(new MessageEvent("WJJReEnterSuccess"));
            getActivity().finish();
        } else {
            ToastUtil.show("提交成功");
            getActivity().finish();
        }
    }

    @Override
    public void showVehicleDigging(VehicleDigging vehicleDigging) {

        // Visible fields come first; the hidden state below (addressJson, isBroken,
        // tonnageModelId) is also restored, so resubmitting passes validation without picking
        // again.
        etEngineNo.setText(vehicleDigging.getDiggingMachineNumber());
        etCarTypeNo.setText(vehicleDigging.getModel());
        etBNK.setText(vehicleDigging.getBroken() == 1 ? "具备" : "不具备");
        tvAddress.setText(vehicleDigging.getParkAddress());
        etAddressDetail.setText(vehicleDigging.getLocation());
        fillLocation(vehicleDigging);

        // The comma-separated string is split and appended, so "u1,u2" adds two entries; an empty
        // string adds none.
        if (!vehicleDigging.getPhysicalPhotographs().isEmpty()) {
            String[] bankImages = vehicleDigging.getPhysicalPhotographs().split(",");
            for (int i = 0; i < bankImages.length; i++) {
                swImages.add(bankImages[i]);
            }

            swAdapter.setData(swImages);

        }


        if (!vehicleDigging.getCertificate().isEmpty()) {
            String[] cards = vehicleDigging.getCertificate().split(",");
            for (int i = 0; i < cards.length; i++) {
                certificateImages.add(cards[i]);
            }

            certificateAdapter.setData(certificateImages);

        }


        if (!vehicleDigging.getLogo().isEmpty()) {
            String[] certificates = vehicleDigging.getLogo().split(",");
            for (int i = 0; i < certificates.length; i++) {
                coverImages.add(certificates[i]);
            }
            coverAdapter.setData(coverImages);
        }
        // Uses the same 1/0 meaning as the picker, matching the label chosen above.
        isBroken = vehicleDigging.getBroken();
        tonnageModelId = vehicleDigging.getTonnageModelId();

        // Restored only when nonzero, keeping the "no recommender" rule of submitForm.
        if (vehicleDigging.getRecommenderId() != 0) {
            recommenderId = vehicleDigging.getRecommenderId();
            recommenderType = vehicleDigging.getRecommenderType();
            etRecommendUser.setText(vehicleDigging.getRecommenderInfo());
        }

    }
}
