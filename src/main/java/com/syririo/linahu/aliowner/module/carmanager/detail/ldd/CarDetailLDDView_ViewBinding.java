/*
 * Assigns every widget field of CarDetailLDDView from its layout in one pass. Each id is looked up
 * in the source view and cast to the field's declared type: TextView, Button, LinearLayout,
 * ConstraintLayout, ImageView, ViewPager, the project's MyGridView, or the library's
 * MultipleStatusView. All lookups are required, so any id missing from the layout, or bound to an
 * incompatible class, throws during construction with a message naming the field. The view class
 * must therefore expose these fields with at least package access. unbind is empty, so the
 * references stay after unbinding.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.ldd;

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

public class CarDetailLDDView_ViewBinding implements Unbinder {
    @UiThread
    public CarDetailLDDView_ViewBinding(CarDetailLDDView target, View source) {
        // The status container is bound like any other view, so it must be present in the layout
        // for every state the screen can show.
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        // Both reason rows and both reason texts are required, one pair for a plain refusal and
        // one for a refusal with modification. Both must exist in the layout even if only one is
        // shown at a time.
        target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
        target.llRefuseReason = Utils.findRequiredViewAsType(source, R.id.ll_refuse_reason, "field 'llRefuseReason'", LinearLayout.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.llRefuseWithModifyReason = Utils.findRequiredViewAsType(source, R.id.ll_refuse_with_modify_reason, "field 'llRefuseWithModifyReason'", LinearLayout.class);
        target.tvReasonWithModify = Utils.findRequiredViewAsType(source, R.id.tv_reason_with_modify, "field 'tvReasonWithModify'", TextView.class);
        target.btnReCheck = Utils.findRequiredViewAsType(source, R.id.btn_re_check, "field 'btnReCheck'", Button.class);
        // Plain text fields for the car's attributes. Their ids and TextView types must match the
        // layout, or binding fails.
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvSuperUp = Utils.findRequiredViewAsType(source, R.id.tv_super_up, "field 'tvSuperUp'", TextView.class);
        target.tvTowerCondition = Utils.findRequiredViewAsType(source, R.id.tv_tower_condition, "field 'tvTowerCondition'", TextView.class);
        target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'tvCarStatus'", TextView.class);
        target.tvIsStart = Utils.findRequiredViewAsType(source, R.id.tv_is_start, "field 'tvIsStart'", TextView.class);
        target.tvIsUpperShelf = Utils.findRequiredViewAsType(source, R.id.tv_is_upper_shelf, "field 'tvIsUpperShelf'", TextView.class);
        // Five picture grids of the project's MyGridView type. Each id must resolve to that class
        // or a subclass.
        target.gv_car_picture = Utils.findRequiredViewAsType(source, R.id.gv_car_picture, "field 'gv_car_picture'", MyGridView.class);
        target.gv_certificate_picture = Utils.findRequiredViewAsType(source, R.id.gv_certificate_picture, "field 'gv_certificate_picture'", MyGridView.class);
        target.gv_safe_picture = Utils.findRequiredViewAsType(source, R.id.gv_safe_picture, "field 'gv_safe_picture'", MyGridView.class);
        target.gv_check_picture = Utils.findRequiredViewAsType(source, R.id.gv_check_picture, "field 'gv_check_picture'", MyGridView.class);
        target.gv_special_picture = Utils.findRequiredViewAsType(source, R.id.gv_special_picture, "field 'gv_special_picture'", MyGridView.class);
        // Status-update row, delete button, sequence number, QR-code row and modify button. Every
        // one is required even when the screen hides it.
        target.llUpdateCarStatus = Utils.findRequiredViewAsType(source, R.id.ll_update_car_status, "field 'llUpdateCarStatus'", LinearLayout.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
        target.tvSequenceNumber = Utils.findRequiredViewAsType(source, R.id.tv_sequence_number, "field 'tvSequenceNumber'", TextView.class);
        target.llApplyQRCode = Utils.findRequiredViewAsType(source, R.id.ll_apply_qr_code, "field 'llApplyQRCode'", LinearLayout.class);
        target.btnModify = Utils.findRequiredViewAsType(source, R.id.btn_modify, "field 'btnModify'", Button.class);
        // Monitor area: a ViewPager, a name label, left and right arrow images, a no-monitor
        // placeholder and a top ConstraintLayout. Changing any of their layout types means
        // changing the matching field type too.
        target.llPlayer = Utils.findRequiredViewAsType(source, R.id.ll_player, "field 'llPlayer'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tvMonitorName = Utils.findRequiredViewAsType(source, R.id.tv_monitor_name, "field 'tvMonitorName'", TextView.class);
        target.ivMonitorLeft = Utils.findRequiredViewAsType(source, R.id.iv_monitor_left, "field 'ivMonitorLeft'", ImageView.class);
        target.ivMonitorRight = Utils.findRequiredViewAsType(source, R.id.iv_monitor_right, "field 'ivMonitorRight'", ImageView.class);
        target.llNoMonitor = Utils.findRequiredViewAsType(source, R.id.ll_no_monitor, "field 'llNoMonitor'", LinearLayout.class);
        target.clMonitorTop = Utils.findRequiredViewAsType(source, R.id.cl_monitor_top, "field 'clMonitorTop'", ConstraintLayout.class);
        // Rows for updating the super-up value and tower condition. Both are LinearLayouts in the
        // layout.
        target.llUpdateSuperUp = Utils.findRequiredViewAsType(source, R.id.ll_update_super_up, "field 'llUpdateSuperUp'", LinearLayout.class);
        target.llUpdateTowerCondition = Utils.findRequiredViewAsType(source, R.id.ll_update_tower_condition, "field 'llUpdateTowerCondition'", LinearLayout.class);
        // Fee texts, record row and pay button. Adding a field here requires a matching id in the
        // layout and a non-private field in the view.
        target.tvRecommender = Utils.findRequiredViewAsType(source, R.id.tv_recommender, "field 'tvRecommender'", TextView.class);
        target.tvDeductEquipmentFee = Utils.findRequiredViewAsType(source, R.id.tv_deduct_equipment_fee, "field 'tvDeductEquipmentFee'", TextView.class);
        target.tvNoPaiEquipmentFee = Utils.findRequiredViewAsType(source, R.id.tv_no_pai_equipment_fee, "field 'tvNoPaiEquipmentFee'", TextView.class);
        target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
        target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
        target.tvEquipmentFee = Utils.findRequiredViewAsType(source, R.id.tv_equipment_fee, "field 'tvEquipmentFee'", TextView.class);
    }


    @Override
    public void unbind() {
    }
}
