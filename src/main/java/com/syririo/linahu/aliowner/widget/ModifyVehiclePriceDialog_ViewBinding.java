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

/**
 * Binds every view field of ModifyVehiclePriceDialog from the inflated view. Each lookup is
 * required, so a layout lacking one of these ids, or holding a different widget type there, fails
 * here rather than on later use.
 */
public class ModifyVehiclePriceDialog_ViewBinding implements Unbinder {
    @UiThread
    public ModifyVehiclePriceDialog_ViewBinding(ModifyVehiclePriceDialog dialog, View view) {
        super();
        // The quoted field name only labels the error raised when the lookup fails. Renaming a
        // field in the dialog means changing it here too.
        dialog.tvVehicleType = Utils.findRequiredViewAsType(view, 2131232947, "field \'tvVehicleType\'", TextView.class);
        dialog.tvTonnageModel = Utils.findRequiredViewAsType(view, 2131232888, "field \'tvTonnageModel\'", TextView.class);
        dialog.etClassMoney = Utils.findRequiredViewAsType(view, 2131231186, "field \'etClassMoney\'", EditText.class);
        dialog.etHalfClassMoney = Utils.findRequiredViewAsType(view, 2131231207, "field \'etHalfClassMoney\'", EditText.class);
        dialog.etMonthMoney = Utils.findRequiredViewAsType(view, 2131231219, "field \'etMonthMoney\'", EditText.class);
        dialog.etMonthNightMoney = Utils.findRequiredViewAsType(view, 2131231220, "field \'etMonthNightMoney\'", EditText.class);
        dialog.etBrokenMoney = Utils.findRequiredViewAsType(view, 2131231177, "field \'etBrokenMoney\'", EditText.class);
        dialog.etBrokenMonthMoney = Utils.findRequiredViewAsType(view, 2131231178, "field \'etBrokenMonthMoney\'", EditText.class);
        dialog.etBrokenMonthNightMoney = Utils.findRequiredViewAsType(view, 2131231179, "field \'etBrokenMonthNightMoney\'", EditText.class);
        dialog.etCommanderMoney = Utils.findRequiredViewAsType(view, 2131231187, "field \'etCommanderMoney\'", EditText.class);
        dialog.etCommanderMoneyHalf = Utils.findRequiredViewAsType(view, 2131231188, "field \'etCommanderMoneyHalf\'", EditText.class);
        dialog.tvSure = Utils.findRequiredViewAsType(view, 2131232854, "field \'tvSure\'", TextView.class);
        dialog.tvCancel = Utils.findRequiredViewAsType(view, 2131232303, "field \'tvCancel\'", TextView.class);
        // Each price input also has its own ConstraintLayout container. That lets the dialog show
        // or hide a whole row apart from the EditText itself.
        dialog.clClassMoney = Utils.findRequiredViewAsType(view, 2131230942, "field \'clClassMoney\'", ConstraintLayout.class);
        dialog.clHalfClassMoney = Utils.findRequiredViewAsType(view, 2131230967, "field \'clHalfClassMoney\'", ConstraintLayout.class);
        dialog.clMonthMoney = Utils.findRequiredViewAsType(view, 2131230977, "field \'clMonthMoney\'", ConstraintLayout.class);
        dialog.clMonthNightMoney = Utils.findRequiredViewAsType(view, 2131230978, "field \'clMonthNightMoney\'", ConstraintLayout.class);
        dialog.clBrokenMoney = Utils.findRequiredViewAsType(view, 2131230934, "field \'clBrokenMoney\'", ConstraintLayout.class);
        dialog.clBrokenMonthMoney = Utils.findRequiredViewAsType(view, 2131230935, "field \'clBrokenMonthMoney\'", ConstraintLayout.class);
        dialog.clBrokenMonthNightMoney = Utils.findRequiredViewAsType(view, 2131230936, "field \'clBrokenMonthNightMoney\'", ConstraintLayout.class);
        dialog.clCommanderMoney = Utils.findRequiredViewAsType(view, 2131230944, "field \'clCommanderMoney\'", ConstraintLayout.class);
        dialog.clCommanderMoneyHalf = Utils.findRequiredViewAsType(view, 2131230945, "field \'clCommanderMoneyHalf\'", ConstraintLayout.class);
        // The checkbox and its row container are bound separately. Both must exist in the layout
        // even when the row goes unused.
        dialog.llCheck = Utils.findRequiredViewAsType(view, 2131231622, "field \'llCheck\'", LinearLayout.class);
        dialog.cbCheck = Utils.findRequiredViewAsType(view, 2131230894, "field \'cbCheck\'", CheckBox.class);
        dialog.tvIsIncludeTax = Utils.findRequiredViewAsType(view, 2131232543, "field \'tvIsIncludeTax\'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
