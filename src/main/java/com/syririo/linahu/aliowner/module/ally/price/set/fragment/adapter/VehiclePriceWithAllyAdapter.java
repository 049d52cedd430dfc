/*
 * Binds one VehiclePriceWithAlly record to each list row. The set prices and applied prices become
 * formatted amounts, and audit_state decides the status text, the applied-price placeholder, the
 * alignment and the set-price button's flag. vehicle_type_id decides which price rows are flagged.
 * The adapter holds no state of its own, so every value comes from the bound item, and taps on the
 * set-price button are registered with the base adapter as child clicks.
 */
package com.syririo.linahu.aliowner.module.ally.price.set.fragment.adapter;

import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.VehiclePriceWithAlly;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.OwnerHelper;

/**
 * Has no fields; the item list lives in BaseQuickAdapter, which calls convert once per bound row
 * with the item at that position.
 */
public class VehiclePriceWithAllyAdapter extends BaseQuickAdapter<VehiclePriceWithAlly, BaseViewHolder> {

    public VehiclePriceWithAllyAdapter() {
        // Every row is inflated from this one layout, so it has to contain each id that convert
        // looks up, including the type-specific rows that are switched per item.
        super(R.layout.item_vehicle_type_price_with_ally);
    }

    /**
     * Runs for each row bind, including rebinds of recycled rows, so every text, flag, gravity and
     * visibility below is written on each call in both outcomes. Apart from setPrice, the setGone
     * flags in the chain depend only on vehicle_type_id. For type 2 the class, type-8 class and
     * half-class rows get false, true and false. For type 3 the three broken rows get true and the
     * two commander rows get false, and for any other type it is the reverse.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, VehiclePriceWithAlly item) {
        // Set prices show a fixed placeholder when null, otherwise MoneyFormatter output plus 元.
        // Applied prices show "--" when the applied value is null or audit_state equals 1; a null
        // audit_state alone does not hide them. Example: class_money_apply 300 with audit_state 0
        // shows the formatted 300 followed by 元, while audit_state 1 shows "--". Status text is
        // empty and the title is "--" for audit_state null or 1. The set-price flag is true unless
        // audit_state is exactly 0, the same value that marks the status view selected below.
        helper.setText(R.id.tvVehicleType, item.getType_name())
                .setText(R.id.tvTonnageModel, item.getVehicle_tonnage())
                .setText(R.id.tvClassPrice, item.getClass_money() == null ? "未设置" : MoneyFormatter.formatMoney(item.getClass_money()) + "元")
                .setText(R.id.tvClassHalfPrice, item.getHalf_class_money() == null ? "未设置" : MoneyFormatter.formatMoney(item.getHalf_class_money()) + "元")
                .setText(R.id.tvMonthPrice, item.getMonth_money() == null ? "未设置" : MoneyFormatter.formatMoney(item.getMonth_money()) + "元")
                .setText(R.id.tvMonthNightPrice, item.getMonth_night_money() == null ? "未设置" : MoneyFormatter.formatMoney(item.getMonth_night_money()) + "元")
                .setText(R.id.tvBrokenAndClassPrice, item.getBroken_money() == null ? "未设置" : MoneyFormatter.formatMoney(item.getBroken_money()) + "元")
                .setText(R.id.tvBrokenAndMonthPrice, item.getBroken_month_money() == null ? "未设置" : MoneyFormatter.formatMoney(item.getBroken_month_money()) + "元")
                .setText(R.id.tvBrokenAndMonthNightPrice, item.getBroken_month_night_money() == null ? "未设置" : MoneyFormatter.formatMoney(item.getBroken_month_night_money()) + "元")
                .setText(R.id.tvFullCommanderMoney, item.getCommander_money() == null ? "未设置" : MoneyFormatter.formatMoney(item.getCommander_money()) + "元")
                .setText(R.id.tvHalfCommanderMoney, item.getHalf_commander_money() == null ? "未设置" : MoneyFormatter.formatMoney(item.getHalf_commander_money()) + "元")

                .setText(R.id.tvClassPriceApply,
                        item.getClass_money_apply() == null || (item.getAudit_state() != null && item.getAudit_state() == 1) ? "--" : MoneyFormatter.formatMoney(item.getClass_money_apply()) + "元")
                .setText(R.id.tvClassHalfPriceApply,
                        item.getHalf_class_money_apply() == null || (item.getAudit_state() != null && item.getAudit_state() == 1) ? "--" : MoneyFormatter.formatMoney(item.getHalf_class_money_apply()) + "元")
                .setText(R.id.tvMonthPriceApply,
                        item.getMonth_money_apply() == null || (item.getAudit_state() != null && item.getAudit_state() == 1) ? "--" : MoneyFormatter.formatMoney(item.getMonth_money_apply()) + "元")
                .setText(R.id.tvMonthNightPriceApply,
                        item.getMonth_night_money_apply() == null || (item.getAudit_state() != null && item.getAudit_state() == 1) ? "--" : MoneyFormatter.formatMoney(item.getMonth_night_money_apply()) + "元")
                .setText(R.id.tvBrokenAndClassPriceApply,
                        item.getBroken_money_apply() == null || (item.getAudit_state() != null && item.getAudit_state() == 1) ? "--" : MoneyFormatter.formatMoney(item.getBroken_money_apply()) + "元")
                .setText(R.id.tvBrokenAndMonthPriceApply,
                        item.getBroken_month_money_apply() == null || (item.getAudit_state() != null && item.getAudit_state() == 1) ? "--" : MoneyFormatter.formatMoney(item.getBroken_month_money_apply()) + "元")
                .setText(R.id.tvBrokenAndMonthNightPriceApply,
                        item.getBroken_month_night_money_apply() == null || (item.getAudit_state() != null && item.getAudit_state() == 1) ? "--" : MoneyFormatter.formatMoney(item.getBroken_month_night_money_apply()) + "元")
                .setText(R.id.tvFullCommanderMoneyApply,
                        item.getCommander_money_apply() == null || (item.getAudit_state() != null && item.getAudit_state() == 1) ? "--" : MoneyFormatter.formatMoney(item.getCommander_money_apply()) + "元")
                .setText(R.id.tvHalfCommanderMoneyApply,
                        item.getHalf_commander_money_apply() == null || (item.getAudit_state() != null && item.getAudit_state() == 1) ? "--" : MoneyFormatter.formatMoney(item.getHalf_commander_money_apply()) + "元")
                .setText(R.id.tvAuditState, item.getAudit_state() == null || item.getAudit_state() == 1 ? "" : OwnerHelper.auditStatusText(item.getAudit_state()))
                .setText(R.id.tvAuditPriceTitle, item.getAudit_state() == null || item.getAudit_state() == 1 ? "--" : "申请价格（元）")


                .setGone(R.id.setPrice, item.getAudit_state() == null || item.getAudit_state() != 0)

                .setGone(R.id.llClassPrice, item.getVehicle_type_id() != 2)
                .setGone(R.id.llClassPriceForType8, item.getVehicle_type_id() != 8)
                .setGone(R.id.llClassHalfPrice, item.getVehicle_type_id() != 2 && item.getVehicle_type_id() != 8)

                .setGone(R.id.llBrokenAndClassPrice, item.getVehicle_type_id() == 3)
                .setGone(R.id.llBrokenAndMonthPrice, item.getVehicle_type_id() == 3)
                .setGone(R.id.llBrokenAndMonthNightPrice, item.getVehicle_type_id() == 3)

                .setGone(R.id.llFullCommanderMoney, item.getVehicle_type_id() != 3)
                .setGone(R.id.llHalfCommanderMoney, item.getVehicle_type_id() != 3)

                .addOnClickListener(R.id.setPrice);
        ((TextView)helper.getView(R.id.tvAuditState)).setSelected(item.getAudit_state() != null && item.getAudit_state() == 0);

        // These views are fetched directly because their gravity is set outside the chain. Each
        // uses the title's test: centered for audit_state null or 1 and right-aligned otherwise,
        // so a null audit_state also centers amounts that are shown.
        TextView tvClassPriceApply = helper.getView(R.id.tvClassPriceApply);
        TextView tvClassHalfPriceApply = helper.getView(R.id.tvClassHalfPriceApply);
        TextView tvMonthPriceApply = helper.getView(R.id.tvMonthPriceApply);
        TextView tvMonthNightPriceApply = helper.getView(R.id.tvMonthNightPriceApply);
        TextView tvBrokenAndClassPriceApply = helper.getView(R.id.tvBrokenAndClassPriceApply);
        TextView tvBrokenAndMonthPriceApply = helper.getView(R.id.tvBrokenAndMonthPriceApply);
        TextView tvBrokenAndMonthWithNightPriceApply = helper.getView(R.id.tvBrokenAndMonthNightPriceApply);
        TextView tvFullCommander = helper.getView(R.id.tvFullCommanderMoneyApply);
        TextView tvHalfCommander = helper.getView(R.id.tvHalfCommanderMoneyApply);
        TextView tvAuditPriceTitle = helper.getView(R.id.tvAuditPriceTitle);
        tvClassPriceApply.setGravity(item.getAudit_state() == null || item.getAudit_state() == 1 ? Gravity.CENTER : Gravity.RIGHT);
        tvClassHalfPriceApply.setGravity(item.getAudit_state() == null || item.getAudit_state() == 1 ? Gravity.CENTER : Gravity.RIGHT);
        tvMonthPriceApply.setGravity(item.getAudit_state() == null || item.getAudit_state() == 1 ? Gravity.CENTER : Gravity.RIGHT);
        tvMonthNightPriceApply.setGravity(item.getAudit_state() == null || item.getAudit_state() == 1 ? Gravity.CENTER : Gravity.RIGHT);
        tvBrokenAndClassPriceApply.setGravity(item.getAudit_state() == null || item.getAudit_state() == 1 ? Gravity.CENTER : Gravity.RIGHT);
        tvBrokenAndMonthPriceApply.setGravity(item.getAudit_state() == null || item.getAudit_state() == 1 ? Gravity.CENTER : Gravity.RIGHT);
        tvBrokenAndMonthWithNightPriceApply.setGravity(item.getAudit_state() == null || item.getAudit_state() == 1 ? Gravity.CENTER : Gravity.RIGHT);
        tvFullCommander.setGravity(item.getAudit_state() == null || item.getAudit_state() == 1 ? Gravity.CENTER : Gravity.RIGHT);
        tvHalfCommander.setGravity(item.getAudit_state() == null || item.getAudit_state() == 1 ? Gravity.CENTER : Gravity.RIGHT);
        tvAuditPriceTitle.setGravity(item.getAudit_state() == null || item.getAudit_state() == 1 ? Gravity.CENTER : Gravity.RIGHT);

        // Visibility is written in both branches because a recycled row would otherwise keep the
        // previous item's tip state.
        LinearLayout llTonnageTip = helper.getView(R.id.llTonnageTip);
        if (item.getVehicle_type_id() == 1 && item.getVehicle_tonnage() != null) {
            // Expects a vehicle_tonnage such as "50吨", giving 50, or "2.5吨", giving 2.5; a missing
            // number or non-digit prefix throws NumberFormatException, and a null tonnage hides
            // the tip.
            Double tonnage = Double.valueOf(item.getVehicle_tonnage().split("吨")[0]);
            // The comparison is strict: "99.5吨" parses to 99.5 and shows the tip, while "100吨"
            // parses to 100 and hides it.
            int show = item.getVehicle_type_id() == 1 && tonnage < 100 ? View.VISIBLE : View.GONE;
            llTonnageTip.setVisibility(show);
        } else { // 其他车型不用显示
            llTonnageTip.setVisibility(View.GONE);
        }

    }
}
