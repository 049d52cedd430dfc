/*
 * Drives the make-up order form in stages. Typing a plate looks up vehicles, and picking one
 * reveals the form and loads its owner's tools. The submit button checks the form and hands a JSON
 * body to the presenter. The price needs three values gathered separately, selectedVehicle,
 * selectedUser and tonnageNumber. A change to any of them goes through requestPrice, which drops
 * the old price; the answer comes back in showPrices, and showTotalAmount recomputes totalAmount
 * from the radio buttons. Each request lands in disposables, which initView creates and onDestroy
 * disposes. Results from the user and address screens arrive in onActivityResult.
 */
package com.syririo.linahu.aliowner.module.order.makeup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.ToolsWithMakeUpOrder;
import com.syririo.linahu.aliowner.bean.UserInfoWithTranfer;
import com.syririo.linahu.aliowner.bean.VehicleInfo;
import com.syririo.linahu.aliowner.bean.VehiclePrice;
import com.syririo.linahu.aliowner.bean.response.AllTonnageModelResponse;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.map.AddressMapActivity;
import com.syririo.linahu.aliowner.module.order.makeup.adapter.VehicleInfoAdapter;
import com.syririo.linahu.aliowner.module.order.makeup.historyaddress.HistoryAddressActivity;
import com.syririo.linahu.aliowner.module.order.makeup.selectuser.SelectUserActivity;
import com.syririo.linahu.aliowner.util.DateUtil;
import com.syririo.linahu.aliowner.util.GsonUtils;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.PickerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import org.greenrobot.eventbus.EventBus;

import cn.qqtheme.framework.picker.DatePicker;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Make-up order (补单) form: find the vehicle by its plate, pick the paying user (SelectUserActivity,
 * FROM 1) and the pay type, the rent type with its dates and work times, the options (commander,
 * night shift, super-lift, tower setup), the work address (map or history, both answer with result
 * code 99 and an "addressInfo" JSON) and a remark, then create the order. A created order closes
 * the screen and asks the order lists to refresh.
 * The vehicle's owner gives the tools offered; a tonnage range gives the vehicle type's tonnage
 * models (order/someTonnageModel); the picked model with the user gives the price agreed with that
 * user, which the rent type, commander and night shift turn into the total.
 * The fields are bound by MakeUpOrderView_ViewBinding.
 */
public class MakeUpOrderView extends BaseActivityView<MakeUpOrderMvpView> implements MakeUpOrderMvpView {
    /**
     * Request code for SelectUserActivity; onActivityResult checks it together with RESULT_OK.
     */
    private static final int REQUEST_USER = 1;
    private static final int REQUEST_HISTORY_ADDRESS = 2;
    /**
     * Used as the map screen's request code and matched as a result code. The address branch of
     * onActivityResult tests only the result code, so it handles both address screens.
     */
    private static final int RESULT_ADDRESS = 99;
    /**
     * Plates are looked up once this many characters are typed.
     */
    private static final int PLATE_SEARCH_LENGTH = 3;

    TextView actPlate;
    ConstraintLayout clOwnerInfo;
    TextView tvCarOwnerName;
    TextView tvTonnageModel;
    RecyclerView rcvVehicleInfo;
    LinearLayout llContent;
    RadioGroup rg_is_enter;
    LinearLayout llSelectUser;
    EditText etUser;
    ConstraintLayout clPayType;
    RadioGroup rg_pay_type;
    FrameLayout flSelWeight;
    ConstraintLayout clFront;
    ConstraintLayout clBack;
    TextView tvBack;
    ConstraintLayout clReckonWeight;
    ConstraintLayout clSelWeight;
    TextView tvToReckonWeight;
    TextView tvReckon;
    TextView tvWeightBack;
    RecyclerView rcv_weight;
    TextView tvUnder100;
    TextView tv100To200;
    TextView tv200To300;
    TextView tvUp300;
    ConstraintLayout clSuperUp;
    ConstraintLayout clTowerCondition;
    RecyclerView rcv_day_date;
    ConstraintLayout clRentType;
    RelativeLayout rlDayDate;
    LinearLayout llMonthDate;
    RadioGroup rg_rent_type;
    RadioButton rb_day;
    RadioButton rb_month;
    RadioButton rb_commander_need;
    RadioButton rb_commander_unneed;
    RadioButton rb_night_shift_need;
    RadioButton rb_night_shift_unneed;
    RadioButton rb_superup_need;
    RadioButton rb_superup_unneed;
    RadioButton rb_tower_condition_need;
    RadioButton rb_tower_condition_unneed;
    ConstraintLayout clCommander;
    ConstraintLayout clNightShift;
    TextView tvSelType;
    ConstraintLayout clMonthDate;
    TextView etMonthDate;
    TextView etMonthEndDate;
    ConstraintLayout cl_month_time;
    EditText etMonthTime;
    LinearLayout llSelectWorkTime;
    EditText etAmTime;
    TextView etPmTime;
    RecyclerView rcv_tools;
    ConstraintLayout clTools;
    ImageView ivTools;
    ImageView ivRight5;
    ImageView ivRight6;
    ImageView ivDelete5;
    ImageView ivDelete6;
    EditText etAddress;
    EditText etAddressDetail;
    LinearLayout llMap;
    RelativeLayout rlAddress;
    EditText etRemark;
    TextView tvHistoryAddress;
    ConstraintLayout clPrice;
    TextView tvTotalAmount;
    Group groupDownPayment;
    TextView tvDownPayment;
    TextView tvPriceDetail;
    TextView tvSubmit;
    TextView tvSureRent;
    LinearLayout llVehicleInfo;
    NestedScrollView scContent;
    EditText actPlate2;
    TextView tvCancel2;

    private final MakeUpOrderPresenter presenter;
    /**
     * Created in initView and disposed in onDestroy; each presenter request is added through
     * addDisposable.
     */
    private CompositeDisposable disposables;
    private VehicleInfoAdapter vehicleInfoAdapter;
    private ListPopupWindow platePopup;
    /**
     * Null until a vehicle is picked from the lookup list; submit and requestPrice check it.
     */
    private VehicleInfo selectedVehicle;
    private BaseQuickAdapter<String, BaseViewHolder> tonnageAdapter;
    private BaseQuickAdapter<ToolsWithMakeUpOrder, BaseViewHolder> toolsAdapter;
    /**
     * Parallel to the names in tonnageAdapter: the name and the number at the same position belong
     * together.
     */
    private List<Integer> tonnageNumbers;
    /**
     * The picked model name, sent as the order's tonnageModel. It is null until a model is picked
     * and cleared when another vehicle is chosen.
     */
    private String tonnageModel;
    /**
     * The picked model's number, used in the price request; it is null and cleared under the same
     * conditions as tonnageModel.
     */
    private Integer tonnageNumber;
    /**
     * First entry of the last price answer. It is null while no answer has arrived or the answer
     * was empty, and submit refuses to go on without it.
     */
    private VehiclePrice price;
    /**
     * Recomputed by showTotalAmount and sent as moneyTotal; it is 0 while there is no price.
     */
    private double totalAmount;
    private UserInfoWithTranfer selectedUser;
    /**
     * Parsed from an address screen's result; submit writes the detail field into its location
     * before sending it.
     */
    private JsonObject addressInfo;
    /**
     * 0 normal order, 1 signed order (as on the select-user screen).
     */
    private int payType = 0;
    /**
     * 0 day rent, 1 month rent (Order.hireType).
     */
    private int hireType = 0;

    public MakeUpOrderView(Activity activity, MakeUpOrderPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_make_up_order;
    }

    @Override
    protected void initView() {
        super.initView();
        // Created before anything can call addDisposable, since presenter.submitOrder at the end
        // of this method already does.
        disposables = new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("补单");
        toolBar.setBackListener(v -> getActivity().finish());

        vehicleInfoAdapter = new VehicleInfoAdapter();
        rcvVehicleInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvVehicleInfo.setAdapter(vehicleInfoAdapter);
        // Lists the model names of the chosen tonnage range, one line each.
        tonnageAdapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        };
        rcv_weight.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_weight.setAdapter(tonnageAdapter);
        // Each tool is a checkable row; the checked state lives on the ToolsWithMakeUpOrder item
        // itself, which submit reads.
        toolsAdapter = new BaseQuickAdapter<ToolsWithMakeUpOrder, BaseViewHolder>(android.R.layout.simple_list_item_multiple_choice) {
            @Override
            protected void convert(BaseViewHolder helper, ToolsWithMakeUpOrder tool) {
                helper.setText(android.R.id.text1, tool.getToolsName())
                        .setChecked(android.R.id.text1, tool.isChecked());
            }
        };
        rcv_tools.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_tools.setAdapter(toolsAdapter);
        // The lookup list, owner card and form stay hidden until a vehicle is picked.
        llVehicleInfo.setVisibility(View.GONE);
        clOwnerInfo.setVisibility(View.GONE);
        llContent.setVisibility(View.GONE);
        // Applied before bindListeners, so none of the change listeners exist yet when these radio
        // buttons are set.
        showRentType(hireType);
        showPayType(payType);
        bindListeners();
        presenter.submitOrder();
    }

    private void bindListeners() {
        actPlate2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String plate = s.toString().trim();
                // Example: "AB" hides the list and "ABC" sends a lookup; each further change of
                // three or more characters sends another.
                if (plate.length() >= PLATE_SEARCH_LENGTH) {
                    presenter.loadOwnerByPlate(plate);
                } else {
                    llVehicleInfo.setVisibility(View.GONE);
                }
            }
        });
        // Clearing the field also runs the watcher, which hides the list for the empty text as
        // well.
        tvCancel2.setOnClickListener(v -> {
            actPlate2.setText("");
            llVehicleInfo.setVisibility(View.GONE);
        });
        vehicleInfoAdapter.setOnItemClickListener((adapter, view, position) ->
                selectVehicle(vehicleInfoAdapter.getItem(position)));

        llSelectUser.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("FROM", 1);
            ActivityUtils.startActivityForResult(bundle, getActivity(), SelectUserActivity.class, REQUEST_USER);
        });
        // payType is the position of the checked button in the group, so the layout order decides
        // the value: the first button gives 0, the second 1.
        rg_pay_type.setOnCheckedChangeListener((group, checkedId) ->
                payType = group.indexOfChild(group.findViewById(checkedId)));
        rg_rent_type.setOnCheckedChangeListener((group, checkedId) -> {
            // showRentType sets hireType before showTotalAmount reads it.
            showRentType(checkedId == R.id.rb_month ? 1 : 0);
            showTotalAmount();
        });
        // OnCheckedChangeListener fires for checking and unchecking alike, so the total follows
        // either change of this button.
        rb_commander_need.setOnCheckedChangeListener((button, checked) -> showTotalAmount());
        rb_night_shift_need.setOnCheckedChangeListener((button, checked) -> showTotalAmount());

        // Ranges in tonnes for order/someTonnageModel; the last uses Integer.MAX_VALUE as an open
        // upper end.
        tvUnder100.setOnClickListener(v -> loadTonnageModels(0, 100));
        tv100To200.setOnClickListener(v -> loadTonnageModels(100, 200));
        tv200To300.setOnClickListener(v -> loadTonnageModels(200, 300));
        tvUp300.setOnClickListener(v -> loadTonnageModels(300, Integer.MAX_VALUE));
        tvBack.setOnClickListener(v -> showTonnageRanges());
        tvWeightBack.setOnClickListener(v -> showTonnageRanges());
        // The name and the number at the same position are taken together, and picking a model
        // asks for a new price.
        tonnageAdapter.setOnItemClickListener((adapter, view, position) -> {
            tonnageModel = tonnageAdapter.getItem(position);
            tonnageNumber = tonnageNumbers.get(position);
            tvBack.setText("已选：" + tonnageModel);
            requestPrice();
        });
        // Toggles the item's flag and redraws only that row.
        toolsAdapter.setOnItemClickListener((adapter, view, position) -> {
            ToolsWithMakeUpOrder tool = toolsAdapter.getItem(position);
            tool.setChecked(!tool.isChecked());
            toolsAdapter.notifyItemChanged(position);
        });
        // Shows or hides the rent and commander breakdown.
        tvPriceDetail.setOnClickListener(v ->
                groupDownPayment.setVisibility(groupDownPayment.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

        // The day-rent date is written into tvSelType, which submit reads as the work date.
        rlDayDate.setOnClickListener(v -> pickDate(tvSelType));
        etMonthDate.setOnClickListener(v -> pickDate(etMonthDate));
        etMonthEndDate.setOnClickListener(v -> pickDate(etMonthEndDate));

        // The map screen is started with RESULT_ADDRESS as its request code.
        llMap.setOnClickListener(v -> IntentHelper.from(getActivity()).to(AddressMapActivity.class).startForResult(RESULT_ADDRESS));
        tvHistoryAddress.setOnClickListener(v ->
                getActivity().startActivityForResult(new Intent(getActivity(), HistoryAddressActivity.class), REQUEST_HISTORY_ADDRESS));

        tvSubmit.setOnClickListener(v -> submit());
    }

    /**
     * Switching vehicles drops the picked model and returns the tonnage section to the range
     * buttons. requestPrice then clears the old price, and the tools are reloaded for the new
     * owner.
     */
    private void selectVehicle(VehicleInfo vehicle) {
        selectedVehicle = vehicle;
        actPlate.setText(vehicle.getLicencePlate());
        tvCarOwnerName.setText(vehicle.getOwnerName());
        tvTonnageModel.setText(vehicle.getTonnageModel());
        clOwnerInfo.setVisibility(View.VISIBLE);
        llVehicleInfo.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
        tonnageModel = null;
        tonnageNumber = null;
        showTonnageRanges();
        requestPrice();
        presenter.loadTools(vehicle.getOwnerId());
    }

    /**
     * Needs selectedVehicle for its type id; the models come back in showTonnageModels.
     */
    private void loadTonnageModels(int min, int max) {
        presenter.loadVehicleInfo(selectedVehicle.getVehicleTypeId(), min, max);
    }

    private void showTonnageRanges() {
        clBack.setVisibility(View.GONE);
        clFront.setVisibility(View.VISIBLE);
    }

    /**
     * Asks for the price the owner agreed with the picked user for the vehicle type and picked
     * tonnage model; until all three are known there is no price.
     */
    private void requestPrice() {
        // The old price is dropped and the total cleared before any check. A changed vehicle, user
        // or model therefore never keeps a price found for the earlier one.
        price = null;
        showTotalAmount();
        // Without all three values nothing is sent, and the total stays empty.
        if (selectedVehicle == null || selectedUser == null || tonnageNumber == null) {
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", "1");
        jsonObject.addProperty("pageSize", "20");
        jsonObject.addProperty("userId", selectedUser.getId() + "");
        jsonObject.addProperty("vehicleType", selectedVehicle.getVehicleTypeId() + "");
        jsonObject.addProperty("tonnageModel", tonnageNumber + "");
        presenter.calculatePrice(jsonObject);
    }

    /**
     * Day rent costs the class price, month rent the month price (the night one with a night
     * shift); a commander adds the commander price.
     */
    private void showTotalAmount() {
        // With no price the total is 0 and both texts are blank.
        if (price == null) {
            totalAmount = 0;
            tvTotalAmount.setText("");
            tvDownPayment.setText("");
            return;
        }
        // Example: day rent with class_money 800 and a commander at 200 gives 1000. Month rent
        // uses month_money, or month_night_money when a night shift is checked.
        double rent = hireType == 0 ? valueOf(price.getClass_money())
                : valueOf(rb_night_shift_need.isChecked() ? price.getMonth_night_money() : price.getMonth_money());
        double commander = rb_commander_need.isChecked() ? valueOf(price.getCommander_money()) : 0;
        totalAmount = rent + commander;
        tvTotalAmount.setText("￥" + MoneyFormatter.format(totalAmount));
        tvDownPayment.setText((hireType == 0 ? "台班费：￥" : "月租费：￥") + MoneyFormatter.format(rent)
                + "  指挥费：￥" + MoneyFormatter.format(commander));
    }

    /**
     * A missing price field counts as 0.
     */
    private static double valueOf(Double money) {
        return money == null ? 0 : money;
    }

    private void pickDate(TextView target) {
        DatePicker picker = new DatePicker(getActivity());
        // Only dates from today to the end of 2100 can be picked, and the picker opens on today.
        picker.setRangeStart(DateUtil.currentYear(), DateUtil.currentMonth(), DateUtil.currentDay());
        picker.setRangeEnd(2100, 12, 31);
        picker.setSelectedItem(DateUtil.currentYear(), DateUtil.currentMonth(), DateUtil.currentDay());
        PickerHelper.applyStyle(picker, getActivity());
        picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) ->
                target.setText(year + "-" + month + "-" + day));
        picker.show();
    }

    private void submit() {
        // Checks stop at the first failure with a toast. The order is vehicle, user, model and
        // price, then the dates and times of the rent type, then the address.
        if (selectedVehicle == null) {
            ToastUtil.show("请输入车牌号并选择车辆");
            return;
        }
        if (selectedUser == null) {
            ToastUtil.show("请选择用户");
            return;
        }
        if (tonnageNumber == null) {
            ToastUtil.show("请选择吨位");
            return;
        }
        if (price == null) {
            ToastUtil.show("该用户没有这个吨位的价格");
            return;
        }
        JsonObject workTime = new JsonObject();
        if (hireType == 0) {
            String date = tvSelType.getText().toString().trim();
            if (date.isEmpty()) {
                ToastUtil.show("请选择作业日期");
                return;
            }
            String amTime = etAmTime.getText().toString().trim();
            String pmTime = etPmTime.getText().toString().trim();
            // Either time alone is enough.
            if (amTime.isEmpty() && pmTime.isEmpty()) {
                ToastUtil.show("请输入作业时间");
                return;
            }
            workTime.addProperty("date", date);
            workTime.addProperty("amTime", amTime);
            workTime.addProperty("pmTime", pmTime);
        } else {
            String begin = etMonthDate.getText().toString().trim();
            if (begin.isEmpty()) {
                ToastUtil.show("请选择开始日期");
                return;
            }
            String end = etMonthEndDate.getText().toString().trim();
            if (end.isEmpty()) {
                ToastUtil.show("请选择结束日期");
                return;
            }
            // A negative day count means the end is before the begin and is refused; a count of 0
            // passes.
            if (DateUtil.daysBetween(DateUtil.parse("yyyy-MM-dd", begin), DateUtil.parse("yyyy-MM-dd", end)) < 0) {
                ToastUtil.show("结束时间不能小于开始时间");
                return;
            }
            workTime.addProperty("monthBeginDate", begin);
            workTime.addProperty("monthEndDate", end);
            workTime.addProperty("monthTime", etMonthTime.getText().toString().trim());
        }
        if (addressInfo == null) {
            ToastUtil.show("请选择作业地址");
            return;
        }
        // The detail field's text replaces the location from the address screen, so hand edits are
        // kept.
        addressInfo.addProperty("location", etAddressDetail.getText().toString().trim());

        JsonObject body = new JsonObject();
        body.addProperty("licensePlate", selectedVehicle.getLicencePlate());
        body.addProperty("userId", selectedUser.getId());
        body.addProperty("orderPayType", payType);
        body.addProperty("hireType", hireType);
        // isEnter is 1 when the group's first button is checked and 0 otherwise.
        body.addProperty("isEnter", ((RadioButton) rg_is_enter.getChildAt(0)).isChecked() ? 1 : 0);
        body.addProperty("tonnageModel", tonnageModel);
        JsonArray tools = new JsonArray();
        // Only checked tools are sent, as a JSON array of their ids.
        for (ToolsWithMakeUpOrder tool : toolsAdapter.getData()) {
            if (tool.isChecked()) {
                tools.add(tool.getToolsId());
            }
        }
        body.add("tools", tools);
        // The total computed on the device for the radio choices at submit time.
        body.addProperty("moneyTotal", totalAmount);
        body.add("workTime", workTime);
        body.addProperty("isCommander", rb_commander_need.isChecked() ? 1 : 0);
        body.addProperty("isNight", rb_night_shift_need.isChecked() ? 1 : 0);
        body.addProperty("isSuperlift", rb_superup_need.isChecked() ? 1 : 0);
        body.addProperty("isTower", rb_tower_condition_need.isChecked() ? 1 : 0);
        body.add("addressInfo", addressInfo);
        body.addProperty("otherDemand", etRemark.getText().toString().trim());
        presenter.createOrder(body);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data changes nothing.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_USER && resultCode == Activity.RESULT_OK) {
            selectedUser = GsonUtils.fromJson(data.getStringExtra("userInfo"), UserInfoWithTranfer.class);
            if (selectedUser != null) {
                etUser.setText(selectedUser.getName());
            }
            // Runs whether or not a user came back, so a null selectedUser clears the price.
            requestPrice();
        } else if (resultCode == RESULT_ADDRESS) {
            addressInfo = new JsonParser().parse(data.getStringExtra("addressInfo")).getAsJsonObject();
            // The address field shows the object's getTitle value, and location, when present,
            // fills the detail field.
            etAddress.setText(addressInfo.get("getTitle").getAsString());
            if (addressInfo.has("location")) {
                etAddressDetail.setText(addressInfo.get("location").getAsString());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The plate drop-down is closed before all pending requests are disposed.
        if (platePopup != null) {
            platePopup.dismiss();
        }
        disposables.dispose();
    }

    /**
     * Offers the given plates in a drop-down under the plate field; picking one looks it up.
     */
    @Override
    public void showPlates(List<String> plates) {
        if (platePopup == null) {
            platePopup = new ListPopupWindow(getActivity());
            platePopup.setAnchorView(actPlate2);
        }
        // A new adapter and click listener are set on each call, so the listener reads this call's
        // plates.
        platePopup.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, plates));
        platePopup.setOnItemClickListener((parent, view, position, id) -> {
            platePopup.dismiss();
            // Setting the text fires the plate watcher, which looks the picked plate up.
            actPlate2.setText(plates.get(position));
        });
        platePopup.show();
    }

    /**
     * Checks the pay type at this position of the pay-type group.
     */
    @Override
    public void showPayType(int payType) {
        this.payType = payType;
        // An index with no button leaves the checked button as it is, while payType still takes
        // the value.
        View button = rg_pay_type.getChildAt(payType);
        if (button != null) {
            rg_pay_type.check(button.getId());
        }
    }

    /**
     * 0 shows the day-rent date and work times, 1 the month-rent dates; null leaves the form as
     * it is.
     */
    @Override
    public void showRentType(Integer rentType) {
        if (rentType == null) {
            return;
        }
        hireType = rentType;
        boolean month = rentType == 1;
        // The button is checked only when it differs, so a call from the group's own listener does
        // not check it again.
        if (month != rb_month.isChecked()) {
            (month ? rb_month : rb_day).setChecked(true);
        }
        // Day rent shows the single date and the work times; month rent shows the begin date, end
        // date and month time.
        rlDayDate.setVisibility(month ? View.GONE : View.VISIBLE);
        llSelectWorkTime.setVisibility(month ? View.GONE : View.VISIBLE);
        llMonthDate.setVisibility(month ? View.VISIBLE : View.GONE);
        clMonthDate.setVisibility(month ? View.VISIBLE : View.GONE);
        cl_month_time.setVisibility(month ? View.VISIBLE : View.GONE);
    }

    /**
     * The vehicles whose plate matches the typed text, with their owners.
     */
    @Override
    public void showVehicleInfo(List<VehicleInfo> vehicleInfos) {
        vehicleInfoAdapter.setNewData(vehicleInfos);
        // An empty answer hides the list.
        llVehicleInfo.setVisibility(vehicleInfos.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showLoading() {
        getActivity().showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        getActivity().dismissLoadingDialog();
    }

    /**
     * The order was created: the lists refresh and the screen closes.
     */
    @Override
    public void showOrderId(long orderId) {
        ToastUtil.show("补单成功");
        // The refresh event is posted before the screen closes.
        EventBus.getDefault().post(new MessageEvent("refresh"));
        getActivity().finish();
    }

    /**
     * The tools section is shown only when the owner has tools.
     */
    @Override
    public void showTools(List<ToolsWithMakeUpOrder> tools) {
        toolsAdapter.setNewData(tools);
        clTools.setVisibility(tools.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The models of the picked range replace the range buttons; an empty range stays on them.
     */
    @Override
    public void showTonnageModels(AllTonnageModelResponse tonnageModels) {
        // When the range has no models, the screen stays on the range buttons and shows a toast.
        List<String> models = tonnageModels.getTonnage_model();
        if (models == null || models.isEmpty()) {
            ToastUtil.show("没有该吨位的型号");
            return;
        }
        // Stored beside the names; tonnageAdapter's item click reads both by the same position.
        tonnageNumbers = tonnageModels.getTonnage_number();
        // A copy of the names is handed to the adapter.
        tonnageAdapter.setNewData(new ArrayList<>(models));
        clFront.setVisibility(View.GONE);
        clBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPrices(List<VehiclePrice> prices) {
        // Only the first price of the page is used.
        price = prices == null || prices.isEmpty() ? null : prices.get(0);
        if (price == null) {
            ToastUtil.show("该用户没有这个吨位的价格");
        }
        showTotalAmount();
    }
}
