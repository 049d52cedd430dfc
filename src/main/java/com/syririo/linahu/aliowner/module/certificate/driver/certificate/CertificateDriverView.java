/*
 * Runs the driver identity certification form. initData reads authState, isSwitch and an optional
 * skillId from the launching intent. It then asks the presenter for skills and for one kind of
 * saved data, which comes back through showAuthInfo or showIdCardInfo. The three photo grids share
 * their lists with the picker results in onActivityResult, with ImageSelectEvent edits arriving
 * over EventBus, and with submit. submitCertificate checks the fields in order and builds JSON
 * params. It sends entries containing "http" as comma-joined URLs and hands local paths to
 * ImageUploader before calling the presenter. initData registers with EventBus and creates the
 * disposables; onDestroy disposes them and unregisters.
 */
package com.syririo.linahu.aliowner.module.certificate.driver.certificate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.SinglePicker;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.AuthInfo;
import com.syririo.linahu.aliowner.bean.IDCardInfo;
import com.syririo.linahu.aliowner.bean.Skill;
import com.syririo.linahu.aliowner.bean.VehicleTonnage;
import com.syririo.linahu.aliowner.bean.VehicleTonnageWithDriver;
import com.syririo.linahu.aliowner.bean.other.Image;
import com.syririo.linahu.aliowner.bean.other.ImageFile;
import com.syririo.linahu.aliowner.bean.response.UploadIdCardImageResponse;
import com.syririo.linahu.aliowner.event.ImageSelectEvent;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.enter.adapter.ImageGridAdapter;
import com.syririo.linahu.aliowner.module.map.AddressMapActivity;
import com.syririo.linahu.aliowner.network.MultipartBuilder;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.PickerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.UserSession;
import com.syririo.linahu.aliowner.util.ImageUploader;
import com.syririo.linahu.aliowner.view.MyGridView;
import com.syririo.linahu.aliowner.widget.OkDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.MultipartBody;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.zhihu.matisse.Matisse;

public class CertificateDriverView extends BaseActivityView implements CertificateDriverViewContract {


    @BindView(R.id.et_driver_realName)
    EditText etRealName;
    @BindView(R.id.et_driver_IDCardNo)
    EditText etIDCardNo;
    @BindView(R.id.et_driver_skill)
    EditText etSkill;
    /**
     * Bound to the skillNo view id but used as the tonnage/model field; its text is only a label,
     * while tonnageModelId holds the value that is submitted.
     */
    @BindView(R.id.et_driver_skillNo)
    EditText etTonnageModel;
    @BindView(R.id.et_driver_mobile)
    EditText etMobile;
    @BindView(R.id.gv_idCardImage)
    MyGridView gv_idCardImage;
    @BindView(R.id.gv_operationCertificateImage)
    MyGridView gv_operationCertificateImage;
    @BindView(R.id.gv_driverCertificateImage)
    MyGridView gv_driverCertificateImage;
    @BindView(R.id.ll_map)
    LinearLayout llMap;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_location)
    EditText etAddressDetail;
    @BindView(R.id.ll_refuseReason)
    LinearLayout llRefuseReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.cl_driver_license)
    ConstraintLayout cl_driver_license;

    /**
     * Adapters for the three photo grids. initData gives them capacities of 2, 9 and 9 and passes
     * each one its matching list through setData; later code adds to those lists and then calls
     * notifyDataSetChanged.
     */
    ImageGridAdapter idCardImageAdapter, operationCertImageAdapter, driverLicenseImageAdapter;


    /**
     * A photo entry that contains "http" is treated as already uploaded and sent as a URL; any
     * other entry is a local file path that is uploaded on submit.
     */
    List<String> idCardPhotos = new ArrayList<>();
    List<String> operationCertPhotos = new ArrayList<>();
    List<String> driverLicensePhotos = new ArrayList<>();


    //技能
    int skillId;

    /**
     * Set from the intent's isSwitch flag. Together with authState it decides which loader
     * initData calls and which branch showAuthInfo takes.
     */
    boolean isSwitchOn;
    //认证状态
    int authState;
    //吨位/车型
    int tonnageModelId;


    /**
     * The chosen home address, with keys prov, city, dist, longitude, latitude and getTitle. It is
     * filled by the map result or by fillAddress and stays null until then, and a null value stops
     * submit.
     */
    JsonObject addressJson;


    /**
     * Built only after data arrives; the skill field's click handler does nothing until
     * loadSkills returns a non-empty list.
     */
    private SinglePicker<VehicleTonnageWithDriver> tonnagePicker;
    private SinglePicker<Skill> skillPicker;

    CertificateDriverPresenterContract presenter;
    /**
     * Collects the presenter subscriptions handed over through bindDisposable. It is created in
     * initData and disposed in onDestroy, so bindDisposable only works after initData has run.
     */
    CompositeDisposable disposables;

    public CertificateDriverView(Activity host, CertificateDriverPresenterContract presenter) {
        super(host);
        this.presenter = presenter;
    }


    @Override
    protected void initData() {
        super.initData();
        // The disposables and the EventBus registration are set up first, before any presenter
        // call below can hand back a subscription or a photo event can arrive.
        disposables = new CompositeDisposable();
        EventBus.getDefault().register(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setBackListener(view -> getActivity().finish());
        toolBar.setTitle("驾驶员身份认证");
        JsonObject fromIntent = IntentHelper.from(getActivity()).get(JsonObject.class);
        // authState and isSwitch are read with get(...) followed by getAsInt or getAsBoolean, so
        // the intent must carry both keys. skillId is optional and stays 0 when it is absent.
        authState = fromIntent.get("authState").getAsInt();
        isSwitchOn = fromIntent.get("isSwitch").getAsBoolean();
        if (fromIntent.has("skillId")) {
            skillId = fromIntent.get("skillId").getAsInt();
        }
        etMobile.setText(UserSession.getUser().getMobile());
        bindListeners();
        // The adapters get their lists before any load is requested, so presenter callbacks that
        // append to those lists find the adapters already set.
        idCardImageAdapter = new ImageGridAdapter(getActivity(), 2);
        operationCertImageAdapter = new ImageGridAdapter(getActivity(), 9);
        driverLicenseImageAdapter = new ImageGridAdapter(getActivity(), 9);
        gv_idCardImage.setAdapter(idCardImageAdapter);
        gv_operationCertificateImage.setAdapter(operationCertImageAdapter);
        gv_driverCertificateImage.setAdapter(driverLicenseImageAdapter);
        idCardImageAdapter.setData(idCardPhotos);
        operationCertImageAdapter.setData(operationCertPhotos);
        driverLicenseImageAdapter.setData(driverLicensePhotos);
        // A skillId from the intent locks the skill field by removing its click handler and
        // drop-down icon. Only skillId 1 shows the driver licence section: a value of 1 makes it
        // visible, and any other nonzero value hides it.
        if (skillId != 0) {
            etSkill.setOnClickListener(null);
            etSkill.setCompoundDrawables(null, null, null, null);
            etSkill.setText(OwnerHelper.crewTypeLabel(skillId));
            if (skillId == 1) {
                cl_driver_license.setVisibility(View.VISIBLE);
            } else {
                cl_driver_license.setVisibility(View.GONE);
            }
        }

        // Skills are always requested. The skill picker exists only after showSkills receives a
        // non-empty list.
        presenter.loadSkills();

        // The loader depends on two flags. A nonzero authState with the switch on loads auth info
        // for this skillId, and without the switch it loads general auth info. A zero authState
        // with the switch on loads auth info to prefill identity data, and without the switch it
        // only loads ID card info.
        if (authState != 0) {
            if (isSwitchOn) {
                presenter.loadSkillAuthInfo(skillId);
            } else
                presenter.loadAuthInfo();
        } else {
            if (isSwitchOn) {
                presenter.loadAuthInfo();
            } else {
                presenter.loadIdCardInfo();
            }
        }

    }

    @Override
    public BaseView getView() {
        getSelf();
        return this;
    }

    /**
     * 使得一些信息不可编辑
     */
    public void disableEditing() {
        // Makes the identity, mobile, skill and tonnage fields non-focusable, removes the skill
        // and tonnage click handlers and disables the map row. The photo grids and the address
        // detail field are left unchanged here.
        etRealName.setFocusable(false);
        etRealName.setFocusableInTouchMode(false);
        etIDCardNo.setFocusable(false);
        etIDCardNo.setFocusableInTouchMode(false);
        etMobile.setFocusable(false);
        etMobile.setFocusableInTouchMode(false);
        etSkill.setFocusable(false);
        etSkill.setFocusableInTouchMode(false);
        etTonnageModel.setFocusable(false);
        etTonnageModel.setFocusableInTouchMode(false);
        etSkill.setOnClickListener(null);
        etTonnageModel.setOnClickListener(null);
        llMap.setEnabled(false);
    }

    /**
     * 点击事件绑定
     */
    public void bindListeners() {
        // Each grid opens the preview or picker with its own maximum count, event type string and
        // request code. The type must match what onEvent checks, and the code must match what
        // onActivityResult checks: 1 for the ID card, 2 for the operation certificate, 3 for the
        // driver licence.
        gv_idCardImage.setOnItemClickListener((parent, view, position, id) -> {
            OwnerHelper.previewOrPickImagesUndeletable(
                    getActivity(), position, parent, idCardPhotos, 2, "driverIdCardType", 1
            );
        });

        gv_operationCertificateImage.setOnItemClickListener((parent, view, position, id) -> {
            OwnerHelper.previewOrPickImagesUndeletable(
                    getActivity(), position, parent, operationCertPhotos, 9, "driverOperationCertificateType", 2
            );
        });

        gv_driverCertificateImage.setOnItemClickListener((parent, view, position, id) -> {
            //驾驶员才有
            OwnerHelper.previewOrPickImagesUndeletable(
                    getActivity(), position, parent, driverLicensePhotos, 9, "driverLicenseType", 3
            );
        });

        etSkill.setOnClickListener(v -> {
            if (skillPicker != null) {
                skillPicker.show();
            }
        });

        // Tonnage options depend on the chosen skill, so they are fetched again on every tap and
        // the picker is shown from showVehicleTonnages. With no skill chosen yet, a toast is shown
        // instead.
        etTonnageModel.setOnClickListener(v -> {
            if (skillId == 0) {
                ToastUtil.show("请先选择掌握的技能");
                return;
            }
            presenter.loadVehicleTonnages(skillId);
        });

        llMap.setOnClickListener(v -> {
            // The map screen starts with request code 99. onActivityResult recognises its answer
            // by resultCode 99, not by the request code.
            IntentHelper to = IntentHelper.from(getActivity());
            to.to(AddressMapActivity.class);
            to.startForResult(99);
        });

        btnSubmit.setOnClickListener(v -> {
            submitCertificate();
        });
    }

    public void submitCertificate() {

        // Validation stops at the first failure and shows a toast. The order is: two ID card
        // photos, name, ID number, skill, tonnage text, operation certificate photos, driver
        // licence photos (only when skillId is 1), mobile, then address.
        if (idCardPhotos.size() < 2) {
            ToastUtil.show("请上传身份证正反两面照片");
            return;
        }

        String realName = etRealName.getText().toString().trim();
        if (realName.isEmpty()) {
            ToastUtil.show("请输入真实姓名");
            return;
        }

        String IDCardNo = etIDCardNo.getText().toString().trim();
        if (IDCardNo.isEmpty()) {
            ToastUtil.show("请输入身份证号码");
            return;
        } else {
            //			15位身份证号码
            if (IDCardNo.length() == 15) {
                boolean b1 = RegexUtils.isIDCard15(IDCardNo);
                if (!b1) {
                    ToastUtil.show("请输入正确的身份证号码");
                    return;
                }
            }
//			18位身份证号码
            else if (IDCardNo.length() == 18) {
                boolean b = RegexUtils.isIDCard18Exact(IDCardNo);
                if (!b) {
                    ToastUtil.show("请输入正确的身份证号码");
                    return;
                }
            } else {
                ToastUtil.show("请输入正确的身份证号码");
                return;
            }
        }

        if (skillId == 0) {
            ToastUtil.show("请选择您的技能");
            return;
        }
        String tonnageModel = etTonnageModel.getText().toString().trim();
        if (tonnageModel.isEmpty()) {
            ToastUtil.show("请选择操作吨位/型号");
            return;
        }


        if (operationCertPhotos.isEmpty()) {
            ToastUtil.show("请上传操作证原件照片");
            return;
        }

        if (skillId == 1) {
            if (driverLicensePhotos.isEmpty()) {
                ToastUtil.show("请上传驾驶证原件照片");
                return;
            }
        }
        String mobile = etMobile.getText().toString().trim();
        if (mobile.isEmpty()) {
            ToastUtil.show("请输入手机号码");
            return;
        } else if (!RegexUtils.isMobileSimple(mobile)) {
            ToastUtil.show("请输入正确的手机号码");
            return;
        }

        if (addressJson == null) {
            ToastUtil.show("请选择居住地址");
            return;
        }

        // Every key read from addressJson below must be present. JsonObject.get returns null for a
        // missing key, and getAsString on that null then throws.
        JsonObject params = new JsonObject();

        params.addProperty("idcardName", realName);//身份证名字
        params.addProperty("idcardNumber", IDCardNo);//身份证号码
        params.addProperty("roleId", skillId);
        params.addProperty("phoneNumber", mobile);

        params.addProperty("province", addressJson.get("prov").getAsString());
        params.addProperty("city", addressJson.get("city").getAsString());
        params.addProperty("area", addressJson.get("dist").getAsString());
        params.addProperty("longitude", addressJson.get("longitude").getAsString());
        params.addProperty("latitude", addressJson.get("latitude").getAsString());
        params.addProperty("address", addressJson.get("getTitle").getAsString());
        // tonnageModelId is sent as it stands. It changes only in the tonnage picker or in
        // showAuthInfo, so picking a new skill clears the tonnage text but not this id.
        params.addProperty("tonnageModel", tonnageModelId);
        params.addProperty("location", etAddressDetail.getText().toString().trim());

        getActivity().showLoading();


        // Each list is split into URLs and local paths. For two ID card entries, one containing
        // "http" and one local path, the first becomes the idcardPhoto field and only the second
        // is queued for upload.
        List<String> idCards = new ArrayList<>();
        String idCardNet = "";
        for (String path : idCardPhotos) {
            if (path.contains("http")) {
                idCardNet += (path + ",");
            } else {
                idCards.add(path);
            }
        }

        // The substring removes the trailing comma added after each URL. The field is left out
        // entirely when every photo is local.
        if (!idCardNet.isEmpty()) {
            params.addProperty("idcardPhoto", idCardNet.substring(0, idCardNet.length() - 1));
        }


        List<String> operationCerts = new ArrayList<>();
        String operationCertNet = "";
        for (String path : operationCertPhotos) {
            if (path.contains("http")) {
                operationCertNet += (path + ",");
            } else {
                operationCerts.add(path);
            }
        }
        if (!operationCertNet.isEmpty()) {
            params.addProperty("operationCert", operationCertNet.substring(0, operationCertNet.length() - 1));
        }

        List<String> driverLicenses = new ArrayList<>();
        String driverLicenseNet = "";
        for (String path : driverLicensePhotos) {
            if (path.contains("http")) {
                driverLicenseNet += (path + ",");
            } else {
                driverLicenses.add(path);
            }
        }
        if (!driverLicenseNet.isEmpty()) {
            params.addProperty("driverLicense", driverLicenseNet.substring(0, driverLicenseNet.length() - 1));
        }


        // Each local file is tagged with the same field name its URL counterpart would use:
        // idcardPhoto, operationCert or driverLicense.
        List<Image> images = new ArrayList<>();

        for (int i = 0; i < idCards.size(); i++) {
            images.add(new Image("idcardPhoto", idCards.get(i)));
        }

        for (int i = 0; i < operationCerts.size(); i++) {
            images.add(new Image("operationCert", operationCerts.get(i)));
        }

        // Local driver licence photos are queued only for skillId 1; for any other role they are
        // not added to the upload.
        if (skillId == 1) {
            for (int i = 0; i < driverLicenses.size(); i++) {
                images.add(new Image("driverLicense", driverLicenses.get(i)));
            }
        }

        // When there are local files, ImageUploader prepares them and its callback passes the
        // files and the params to presenter.uploadImages. When every photo is already a URL, the
        // params go straight to presenter.submit with true.
        if (images.size() > 0) {
            ImageUploader.prepareImages(getActivity(), images, new ImageUploader.ImageUploadCallback() {
                @Override
                public void onUploaded(List<ImageFile> files) {
                    presenter.uploadImages(files, params);
                }
            });
        } else {
            presenter.submit(true, params);
        }


    }

    @Override
    public void onSubmitSuccess() {
        // The dialog closes the screen only when its callback fires. The
        // certificateWithDriverSuccess event is posted right away to other subscribers while the
        // dialog is still open.
        OkDialog dialog = new OkDialog(getActivity());
        dialog.setMessage("身份认证已提交");
        dialog.setSubMessage("认证中...请您耐心等待");
        dialog.setCallback((view) -> {
            getActivity().finish();
        });
        dialog.show();
        EventBus.getDefault().post(new MessageEvent("certificateWithDriverSuccess"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImageSelectEvent event) {
        // The event data is a JSON array of strings holding the edited photo list for one grid.
        // resetItems replaces that grid's list, and the event type strings match those passed in
        // bindListeners.
        Gson gson = new Gson();
        JsonElement jsonElement = event.getData();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> paths = gson.fromJson(jsonElement.toString(), type);
        if (event.getType().equals("driverIdCardType")) {
            OwnerHelper.resetItems(idCardPhotos, paths,
                    idCardImageAdapter);
        }

        else if (event.getType().equals("driverOperationCertificateType")) {
            OwnerHelper.resetItems(operationCertPhotos, paths,
                    operationCertImageAdapter);
        }

        if (event.getType().equals("driverLicenseType")) {
            OwnerHelper.resetItems(driverLicensePhotos, paths,
                    driverLicenseImageAdapter);
        }

    }


    @Override
    public void showVehicleTonnages(List<VehicleTonnage> vehicleTonnages) {

        // An empty list leaves tonnagePicker as it was and only shows a toast.
        if (vehicleTonnages.isEmpty()) {
            ToastUtil.show("没有数据");
            return;
        }

        // A new picker is built on every call. The pick handler reads the original vehicleTonnages
        // by position, which works because the wrapped list is built in the same order.
        List<VehicleTonnageWithDriver> vehicleTonnagesWithDrivers = new ArrayList<>();
        for (VehicleTonnage tonnage : vehicleTonnages) {
            vehicleTonnagesWithDrivers.add(new VehicleTonnageWithDriver(tonnage.getId(), tonnage.getVehicleTonnage(), tonnage.getClassMoney(), tonnage.getDriverSalary()));
        }

        tonnagePicker = new SinglePicker<>(getActivity(), vehicleTonnagesWithDrivers);
        PickerHelper.setup(tonnagePicker, getActivity());
        tonnagePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int position, Object selectedItem) {
                tonnageModelId = vehicleTonnages.get(position).getId();
                etTonnageModel.setText(vehicleTonnages.get(position).getVehicleTonnage());
            }
        });
        tonnagePicker.show();
    }

    public void uploadImages(List<String> paths) {
        // Used only for ID card picks (request code 1) and sends the images right away through
        // presenter.uploadIdCardImage. showUploadResult fills the name and number when a response
        // carries idcard_info.
        ImageUploader.prepareFiles(getActivity(), paths, new ImageUploader.FileUploadCallback() {
            @Override
            public void onFilesReady(List<File> files) {
                List<MultipartBody.Part> fileParts = MultipartBuilder.buildParts(files, null);
                presenter.uploadIdCardImage(fileParts);
            }
        });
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
        // Picker results are added to the matching list. ID card picks are also uploaded at once,
        // while operation certificate and driver licence photos wait for submit.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Log.e("COVER OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            OwnerHelper.appendItems(idCardPhotos, Matisse.obtainPathResult(data),
                    idCardImageAdapter);
            List<String> temp = Matisse.obtainPathResult(data);
            uploadImages(temp);
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            Log.e("SW OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            OwnerHelper.appendItems(operationCertPhotos, Matisse.obtainPathResult(data),
                    operationCertImageAdapter);
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            Log.e("CERTIFICATE Result", String.valueOf(Matisse.obtainPathResult(data)));
            OwnerHelper.appendItems(driverLicensePhotos, Matisse.obtainPathResult(data),
                    driverLicenseImageAdapter);
        }


        // The map screen's answer is matched by resultCode 99 whatever the request code. data must
        // then carry an addressInfo JSON string with a getTitle key, or reading extras, parsing or
        // getAsString throws.
        if (resultCode == 99) {
            Bundle extras = data.getExtras();
            String addressInfo = extras.getString("addressInfo");
            addressJson = new JsonParser().parse(addressInfo).getAsJsonObject();
            String title = addressJson.get("getTitle").getAsString();
            tvAddress.setText(title);
        }
    }

    public void fillAddress(AuthInfo authInfo) {
        // Rebuilds addressJson from saved auth info under the keys submitCertificate reads, so a
        // prefilled form can be submitted without opening the map again.
        addressJson = new JsonObject();
        addressJson.addProperty("prov", authInfo.getProvince());
        addressJson.addProperty("city", authInfo.getCity());
        addressJson.addProperty("dist", authInfo.getArea());
        addressJson.addProperty("getTitle", authInfo.getAddress());
        addressJson.addProperty("latitude", authInfo.getLatitude());
        addressJson.addProperty("longitude", authInfo.getLongitude());
    }

    @Override
    public void showSkills(List<Skill> skills) {

        if (skills.isEmpty()) {
            ToastUtil.show("没有数据");
            return;
        }
        // Picking a skill stores its id and shows the driver licence section only for id 1. It
        // also clears the tonnage text, because tonnage options depend on the skill.
        skillPicker = new SinglePicker<>(getActivity(), skills);
        PickerHelper.setup(skillPicker, getActivity());
        skillPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int position, Object selectedItem) {
                skillId = skills.get(position).getId();
                if (skillId == 1) {
                    cl_driver_license.setVisibility(View.VISIBLE);
                } else {
                    cl_driver_license.setVisibility(View.GONE);
                }
                etSkill.setText(skills.get(position).getSkillName());
                etTonnageModel.setText("");
            }
        });

    }

    @Override
    public void showAuthInfo(AuthInfo authInfo) {

        // There are two modes. A first certification with the switch on only prefills identity,
        // contact and address, and skips everything when authInfo is null. Every other case fills
        // the whole form and applies the audit state.
        if (authState == 0 && isSwitchOn) {
            if (authInfo != null) {
                String idcardPhoto = authInfo.getIdcardPhoto();
                String[] idCards = idcardPhoto.split(",");
                for (int i = 0; i < idCards.length; i++) {
                    idCardPhotos.add(idCards[i]);
                }
                idCardImageAdapter.notifyDataSetChanged();
                etRealName.setText(authInfo.getIdcardName());
                etIDCardNo.setText(authInfo.getIdcardNumber());
                etMobile.setText(authInfo.getPhoneNumber());
                tvAddress.setText(authInfo.getAddress());
                etAddressDetail.setText(authInfo.getLocation());
                fillAddress(authInfo);
            }
        } else {
            // Audit states 1 and 2 lock the skill but leave the other fields editable, and state 2
            // also shows the refusal remark. State 0 makes the form read-only: editing is off,
            // submit is hidden, and each grid switches to plain preview.
            if (authInfo.getAuditingState() == 2 || authInfo.getAuditingState() == 1) {
                etSkill.setOnClickListener(null);
                etSkill.setCompoundDrawables(null, null, null, null);
                if (authInfo.getAuditingState() == 2) {
                    llRefuseReason.setVisibility(View.VISIBLE);
                    tvReason.setText(authInfo.getRemark());
                }
            }
//            状态为0时不能编辑
            else if (authInfo.getAuditingState() == 0) {
                disableEditing();
                btnSubmit.setVisibility(View.GONE);
                gv_idCardImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        OwnerHelper.previewImagesDirect(getActivity(), i, idCardPhotos, "null", false);
                    }
                });
                gv_driverCertificateImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        OwnerHelper.previewImagesDirect(getActivity(), i, driverLicensePhotos, "null", false);
                    }
                });
                gv_operationCertificateImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        OwnerHelper.previewImagesDirect(getActivity(), i, operationCertPhotos, "null", false);
                    }
                });
            }

            // Saved photo strings are comma-separated, and each piece is appended to the list
            // already there. For example, "a,b" adds two entries.
            String idcardPhoto = authInfo.getIdcardPhoto();
            String[] idCards = idcardPhoto.split(",");
            for (int i = 0; i < idCards.length; i++) {
                idCardPhotos.add(idCards[i]);
            }
            idCardImageAdapter.notifyDataSetChanged();
            etRealName.setText(authInfo.getIdcardName());
            etIDCardNo.setText(authInfo.getIdcardNumber());
            etSkill.setText(OwnerHelper.crewTypeLabel(authInfo.getRoleId()));
            // skillId and tonnageModelId are taken from the saved record, so a resubmit sends the
            // stored role and tonnage unless the user picks again.
            skillId = authInfo.getRoleId();
            etTonnageModel.setText(authInfo.getTonnageModelTonnage());
            tonnageModelId = authInfo.getTonnageModel();
            etMobile.setText(authInfo.getPhoneNumber());
            tvAddress.setText(authInfo.getAddress());
            etAddressDetail.setText(authInfo.getLocation());
            fillAddress(authInfo);

            String operationCert = authInfo.getOperationCert();
            String[] operationCertArr = operationCert.split(",");
            for (int i = 0; i < operationCertArr.length; i++) {
                operationCertPhotos.add(operationCertArr[i]);
            }
            // In read-only state 0, the grid's maximum is set to the number of saved photos; for
            // example, three saved certificates give a maximum of 3.
            if (authInfo.getAuditingState() == 0) {
                operationCertImageAdapter.setMaxCount(operationCertPhotos.size());//限制条数
            }
            operationCertImageAdapter.notifyDataSetChanged();

            //驾驶员
            if (authInfo.getRoleId() == 1) {
                cl_driver_license.setVisibility(View.VISIBLE);
                String driverLicense = authInfo.getDriverLicense();
                String[] driverLicenseArr = driverLicense.split(",");
                for (int i = 0; i < driverLicenseArr.length; i++) {
                    driverLicensePhotos.add(driverLicenseArr[i]);
                }
                if (authInfo.getAuditingState() == 0) {
                    driverLicenseImageAdapter.setMaxCount(driverLicensePhotos.size());//限制条数
                }
                driverLicenseImageAdapter.notifyDataSetChanged();
            } else {
                cl_driver_license.setVisibility(View.GONE);

            }
        }

    }

    @Override
    public void showUploadResult(UploadIdCardImageResponse response) {
        // The fields stay unchanged when the response has no idcard_info.
        if (response.getIdcard_info() != null) {
            etRealName.setText(response.getIdcard_info().getIdcard_name());
            etIDCardNo.setText(response.getIdcard_info().getIdcard_number());
        }
    }

    @Override
    public void bindDisposable(Disposable d) {
        disposables.add(d);
    }

    @Override
    public void showIdCardInfo(IDCardInfo idCardInfo) {
        // A null name is treated as no saved ID data, and the form is left empty. Otherwise the
        // name and number are filled and the comma-separated photo string is split into the ID
        // card grid.
        if (idCardInfo.getIdcard_name() != null) {
            etRealName.setText(idCardInfo.getIdcard_name());
            etIDCardNo.setText(idCardInfo.getIdcard_number());
            String idcardPhoto = idCardInfo.getIdcard_photo();
            String[] idCards = idcardPhoto.split(",");
            for (int i = 0; i < idCards.length; i++) {
                idCardPhotos.add(idCards[i]);
            }
            idCardImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certificate_driver;
    }

    public CertificateDriverViewContract getSelf() {
        return this;
    }

    @Override
    public void onDestroy() {
        // Disposing and unregistering here pair with the setup in initData, so pending
        // subscriptions are cancelled and image events stop reaching this view.
        super.onDestroy();
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }
}
