/*
 * Dialog for inviting a driver: it shows the driver's name with a machine type and unit word
 * derived from the driver's type, a three-column grid of weights to choose one from, and start and
 * end contract dates. On confirm it hands a JSON object holding the driver id, the chosen weight
 * id and both dates to a listener. Driver info, a non-empty weight list and the listener must be
 * set before the dialog is first shown, because onCreate reads the first two at once and confirm
 * calls the third. The grid reports a tapped position through WeightSelectListener, which turns it
 * into the id that confirm sends.
 */
package com.syririo.linahu.aliowner.module.driver.info.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.hyphenate.helpdesk.R;
import com.syririo.linahu.aliowner.bean.DriverInfo;
import com.syririo.linahu.aliowner.bean.Weight;
import com.syririo.linahu.aliowner.module.driver.info.adapter.SelectWeightToInviteAdapter;
import com.syririo.linahu.aliowner.util.DateUtil;
import com.syririo.linahu.aliowner.util.GridSpacingDecoration;
import com.syririo.linahu.aliowner.util.PickerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class InviteDriverDialog extends Dialog {
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.rcv_weight)
    RecyclerView rcv_weight;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.tvInfo)
    TextView tvInfo;


    /**
     * Must be an Activity; onCreate casts it so the date pickers can be built.
     */
    Context context;
    Activity activity;
    SelectWeightToInviteAdapter weightAdapter;

    DatePicker startPicker, endPicker;
    OnInviteListener listener;
    private List<Weight> weights;
    /**
     * Id of the chosen weight; onCreate sets it to the first weight's id, matching the adapter's
     * default selected position of 0, and each grid tap replaces it.
     */
    int selectedTonnageId;
    DriverInfo driverInfo;
    /**
     * Defaults kept when the driver type matches none of the keywords in resolveWeightType.
     */
    String typeName = "汽车吊", unitName = "吨位";

    public InviteDriverDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_driver);
        activity = (Activity) context;
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // Has to run before the info text below is built, since that text uses the unit and type
        // names it sets; throws if driverInfo was not set.
        resolveWeightType();

        tvInfo.setText("您想邀请" + driverInfo.getName() + "驾驶以下哪种" + unitName + "的" + typeName);

        // The default start is today, the same day the start picker preselects.
        tvStartDate.setText(DateUtil.getCurrentYear() + "-" + DateUtil.getCurrentMonth() + "-" + DateUtil.getCurrentDay());
        Calendar endCal = Calendar.getInstance();
        // The default end is six months ahead, the same date the end picker preselects and its
        // earliest allowed date.
        endCal.add(Calendar.MONTH, 6);
        tvEndDate.setText(DateUtil.getYear(endCal) + "-" + (DateUtil.getMonth(endCal) + 1) + "-" + DateUtil.getDay(endCal));

        tvCancel.setOnClickListener(view -> {
            cancel();
        });
        tvSure.setOnClickListener(view -> {
            String start = tvStartDate.getText().toString().trim();
            if (start.isEmpty()) {
                ToastUtil.show("请选择合同开始时间");
                return;
            }
            String end = tvEndDate.getText().toString().trim();
            if (end.isEmpty()) {
                ToastUtil.show("请选择合同结束时间");
                return;
            }
            // Only a result of 1 is rejected, so any other result from compareDate, such as equal
            // dates, lets the invite through.
            if (DateUtil.compareDate(start, end, "yyyy-MM-dd") == 1) {
                ToastUtil.show(context.getString(R.string.end_date_after_start));
                return;
            }
            // selectedTonnageId holds either the last tapped weight or, with no tap, the first
            // weight's id.
            JsonObject jo = new JsonObject();
            jo.addProperty("driverId", driverInfo.getId());
            jo.addProperty("tonnageModel", selectedTonnageId);
            jo.addProperty("contractBegintime", start);
            jo.addProperty("contractEndTime", end);
            // The dialog stays open after this call; closing it is left to the listener.
            listener.invite(jo);
        });

        // The listener is set before the adapter is attached, because a row tap calls it without a
        // null check.
        weightAdapter = new SelectWeightToInviteAdapter();
        weightAdapter.setListener(new WeightSelectListener());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        HashMap<String, Integer> spaceMap = new HashMap<>();
        spaceMap.put("bottom_decoration", 30);  //item底部间隔30
        rcv_weight.addItemDecoration(new GridSpacingDecoration(spaceMap));
        rcv_weight.setLayoutManager(gridLayoutManager);
        rcv_weight.setAdapter(weightAdapter);

        startPicker = new DatePicker(activity);
        endPicker = new DatePicker(activity);
        setupDatePicker(startPicker, tvStartDate);
        setupDatePicker(endPicker, tvEndDate);

        tvStartDate.setOnClickListener(view -> {
            startPicker.show();
        });

        tvEndDate.setOnClickListener(view -> {
            endPicker.show();
        });
        weightAdapter.setData(weights);
        // Throws if weights is null or empty. The first weight is the default choice, in step with
        // the adapter's initial selectedPosition of 0.
        selectedTonnageId = weights.get(0).getId();
    }

    public void setWeights(List<Weight> weights) {
        this.weights = weights;
    }

    public void setDriverInfo(DriverInfo driverInfo) {
        this.driverInfo = driverInfo;
    }

    /**
     * Looks up the tapped position in this dialog's weights field, the same list handed to the
     * adapter in onCreate, so positions line up.
     */
    class WeightSelectListener implements SelectWeightToInviteAdapter.OnWeightSelectListener {

        @Override
        public void onWeightSelected(int position) {
            selectedTonnageId = weights.get(position).getId();
        }
    }

    public void setListener(OnInviteListener listener) {
        this.listener = listener;
    }

    /**
     * Checks the driver type for keywords in a fixed order, so a type containing several of them
     * takes the earliest branch; if none matches, the current names are kept.
     */
    public void resolveWeightType() {
        if (driverInfo.getType().contains("汽车吊")) {
            unitName = "吨位";
            typeName = "汽车吊";
        } else if (driverInfo.getType().contains("履带")) {
            unitName = "吨位";
            typeName = "履带吊";

        } else if (driverInfo.getType().contains("挖机")) {
            unitName = "型号";
            typeName = "挖机";

        } else if (driverInfo.getType().contains("塔吊")) {
            unitName = "型号";
            typeName = "塔吊";

        }
    }

    /**
     * Both pickers run up to a fixed latest date. The start picker begins at today, and the end
     * picker begins at six months from now.
     */
    public void setupDatePicker(DatePicker picker, View v) {
        picker.setAnimationStyle(R.style.PopupBottomAnimation);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(context, 10f));


        picker.setRangeEnd(2100, 12, 31);

        if (v.getId() == R.id.tvStartDate) {
            picker.setRangeStart(DateUtil.getCurrentYear(), DateUtil.getCurrentMonth(), DateUtil.getCurrentDay());
            picker.setSelectedItem(DateUtil.getCurrentYear(), DateUtil.getCurrentMonth(), DateUtil.getCurrentDay());
        } else if (v.getId() == R.id.tvEndDate) {
            picker.setRangeStart(DateUtil.getCurrentYear(), DateUtil.getCurrentMonth(), DateUtil.getCurrentDay());
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, 6);
            // This call sets the range start that the end picker keeps: six months from today,
            // with the day clamped by Calendar.add near the end of a month.
            picker.setRangeStart(DateUtil.getYear(calendar), DateUtil.getMonth(calendar) + 1, DateUtil.getDay(calendar));
            picker.setSelectedItem(DateUtil.getYear(calendar), DateUtil.getMonth(calendar) + 1, DateUtil.getDay(calendar));
        }
        picker.setResetWhileWheel(false);
        PickerHelper.applyStyle(picker, getContext());
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // v is captured per picker, so each callback writes only its own text view. No
                // start-before-end check is made here; confirm does that check.
                if (v.getId() == R.id.tvStartDate) {
                    tvStartDate.setText(year + "-" + month + "-" + day);
                } else if (v.getId() == R.id.tvEndDate) {
                    tvEndDate.setText(year + "-" + month + "-" + day);
                }
            }
        });
    }

    /**
     * Receives the invite fields when confirm is tapped; the dialog does not close itself.
     */
    public interface OnInviteListener {
        void invite(JsonObject jo);
    }

}
