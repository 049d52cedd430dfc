/*
 * Runs the car-owner identity certification form. It switches between a personal role (roleId 4)
 * and a company role (roleId 5), collects ID-card and business-licence images, checks the input
 * and builds a JSON body that it hands to the presenter. initToolBar does all setup, registers
 * with EventBus and either clears loading or asks the presenter for existing auth info, which
 * showAuthInfo then shows. Picked images reach the two image lists through onActivityResult, which
 * appends, and onEvent, which replaces. onDestroy undoes the EventBus registration and the
 * subscription set made in initToolBar.
 */
package com.syririo.linahu.aliowner.module.certificate.carowner.certificate;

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
import com.syririo.linahu.aliowner.bean.AuthInfo;
import com.syririo.linahu.aliowner.bean.IDCardInfo;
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
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.UserSession;
import com.syririo.linahu.aliowner.util.ImageUploader;
import com.syririo.linahu.aliowner.view.MyGridView;
import com.syririo.linahu.aliowner.widget.OkDialog;
import com.zhihu.matisse.Matisse;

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

/**
 * Acts as its own contract view: getContractView returns this, and getBaseView returns the same
 * object.
 */
public class CertificateCarOwnerView2 extends BaseActivityView implements CertificateCarOwnerViewContract {

    @BindView(R.id.gv_businessLicenceImage)
    MyGridView gv_businessLicenceImage;
    @BindView(R.id.gv_idCardImage)
    MyGridView gv_idCardImage;
    @BindView(R.id.rb_company)
    RadioButton rb_company;
    @BindView(R.id.rb_personal)
    RadioButton rb_personal;
    @BindView(R.id.rg_identity)
    RadioGroup rg_identity;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.rl_to_map)
    RelativeLayout rlToMap;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_idCardNo)
    EditText etIdCardNo;
    @BindView(R.id.et_companyName)
    EditText etCompanyName;
    @BindView(R.id.ll_company_name)
    LinearLayout llCompanyName;
    @BindView(R.id.cl_businessLicence)
    ConstraintLayout clBusinessLicence;
    @BindView(R.id.tv_idCardImg)
    TextView tvIdCardImg;
    @BindView(R.id.tv_realNamePre)
    TextView tvRealNamePre;
    @BindView(R.id.et_realName)
    EditText etRealName;
    @BindView(R.id.tv_idCardNoPre)
    TextView tvIdCardNoPre;
    @BindView(R.id.tv_mobilePre)
    TextView tvMobilePre;
    @BindView(R.id.ll_refuseReason)
    LinearLayout llRefuseReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_to_map)
    LinearLayout llToMap;
    ImageGridAdapter idCardAdapter;
    ImageGridAdapter businessLicenceAdapter;
    /**
     * Each entry is either a remote address (it contains "http") or a local file path; submit uses
     * that test to choose which entries are sent as URLs and which are uploaded first.
     * showAuthInfo, showIdCardInfo, onEvent and onActivityResult change this list in place.
     */
    List<String> idCardImages = new ArrayList<>();
    /**
     * Follows the same remote-or-local rule as idCardImages; it is only read on submit when roleId
     * is 5.
     */
    List<String> businessLicenceImages = new ArrayList<>();
    CertificateCarOwnerPresenter presenter;
    CompositeDisposable eventHandler;
    /**
     * 4 is the personal role and 5 the company role; the default of 4 matches the personal layout,
     * and the radio listener keeps it in step with the checked button.
     */
    int roleId = 4;
    int authType;
    /**
     * Stays null until the map picker returns or fillAddressInfo runs; it uses the keys prov,
     * city, dist, longitude, latitude and getTitle, and submit sends empty strings for all six
     * address fields while it is null.
     */
    JsonObject addressInfo;
    /**
     * Passed to every previewOrPickImages call from the grid listeners; disableEditing sets it to
     * false.
     */
    boolean editable = true;


    /**
     * Only stores the presenter; views, listeners and adapters are set up later in initToolBar.
     */
    public CertificateCarOwnerView2(Activity activity, CertificateCarOwnerPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }


    @Override
    public BaseView getBaseView() {
        return getContractView();
    }

    /**
     * The order matters here: the disposable set and the adapters are created before the presenter
     * is called at the end, so any subscription the presenter hands to dispatchMessage, and any
     * call back into showAuthInfo, finds them ready.
     */
    @Override
    protected void initToolBar() {
        super.initToolBar();
        eventHandler = new CompositeDisposable();
        // Needed for onEvent to receive ImageSelectEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setBackListener(v -> getActivity().finish());
        toolBar.setTitle("车主身份认证");
        // An authType of 0 is a first application: a blank form that only clears the loading state.
        // Any other value fetches and shows the existing auth info.
        authType = IntentHelper.from(getActivity()).get(Integer.class);
        // Pre-fills the session user's mobile number; showAuthInfo overwrites it with the number
        // on file when auth info is loaded.
        etMobile.setText(UserSession.getUser().getMobile());

        initListeners();
        idCardAdapter = new ImageGridAdapter(getActivity(), 2);
        businessLicenceAdapter = new ImageGridAdapter(getActivity(), 2);
        gv_idCardImage.setAdapter(idCardAdapter);
        gv_businessLicenceImage.setAdapter(businessLicenceAdapter);
        // The adapters are given the field lists themselves, which later steps change in place.
        idCardAdapter.setItems(idCardImages);
        businessLicenceAdapter.setItems(businessLicenceImages);

        if (authType == 0) {
            presenter.hideLoading();
        } else {
            presenter.loadAuthInfo();
        }

    }

    /**
     * Used when an application is pending or approved (auditing state 0 or 1). It locks the role
     * buttons, the text fields and the map row. The image grids are not touched here; showAuthInfo
     * swaps their listeners for preview-only ones, and editable = false covers any remaining
     * previewOrPickImages call.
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
        llToMap.setEnabled(false);
        etAddressDetail.setFocusable(false);
        etAddressDetail.setFocusableInTouchMode(false);

    }


    public void initListeners() {
        //角色切换
        rg_identity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_personal) {
                    System.out.println("llPersonal点击" + rb_personal.isChecked());
                    if (rb_personal.isChecked()) {
                        clBusinessLicence.setVisibility(View.GONE);
                        llCompanyName.setVisibility(View.GONE);
                        tvIdCardImg.setText("身份证照片");
                        tvRealNamePre.setText("姓名");
                        tvIdCardNoPre.setText("身份证号码");
                        tvMobilePre.setText("手机号码");
                        roleId = 4;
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
                        roleId = 5;
                    }
                }
            }
        });


        // The key "carOwnerIdCardType" must match the key onEvent checks, and request code 1 must
        // match the ID-card branch of onActivityResult.
        gv_idCardImage.setOnItemClickListener((parent, view, position, id) -> {
            OwnerHelper.previewOrPickImages(
                    getActivity(),
                    position,
                    parent,
                    idCardImages,
                    2,
                    "carOwnerIdCardType",
                    1,
                    editable);
        });


        // Uses the key "carOwnerBusinessLicenseType" and request code 2, which match onEvent and
        // the second onActivityResult branch.
        gv_businessLicenceImage.setOnItemClickListener((parent, view, position, id) -> {
            OwnerHelper.previewOrPickImages(
                    getActivity(),
                    position,
                    parent,
                    businessLicenceImages,
                    2,
                    "carOwnerBusinessLicenseType",
                    2,
                    editable);
        });


        // Opens the map picker for a result under request code 99; the chosen address comes back
        // through onActivityResult.
        rlToMap.setOnClickListener(v -> {
            IntentHelper h = IntentHelper.from(getActivity());
            h.to(AddressMapActivity.class);
            h.startForResult(99);
        });


        btnSubmit.setOnClickListener(v -> {

            submit();
        });

    }

    /**
     * Checks the fields in a fixed order (name, company name for the company role only, ID number,
     * mobile). The first failure shows a toast and returns, so nothing is sent. The body is then
     * built and routed by role and by whether any local images still need uploading.
     */
    public void submit() {
        // 姓名
        String realNameStr = etRealName.getText().toString().trim();
        if (realNameStr.isEmpty()) {
            String str = "请输入姓名";
            if (roleId == 5) {
                str = "请输入公司负责人姓名";
            }

            ToastUtil.show(str);
            return;
        }

        // 公司名称
        String companyNameStr = etCompanyName.getText().toString();
        if (roleId == 5 && companyNameStr.isEmpty()) {
            ToastUtil.show("请输入公司名称");
            return;
        }


        // 身份证号
        String idCardNoStr = etIdCardNo.getText().toString().trim();
        if (idCardNoStr.isEmpty()) {
            String str = "请输入身份证号码";
            if (roleId == 5) {
                str = "请输入公司负责人身份证号码";
            }

            ToastUtil.show(str);
            return;
        } else if (idCardNoStr.length() == 15) {

            if (!RegexUtils.isIDCard15(idCardNoStr)) {
                ToastUtil.show("请输入正确的身份证号码");
                return;
            }

        } else if (idCardNoStr.length() == 18) {

            if (!RegexUtils.isIDCard18Exact(idCardNoStr)) {
                ToastUtil.show("请输入正确的身份证号码");
                return;
            }

        } else {
            ToastUtil.show("请输入正确的身份证号码");
            return;
        }


        // 手机号
        String mobileStr = etMobile.getText().toString().trim();
        if (mobileStr.isEmpty()) {
            ToastUtil.show("请输入手机号码");
            return;
        }

        if (!RegexUtils.isMobileSimple(mobileStr)) {
            ToastUtil.show("请输入正确的手机号码");
            return;
        }


        final JsonObject body = new JsonObject();
        body.addProperty("roleId", roleId);
        body.addProperty("idcardName", realNameStr);
        body.addProperty("idcardNumber", idCardNoStr);
        body.addProperty("phoneNumber", mobileStr);
        // Each address field reads one key of addressInfo; the display address is taken from the
        // "getTitle" key, the same key the map result and fillAddressInfo write.
        body.addProperty("province", addressInfo == null ? "" : addressInfo.get("prov").getAsString());
        body.addProperty("city", addressInfo == null ? "" : addressInfo.get("city").getAsString());
        body.addProperty("area", addressInfo == null ? "" : addressInfo.get("dist").getAsString());
        body.addProperty("longitude", addressInfo == null ? "" : addressInfo.get("longitude").getAsString());
        body.addProperty("latitude", addressInfo == null ? "" : addressInfo.get("latitude").getAsString());
        body.addProperty("address", addressInfo == null ? "" : addressInfo.get("getTitle").getAsString());
        body.addProperty("coName", companyNameStr);
        body.addProperty("location", etAddressDetail.getText().toString().trim());

        // Splits the images: remote entries are joined with commas, local paths are kept for
        // upload. For example, [urlA, urlB, /path/c] gives "urlA,urlB," and the local list
        // [/path/c].
        String idCardUrls = "";
        List<String> localIdCardImages = new ArrayList<>();
        for (String url : idCardImages) {
            if (url.contains("http")) {
                idCardUrls += url + ",";
            } else {
                localIdCardImages.add(url);
            }
        }
        // The substring drops the trailing comma ("urlA,urlB," becomes "urlA,urlB"); with no
        // remote images the idcardPhoto property is left out entirely.
        if (!idCardUrls.isEmpty()) {
            body.addProperty("idcardPhoto", idCardUrls.substring(0, idCardUrls.length() - 1));
        }


        getActivity().hideLoading();


        // Personal role: any local ID images are turned into files, wrapped as multipart parts and
        // submitted with the body; with none, the body is submitted on its own.
        if (roleId != 5) {
            if (localIdCardImages.size() > 0) {
                ImageUploader.upload(getActivity(), localIdCardImages, new ImageUploader.FileUploadCallback() {
                    @Override
                    public void onFilesReady(List<File> files) {

                        List<MultipartBody.Part> builds = MultipartBuilder.build(files, null);
                        presenter.submitAuthWithUploadedImages(0, builds, body);

                    }
                });
            } else {
                presenter.submitAuth(true, body);
            }

        } else {

            // Company role: local ID images are tagged "idcard" and local licence images
            // "business", so both kinds go through one upload call.
            List<Image> images = new ArrayList<>();

            for(int i = 0;i < localIdCardImages.size() ;i++){
                images.add(new Image("idcard",localIdCardImages.get(i)));
            }


            // Licence images follow the same split as the ID images; the remote ones are sent as
            // comma-joined coLicense.
            String businessLicenceUrls = "";
            List<String> localBusinessLicenceImages = new ArrayList<>();
            for (String url : businessLicenceImages) {
                if (url.contains("http")) {
                    businessLicenceUrls += url + ",";
                } else {
                    localBusinessLicenceImages.add(url);
                }
            }

            if (!businessLicenceUrls.isEmpty()) {
                body.addProperty("coLicense", businessLicenceUrls.substring(0, businessLicenceUrls.length() - 1));
            }


            for (int i=0;i< localBusinessLicenceImages.size();i++) {
                    images.add(new Image("business", localBusinessLicenceImages.get(i)));
            }


            // A single upload covers both kinds, and its ImageFile list goes to
            // submitAuthWithImageFiles; when nothing is local, the body goes straight to
            // submitAuth.
            if (images.size() > 0) {
                ImageUploader.upload(getActivity(), images, new ImageUploader.ImageUploadCallback() {
                    @Override
                    public void onUploaded(List<ImageFile> files) {
                        presenter.submitAuthWithImageFiles(files, body);
                    }
                });
            } else {
                presenter.submitAuth(true, body);
            }

        }


    }


    /**
     * Delegates to the host activity; the presenter reaches the loading state only through this
     * view.
     */
    @Override
    public void hideLoading() {
        getActivity().hideLoading();
    }

    /**
     * Confirming the dialog closes the screen. The success MessageEvent is posted as soon as the
     * dialog is shown, not when it is dismissed.
     */
    @Override
    public void showSuccessDialog() {
        OkDialog dialog = new OkDialog(getActivity());

        dialog.setMessage("身份认证已提交");
        dialog.setSubMessage("认证中...请您耐心等待");
        dialog.setCallback(v -> getActivity().finish());
        dialog.show();
        EventBus.getDefault().post(new MessageEvent("certificateWithCarOwnerSuccess"));

    }

    /**
     * Runs on the main thread. The event data is parsed as a JSON array of strings, and the key
     * picks which list resetItems replaces; any other key is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImageSelectEvent event) {

        JsonElement data = event.getData();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> items = new Gson().fromJson(data.toString(), type);
        if (event.getKey().equals("carOwnerIdCardType")) {
            OwnerHelper.resetItems(idCardImages, items, idCardAdapter);
        } else if (event.getKey().equals("carOwnerBusinessLicenseType")) {
            OwnerHelper.resetItems(businessLicenceImages, items, businessLicenceAdapter);
        }
    }


    /**
     * Turns the picked paths into files, builds multipart parts with a null second argument, and
     * passes them to the presenter's ID-card upload; onActivityResult calls it only for request
     * code 1.
     */
    public void uploadIdCardImages(List<String> paths) {
        ImageUploader.upload(getActivity(), paths, new ImageUploader.FileUploadCallback() {
            @Override
            public void onFilesReady(List<File> files) {
                List<MultipartBody.Part> builds = MultipartBuilder.build(files, null);
                presenter.uploadIdCardImages(builds);
            }
        });
    }

    @Override
    public void showLoading() {
        getActivity().showLoading();

    }


    /**
     * Auditing state 2 shows the refusal reason and leaves the form editable. States 0 and 1 lock
     * the form, hide submit and replace the grid listeners with preview-only ones. Other states
     * add nothing. The fields are then filled from authInfo.
     */
    @Override
    public void showAuthInfo(AuthInfo authInfo) {
        if (authInfo.getAuditingState() == 2) {
            llRefuseReason.setVisibility(View.VISIBLE);
            tvReason.setText(authInfo.getRemark());
        } else if (authInfo.getAuditingState() == 0 || authInfo.getAuditingState() == 1) {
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
                    OwnerHelper.previewImagesDirect(getActivity(), position, businessLicenceImages, "null", false);
                }
            });
        }


        // Only roleId 4 counts as personal; any other value selects company and loads the company
        // name and comma-separated licence images.
        if (authInfo.getRoleId() == 4) {
            rb_personal.setChecked(true);
            rb_company.setChecked(false);
        } else {
            rb_personal.setChecked(false);
            rb_company.setChecked(true);
            etCompanyName.setText(authInfo.getCoName());
            if (!authInfo.getCoLicense().isEmpty()) {
                String[] imageArray = authInfo.getCoLicense().split(",");
                for (int i = 0; i < imageArray.length; i++) {
                    businessLicenceImages.add(imageArray[i]);
                }

                businessLicenceAdapter.setItems(businessLicenceImages);
            }
        }

        etRealName.setText(authInfo.getIdcardName());
        etIdCardNo.setText(authInfo.getIdcardNumber());
        etMobile.setText(authInfo.getPhoneNumber());
        tvAddress.setText(authInfo.getAddress());
        etAddressDetail.setText(authInfo.getLocation());

        // addressInfo is rebuilt only when a city is on file, so that submit can resend the loaded
        // location; otherwise addressInfo is left unchanged.
        if (!authInfo.getCity().isEmpty()) {
            fillAddressInfo(authInfo);
        }

        // Splits the stored comma-separated ID photos and appends them after any entries already
        // in the list.
        if (!authInfo.getIdcardPhoto().isEmpty()) {
            String[] imageArray = authInfo.getIdcardPhoto().split(",");
            for (int i = 0; i < imageArray.length; i++) {
                idCardImages.add(imageArray[i]);
            }

            idCardAdapter.notifyDataSetChanged();
        }


    }


    /**
     * Writes the same keys that the map picker's JSON uses, so submit reads a loaded address and a
     * newly picked one the same way.
     */
    public void fillAddressInfo(AuthInfo info) {
        addressInfo = new JsonObject();
        addressInfo.addProperty("prov", info.getProvince());
        addressInfo.addProperty("city", info.getCity());
        addressInfo.addProperty("dist", info.getArea());
        addressInfo.addProperty("getTitle", info.getAddress());
        addressInfo.addProperty("latitude", info.getLatitude());
        addressInfo.addProperty("longitude", info.getLongitude());

    }

    /**
     * Fills the name and ID number from the upload response when it carries idcard_info; with
     * null, the fields are left as they are.
     */
    @Override
    public void showUploadedIdCard(UploadIdCardImageResponse response) {
        if (response.getIdcard_info() != null) {
            etRealName.setText(response.getIdcard_info().getIdcard_name());
            etIdCardNo.setText(response.getIdcard_info().getIdcard_number());
        }


    }


    /**
     * Request 1 appends the picked ID-card paths and also starts their upload; request 2 only
     * appends the picked licence paths.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Log.e("COVER OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            OwnerHelper.appendItems(idCardImages, Matisse.obtainPathResult(data), idCardAdapter);
            uploadIdCardImages(Matisse.obtainPathResult(data));

        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            Log.e("SW OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));

            OwnerHelper.appendItems(businessLicenceImages, Matisse.obtainPathResult(data), businessLicenceAdapter);
        }


        // This branch tests only the result code 99, not the request code. It parses the
        // "addressInfo" extra as a JSON object and shows its "getTitle" value.
        if (resultCode == 99) {
            //地址选择界面返回
            Bundle bd = data.getExtras();
            String addressStr = bd.getString("addressInfo");
            addressInfo = new JsonParser().parse(addressStr).getAsJsonObject();
            System.out.println(addressInfo.toString());
            String address = addressInfo.get("getTitle").getAsString();
            tvAddress.setText(address);
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certificate_carowner2;
    }

    public CertificateCarOwnerViewContract getContractView() {
        return this;
    }

    /**
     * Disposes every subscription collected through dispatchMessage and unregisters from EventBus,
     * pairing with the setup in initToolBar.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        eventHandler.dispose();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Collects the subscriptions it is handed so that onDestroy can dispose of them together.
     */
    @Override
    public void dispatchMessage(Disposable disposable) {
        eventHandler.add(disposable);
    }

    /**
     * Does nothing unless a name is present; the photos, when given, are split on commas and
     * appended to idCardImages before the adapter is refreshed.
     */
    @Override
    public void showIdCardInfo(IDCardInfo idCardInfo) {
        if (idCardInfo.getIdcard_name() != null) {
            etRealName.setText(idCardInfo.getIdcard_name());
            etIdCardNo.setText(idCardInfo.getIdcard_number());
            if (idCardInfo.getIdcard_photo() != null) {

                String[] imageArray = idCardInfo.getIdcard_photo().split(",");
                for (int i = 0; i < imageArray.length; i++) {
                    idCardImages.add(imageArray[i]);
                }

                idCardAdapter.notifyDataSetChanged();
            }

        }


    }
}
