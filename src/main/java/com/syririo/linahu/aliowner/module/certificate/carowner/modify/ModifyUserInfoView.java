/*
 * Screen for viewing and editing an identity record as a personal (role 4) or company (role 5)
 * user. initView binds adapters to the two path lists, registers for EventBus and asks the
 * presenter for the record; showAuthData then fills the fields, the lists and the stored address,
 * and locks editing for state 1. Picked images arrive through onActivityResult and
 * ImageSelectEvent into those same lists, and the map screen's reply lands in addressJson. submit
 * validates the form, builds one JsonObject, splits already-uploaded URLs from local paths,
 * converts local files through ImageUploader, and hands off to one of the presenter's submit
 * calls. onDestroy disposes pending work and unregisters from EventBus.
 */
package com.syririo.linahu.aliowner.module.certificate.carowner.modify;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.syririo.linahu.aliowner.bean.AuthData;
import com.syririo.linahu.aliowner.bean.other.Image;
import com.syririo.linahu.aliowner.bean.other.ImageFile;
import com.syririo.linahu.aliowner.bean.response.UploadIdCardImageResponse;
import com.syririo.linahu.aliowner.event.ImageSelectEvent;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.map.AddressMapActivity;
import com.syririo.linahu.aliowner.network.MultipartBuilder;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.ImageUploader;
import com.syririo.linahu.aliowner.util.UserSession;
import com.syririo.linahu.aliowner.view.MyGridView;
import com.syririo.linahu.aliowner.widget.OkDialog;

import com.syririo.linahu.aliowner.module.enter.adapter.ImageGridAdapter;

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

public class ModifyUserInfoView extends BaseActivityView implements IModifyUserInfoView {
    @BindView(R.id.ll_refuseReason)
    LinearLayout llRefuseReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_realName)
    EditText etRealName;
    @BindView(R.id.et_companyName)
    EditText etCompanyName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_idCardNo)
    EditText etIdCardNo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_addressDetail)
    EditText etAddressDetail;
    @BindView(R.id.ll_toMap)
    LinearLayout llToMap;
    @BindView(R.id.rg_identity)
    RadioGroup rg_identity;
    @BindView(R.id.rb_personal)
    RadioButton rb_personal;
    @BindView(R.id.rb_company)
    RadioButton rb_company;
    @BindView(R.id.tv_idCardImg)
    TextView tvIdCardImg;
    @BindView(R.id.cl_businessLicence)
    ConstraintLayout clBusinessLicence;
    @BindView(R.id.ll_company_name)
    LinearLayout llCompanyName;
    @BindView(R.id.tv_realNamePre)
    TextView tvRealNamePre;
    @BindView(R.id.tv_idCardNoPre)
    TextView tvIdCardNoPre;
    @BindView(R.id.tv_mobilePre)
    TextView tvMobilePre;
    //身份证正反面
    @BindView(R.id.gv_idCardImage)
    MyGridView gv_idCardImage;
    //营业执照
    @BindView(R.id.gv_businessLicenceImage)
    MyGridView gv_businessLicenceImage;

    @BindView(R.id.rl_toMap)
    RelativeLayout rlToMap;

    /**
     * Each list mixes two kinds of entry: strings containing "http" count as already uploaded and
     * are sent as URLs, any other string is a local path that submit converts to a file first. The
     * adapters, OwnerHelper and onEvent all act on these same instances.
     */
    List<String> idCardImages = new ArrayList<>();
    List<String> licenseImages = new ArrayList<>();

    /**
     * Built in initView with the second argument 2; showAuthData refreshes it with
     * notifyDataSetChanged, while licenseAdapter gets setData again.
     */
    ImageGridAdapter idCardAdapter;

    ImageGridAdapter licenseAdapter;

    /**
     * Created only in initView and disposed in onDestroy, so addDisposable must not run before
     * initView.
     */
    CompositeDisposable compositeDisposable;

    /**
     * Holds the keys prov, city, dist, longitude, latitude and getTitle, filled either by
     * fillAddress or from the map screen's reply; while it is null, submit refuses with a toast.
     */
    JsonObject addressJson;

    /**
     * 4 means personal and 5 company; changed only by the radio listener and sent to the server as
     * role_id.
     */
    int identityType = 4;

    /**
     * Passed to OwnerHelper.previewOrPickImages on every grid tap; disableEditing sets it to
     * false.
     */
    boolean editable = true;//点击图片是否可以上传

    /**
     * Null until showAuthData runs; submit reads it, so a submit before the record arrives stops
     * with a toast.
     */
    AuthData authData;

    /**
     * Receives every load, upload and submit call; the presenter reports back through the
     * IModifyUserInfoView methods below.
     */
    ModifyUserInfoPresenter presenter;

    public ModifyUserInfoView(Activity activity, ModifyUserInfoPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    /**
     * Order matters: the disposable container and the EventBus registration exist before any
     * request starts, and requestAuthData runs last so showAuthData finds both adapters already
     * attached.
     */
    @Override
    protected void initView() {
        super.initView();
        compositeDisposable = new CompositeDisposable();
        EventBus.getDefault().register(this);

        ToolBarHelper.ToolBar toolBarHelper = ToolBarHelper.create(getContentView());
        toolBarHelper.setBackListener(view -> getActivity().finish());
        toolBarHelper.setTitle("资料修改");

        // Only a first value; showAuthData overwrites it with the record's phone number.
        etMobile.setText(UserSession.getUser().getMobile());

        bindListeners();

        idCardAdapter = new ImageGridAdapter(getActivity(), 2);
        licenseAdapter = new ImageGridAdapter(getActivity(), 2);
        gv_idCardImage.setAdapter(idCardAdapter);
        gv_businessLicenceImage.setAdapter(licenseAdapter);

        // showAuthData later appends to these same lists, so they are never replaced, only added
        // to.
        idCardAdapter.setData(idCardImages);
        licenseAdapter.setData(licenseImages);

        presenter.requestAuthData();
    }

    /**
     * Text fields are made non-focusable rather than disabled, so their text stays readable and
     * setText still works; the radio buttons and the map row are disabled outright.
     */
    public void disableEditing() {
        editable = false;
        rb_company.setEnabled(false);
        rb_personal.setEnabled(false);

        etCompanyName.setFocusable(false);
        etCompanyName.setFocusableInTouchMode(false);

        etRealName.setFocusable(false);
        etRealName.setFocusableInTouchMode(false);

        etIdCardNo.setFocusable(false);
        etIdCardNo.setFocusableInTouchMode(false);

        etMobile.setFocusable(false);
        etMobile.setFocusableInTouchMode(false);

        etAddressDetail.setFocusable(false);
        etAddressDetail.setFocusableInTouchMode(false);

        llToMap.setEnabled(false);
    }

    /**
     * The request codes 1 and 2 and the type strings given to OwnerHelper here must match the
     * branches in onActivityResult and onEvent.
     */
    public void bindListeners() {
        rg_identity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //个人身份证
                if (checkedId == R.id.rb_personal) {
                    System.out.println("llPersonal点击" + rb_personal.isChecked());
                    // Only the newly checked button acts, so one change sets the labels and
                    // identityType once.
                    if (rb_personal.isChecked()) {
                        clBusinessLicence.setVisibility(View.GONE);
                        llCompanyName.setVisibility(View.GONE);
                        tvIdCardImg.setText("身份证照片");
                        tvRealNamePre.setText("姓名");
                        tvIdCardNoPre.setText("身份证号码");
                        tvMobilePre.setText("手机号码");
                        // Personal hides the licence grid and company-name row; company shows them
                        // and relabels the person fields as those of the responsible person.
                        identityType = 4;
                    }
                } else if (checkedId == R.id.rb_company) {
                    System.out.println("llCompany点击" + rb_company.isChecked());
                    if (rb_company.isChecked()) {
                        clBusinessLicence.setVisibility(View.VISIBLE);
                        llCompanyName.setVisibility(View.VISIBLE);
                        tvIdCardImg.setText("公司负责人身份证照片");
                        tvRealNamePre.setText("公司负责人姓名");
                        tvIdCardNoPre.setText("公司负责人身份证号码");
                        tvMobilePre.setText("公司负责人手机号码");
                        identityType = 5;
                    }
                }
            }
        });

        gv_idCardImage.setOnItemClickListener(((parent, view, position, id) -> {
            OwnerHelper.previewOrPickImages(getActivity(), position, parent, idCardImages, 2, "carOwnerIdCardType", 1, editable);
        }));

        gv_businessLicenceImage.setOnItemClickListener(((parent, view, position, id) -> {
            OwnerHelper.previewOrPickImages(getActivity(), position, parent, licenseImages, 2, "carOwnerBusinessLicenseType", 2, editable);
        }));

        rlToMap.setOnClickListener(view -> {
            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.to(AddressMapActivity.class);
            // onActivityResult recognises the map's reply by resultCode 99, not by this request
            // code.
            intentHelper.startForResult(99);
        });

        btnSubmit.setOnClickListener(view -> submit());
    }

    /**
     * Checks run in a fixed order and each failure shows one toast and returns: image counts,
     * name, company name, ID number, mobile, address, loaded record, then the personal-only match
     * against the record. A company needs 2 ID images and 2 licence images; a personal user needs
     * only the 2 ID images.
     */
    public void submit() {
        if (idCardImages.size() < 2) {
            ToastUtil.show("请上传身份证正反两面照片");
            return;
        }
        if (identityType == 5 && licenseImages.size() < 2) {
            ToastUtil.show("请上传公司营业执照副本照片");
            return;
        }
        String realName = etRealName.getText().toString().trim();
        if (realName.isEmpty()) {
            ToastUtil.show(identityType == 5 ? "请输入公司负责人姓名" : "请输入姓名");
            return;
        }
        // Unlike the other fields this is not trimmed, so it is checked and sent as typed.
        String companyName = etCompanyName.getText().toString();
        if (identityType == 5 && companyName.isEmpty()) {
            ToastUtil.show("请输入公司名称");
            return;
        }

        String idCardNo = etIdCardNo.getText().toString().trim();

        // Only lengths 15 and 18 reach a format check, each with its own regex; for example a
        // 17-character entry goes to the final else and shows the same error toast.
        if (idCardNo.isEmpty()) {
            ToastUtil.show(identityType == 5 ? "请输入公司负责人身份证号码" : "请输入身份证号码");
            return;
        } else if (idCardNo.length() == 15) {
            if (!RegexUtils.isIDCard15(idCardNo)) {
                ToastUtil.show("请输入正确的身份证号码");
                return;
            }
        } else if (idCardNo.length() == 18) {
            if (!RegexUtils.isIDCard18Exact(idCardNo)) {
                ToastUtil.show("请输入正确的身份证号码");
                return;
            }
        } else {
            ToastUtil.show("请输入正确的身份证号码");
            return;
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

        // Checked this late so the form errors come first; the personal checks below need the
        // stored name and number.
        if (authData == null) {
            ToastUtil.show("资料加载中，请稍后再试");
            return;
        }

        // For a personal user the trimmed name and ID number must equal the stored record exactly;
        // a company user may change them.
        if (identityType == 4 && !authData.getIdcard_name().equals(realName)) {
            ToastUtil.show("姓名和资料不一致，无法提交");
            return;
        }

        if (identityType == 4 && !authData.getIdcard_number().equals(idCardNo)) {
            ToastUtil.show("身份证号码和资料不一致，无法提交");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("role_id", identityType);
        jsonObject.addProperty("idcard_name", realName);
        jsonObject.addProperty("idcard_number", idCardNo);
        jsonObject.addProperty("phone_number", mobile);
        // Maps prov to province, dist to area and getTitle to address; each key must be present in
        // addressJson, which is why fillAddress writes all six.
        jsonObject.addProperty("province", addressJson == null ? "" : addressJson.get("prov").getAsString());
        jsonObject.addProperty("city", addressJson == null ? "" : addressJson.get("city").getAsString());
        jsonObject.addProperty("area", addressJson == null ? "" : addressJson.get("dist").getAsString());
        jsonObject.addProperty("longitude", addressJson == null ? "" : addressJson.get("longitude").getAsString());
        jsonObject.addProperty("latitude", addressJson == null ? "" : addressJson.get("latitude").getAsString());
        jsonObject.addProperty("address", addressJson == null ? "" : addressJson.get("getTitle").getAsString());
        jsonObject.addProperty("co_name", companyName);
        jsonObject.addProperty("location", etAddressDetail.getText().toString().trim());
        // The id goes into the request only when the loaded record carries one.
        if (authData.getId() != null) {
            jsonObject.addProperty("id", authData.getId());
        }


        // Example: with entries A containing "http" and B a local path, idcard_images becomes "A,"
        // and localIdCardPaths holds B.
        List<String> localIdCardPaths = new ArrayList<>();
        String idcard_images = "";
        for (String path : idCardImages) {
            if (path.contains("http")) {
                idcard_images = idcard_images + path + ",";
            } else {
                localIdCardPaths.add(path);
            }
        }

        // The substring drops the trailing comma, giving "A"; with no remote entries the property
        // is left out entirely.
        if (!idcard_images.isEmpty()) {
            jsonObject.addProperty("idcard_photo",
                    idcard_images.substring(0, idcard_images.length() - 1));
        }

        // Loading starts before any conversion, since the file work and the request finish later
        // through callbacks.
        getActivity().showLoading();
        if (identityType != 5) {
            // Personal path: local ID images become multipart parts and go through
            // submitWithUploadedFiles with 0 as its role argument, while the JSON keeps role_id;
            // with nothing local, submit(true, …) sends the URLs already in the JSON.
            if (localIdCardPaths.size() > 0) {
                ImageUploader.toFiles(getActivity(), localIdCardPaths, new ImageUploader.FileUploadCallback() {
                    @Override
                    public void onFilesReady(List<File> files) {
                        List<MultipartBody.Part> parts = MultipartBuilder.toParts(files, null);
                        presenter.submitWithUploadedFiles(0, parts, jsonObject);
                    }
                });
            } else {
                presenter.submit(true, jsonObject);
            }
        } else {

            // Company path: local ID and licence images are tagged "idcard" and "business" and
            // converted together in one ImageUploader call, so the presenter gets them all in a
            // single submitWithImages.
            List<Image> images = new ArrayList<>();

            for (int i = 0; i < localIdCardPaths.size(); i++) {
                images.add(new Image("idcard", localIdCardPaths.get(i)));
            }

            List<String> localLicensePaths = new ArrayList<>();

            String licenseImgs = "";
            for (String path : licenseImages) {
                if (path.contains("http")) {
                    licenseImgs = licenseImgs + path + ",";
                } else {
                    localLicensePaths.add(path);
                }
            }

            // Remote licence URLs go into co_license the same way, joined with commas and the last
            // comma removed.
            if (!licenseImgs.isEmpty()) {
                jsonObject.addProperty("co_license",
                        licenseImgs.substring(0, licenseImgs.length() - 1));
            }

            for (int i = 0; i < localLicensePaths.size(); i++) {
                images.add(new Image("business", localLicensePaths.get(i)));
            }
            if (images.size() > 0) {
                ImageUploader.toImageFiles(getActivity(), images, new ImageUploader.ImageUploadCallback() {
                    @Override
                    public void onUploaded(List<ImageFile> images) {
                        presenter.submitWithImages(images, jsonObject);
                    }
                });
            } else {
                presenter.submit(true, jsonObject);
            }
        }
    }

    @Override
    public void showLoading() {
        getActivity().showLoading();
    }

    @Override
    public void onModifySuccess() {
        // Closing the dialog ends the activity; the MessageEvent lets other subscribers react to
        // the successful change.
        OkDialog dialog = new OkDialog(getActivity());
        dialog.setMessage("资料已提交");
        dialog.setSubMessage("审核中...请您耐心等待");
        dialog.setCallback(v -> getActivity().finish());
        dialog.show();
        EventBus.getDefault().post(new MessageEvent("modifyCertificateInfoWithCarOwnerSuccess"));
    }

    /**
     * Delivered on the main thread, so the adapters can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImageSelectEvent event) {
        JsonElement jsonElement = event.getData();
        Type tType = new TypeToken<List<String>>() {
        }.getType();
        // The event data is a JSON array of strings, turned back into a List with a Gson
        // TypeToken.
        List<String> images = new Gson().fromJson(jsonElement.toString(), tType);
        // The type string picks the target list; an event with any other type is ignored.
        if (event.getType().equals("carOwnerIdCardType")) { //身份证照片
            OwnerHelper.resetItems(idCardImages, images, idCardAdapter);
        } else if (event.getType().equals("carOwnerBusinessLicenseType")) {//营业执照
            OwnerHelper.resetItems(licenseImages, images, licenseAdapter);
        }
    }

    /**
     * Used only for newly picked ID images: they are turned into multipart parts and sent on their
     * own through uploadFiles, apart from the final submit.
     */
    public void uploadImages(List<String> images) {
        ImageUploader.toFiles(getActivity(), images, new ImageUploader.FileUploadCallback() {
            @Override
            public void onFilesReady(List<File> files) {
                List<MultipartBody.Part> parts = MultipartBuilder.toParts(files, null);
                presenter.uploadFiles(parts);
            }
        });
    }

    @Override
    public void hideLoading() {
        getActivity().hideLoading();
    }

    /**
     * 如果是审核通过，则不能再编辑，拒绝时字段可以编辑
     */
    @Override
    public void showAuthData(AuthData authData) {
        // Kept for submit, which needs the stored name, number and id.
        this.authData = authData;
        // State 2 shows the remark panel; any other state hides it.
        llRefuseReason.setVisibility(authData.getAuth_data_state() == 2 ? View.VISIBLE : View.GONE);
        tvReason.setText(authData.getRemark());

        // For state 1 the grids are rebound to preview-only listeners, replacing the
        // pick-or-preview ones from bindListeners, and the submit button is hidden.
        if (authData.getAuth_data_state() == 1) {
            disableEditing();
            btnSubmit.setVisibility(View.GONE);
            gv_idCardImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    OwnerHelper.previewImagesDirect(getActivity(), position, idCardImages, "null", false);
                }
            });

            gv_businessLicenceImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    OwnerHelper.previewImagesDirect(getActivity(), position, licenseImages, "null", false);
                }
            });
        }

        //未审核通过时，个人用户的姓名，身份证号码不可编辑
        if (authData.getAuth_data_state() != 1) {
            // A company record gets focus back on these two fields, undoing any lock set for a
            // personal record.
            if (authData.getRole_id() == 4) {
                etRealName.setFocusable(false);
                etRealName.setFocusableInTouchMode(false);
                etIdCardNo.setFocusable(false);
                etIdCardNo.setFocusableInTouchMode(false);
            } else {
                etRealName.setFocusable(true);
                etRealName.setFocusableInTouchMode(true);
                etIdCardNo.setFocusable(true);
                etIdCardNo.setFocusableInTouchMode(true);
            }
        }

        // setChecked fires the radio group listener, which sets identityType, the labels and the
        // company rows to match the stored role; any role other than 4 is treated as company.
        if (authData.getRole_id() == 4) { //个人身份证
            rb_personal.setChecked(true);
            rb_company.setChecked(false);
        } else {
            rb_personal.setChecked(false);
            rb_company.setChecked(true);
            etCompanyName.setText(authData.getCo_name());
            // Example: "A,B" adds A and B to licenseImages after anything already in it.
            if (!authData.getCo_license().isEmpty()) {
                String[] licenseImages = authData.getCo_license().split(",");
                for (int i = 0; i < licenseImages.length; i++) {
                    this.licenseImages.add(licenseImages[i]);
                }
                licenseAdapter.setData(this.licenseImages);
            }
        }
        etRealName.setText(authData.getIdcard_name());
        etIdCardNo.setText(authData.getIdcard_number());
        etMobile.setText(authData.getPhone_number());
        tvAddress.setText(authData.getAddress());
        etAddressDetail.setText(authData.getLocation());

        // With an empty city addressJson stays null, so submit asks the user to pick an address on
        // the map first.
        if (!authData.getCity().isEmpty()) {
            fillAddress(authData);
        }

        if (!authData.getIdcard_photo().isEmpty()) {
            // Split on commas and appended like the licences; the adapter is only notified here.
            String[] idCardImages = authData.getIdcard_photo().split(",");
            for (int i = 0; i < idCardImages.length; i++) {
                this.idCardImages.add(idCardImages[i]);
            }
            idCardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Writes the same keys the map screen's JSON carries, so submit reads either source the same
     * way.
     */
    public void fillAddress(AuthData authData) {
        addressJson = new JsonObject();
        addressJson.addProperty("prov", authData.getProvince());
        addressJson.addProperty("city", authData.getCity());
        addressJson.addProperty("dist", authData.getArea());
        addressJson.addProperty("getTitle", authData.getAddress());
        addressJson.addProperty("latitude", authData.getLatitude());
        addressJson.addProperty("longitude", authData.getLongitude());
    }

    @Override
    public void showUploadResult(UploadIdCardImageResponse uploadResponse) {
        // Fills name and ID number from the response only when idcard_info is present; setText
        // works even on fields made non-focusable.
        if (uploadResponse.getIdcard_info() != null) {
            etRealName.setText(uploadResponse.getIdcard_info().getIdcard_name());
            etIdCardNo.setText(uploadResponse.getIdcard_info().getIdcard_number());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 appends the picked ID images and also uploads them at once; request 2 only
        // appends licence images.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) { //身份证
            Log.e("COVER OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            OwnerHelper.appendItems(idCardImages, Matisse.obtainPathResult(data), idCardAdapter);
            uploadImages(Matisse.obtainPathResult(data));
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) { //营业执照
            Log.e("SW OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            OwnerHelper.appendItems(licenseImages, Matisse.obtainPathResult(data), licenseAdapter);
        }
        // Checked apart from the request code branches; the extra "addressInfo" must be a JSON
        // object string that contains getTitle.
        if (resultCode == 99) {
            String addressInfo = data.getExtras().getString("addressInfo");
            JsonParser jsonParser = new JsonParser();
            addressJson = jsonParser.parse(addressInfo).getAsJsonObject();
            System.out.println(addressJson.toString());
            String getTitle = addressJson.get("getTitle").getAsString();
            tvAddress.setText(getTitle);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_user_info;
    }

    @Override
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public IModifyUserInfoView getContractView() {
        return this;
    }

    @Override
    public BaseView getBaseView() {
        return getContractView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
        EventBus.getDefault().unregister(this);
    }
}
