/*
 * Full-screen dialog for viewing or editing one vehicle's rental prices. onCreate picks which
 * price rows to show from the vehicle type id and tonnage, fills each box from the VehiclePrice
 * through MoneyFormatter, and mirrors the tax flag into the check box and its label. On confirm,
 * when tax is ticked and the dialog is editable, each required field must be non-empty; then all
 * nine trimmed texts and the tax flag go to PriceListener.onConfirm. setReadOnly must be called
 * before the dialog is shown, and setListener before confirm is tapped.
 */
package com.syririo.linahu.aliowner.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.VehiclePrice;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.ToastUtil;

public class ModifyVehiclePriceDialog extends Dialog {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_vehicle_type)
    TextView tvVehicleType;
    @BindView(R.id.tv_tonnage_model)
    TextView tvTonnageModel;
    @BindView(R.id.cl_class_money)
    ConstraintLayout clClassMoney;
    @BindView(R.id.et_class_money)
    EditText etClassMoney;
    @BindView(R.id.cl_half_class_money)
    ConstraintLayout clHalfClassMoney;
    @BindView(R.id.et_half_class_money)
    EditText etHalfClassMoney;
    @BindView(R.id.cl_month_money)
    ConstraintLayout clMonthMoney;
    @BindView(R.id.et_month_money)
    EditText etMonthMoney;
    @BindView(R.id.cl_month_night_money)
    ConstraintLayout clMonthNightMoney;
    @BindView(R.id.et_month_night_money)
    EditText etMonthNightMoney;
    @BindView(R.id.cl_broken_money)
    ConstraintLayout clBrokenMoney;
    @BindView(R.id.et_broken_money)
    EditText etBrokenMoney;
    @BindView(R.id.cl_broken_month_money)
    ConstraintLayout clBrokenMonthMoney;
    @BindView(R.id.et_broken_month_money)
    EditText etBrokenMonthMoney;
    @BindView(R.id.cl_broken_month_night_money)
    ConstraintLayout clBrokenMonthNightMoney;
    @BindView(R.id.commander_money)
    ConstraintLayout clCommanderMoney;
    @BindView(R.id.commander_money_half)
    ConstraintLayout clCommanderMoneyHalf;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.et_broken_month_night_money)
    EditText etBrokenMonthNightMoney;
    @BindView(R.id.et_commander_money)
    EditText etCommanderMoney;
    @BindView(R.id.et_commander_money_half)
    EditText etCommanderMoneyHalf;
    @BindView(R.id.tv_is_include_tax)
    TextView tvIsIncludeTax;


    /**
     * Receives the nine price texts in the order of the dialog's boxes and isIncludeTax as 1 or 0;
     * texts are trimmed and may be empty when validation was skipped.
     */
    public interface PriceListener {
        void onConfirm(String classMoney, String halfClassMoney, String monthMoney,
                       String monthNightMoney, String brokenMoney, String brokenMonthMoney,
                       String brokenMonthNightMoney, String commanderMoney, String commanderMoneyHalf, int isIncludeTax);
    }

    private PriceListener listener;
    /**
     * Supplies both the row layout (type id and tonnage) and the initial texts, and is read again
     * in the confirm handler.
     */
    private VehiclePrice vehiclePrice;
    private boolean readOnly;

    public void setListener(PriceListener listener) {
        this.listener = listener;
    }

    /**
     * Read in onCreate to hide the tax toggle row and in the confirm handler to skip validation,
     * so it has to be set before the dialog is first shown.
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Only stores the price; all view work waits for onCreate because the views are bound there.
     */
    public ModifyVehiclePriceDialog(@NonNull Context context, VehiclePrice vehiclePrice) {
        super(context, com.hyphenate.helpdesk.R.style.MyDialogStyle);
        this.vehiclePrice = vehiclePrice;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_modify_vehicle_price);
        ButterKnife.bind(this);
        // A tap outside cancels the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        llCheck.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        // Rows by type: type 2 hides the class and monthly day rows, type 8 hides the class and
        // month-night rows, and type 3 shows the three broken rows and hides both commander rows;
        // for example type 3 shows class, month, month-night and the broken rows.
        clMonthMoney.setVisibility(vehiclePrice.getVehicle_type_id() != 2 ? View.VISIBLE : View.GONE);
        clMonthNightMoney.setVisibility(vehiclePrice.getVehicle_type_id() != 8 ? View.VISIBLE : View.GONE);
        clClassMoney.setVisibility(vehiclePrice.getVehicle_type_id() != 2 && vehiclePrice.getVehicle_type_id() != 8 ? View.VISIBLE : View.GONE);
        clBrokenMoney.setVisibility(vehiclePrice.getVehicle_type_id() == 3 ? View.VISIBLE : View.GONE);
        clBrokenMonthMoney.setVisibility(vehiclePrice.getVehicle_type_id() == 3 ? View.VISIBLE : View.GONE);
        clBrokenMonthNightMoney.setVisibility(vehiclePrice.getVehicle_type_id() == 3 ? View.VISIBLE : View.GONE);
        clCommanderMoney.setVisibility(vehiclePrice.getVehicle_type_id() != 3 ? View.VISIBLE : View.GONE);
        clCommanderMoneyHalf.setVisibility(vehiclePrice.getVehicle_type_id() != 3 ? View.VISIBLE : View.GONE);
        if (vehiclePrice.getVehicle_type_id() == 1 && vehiclePrice.getVehicle_tonnage() != null) {
            // Tonnage text must begin with a number before "吨", e.g. "50吨" gives 50 and "2.5吨"
            // gives 2.5; any other form throws NumberFormatException, and a null tonnage hides it.
            double tonnage = Double.valueOf(vehiclePrice.getVehicle_tonnage().split("吨")[0]);
            // The half-shift row appears only for type 1 under 100 tonnes, e.g. "50吨" shows it and
            // "120吨" hides it.
            clHalfClassMoney.setVisibility(vehiclePrice.getVehicle_type_id() == 1 && tonnage < 100 ? View.VISIBLE : View.GONE);
        } else {
            clHalfClassMoney.setVisibility(View.GONE);
        }
        tvVehicleType.setText(vehiclePrice.getType_name());
        tvTonnageModel.setText(vehiclePrice.getVehicle_tonnage());
        // A null amount leaves the box empty; otherwise the box holds MoneyFormatter's output,
        // which confirm returns if left untouched.
        etClassMoney.setText(vehiclePrice.getClass_money() == null ? "" : MoneyFormatter.format(vehiclePrice.getClass_money()));
        etHalfClassMoney.setText(vehiclePrice.getHalf_class_money() == null ? "" : MoneyFormatter.format(vehiclePrice.getHalf_class_money()));
        etMonthMoney.setText(vehiclePrice.getMonth_money() == null ? "" : MoneyFormatter.format(vehiclePrice.getMonth_money()));
        etMonthNightMoney.setText(vehiclePrice.getMonth_night_money() == null ? "" : MoneyFormatter.format(vehiclePrice.getMonth_night_money()));
        etBrokenMoney.setText(vehiclePrice.getBroken_money() == null ? "" : MoneyFormatter.format(vehiclePrice.getBroken_money()));
        etBrokenMonthMoney.setText(vehiclePrice.getBroken_month_money() == null ? "" : MoneyFormatter.format(vehiclePrice.getBroken_month_money()));
        etBrokenMonthNightMoney.setText(vehiclePrice.getBroken_month_night_money() == null ? "" : MoneyFormatter.format(vehiclePrice.getBroken_month_night_money()));
        etCommanderMoney.setText(vehiclePrice.getCommander_money() == null ? "" : MoneyFormatter.format(vehiclePrice.getCommander_money()));
        etCommanderMoneyHalf.setText(vehiclePrice.getHalf_commander_money() == null ? "" : MoneyFormatter.format(vehiclePrice.getHalf_commander_money()));

        // Only an is_include_tax of exactly 1 counts as ticked, and the label's selected state is
        // set to match the box.
        cbCheck.setChecked(vehiclePrice.getIs_include_tax() == 1 ? true : false);
        tvIsIncludeTax.setSelected(vehiclePrice.getIs_include_tax() == 1 ? true : false);

        tvCancel.setOnClickListener(v -> dismiss());
        // The label takes the negation of the current box state before the box flips, so both end
        // up equal.
        llCheck.setOnClickListener(v -> {
            tvIsIncludeTax.setSelected(!cbCheck.isChecked());
            cbCheck.setChecked(!cbCheck.isChecked());
        });

        tvSure.setOnClickListener(v -> {
            // Validation runs only when tax is ticked and the dialog is editable; otherwise the
            // texts are sent as they stand, empty ones included.
            if (cbCheck.isChecked() && !readOnly) {
                // Checks stop at the first empty field with its own toast, so one tap reports one
                // problem; the full-shift price is required only for types 1 and 3.
                if (vehiclePrice.getVehicle_type_id() == 1 || vehiclePrice.getVehicle_type_id() == 3) {
                    if (etClassMoney.getText().toString().trim().isEmpty()) {
                        ToastUtil.showToast("一个台班费用不能为空");
                        return;
                    }
                }
                // Tonnage is parsed only when the half-shift box is empty, and that price is
                // required only below 100 tonnes, e.g. "80吨" with an empty box stops here while
                // "100吨" passes.
                if (vehiclePrice.getVehicle_type_id() == 1 && vehiclePrice.getVehicle_tonnage() != null) {
                    if (etHalfClassMoney.getText().toString().trim().isEmpty()) {
                        double tonnage = Double.valueOf(vehiclePrice.getVehicle_tonnage().split("吨")[0]);
                        if (tonnage < 100) {
                            ToastUtil.showToast("半个台班费用不能为空");
                            return;
                        }
                    }
                }
                if (vehiclePrice.getVehicle_type_id() == 3) {
                    if (etBrokenMoney.getText().toString().trim().isEmpty()) {
                        ToastUtil.showToast("破碎台班费用不能为空");
                        return;
                    }
                }
                // The monthly day price is required for every type but 2, and the month-night
                // price below for every type but 8, matching when those rows are shown.
                if (vehiclePrice.getVehicle_type_id() != 2) {
                    if (etMonthMoney.getText().toString().trim().isEmpty()) {
                        ToastUtil.showToast("月租白班费用不能为空");
                        return;
                    }
                }
                if (vehiclePrice.getVehicle_type_id() != 8) {
                    if (etMonthNightMoney.getText().toString().trim().isEmpty()) {
                        ToastUtil.showToast("月租白夜班费用不能为空");
                        return;
                    }
                }
                if (vehiclePrice.getVehicle_type_id() == 3) {
                    if (etBrokenMonthMoney.getText().toString().trim().isEmpty()) {
                        ToastUtil.showToast("破碎白班费用不能为空");
                        return;
                    }
                }
                if (vehiclePrice.getVehicle_type_id() == 3) {
                    if (etBrokenMonthNightMoney.getText().toString().trim().isEmpty()) {
                        ToastUtil.showToast("破碎白夜班费用不能为空");
                        return;
                    }
                }
                // Commander prices are required for every type except 3, whose commander rows are
                // hidden; the half price is checked before the full one.
                if (vehiclePrice.getVehicle_type_id() != 3) {
                    if (etCommanderMoneyHalf.getText().toString().trim().isEmpty()) {
                        ToastUtil.showToast("半个台班指挥工费用不能为空");
                        return;
                    }
                }
                if (vehiclePrice.getVehicle_type_id() != 3) {
                    if (etCommanderMoney.getText().toString().trim().isEmpty()) {
                        ToastUtil.showToast("一个台班指挥工费用不能为空");
                        return;
                    }
                }
            }

            // Every box is read whether shown or hidden, so hidden rows still pass their prefilled
            // text or an empty string.
            String classMoney = etClassMoney.getText().toString().trim();
            String halfClassMoney = etHalfClassMoney.getText().toString().trim();
            String monthMoney = etMonthMoney.getText().toString().trim();
            String monthNightMoney = etMonthNightMoney.getText().toString().trim();
            String brokenMoney = etBrokenMoney.getText().toString().trim();
            String brokenMonthMoney = etBrokenMonthMoney.getText().toString().trim();
            // The local shares the field's name, so this. selects the EditText field.
            String etBrokenMonthNightMoney = this.etBrokenMonthNightMoney.getText().toString().trim();
            String commanderMoney = this.etCommanderMoney.getText().toString().trim();
            String commanderMoneyHalf = etCommanderMoneyHalf.getText().toString().trim();

            // Arguments follow the interface's parameter order, with the tax flag read from the
            // box at tap time as 1 when ticked; the dialog is not dismissed here.
            listener.onConfirm(classMoney, halfClassMoney, monthMoney, monthNightMoney,
                    brokenMoney, brokenMonthMoney, etBrokenMonthNightMoney, commanderMoney, commanderMoneyHalf, cbCheck.isChecked() ? 1 : 0);
        });
    }
}
