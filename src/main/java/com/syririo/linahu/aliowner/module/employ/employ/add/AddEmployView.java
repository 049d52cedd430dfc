/*
 * Drives the posting form, which creates a posting or edits one when an Employment arrives in the
 * starting intent. onInit prefills the mobile number, builds the driving-age picker, requests
 * skills, wires listeners and then copies any passed Employment into the fields. Pickers write
 * their choice into text fields, and the address picker also stores province, city and area for
 * submit to send. submit checks the fields in form order and stops at the first problem with a
 * toast. It then builds a JSON body for the presenter, and success closes the screen and posts an
 * EventBus message.
 */
package com.syririo.linahu.aliowner.module.employ.employ.add;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.qqtheme.framework.picker.SinglePicker;

import butterknife.BindView;

import cn.qqtheme.framework.entity.Province;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.Employment;
import com.syririo.linahu.aliowner.bean.Skill;
import com.syririo.linahu.aliowner.dialog.AddressPickerDialog;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.PickerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import com.syririo.linahu.aliowner.event.MessageEvent;

public class AddEmployView extends BaseActivityView implements AddEmployUi {


    @BindView(R.id.rg_identity)
    RadioGroup rg_identity;  // 身份

    @BindView(R.id.rb_personal)
    RadioButton rb_personal;


    @BindView(R.id.rb_company)
    RadioButton rb_company;

    @BindView(R.id.et_real_name)
    EditText etRealName;

    @BindView(R.id.et_position)
    EditText etPosition;

    @BindView(R.id.et_employ_count)
    EditText etEmployCount;

    @BindView(R.id.et_work_year)
    EditText etWorkYear;

    @BindView(R.id.et_mobile)
    EditText etMobile;

    @BindView(R.id.et_remark)
    EditText etRemark;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.ll_company_name)
    LinearLayout llCompanyName;

    @BindView(R.id.et_company_name)
    EditText etCompanyName;

    @BindView(R.id.et_address_area)
    EditText etAddressArea;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    CompositeDisposable disposables;

    /**
     * 0 means no identity chosen yet, 1 personal and 2 company; submit refuses 0 and requires a
     * company name for 2.
     */
    int identityType = 0;

    /**
     * Set only by the address picker or by prefill; submit treats a null province as no area
     * chosen.
     */
    String province;
    String city;
    String area;


    /**
     * Rebuilt in showSkills each time a non-empty skill list arrives.
     */
    SinglePicker<Skill> skillPicker;
    SinglePicker<String> workYearPicker;
    /**
     * Non-null means edit mode: its values prefill the form and its id is sent with the submit.
     */
    Employment employment;

    AddEmployPresenter presenter;

    public AddEmployView(Activity activity, AddEmployPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Created before loadSkills runs, so the presenter's addDisposable call has a set to add
        // to.
        disposables = new CompositeDisposable();

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("发布招聘");
        toolBar.setBackListener(v -> getActivity().finish());

        // Null when no Employment came with the intent, which is the create case.
        employment =IntentHelper.from(getActivity()).get(Employment.class);

        etMobile.setText(UserSession.getUser().getMobile());


        initWorkYearPicker();

        // When the list arrives, showSkills builds the position picker.
        presenter.loadSkills();

        initListeners();

        // Runs after initListeners, so setChecked here fires the radio listener too, and setting
        // the remark updates the character counter.
        fillEmploymentData();

    }

    @Override
    public BaseView getView() {
        return asAddEmployUi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests so no callback reaches a destroyed screen.
        disposables.dispose();
    }

    /**
     * The labels are both shown and sent as drivingAge text, so changing one changes the value
     * submitted.
     */
    public void initWorkYearPicker(){
        List<String> workYearList = new ArrayList<>();
        workYearList.add("无要求");
        workYearList.add("1年以上");
        workYearList.add("5年以上");
        workYearList.add("10年以上");

        workYearPicker = new SinglePicker<String>(getActivity(), workYearList);
        PickerHelper.applyStyle(workYearPicker, getActivity());


        workYearPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int position, Object item) {
                // Reads the label from the list by position rather than casting the untyped item.
                etWorkYear.setText(workYearList.get(position));

            }
        });


    }

    public void initListeners(){
        rg_identity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch also checks isChecked, so identityType changes only for the button
                // that became checked.
                if(checkedId == R.id.rb_personal){
                    if(rb_personal.isChecked()){
                        identityType = 1;
                        llCompanyName.setVisibility(View.GONE);
                    }
                }
                if(checkedId == R.id.rb_company){
                    if(rb_company.isChecked()){
                        identityType = 2;
                        llCompanyName.setVisibility(View.VISIBLE);

                    }
                }
            }
        });

        // Each tap starts a new province request; the picker opens when it returns.
        etAddressArea.setOnClickListener(view -> {
            presenter.loadProvinces();
        });
        etPosition.setOnClickListener(view -> {
            // the skill picker exists only after a non-empty skill list has loaded
            if (skillPicker != null) {
                skillPicker.show();
            }
        });

        // workYearPicker is built in onInit before this listener is set, so it exists here.
        etWorkYear.setOnClickListener( view -> workYearPicker.show());

        btnSubmit.setOnClickListener(view -> {
            submit();
        });

        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, e.g. 42 characters shows 42/100; while the length is 100
                // or more, each edit shows the limit toast.
                tvCount.setText(s.length()+"/100");
                if (s.length()>=100) ToastUtil.show("上限了，亲");

            }
        });
    }


    public void fillEmploymentData(){
        if(employment != null){
            // Any type other than 1 is shown as a company posting.
            identityType = employment.getType();
            if(identityType == 1){
                rb_personal.setChecked(true);
                rb_company.setChecked(false);
                llCompanyName.setVisibility(View.GONE);
            }else{
                rb_personal.setChecked(false);
                rb_company.setChecked(true);
                llCompanyName.setVisibility(View.VISIBLE);
                etCompanyName.setText(employment.getCompanyName());
            }
            etRealName.setText(employment.getOwnerName());
            etPosition.setText(employment.getJob());
            // Appending an empty string turns the number into text for the field.
            etEmployCount.setText(employment.getNumber()+"");
            etWorkYear.setText(employment.getDrivingAge());
            etRemark.setText(employment.getAbility());

            province = employment.getProvince();
            city = employment.getCity();
            area = employment.getArea();
           // The parts are joined with no separator, e.g. province P, city C and area A show as
           // PCA.
           etAddressArea.setText(employment.getProvince()+employment.getCity()+employment.getArea());
        }
    }


    public void submit(){
        // 提交前检查数据

        String companyName = etCompanyName.getText().toString().trim();

        // Identity is checked first, and the company name only when the identity is company.
        if (identityType == 0) {
            ToastUtil.show("请选择身份");
            return;
        }
        if (identityType == 2 && companyName.isEmpty()) {
            ToastUtil.show("请输入公司名称");
            return;
        }

        String realName = etRealName.getText().toString().trim();
        if (realName.isEmpty()) {
            ToastUtil.show("请输入姓名");
            return;
        }
        String position = etPosition.getText().toString().trim();
        if (position.isEmpty()) {
            ToastUtil.show("请选择招聘职位");
            return;
        }

        String employCount = etEmployCount.getText().toString().trim();
        int numberEmploy = 0;
        if (employCount.isEmpty()) {
            ToastUtil.show("请输入招聘人数");
            return;
        }else {
        // Non-numeric or out-of-int-range input falls into the catch and reuses the limit message;
        // e.g. 12abc and 99999999999 both show it, and 10000000 is refused by the check below.
        try {
             numberEmploy =Integer.parseInt(employCount);
             if (numberEmploy >= 10000000){
                 ToastUtil.show("招聘人数不能超过10000000");
                 return;
              }
            }catch (Exception e){
                e.printStackTrace();
                 ToastUtil.show("招聘人数不能超过10000000");
                 return;
            }
        }

        String workYear = etWorkYear.getText().toString().trim();
        if (workYear.isEmpty()) {
            ToastUtil.show("请选择驾龄要求");
            return;
        }

        // Only province is checked; the picker and prefill set city and area at the same time as
        // province.
        if (province == null) {
            ToastUtil.show("请选择所在地区");
            return;
        }
        String mobile = etMobile.getText().toString().trim();
        if (mobile.isEmpty()) {
            ToastUtil.show("请输入手机号码");
            return;
        }
        // RegexUtils.isMobileExact decides which number formats are accepted.
        if( !RegexUtils.isMobileExact(mobile)){
            ToastUtil.show("请输入正确的手机号码");
            return;
        }
        String remark = etRemark.getText().toString().trim();
        if (remark.isEmpty()) {
            ToastUtil.show("请输入其他要求");
            return;
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type",identityType);
        jsonObject.addProperty("ownerName",realName);
        jsonObject.addProperty("job",position);
        // Sent as the trimmed text the user typed; numberEmploy is used only for the range check
        // above.
        jsonObject.addProperty("number",employCount);
        jsonObject.addProperty("drivingAge",workYear);
        jsonObject.addProperty("phone",mobile);

        jsonObject.addProperty("ability",remark);
        jsonObject.addProperty("province",province);
        jsonObject.addProperty("city",city);
        jsonObject.addProperty("area",area);

        // A personal posting sends no companyName, even if the company field still holds text.
        if (identityType==2){
            jsonObject.addProperty("companyName", companyName);
        }
        // An id is present only when a passed Employment is being edited.
        if (employment!=null){
            jsonObject.addProperty("id", employment.getId());
        }

        presenter.submitEmployment(jsonObject);
    }

    @Override
    public void onAddSuccess() {
        // finish only schedules the close, so the event below is still posted; listening screens
        // match its string.
        getActivity().finish();
        EventBus.getDefault().post(new MessageEvent("EditEmploySuccess"));
    }

    /**
     * 显示地址选择器
     */
    @Override
    public void showAddressPicker(ArrayList<Province> data) {

        AddressPickerDialog addressSelectionPickerDialog = new AddressPickerDialog(getActivity(), data);
        addressSelectionPickerDialog.show();
        // county may be null, and then the city name is reused as the area, e.g. province P and
        // city X with no county store area X and show PXX.
        addressSelectionPickerDialog.setOnAddressPickListener((province, city, county) -> {

            AddEmployView.this.province = province.getAreaName();
            AddEmployView.this.city  = city.getAreaName();

            AddEmployView.this.area = county == null ? city.getAreaName() : county.getAreaName();
            etAddressArea.setText(AddEmployView.this.province+AddEmployView.this.city+AddEmployView.this.area);

        });

    }

    @Override
    public void showSkills(List<Skill> skills) {


        // An empty list only shows a toast and leaves skillPicker as it was, null if no list has
        // loaded yet.
        if (skills.isEmpty()){
            ToastUtil.show("没有数据");
            return;
        }

          skillPicker = new SinglePicker<>(getActivity(), skills);
        PickerHelper.applyStyle(skillPicker, getActivity());
        skillPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int position, Object item) {
                // Reads the name from the list by position.
                String skillName = skills.get(position).getSkillName();
                etPosition.setText(skillName);
            }
        });
    }

    @Override
    public void hideLoading() {
        // Both loading calls delegate to the host activity's loading dialog.
        getActivity().hideLoadingDialog();
    }

    @Override
    public void showLoading() {
        getActivity().showLoadingDialog();
    }

    @Override
    public void addDisposable(Disposable d) {
        // Every subscription collected here is disposed in onDestroy.
        disposables.add(d);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_add_employ;
    }

    public AddEmployUi asAddEmployUi() {
        return this;
    }
}
