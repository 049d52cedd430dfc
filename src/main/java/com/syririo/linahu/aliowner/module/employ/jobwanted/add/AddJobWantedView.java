/*
 * Drives the form for publishing a new job-wanted entry or editing one passed in through the
 * launching intent. initView sets up the toolbar, prefills the mobile number from the session,
 * reads the optional entry, builds the work-year picker, asks the presenter for skills, attaches
 * listeners and finally fills the form from the entry. Skills and provinces arrive later through
 * showSkills and showProvinces, which build pickers that write the chosen values into the fields
 * and into province, city and area. submit checks the fields one by one, builds a JSON body and
 * hands it to the presenter; on success the screen closes and posts an event. Subscriptions handed
 * over through addDisposable are collected and disposed in onDestroy.
 */
package com.syririo.linahu.aliowner.module.employ.jobwanted.add;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.qqtheme.framework.picker.SinglePicker;

import butterknife.BindView;

import cn.qqtheme.framework.entity.Province;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.JobWanted;
import com.syririo.linahu.aliowner.bean.Skill;
import com.syririo.linahu.aliowner.dialog.AddressPickerDialog;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.PickerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddJobWantedView extends BaseActivityView implements AddJobWantedMvpView {

    @BindView(R.id.et_realName)
    EditText etRealName;
    @BindView(R.id.et_position)
    EditText etPosition;
    @BindView(R.id.et_workYear)
    EditText etWorkYear;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_addressArea)
    EditText etAddressArea;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    AddJobWantedPresenter presenter;

    /**
     * Set either from the edited entry or from the address picker. While province is still null,
     * submit refuses to send.
     */
    String province, city, area;

    /**
     * Created in initView, so addDisposable and onDestroy depend on initView having run first.
     */
    io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * The entry being edited, read from the launching intent; it is null when publishing a new
     * one, and it decides whether submit sends an id.
     */
    JobWanted jobWanted;


    public AddJobWantedView(Activity activity, AddJobWantedPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void initView() {
        super.initView();
        // Created before loadSkills below, because the presenter registers its observer through
        // addDisposable straight away.
        disposables = new io.reactivex.disposables.CompositeDisposable();
        //初始化toolbar
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("发布求职");
        toolBar.setBackListener(v -> getActivity().finish());

        // The session mobile is only read when a token exists. fillForm later replaces it with the
        // edited entry's phone number.
        if (UserSession.getToken() != null) {
            etMobile.setText(UserSession.getUser().getMobile());
        }


        IntentHelper from = IntentHelper.from(getActivity());
        jobWanted = from.get(JobWanted.class);

        // Built before bindListeners, because the work-year click handler shows this picker
        // without a null check.
        initWorkYearPicker();

        // Requested up front so the position picker is ready to use; until showSkills receives a
        // non-empty list, tapping the position field does nothing.
        presenter.loadSkills();


        bindListeners();

        // fillForm runs after the remark watcher is attached, so loading an edited entry's remark
        // also updates the character count.
        fillForm();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_job;
    }

    @Override
    public BaseView getBaseView() {
        return getMvpView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    /**
     * skillPicker stays null until showSkills gets at least one skill.
     */
    SinglePicker<Skill> skillPicker;
    SinglePicker<String> workYearPicker;

    /**
     * Offers three fixed driving-age labels. The picked position indexes the same list, so the
     * field receives the exact label, for example "5年以上" for position 1.
     */
    public void initWorkYearPicker() {
        final List<String> years = new ArrayList<>();
        years.add("1年以上");
        years.add("5年以上");
        years.add("10年以上");
        workYearPicker = new SinglePicker<>(getActivity(), years);
        PickerHelper.initPicker(workYearPicker, getActivity());
        workYearPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int position, Object item) {
                etWorkYear.setText(years.get(position));
            }
        });
    }

    public void bindListeners() {
        etAddressArea.setOnClickListener(v -> {
            // Every tap sends a fresh province request, and a new picker opens when the response
            // arrives.
            presenter.loadProvinces();
        });

        etPosition.setOnClickListener(v -> {
            // the picker only exists once a non-empty skill list has loaded
            if (skillPicker != null) {
                skillPicker.show();
            }
        });

        etWorkYear.setOnClickListener(v -> {
            workYearPicker.show();
        });

        btnSubmit.setOnClickListener(v -> submit());

        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, 37 characters show "37/100". The toast repeats on every change
                // while the length is 100 or more.
                tvCount.setText(String.valueOf(editable.length()) + "/100");
                if (editable.length() >= 100) {
                    ToastUtil.show(getActivity().getString(R.string.max_len_100));
                }
            }
        });
    }

    public void fillForm() {
        // With no entry, the fields, including the session mobile, are left as they are.
        if (jobWanted != null) {
            etRealName.setText(jobWanted.getRealName());
            etPosition.setText(jobWanted.getExpectJob());
            etWorkYear.setText(jobWanted.getDrivingAge());
            etRemark.setText(jobWanted.getAbility());
            etMobile.setText(jobWanted.getPhoneNum());
            province = jobWanted.getProvince();
            city = jobWanted.getCity();
            area = jobWanted.getArea();
            // The parts are joined with no separator. For example, A, B and C show as "ABC".
            etAddressArea.setText(jobWanted.getProvince() + jobWanted.getCity() + jobWanted.getArea());

        }
    }

    /**
     * Fields are checked in form order and the method stops at the first failure with one toast.
     * For example, an empty name and an empty position show only the name prompt.
     */
    public void submit() {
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
        String workYear = etWorkYear.getText().toString().trim();
        if (workYear.isEmpty()) {
            ToastUtil.show("请选择驾龄要求");
            return;
        }
        // The area is checked through the province field rather than the text box, since the
        // picker and fillForm set both together.
        if (province == null) {
            ToastUtil.show("请选择所在地区");
            return;
        }
        String mobile = etMobile.getText().toString().trim();
        if (mobile.isEmpty()) {
            ToastUtil.show("请输入手机号码");
            return;
        }
        // The format is checked only after the empty check, so a blank field gets the "enter a
        // number" prompt rather than the "wrong number" one.
        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtil.show("请输入正确的手机号码");
            return;
        }
        String remark = etRemark.getText().toString().trim();
        if (remark.isEmpty()) {
            ToastUtil.show("请输入其他要求");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("realName", realName);
        jsonObject.addProperty("expectJob", position);
        jsonObject.addProperty("drivingAge", workYear);
        jsonObject.addProperty("phoneNum", mobile);
        jsonObject.addProperty("ability", remark);
        jsonObject.addProperty("province", province);
        jsonObject.addProperty("city", city);
        jsonObject.addProperty("area", area);
        // An id is added only when editing an existing entry; a new entry is sent without one.
        if (jobWanted != null) {
            jsonObject.addProperty("id", jobWanted.getId());
        }
        presenter.submitJobWanted(jsonObject);
    }

    @Override
    public void onSubmitSuccess() {
        getActivity().finish();
        // The message is posted for both new and edited entries, after finish has been requested.
        EventBus.getDefault().post(new MessageEvent("EditJobWantedSuccess"));

    }

    @Override
    public void showProvinces(ArrayList<Province> provinceList) {
        AddressPickerDialog addressPickerDialog = new AddressPickerDialog(getActivity(), provinceList);
        addressPickerDialog.showPicker();
        addressPickerDialog.setOnAddressPickListener((province, city, county) -> {
            this.province = province.getAreaName();
            this.city = city.getAreaName();
            // When the picker gives no county, the city name is used for the area. For example,
            // province A and city B give "ABB".
            this.area = county != null ? county.getAreaName() : city.getAreaName();
            etAddressArea.setText(this.province + this.city + this.area);
        });

    }

    @Override
    public void showSkills(List<Skill> skills) {
        // An empty list only shows a toast and leaves skillPicker as it was.
        if (skills.isEmpty()) {
            ToastUtil.show("没有数据");
            return;
        }
        skillPicker = new SinglePicker<>(getActivity(), skills);
        PickerHelper.initPicker(skillPicker, getActivity());
        skillPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int position, Object item) {
                // The position indexes the list received here, and the field gets that skill's
                // name.
                etPosition.setText(skills.get(position).getSkillName());

            }
        });

    }

    @Override
    public void hideLoading() {
        getActivity().hideLoadingDialog();
    }

    @Override
    public void showLoading() {
        getActivity().showLoadingDialog();
    }

    @Override
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Returns this object itself, which is also what getBaseView hands out.
     */
    public AddJobWantedMvpView getMvpView() {
        return this;
    }
}
