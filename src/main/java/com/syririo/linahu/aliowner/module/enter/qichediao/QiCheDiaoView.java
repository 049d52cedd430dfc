/*
 * Runs the form for enrolling a new truck crane or editing an existing one. The fields are the
 * plate, the tonnage model, the workable tonnage, the superlift and tower flags, four image
 * groups, the parking address and an optional recommender. Picks come back three ways: from
 * pickers, from activity results keyed by request or result code, and from EventBus
 * ImageSelectEvents. submit validates the fields and builds a JsonObject. If there are local
 * images, it uploads them through ImageUploader and hands the files and JSON to
 * presenter.uploadImages; otherwise it calls presenter.submit directly. When the launching intent
 * carries a nonzero Integer, the presenter loads that vehicle and showVehicle prefills the form.
 */
package com.syririo.linahu.aliowner.module.enter.qichediao;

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
import com.syririo.linahu.aliowner.AppConfig;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.EnterResponse;
import com.syririo.linahu.aliowner.bean.Recommender;
import com.syririo.linahu.aliowner.bean.VehicleTonnage;
import com.syririo.linahu.aliowner.bean.VehicleTruck;
import com.syririo.linahu.aliowner.bean.other.Image;
import com.syririo.linahu.aliowner.bean.other.ImageFile;
import com.syririo.linahu.aliowner.event.ImageSelectEvent;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.enter.adapter.ImageGridAdapter;
import com.syririo.linahu.aliowner.module.enter.recommender.SelectRecommenderActivity;
import com.syririo.linahu.aliowner.module.enter.workweight.SelectWorkWeightActivity;
import com.syririo.linahu.aliowner.module.map.AddressMapActivity;
import com.syririo.linahu.aliowner.module.webview.WebViewActivity;
import com.syririo.linahu.aliowner.util.GsonUtils;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.PickerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.ImageUploader;
import com.syririo.linahu.aliowner.view.MyGridView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.zhihu.matisse.Matisse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter calls back into this view through the IQiCheDiaoView methods: showTonnages,
 * showVehicle, showSubmitResult, showLoading, hideLoading and addDisposable.
 */
public class QiCheDiaoView extends BaseActivityView implements IQiCheDiaoView {




    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.gv_coverImage)
    MyGridView gv_coverImage;
    @BindView(R.id.gv_swImage)
    MyGridView gv_swImage;
    @BindView(R.id.gv_driverCerImage)
    MyGridView gv_driverCerImage;
    @BindView(R.id.gv_safeImage)
    MyGridView gv_safeImage;
    /**
     * There is one adapter per image grid. The cover adapter is created with 1 and the other three
     * with 9, the same limits that bindClickListeners passes to the pick helper.
     */
    ImageGridAdapter coverAdapter;
    ImageGridAdapter swAdapter;
    ImageGridAdapter driverCerAdapter;
    ImageGridAdapter safeAdapter;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_map)
    LinearLayout llMap;
    @BindView(R.id.et_addressDetail)
    EditText etAddressDetail;
    @BindView(R.id.ll_superUp)
    LinearLayout llSuperUp;
    @BindView(R.id.ll_towerCondition)
    LinearLayout llTowerCondition;
    @BindView(R.id.et_superUp)
    EditText etSuperUp;
    @BindView(R.id.et_towerCondition)
    EditText etTowerCondition;
    @BindView(R.id.et_workWeight)
    EditText etWorkWeight;
    @BindView(R.id.et_recommend_user)
    EditText etRecommendUser;
    @BindView(R.id.et_plateNo)
    EditText etPlateNo;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    private SinglePicker<VehicleTonnage> tonnagePicker;
    private SinglePicker<String> superUpPicker;
    private SinglePicker<String> towerPicker;
    private CompositeDisposable disposables;


    /**
     * Holds the keys prov, city, dist, getTitle, latitude and longitude. It is filled either from
     * the map page result or by fillAddressInfo. While it is null, submit refuses to send.
     */
    JsonObject addressInfo;
    /**
     * A value of -1 means nothing has been picked yet. Position 0 of the picker sets 1 and the
     * other position sets 0. submit forces both this and isTower to 0 when tonnage is below 300.
     */
    private int isSuperlift = -1;
    private int isTower = -1;
    /**
     * Each list holds remote URLs (restored in edit mode) and local paths (from the picker) side
     * by side. submit tells them apart by whether the entry contains "http".
     */
    List<String> coverImages = new ArrayList<>();
    List<String> swImages = new ArrayList<>();
    List<String> drivingLicenseImages = new ArrayList<>();
    List<String> safeImages = new ArrayList<>();
    /**
     * Holds the id of the picked VehicleTonnage. A value of 0 means none was picked, and submit
     * stops there.
     */
    private int tonnageModelId;
    /**
     * Numeric tonnage parsed from a label like "300T" by dropping its last character; set to 0
     * for labels containing "节杆".
     */
    int tonnage;
    /**
     * Holds the "ids" string returned by the work-weight page. A value of null means not chosen.
     * It is reset to null whenever a new tonnage is picked, so a tonnage change forces the user to
     * pick the work weight again.
     */
    String workTonnage;
    /**
     * A nonzero value switches the screen to edit mode. The vehicle is loaded on start, submit
     * adds "id", and a successful submit posts QCDReEnterSuccess.
     */
    int editId;
    /**
     * A value of 0 means no recommender, and submit then omits both recommender fields.
     */
    long recommenderId;
    Integer recommenderType;
    IQiCheDiaoPresenter presenter;


    public QiCheDiaoView(Activity context, IQiCheDiaoPresenter presenter) {
        super(context);
        // Every click handler, the upload callback and submit all call into this presenter.
        this.presenter = presenter;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Created here and disposed in onDestroyView, so addDisposable works only after initViews
        // has run.
        disposables = new CompositeDisposable();
        // Registration lets the two @Subscribe onEvent methods receive events on the main thread.
        // It must be matched by the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("汽车吊入驻");
        // Opens the notice page in WebViewActivity, passing a title and a link built from
        // AppConfig.WEB_URL plus a hash route.
        toolBar.setTextWithListener("入驻须知", view -> {
            Intent intent;
            intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", "入驻须知");
            bundle.putString("link", AppConfig.WEB_URL + "#/truck-crane-settled-notice");
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        });
        toolBar.setBackListener(view -> getActivity().finish());



        // If the intent carries no Integer, editId stays 0 and the screen works in create mode.
        if (IntentHelper.from(getActivity()).get(Integer.class)!=null){
            editId = IntentHelper.from(getActivity()).get(Integer.class);
        }




        // These three fields are made non-focusable, so a tap runs their click listener (a tonnage
        // load or a picker) instead of opening the keyboard.
        etWeight.setFocusable(false);
        etWeight.setFocusableInTouchMode(false);

        etSuperUp.setFocusable(false);
        etSuperUp.setFocusableInTouchMode(false);
        etTowerCondition.setFocusable(false);
        etTowerCondition.setFocusableInTouchMode(false);

        // The two yes/no pickers are built once here. The tonnage picker is built anew each time
        // the presenter delivers tonnages.
        initSuperUpPicker();
        initTowerPicker();
        bindClickListeners();
        coverAdapter = new ImageGridAdapter(getActivity(), 1);
        swAdapter = new ImageGridAdapter(getActivity(), 9);
        driverCerAdapter = new ImageGridAdapter(getActivity(), 9);
        safeAdapter = new ImageGridAdapter(getActivity(), 9);
        gv_coverImage.setAdapter(coverAdapter);
        gv_driverCerImage.setAdapter(driverCerAdapter);
        gv_swImage.setAdapter(swAdapter);
        gv_safeImage.setAdapter(safeAdapter);
        coverAdapter.setData(coverImages);
        swAdapter.setData(swImages);
        driverCerAdapter.setData(drivingLicenseImages);
        safeAdapter.setData(safeImages);

        // Edit mode only. The presenter fetches the vehicle and then calls showVehicle to prefill
        // the form.
        if (editId != 0) {
            presenter.loadVehicle(false, editId);
        }
    }

    @Override
    public BaseView asBaseView() {
        return asContractView();
    }

    @Override
    public void onDestroyView() {
        // Unregistering and disposing here undo the setup done in initViews.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        disposables.dispose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qi_che_diao;
    }

    public void bindClickListeners() {
        // This only asks the presenter for the list. The picker itself appears in showTonnages.
        etWeight.setOnClickListener(v -> presenter.loadTonnages());
        // A tonnage must be chosen first, because its displayed text is passed to
        // SelectWorkWeightActivity. The answer is matched in onActivityResult by result code 199,
        // not by this request code.
        etWorkWeight.setOnClickListener(v -> {
            String weightStr = etWeight.getText().toString().trim();
            if (weightStr.isEmpty()) {
                ToastUtil.show("请先选择车辆吨位");
                return;
            }
            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.put2(weightStr);
            intentHelper.to(SelectWorkWeightActivity.class);
            intentHelper.startForResult(199);
        });
        etSuperUp.setOnClickListener(v -> superUpPicker.show());
        etTowerCondition.setOnClickListener(v -> towerPicker.show());
        // Each grid passes its own list, maximum count, event type string and request code 10 to
        // 13. The type string comes back in ImageSelectEvent and the code in onActivityResult, so
        // both must match the checks there.
        gv_coverImage.setOnItemClickListener((parent, view, position, id) -> {
            OwnerHelper.previewOrPickImagesUndeletable(getActivity(), position, parent, coverImages, 1, "qichediaoCoverType", 10
            );

        });
        gv_swImage.setOnItemClickListener((parent, view, position, id) -> {
            OwnerHelper.previewOrPickImagesUndeletable(getActivity(), position, parent, swImages, 9,
                    "qichediaoSWType", 11);
        });
        gv_driverCerImage.setOnItemClickListener((parent, view, position, id) -> {
            OwnerHelper.previewOrPickImagesUndeletable(getActivity(), position, parent, drivingLicenseImages, 9,
                    "qichediaoDrivingLicenseType", 12);
        });
        gv_safeImage.setOnItemClickListener((parent, view, position, id) -> {
            OwnerHelper.previewOrPickImagesUndeletable(getActivity(), position, parent, safeImages, 9,
                    "qichediaoSafeType", 13);
        });
        // The chosen address is matched in onActivityResult by result code 99.
        llMap.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.to(AddressMapActivity.class);
            intentHelper.startForResult(99);
        });
        btnSubmit.setOnClickListener(v -> {
            submit();
        });
        // The recommender comes back under request code 22 as JSON in the "recommender" extra.
        etRecommendUser.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.to(SelectRecommenderActivity.class);
            intentHelper.startForResult(22);
        });
    }

    /**
     * The checks run in a fixed order: plate, tonnage, work weight, the superlift and tower flags,
     * cover, then address. The first one that fails shows a toast and returns before anything is
     * sent.
     */
    public void submit() {

        String plateNo = etPlateNo.getText().toString().trim();
        if (plateNo.isEmpty()) {
            ToastUtil.show("请输入车牌号");
            return;
        }
        String weight = etWeight.getText().toString().trim();
        if (tonnageModelId == 0) {
            ToastUtil.show("请选择吨位");
            return;
        }
        if (workTonnage==null) {
            ToastUtil.show("请选择可作业吨位");
            return;
        }
        // Take a user who picks 350T, sets superlift to 1 and then switches to 200T. The rows are
        // now hidden, and this branch overwrites the stale choice so 0 is sent for both flags.
        if(tonnage>=300){
            if (isSuperlift == -1) {
                ToastUtil.show("请选择是否具备超起功能");
                return;
            }
            if (isTower == -1) {
                ToastUtil.show("请选择是否具备塔况功能");
                return;
            }
        }else {
            isSuperlift=0;
            isTower=0;
        }
        // Only the cover group is required. The other three image groups may be empty.
        if (coverImages.size() == 0) {
            ToastUtil.show("请添加封面图片");
            return;
        }
        if (addressInfo == null) {
            ToastUtil.show("请选择车辆停放地址");
            return;
        }
        JsonObject info = new JsonObject();
        // The address fields below are read from addressInfo by the same keys that the map page
        // and fillAddressInfo write. The "getTitle" key supplies the address.
        info.addProperty("vehicleTypeId", 1);

        info.addProperty("licensePlate", plateNo);
        info.addProperty("tonnageModel", tonnageModelId);
        info.addProperty("workTonnage",workTonnage);
        info.addProperty("isSuperlift", isSuperlift);
        info.addProperty("isTakuang", isTower);
        info.addProperty("latitude", addressInfo == null ? 0.0 : addressInfo.get("latitude").getAsDouble());
        info.addProperty("longitude", addressInfo == null ? 0.0 : addressInfo.get("longitude").getAsDouble());
        info.addProperty("province", addressInfo == null ? "" : addressInfo.get("prov").getAsString());
        info.addProperty("city", addressInfo == null ? "" : addressInfo.get("city").getAsString());
        info.addProperty("area", addressInfo == null ? "" : addressInfo.get("dist").getAsString());
        info.addProperty("address", addressInfo == null ? "" : addressInfo.get("getTitle").getAsString());
        // The free-text location detail may be empty and is sent as is.
        info.addProperty("location", etAddressDetail.getText().toString().trim());
        if (recommenderId != 0) {
            info.addProperty("recommenderId", recommenderId);
            info.addProperty("recommenderType", recommenderType);
        }
        if (editId != 0) {
            info.addProperty("id", editId);
        }
        // The dialog stays up through the optional upload and the presenter call.
        getActivity().showLoadingDialog();
        // Images that are already remote URLs are sent as a comma-separated list; local files are uploaded first.
        List<String> coverLocals = new ArrayList<>();
        String coverUrls = "";
        for (String url : coverImages) {
            // For example, a list with one remote URL and one local path puts the URL into
            // coverUrls with a trailing comma and queues the path for upload.
            if (url.contains("http")) {
                coverUrls += url + ",";
            } else {
                coverLocals.add(url);
            }
        }
        // The substring drops the trailing comma. The key is set only when at least one remote URL
        // exists.
        if (!coverUrls.isEmpty()) {
            info.addProperty("logo", coverUrls.substring(0, coverUrls.length() - 1));
        }
        List<String> swLocals = new ArrayList<>();
        String swUrls = "";
        for (String url : swImages) {
            if (url.contains("http")) {
                swUrls += url + ",";
            } else {
                swLocals.add(url);
            }
        }
        if (!swUrls.isEmpty()) {
            info.addProperty("carCranePhoto", swUrls.substring(0, swUrls.length() - 1));
        }
        List<String> dCerLocals = new ArrayList<>();
        String dCerUrls = "";
        for (String url : drivingLicenseImages) {
            if (url.contains("http")) {
                dCerUrls += url + ",";
            } else {
                dCerLocals.add(url);
            }
        }
        if (!dCerUrls.isEmpty()) {
            info.addProperty("drivingLicensePohot", dCerUrls.substring(0, dCerUrls.length() - 1));
        }
        List<String> safeLocals = new ArrayList<>();
        String safeUrls = "";
        for (String url : safeImages) {
            if (url.contains("http")) {
                safeUrls += url + ",";
            } else {
                safeLocals.add(url);
            }
        }
        if (!safeUrls.isEmpty()) {
            info.addProperty("insurancePhoto", safeUrls.substring(0, safeUrls.length() - 1));
        }

        // Each local path is tagged with the same JSON key as its group, so uploaded files can be
        // tied back to logo, carCranePhoto, drivingLicensePohot or insurancePhoto.
        List<Image> images = new ArrayList<>();
        for (int i = 0; i < coverLocals.size(); i++) {
            images.add(new Image("logo", coverLocals.get(i)));
        }
        for (int i = 0; i < swLocals.size(); i++) {
            images.add(new Image("carCranePhoto", swLocals.get(i)));
        }
        for (int i = 0; i < dCerLocals.size(); i++) {
            images.add(new Image("drivingLicensePohot", dCerLocals.get(i)));
        }
        for (int i = 0; i < safeLocals.size(); i++) {
            images.add(new Image("insurancePhoto", safeLocals.get(i)));
        }
        // When any local file exists, the upload runs first and its callback passes the uploaded
        // files and the partially built info to presenter.uploadImages. Otherwise the info already
        // holds every image and goes straight to presenter.submit.
        if (images.size() > 0) {
            ImageUploader.upload(getActivity(), images, new ImageUploader.ImageUploadCallback() {
                @Override
                public void onUploaded(List<ImageFile> images) {
                    presenter.uploadImages(images, info);
                }
            });
        } else {
            presenter.submit(true, info);
        }

    }


    /**
     * Builds the two-item picker. Position 0 ("具备") stores 1 in isSuperlift, the other stores 0,
     * and the picked label is shown in etSuperUp.
     */
    public void initSuperUpPicker() {
        List<String> peers = new ArrayList<>();
        peers.add("具备");
        peers.add("不具备");


        superUpPicker = new SinglePicker<>(getActivity(), peers);
        PickerHelper.applyStyle(superUpPicker, getActivity());
        superUpPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int position, Object item) {
                etSuperUp.setText(item + "");
                if (position == 0) {
                    isSuperlift = 1;
                } else {
                    isSuperlift = 0;
                }


            }
        });
    }

    /**
     * Works the same way as the superlift picker, but writes isTower and etTowerCondition.
     */
    public void initTowerPicker() {
        List<String> peers = new ArrayList<>();
        peers.add("具备");
        peers.add("不具备");


        towerPicker = new SinglePicker<>(getActivity(), peers);
        PickerHelper.applyStyle(towerPicker, getActivity());
        towerPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int position, Object item) {
                etTowerCondition.setText(item + "");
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
        List<String> images = new Gson().fromJson(data.toString(), type);
        if (event.getType().equals("qichediaoCoverType")) {
            OwnerHelper.resetItems(coverImages, images, coverAdapter);
        } else if (event.getType().equals("qichediaoSWType")) {
            OwnerHelper.resetItems(swImages, images, swAdapter);
        }
        if (event.getType().equals("qichediaoDrivingLicenseType")) {
            OwnerHelper.resetItems(drivingLicenseImages, images, driverCerAdapter);
        }
        if (event.getType().equals("qichediaoSafeType")) {
            OwnerHelper.resetItems(safeImages, images, safeAdapter);
        }
    }

    @Override
    public void showLoading() {
        getActivity().showLoadingDialog();
    }

    @Override
    public void showTonnages(List<VehicleTonnage> tonnages) {
        if (tonnages.isEmpty()) {
            ToastUtil.show("没有数据");
            return;
        }
        tonnagePicker = new SinglePicker<>(getActivity(), tonnages);
        PickerHelper.applyStyle(tonnagePicker, getActivity());
        tonnagePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int position, Object item) {
                // For example, "300T" parses to 300 and shows the superlift and tower rows, while
                // "25T" parses to 25 and hides them.
                Integer c = tonnages.get(position).getId();
                tonnageModelId = c;
                String ton = tonnages.get(position).getVehicleTonnage();
                etWeight.setText(ton);
                // Labels containing "节杆" are not numeric, so the superlift and tower rows stay
                // hidden and tonnage is reset to 0.
                if(!ton.contains("节杆")){
                    tonnage = Integer.parseInt(ton.substring(0, ton.length()-1));
                    if(tonnage>=300){
                        llSuperUp.setVisibility(View.VISIBLE);
                        llTowerCondition.setVisibility(View.VISIBLE);
                    }else {
                        llSuperUp.setVisibility(View.GONE);
                        llTowerCondition.setVisibility(View.GONE);
                    }
                }else {
                    tonnage = 0;
                    llSuperUp.setVisibility(View.GONE);
                    llTowerCondition.setVisibility(View.GONE);
                }
                // Any tonnage change clears the work weight, which submit then requires again.
                etWorkWeight.setText("");
                workTonnage =null;

            }
        });
        tonnagePicker.show();


    }


    /**
     * Writes the same keys the map page returns, so submit reads a restored address exactly like a
     * freshly picked one.
     */
    public void fillAddressInfo(VehicleTruck truck) {
        addressInfo = new JsonObject();
        addressInfo.addProperty("prov", truck.getProvince());
        addressInfo.addProperty("city", truck.getCity());
        addressInfo.addProperty("dist", truck.getArea());
        addressInfo.addProperty("getTitle", truck.getAddress());
        addressInfo.addProperty("latitude", truck.getLatitude());
        addressInfo.addProperty("longitude", truck.getLongitude());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            Log.e("COVER OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            OwnerHelper.appendItems(coverImages, Matisse.obtainPathResult(data), coverAdapter);
        } else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            Log.e("SW OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            OwnerHelper.appendItems(swImages, Matisse.obtainPathResult(data), swAdapter);
        } else if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            Log.e("CERTIFICATE Result", String.valueOf(Matisse.obtainPathResult(data)));
            OwnerHelper.appendItems(drivingLicenseImages, Matisse.obtainPathResult(data), driverCerAdapter);
        } else if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
            Log.e("SAFE Result", String.valueOf(Matisse.obtainPathResult(data)));
            OwnerHelper.appendItems(safeImages, Matisse.obtainPathResult(data), safeAdapter);
        } else if (requestCode == 22 && resultCode == Activity.RESULT_OK) {
            // The recommender's info is only displayed. Its user id and type are kept for submit.
            Recommender recommender = GsonUtils.fromJson(data.getStringExtra("recommender"), Recommender.class);
            etRecommendUser.setText(recommender.getInfo());
            recommenderId = recommender.getUserId();
            recommenderType = recommender.getType();
        }
        // The map page and the work-weight page answer with their own result codes.
        if (resultCode == 99) {
            // The "addressInfo" extra is a JSON string. It replaces addressInfo as a whole, and
            // its getTitle value is shown.
            String info = data.getExtras().getString("addressInfo");
            addressInfo = new JsonParser().parse(info).getAsJsonObject();
            String title = addressInfo.get("getTitle").getAsString();
            tvAddress.setText(title);
        }
        if (resultCode==199){
            Bundle bundle = data.getExtras();
            // "ids" is what submit sends as workTonnage, while "weights" is only displayed.
            workTonnage = bundle.getString("ids");
            String weight = bundle.getString("weights");
            etWorkWeight.setText(weight);
        }
    }

    @Override
    public void hideLoading() {
        getActivity().hideLoadingDialog();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // A "qrCodePaySuccess" message closes this screen. Any other message is ignored.
        if (event.getMessage().equals("qrCodePaySuccess")) {
            getActivity().finish();
        }
    }

    @Override
    public void addDisposable(Disposable d) {
        // This adds to the set that onDestroyView disposes.
        disposables.add(d);
    }

    @Override
    public void showVehicle(VehicleTruck vehicle) {



            etPlateNo.setText(vehicle.getPlateNumber());
            etWeight.setText(vehicle.getTonnage());
            tonnageModelId = vehicle.getTonnageModelId();
            etWorkWeight.setText(vehicle.getJobTonnage());
            workTonnage =vehicle.getWorkTonnage();
            if(!vehicle.getTonnage().contains("节杆")){
                tonnage = Integer.parseInt(vehicle.getTonnage().substring(0, vehicle.getTonnage().length()-1));
                if(tonnage>=300){
                    llSuperUp.setVisibility(View.VISIBLE);
                    llTowerCondition.setVisibility(View.VISIBLE);
                    etSuperUp.setText(vehicle.getIsSuperlift()==1?"具备":"不具备");
                    etTowerCondition.setText(vehicle.getIsTower()==1?"具备":"不具备");
                    isSuperlift= vehicle.getIsSuperlift();
                    isTower= vehicle.getIsTower();
                }else {
                    llSuperUp.setVisibility(View.GONE);
                    llTowerCondition.setVisibility(View.GONE);
                }
            }else {
                llSuperUp.setVisibility(View.GONE);
                llTowerCondition.setVisibility(View.GONE);
            }

            tvAddress.setText(vehicle.getParkAddress());
            etAddressDetail.setText(vehicle.getLocation());

            // When city is empty, addressInfo stays null, so submit still asks for an address even
            // though tvAddress shows the saved one.
            if (!vehicle.getCity().isEmpty()) {
                fillAddressInfo(vehicle);
            }

            // Each stored comma-separated string is split and appended to its list. The restored
            // entries are remote URLs, so submit sends them back without uploading them.
            if (!vehicle.getLogo().isEmpty()) {
                String[] covers = vehicle.getLogo().split(",");
                for (int i = 0; i < covers.length; i++) {
                    coverImages.add(covers[i]);
                }
                coverAdapter.setData(coverImages);
            }
            if (!vehicle.getPhysicalPhotographs().isEmpty()) {
                String[] sws = vehicle.getPhysicalPhotographs().split(",");
                for (int i = 0; i < sws.length; i++) {
                    swImages.add(sws[i]);
                }
                swAdapter.setData(swImages);
            }
            if (!vehicle.getDrivingLicense().isEmpty()) {
                String[] certificates = vehicle.getDrivingLicense().split(",");
                for (int i = 0; i < certificates.length; i++) {
                    drivingLicenseImages.add(certificates[i]);
                }
                driverCerAdapter.setData(drivingLicenseImages);


            }
            if (!vehicle.getInsurancePhotos().isEmpty()) {
                String[] safeImages = vehicle.getInsurancePhotos().split(",");
                for (int i = 0; i < safeImages.length; i++) {
                    this.safeImages.add(safeImages[i]);
                }
                safeAdapter.setData(this.safeImages);
            }
            // The recommender fields are filled only when the saved vehicle has one, which keeps
            // recommenderId at 0 otherwise.
            if (vehicle.getRecommenderId() != 0) {
                recommenderId = vehicle.getRecommenderId();
                recommenderType = vehicle.getRecommenderType();
                etRecommendUser.setText(vehicle.getRecommenderInfo());
            }

    }

    @Override
    public void showSubmitResult(EnterResponse response) {
        if (editId != 0) {
            EventBus.getDefault().post(new MessageEvent("QCDReEnterSuccess"));
            getActivity().finish();
        } else {
            ToastUtil.show("提交成功");
            getActivity().finish();
        }
    }




    /**
     * Returns this object so that asBaseView can hand it out as the contract view.
     */
    public IQiCheDiaoView asContractView() {
        return this;
    }
}
