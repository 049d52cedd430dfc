/*
 * Binds the layout's views to CarDetailQCDView's fields. The constructor looks up each id under
 * the given root view and writes the typed result straight into the matching field of the target,
 * in one pass. Every lookup is required, so the layout must hold all these ids with matching
 * widget types before the view can be built. unbind does nothing, so the fields keep their
 * references afterwards.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.qcd;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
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

/**
 * Fields are written directly, so the matching fields in CarDetailQCDView must be accessible from
 * this package and cannot be private.
 */
public class CarDetailQCDView_ViewBinding implements Unbinder {

  /**
   * Butterknife's findRequiredViewAsType throws IllegalStateException naming the quoted field when
   * an id is missing or its view has another type. A layout change therefore fails here rather
   * than later as a null field.
   */
  @UiThread public CarDetailQCDView_ViewBinding(CarDetailQCDView target, View source) {
    // A failing lookup stops the constructor at that point, so fields bound before it stay set and
    // later ones stay null.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view,
        "field 'multiple_status_view'", MultipleStatusView.class);
    // The refusal rows come in two variants, plain and with-modify, and each pairs a LinearLayout
    // with its own reason TextView.
    target.llRefuseReason =
        Utils.findRequiredViewAsType(source, R.id.ll_refuse_reason, "field 'llRefuseReason'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.llRefuseWithModifyReason = Utils.findRequiredViewAsType(source, R.id.ll_refuse_with_modify_reason,
        "field 'llRefuseWithModifyReason'", LinearLayout.class);
    target.tvReasonWithModify = Utils.findRequiredViewAsType(source, R.id.tv_reason_with_modify,
        "field 'tvReasonWithModify'", TextView.class);
    target.btnReCheck = Utils.findRequiredViewAsType(source, R.id.btn_re_check, "field 'btnReCheck'", Button.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSuperUp = Utils.findRequiredViewAsType(source, R.id.tv_super_up, "field 'tvSuperUp'", TextView.class);
    target.tvTowerCondition = Utils.findRequiredViewAsType(source, R.id.tv_tower_condition, "field 'tvTowerCondition'",
        TextView.class);
    target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'tvCarStatus'", TextView.class);
    target.tvIsStart = Utils.findRequiredViewAsType(source, R.id.tv_is_start, "field 'tvIsStart'", TextView.class);
    target.tvIsUpperShelf = Utils.findRequiredViewAsType(source, R.id.tv_is_upper_shelf, "field 'tvIsUpperShelf'",
        TextView.class);
    // Only the reference is stored here; this class sets no adapter or layout manager on the
    // RecyclerView.
    target.rcv_weight =
        Utils.findRequiredViewAsType(source, R.id.rcv_weight, "field 'rcv_weight'", RecyclerView.class);
    // The three picture grids are cast to the app's MyGridView, so the layout must declare that
    // class, not a plain GridView.
    target.gv_car_picture =
        Utils.findRequiredViewAsType(source, R.id.gv_car_picture, "field 'gv_car_picture'", MyGridView.class);
    target.gv_safe_picture =
        Utils.findRequiredViewAsType(source, R.id.gv_safe_picture, "field 'gv_safe_picture'", MyGridView.class);
    target.gv_drivinglicense_picture = Utils.findRequiredViewAsType(source, R.id.gv_drivinglicense_picture,
        "field 'gv_drivinglicense_picture'", MyGridView.class);
    target.llUpdateCarStatus =
        Utils.findRequiredViewAsType(source, R.id.ll_update_car_status, "field 'llUpdateCarStatus'", LinearLayout.class);
    target.llSelectWeight =
        Utils.findRequiredViewAsType(source, R.id.ll_select_weight, "field 'llSelectWeight'", LinearLayout.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    // The field name and the id name differ here: tvSequenceNumber is bound to R.id.tv_car_no.
    // Renaming either side must keep this pairing.
    target.tvSequenceNumber =
        Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvSequenceNumber'", TextView.class);
    target.llApplyQRCode =
        Utils.findRequiredViewAsType(source, R.id.ll_apply_qr_code, "field 'llApplyQRCode'", LinearLayout.class);
    target.btnModify = Utils.findRequiredViewAsType(source, R.id.btn_modify, "field 'btnModify'", Button.class);
    target.llPlayer = Utils.findRequiredViewAsType(source, R.id.ll_player, "field 'llPlayer'", LinearLayout.class);
    // The pager, the monitor name text and the left and right arrow images are looked up as
    // separate views. Replacing any of them with another widget type breaks its cast.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvMonitorName =
        Utils.findRequiredViewAsType(source, R.id.tv_monitor_name, "field 'tvMonitorName'", TextView.class);
    target.ivMonitorLeft =
        Utils.findRequiredViewAsType(source, R.id.iv_monitor_left, "field 'ivMonitorLeft'", ImageView.class);
    target.ivMonitorRight =
        Utils.findRequiredViewAsType(source, R.id.iv_monitor_right, "field 'ivMonitorRight'", ImageView.class);
    target.llNoMonitor = Utils.findRequiredViewAsType(source, R.id.ll_no_monitor, "field 'llNoMonitor'", LinearLayout.class);
    // The only ConstraintLayout in the binding, so it needs the support constraint library on the
    // layout side as well.
    target.clMonitorTop =
        Utils.findRequiredViewAsType(source, R.id.cl_monitor_top, "field 'clMonitorTop'", ConstraintLayout.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.tvEquipmentFee =
        Utils.findRequiredViewAsType(source, R.id.tv_equipment_fee, "field 'tvEquipmentFee'", TextView.class);
    // The two update rows for super-up and tower condition are LinearLayouts, matching the other
    // update rows bound above.
    target.llUpdateSuperUp =
        Utils.findRequiredViewAsType(source, R.id.ll_update_super_up, "field 'llUpdateSuperUp'", LinearLayout.class);
    target.llUpdateTowerCondition = Utils.findRequiredViewAsType(source, R.id.ll_update_tower_condition,
        "field 'llUpdateTowerCondition'", LinearLayout.class);
    target.tvRecommender =
        Utils.findRequiredViewAsType(source, R.id.tv_recommender, "field 'tvRecommender'", TextView.class);
    target.tvDeductEquipmentFee = Utils.findRequiredViewAsType(source, R.id.tv_deduct_equipment_fee,
        "field 'tvDeductEquipmentFee'", TextView.class);
    target.tvNoPaiEquipmentFee = Utils.findRequiredViewAsType(source, R.id.tv_no_pai_equipment_fee,
        "field 'tvNoPaiEquipmentFee'", TextView.class);
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
  }

  /**
   * Empty: no field is reset to null, so the target keeps every view reference after unbinding.
   */
  @Override public void unbind() {}
}
