/*
 * Finds each view of the TD detail layout under source and assigns it to a field of
 * CarDetailTDView. Every lookup goes through Butterknife's findRequiredViewAsType. A missing ID,
 * or a view of the wrong class, therefore throws during construction with the quoted field name
 * rather than leaving the field null. Fields are assigned directly, so renaming or retyping one in
 * CarDetailTDView means changing its line here. unbind releases nothing.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.td;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.view.MyGridView;

public class CarDetailTDView_ViewBinding implements Unbinder {

    @UiThread
    public CarDetailTDView_ViewBinding(CarDetailTDView target, View source) {
        // Whole-page status container of type MultipleStatusView from com.classic.common; it must
        // be present in the layout, like every other ID here.
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_deviceId, "field 'tvDeviceId'", TextView.class);
        // Refusal reasons come as two layout-and-text pairs, plain and with modify, each bound
        // separately.
        target.llRefuseReason = Utils.findRequiredViewAsType(source, R.id.ll_refuse_reason, "field 'llRefuseReason'", LinearLayout.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.llRefuseWithModifyReason = Utils.findRequiredViewAsType(source, R.id.ll_refuse_with_modify_reason, "field 'llRefuseWithModifyReason'", LinearLayout.class);
        target.tvReasonWithModify = Utils.findRequiredViewAsType(source, R.id.tv_reason_with_modify, "field 'tvReasonWithModify'", TextView.class);
        target.btnReCheck = Utils.findRequiredViewAsType(source, R.id.btn_re_check, "field 'btnReCheck'", Button.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // Unlike the WJJ binding, this one has no tvBroken, llApplyQRCode or llUpdateBroken: 33
        // lookups against 36 there.
        target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'tvCarStatus'", TextView.class);
        target.tvIsStart = Utils.findRequiredViewAsType(source, R.id.tv_isStart, "field 'tvIsStart'", TextView.class);
        target.tvIsUpperShelf = Utils.findRequiredViewAsType(source, R.id.tv_isUpperShelf, "field 'tvIsUpperShelf'", TextView.class);
        // Both picture grids must be MyGridView instances in the layout, since the typed lookup
        // casts to that class.
        target.gv_car_picture = Utils.findRequiredViewAsType(source, R.id.gv_car_picture, "field 'gv_car_picture'", MyGridView.class);
        target.gv_certificate_picture = Utils.findRequiredViewAsType(source, R.id.gv_certificate_picture, "field 'gv_certificate_picture'", MyGridView.class);
        target.llUpdateCarStatus = Utils.findRequiredViewAsType(source, R.id.ll_update_car_status, "field 'llUpdateCarStatus'", LinearLayout.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
        target.tvSequenceNumber = Utils.findRequiredViewAsType(source, R.id.tv_sequence_number, "field 'tvSequenceNumber'", TextView.class);
        target.btnModify = Utils.findRequiredViewAsType(source, R.id.btn_modify, "field 'btnModify'", Button.class);
        // The monitor block is bound unconditionally, from the player container through the
        // no-monitor layout and the top ConstraintLayout, even for vehicles without monitors.
        target.llPlayer = Utils.findRequiredViewAsType(source, R.id.ll_player, "field 'llPlayer'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tvMonitorName = Utils.findRequiredViewAsType(source, R.id.tv_monitor_name, "field 'tvMonitorName'", TextView.class);
        target.ivMonitorLeft = Utils.findRequiredViewAsType(source, R.id.iv_monitor_left, "field 'ivMonitorLeft'", ImageView.class);
        target.ivMonitorRight = Utils.findRequiredViewAsType(source, R.id.iv_monitor_right, "field 'ivMonitorRight'", ImageView.class);
        target.llNoMonitor = Utils.findRequiredViewAsType(source, R.id.ll_no_monitor, "field 'llNoMonitor'", LinearLayout.class);
        target.clMonitorTop = Utils.findRequiredViewAsType(source, R.id.cl_monitor_top, "field 'clMonitorTop'", ConstraintLayout.class);
        // Fee block: pay button, equipment fee, recommender, deducted fee and the
        // tv_no_pay_equipment_fee text.
        target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
        target.tvEquipmentFee = Utils.findRequiredViewAsType(source, R.id.tv_equipment_fee, "field 'tvEquipmentFee'", TextView.class);
        target.tvRecommender = Utils.findRequiredViewAsType(source, R.id.tv_recommender, "field 'tvRecommender'", TextView.class);
        target.tvDeductEquipmentFee = Utils.findRequiredViewAsType(source, R.id.tv_deduct_equipment_fee, "field 'tvDeductEquipmentFee'", TextView.class);
        // The field is spelled tvNoPaiEquipmentFee while its ID is tv_no_pay_equipment_fee, so a
        // search by one spelling misses the other.
        target.tvNoPaiEquipmentFee = Utils.findRequiredViewAsType(source, R.id.tv_no_pay_equipment_fee, "field 'tvNoPaiEquipmentFee'", TextView.class);
        target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    }

    /**
     * Empty body: the target keeps every view reference after unbind is called.
     */
    @Override
    public void unbind() {
    }
}
