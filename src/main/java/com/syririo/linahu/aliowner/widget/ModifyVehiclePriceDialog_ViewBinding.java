/*
 * Looks up every view the vehicle price modification dialog uses inside an already inflated view
 * and stores each one in the dialog's package-visible fields, so the dialog can read and toggle
 * them afterwards. Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which
 * fails with an exception naming the quoted field when the id is absent from the layout or the
 * view has another type. The constructor therefore has to run after the layout holding all these
 * ids is inflated.
 */
package com.syririo.linahu.aliowner.widget;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.syririo.linahu.aliowner.R;

/**
 * Holds no state of its own: all work happens in the constructor, which writes straight into the
 * dialog's fields.
 */
public class ModifyVehiclePriceDialog_ViewBinding implements Unbinder {
    /**
     * Binds the views in a fixed order; the first missing or mistyped id stops the constructor, so
     * fields listed after it stay unassigned.
     */
    @UiThread
    public ModifyVehiclePriceDialog_ViewBinding(ModifyVehiclePriceDialog dialog, View view) {
        super();
        // The two plain text views show the vehicle type and tonnage model; the dialog fills them,
        // and nothing here sets their text.
        dialog.tvVehicleType = Utils.findRequiredViewAsType(view, R.id.tv_vehicle_type, "field \'tvVehicleType\'", TextView.class);
        dialog.tvTonnageModel = Utils.findRequiredViewAsType(view, R.id.tv_tonnage_model, "field \'tvTonnageModel\'", TextView.class);
        // The input fields from here to the commander half-rate field hold the editable prices,
        // one EditText per price kind.
        dialog.etClassMoney = Utils.findRequiredViewAsType(view, R.id.et_class_money, "field \'etClassMoney\'", EditText.class);
        dialog.etHalfClassMoney = Utils.findRequiredViewAsType(view, R.id.et_half_class_money, "field \'etHalfClassMoney\'", EditText.class);
        dialog.etMonthMoney = Utils.findRequiredViewAsType(view, R.id.et_month_money, "field \'etMonthMoney\'", EditText.class);
        dialog.etMonthNightMoney = Utils.findRequiredViewAsType(view, R.id.et_month_night_money, "field \'etMonthNightMoney\'", EditText.class);
        dialog.etBrokenMoney = Utils.findRequiredViewAsType(view, R.id.et_broken_money, "field \'etBrokenMoney\'", EditText.class);
        dialog.etBrokenMonthMoney = Utils.findRequiredViewAsType(view, R.id.et_broken_month_money, "field \'etBrokenMonthMoney\'", EditText.class);
        dialog.etBrokenMonthNightMoney = Utils.findRequiredViewAsType(view, R.id.et_broken_month_night_money, "field \'etBrokenMonthNightMoney\'", EditText.class);
        dialog.etCommanderMoney = Utils.findRequiredViewAsType(view, R.id.et_commander_money, "field \'etCommanderMoney\'", EditText.class);
        dialog.etCommanderMoneyHalf = Utils.findRequiredViewAsType(view, R.id.et_commander_money_half, "field \'etCommanderMoneyHalf\'", EditText.class);
        // The confirm and cancel controls are plain TextViews, so any click handling is attached
        // by the dialog rather than here.
        dialog.tvSure = Utils.findRequiredViewAsType(view, R.id.tv_sure, "field \'tvSure\'", TextView.class);
        dialog.tvCancel = Utils.findRequiredViewAsType(view, R.id.tv_cancel, "field \'tvCancel\'", TextView.class);
        // Each ConstraintLayout wraps one price row, which lets the dialog show or hide a whole
        // row at once and not just its input.
        dialog.clClassMoney = Utils.findRequiredViewAsType(view, R.id.cl_class_money, "field \'clClassMoney\'", ConstraintLayout.class);
        dialog.clHalfClassMoney = Utils.findRequiredViewAsType(view, R.id.cl_half_class_money, "field \'clHalfClassMoney\'", ConstraintLayout.class);
        dialog.clMonthMoney = Utils.findRequiredViewAsType(view, R.id.cl_month_money, "field \'clMonthMoney\'", ConstraintLayout.class);
        dialog.clMonthNightMoney = Utils.findRequiredViewAsType(view, R.id.cl_month_night_money, "field \'clMonthNightMoney\'", ConstraintLayout.class);
        dialog.clBrokenMoney = Utils.findRequiredViewAsType(view, R.id.cl_broken_money, "field \'clBrokenMoney\'", ConstraintLayout.class);
        dialog.clBrokenMonthMoney = Utils.findRequiredViewAsType(view, R.id.cl_broken_month_money, "field \'clBrokenMonthMoney\'", ConstraintLayout.class);
        dialog.clBrokenMonthNightMoney = Utils.findRequiredViewAsType(view, R.id.cl_broken_month_night_money, "field \'clBrokenMonthNightMoney\'", ConstraintLayout.class);
        // These two rows use ids without the cl_ prefix that the other rows follow, so renaming
        // layout ids has to track this exception by hand.
        dialog.clCommanderMoney = Utils.findRequiredViewAsType(view, R.id.commander_money, "field \'clCommanderMoney\'", ConstraintLayout.class);
        dialog.clCommanderMoneyHalf = Utils.findRequiredViewAsType(view, R.id.commander_money_half, "field \'clCommanderMoneyHalf\'", ConstraintLayout.class);
        // The check row, its CheckBox and the tax label are bound as separate views, so the row
        // and the box can be handled independently.
        dialog.llCheck = Utils.findRequiredViewAsType(view, R.id.ll_check, "field \'llCheck\'", LinearLayout.class);
        dialog.cbCheck = Utils.findRequiredViewAsType(view, R.id.cbCheck, "field \'cbCheck\'", CheckBox.class);
        dialog.tvIsIncludeTax = Utils.findRequiredViewAsType(view, R.id.tv_is_include_tax, "field \'tvIsIncludeTax\'", TextView.class);
    }

    /**
     * Releases nothing, so the dialog's fields keep their view references after unbind is called.
     */
    @Override
    public void unbind() {
    }
}
