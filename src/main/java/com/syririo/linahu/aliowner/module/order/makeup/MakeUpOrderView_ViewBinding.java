/*
 * Sets every view field of a MakeUpOrderView from the given root view, with one required lookup
 * per field in the order listed. Utils.findRequiredViewAsType throws IllegalStateException naming
 * the field when an id is absent or the view cannot be cast to the stated class. The first failure
 * therefore leaves every later field unset. Fields are written directly on the target, which the
 * language allows only because this class shares the package and the fields are not private.
 */
package com.syririo.linahu.aliowner.module.order.makeup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class MakeUpOrderView_ViewBinding implements Unbinder {

  @UiThread
  public MakeUpOrderView_ViewBinding(MakeUpOrderView target, View source) {
    // actPlate is cast to TextView, while actPlate2 further down is cast to EditText. Only
    // actPlate2 offers EditText methods through its field.
    target.actPlate = Utils.findRequiredViewAsType(source, R.id.actPlate, "field 'actPlate'", TextView.class);
    // The owner info block and the owner name are bound as separate fields, so the block's
    // visibility can change independently of the name's text.
    target.clOwnerInfo = Utils.findRequiredViewAsType(source, R.id.clOwnerInfo, "field 'clOwnerInfo'", ConstraintLayout.class);
    target.tvCarOwnerName = Utils.findRequiredViewAsType(source, R.id.tvCarOwnerName, "field 'tvCarOwnerName'", TextView.class);
    target.tvTonnageModel = Utils.findRequiredViewAsType(source, R.id.tvTonnageModel, "field 'tvTonnageModel'", TextView.class);
    // RecyclerViews come back from the lookup without an adapter or a layout manager. The target
    // must set both before any item can appear.
    target.rcvVehicleInfo = Utils.findRequiredViewAsType(source, R.id.rcvVehicleInfo, "field 'rcvVehicleInfo'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    // Only the group gets a field here, not its buttons, so the current choice is read through the
    // group's checked id.
    target.rg_is_enter = Utils.findRequiredViewAsType(source, R.id.rg_is_enter, "field 'rg_is_enter'", RadioGroup.class);
    target.llSelectUser = Utils.findRequiredViewAsType(source, R.id.llSelectUser, "field 'llSelectUser'", LinearLayout.class);
    target.etUser = Utils.findRequiredViewAsType(source, R.id.etUser, "field 'etUser'", EditText.class);
    target.clPayType = Utils.findRequiredViewAsType(source, R.id.clPayType, "field 'clPayType'", ConstraintLayout.class);
    // Like rg_is_enter, rg_pay_type can only be reached as a group, because none of its buttons
    // has a field.
    target.rg_pay_type = Utils.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'rg_pay_type'", RadioGroup.class);
    target.flSelWeight = Utils.findRequiredViewAsType(source, R.id.flSelWeight, "field 'flSelWeight'", FrameLayout.class);
    target.clFront = Utils.findRequiredViewAsType(source, R.id.clFront, "field 'clFront'", ConstraintLayout.class);
    target.clBack = Utils.findRequiredViewAsType(source, R.id.clBack, "field 'clBack'", ConstraintLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
    target.clReckonWeight = Utils.findRequiredViewAsType(source, R.id.clReckonWeight, "field 'clReckonWeight'", ConstraintLayout.class);
    target.clSelWeight = Utils.findRequiredViewAsType(source, R.id.clSelWeight, "field 'clSelWeight'", ConstraintLayout.class);
    target.tvToReckonWeight = Utils.findRequiredViewAsType(source, R.id.tvToReckonWeight, "field 'tvToReckonWeight'", TextView.class);
    target.tvReckon = Utils.findRequiredViewAsType(source, R.id.tvReckon, "field 'tvReckon'", TextView.class);
    target.tvWeightBack = Utils.findRequiredViewAsType(source, R.id.tvWeightBack, "field 'tvWeightBack'", TextView.class);
    // rcv_weight is a list, while the four range TextViews below are fixed views bound one at a
    // time.
    target.rcv_weight = Utils.findRequiredViewAsType(source, R.id.rcv_weight, "field 'rcv_weight'", RecyclerView.class);
    // Each of the four gets its own field, so its text or click handling can be set individually.
    target.tvUnder100 = Utils.findRequiredViewAsType(source, R.id.tvUnder100, "field 'tvUnder100'", TextView.class);
    target.tv100To200 = Utils.findRequiredViewAsType(source, R.id.tv100To200, "field 'tv100To200'", TextView.class);
    target.tv200To300 = Utils.findRequiredViewAsType(source, R.id.tv200To300, "field 'tv200To300'", TextView.class);
    target.tvUp300 = Utils.findRequiredViewAsType(source, R.id.tvUp300, "field 'tvUp300'", TextView.class);
    target.clSuperUp = Utils.findRequiredViewAsType(source, R.id.clSuperUp, "field 'clSuperUp'", ConstraintLayout.class);
    target.clTowerCondition = Utils.findRequiredViewAsType(source, R.id.clTowerCondition, "field 'clTowerCondition'", ConstraintLayout.class);
    target.rcv_day_date = Utils.findRequiredViewAsType(source, R.id.rcv_day_date, "field 'rcv_day_date'", RecyclerView.class);
    target.clRentType = Utils.findRequiredViewAsType(source, R.id.clRentType, "field 'clRentType'", ConstraintLayout.class);
    target.rlDayDate = Utils.findRequiredViewAsType(source, R.id.rlDayDate, "field 'rlDayDate'", RelativeLayout.class);
    target.llMonthDate = Utils.findRequiredViewAsType(source, R.id.llMonthDate, "field 'llMonthDate'", LinearLayout.class);
    // Both the rent-type group and the rb_day and rb_month buttons are bound, so either button can
    // be checked or tested directly.
    target.rg_rent_type = Utils.findRequiredViewAsType(source, R.id.rg_rent_type, "field 'rg_rent_type'", RadioGroup.class);
    target.rb_day = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rb_day'", RadioButton.class);
    target.rb_month = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rb_month'", RadioButton.class);
    // The commander, night shift, super-up and tower condition choices are bound as need/unneed
    // button pairs with no group field. Each pair has to be read button by button.
    target.rb_commander_need = Utils.findRequiredViewAsType(source, R.id.rb_commander_need, "field 'rb_commander_need'", RadioButton.class);
    target.rb_commander_unneed = Utils.findRequiredViewAsType(source, R.id.rb_commander_unneed, "field 'rb_commander_unneed'", RadioButton.class);
    target.rb_night_shift_need = Utils.findRequiredViewAsType(source, R.id.rb_night_shift_need, "field 'rb_night_shift_need'", RadioButton.class);
    target.rb_night_shift_unneed = Utils.findRequiredViewAsType(source, R.id.rb_night_shift_unneed, "field 'rb_night_shift_unneed'", RadioButton.class);
    target.rb_superup_need = Utils.findRequiredViewAsType(source, R.id.rb_superup_need, "field 'rb_superup_need'", RadioButton.class);
    target.rb_superup_unneed = Utils.findRequiredViewAsType(source, R.id.rb_superup_unneed, "field 'rb_superup_unneed'", RadioButton.class);
    target.rb_tower_condition_need = Utils.findRequiredViewAsType(source, R.id.rb_tower_condition_need, "field 'rb_tower_condition_need'", RadioButton.class);
    target.rb_tower_condition_unneed = Utils.findRequiredViewAsType(source, R.id.rb_tower_condition_unneed, "field 'rb_tower_condition_unneed'", RadioButton.class);
    // The commander and night shift containers are bound here, while clSuperUp and
    // clTowerCondition were bound earlier in the list.
    target.clCommander = Utils.findRequiredViewAsType(source, R.id.clCommander, "field 'clCommander'", ConstraintLayout.class);
    target.clNightShift = Utils.findRequiredViewAsType(source, R.id.clNightShift, "field 'clNightShift'", ConstraintLayout.class);
    target.tvSelType = Utils.findRequiredViewAsType(source, R.id.tvSelType, "field 'tvSelType'", TextView.class);
    target.clMonthDate = Utils.findRequiredViewAsType(source, R.id.clMonthDate, "field 'clMonthDate'", ConstraintLayout.class);
    // Typed as TextView, whereas etMonthTime below is typed as EditText. The field type limits
    // which methods the target can call without another cast.
    target.etMonthDate = Utils.findRequiredViewAsType(source, R.id.etMonthDate, "field 'etMonthDate'", TextView.class);
    target.etMonthEndDate = Utils.findRequiredViewAsType(source, R.id.etMonthEndDate, "field 'etMonthEndDate'", TextView.class);
    target.cl_month_time = Utils.findRequiredViewAsType(source, R.id.cl_month_time, "field 'cl_month_time'", ConstraintLayout.class);
    target.etMonthTime = Utils.findRequiredViewAsType(source, R.id.etMonthTime, "field 'etMonthTime'", EditText.class);
    target.llSelectWorkTime = Utils.findRequiredViewAsType(source, R.id.llSelectWorkTime, "field 'llSelectWorkTime'", LinearLayout.class);
    // etAmTime is cast to EditText and etPmTime to TextView. A cast to TextView also accepts an
    // EditText in the layout, because EditText extends TextView.
    target.etAmTime = Utils.findRequiredViewAsType(source, R.id.etAmTime, "field 'etAmTime'", EditText.class);
    target.etPmTime = Utils.findRequiredViewAsType(source, R.id.etPmTime, "field 'etPmTime'", TextView.class);
    // The tools list, its clTools container and the ivTools icon are bound one after another.
    target.rcv_tools = Utils.findRequiredViewAsType(source, R.id.rcv_tools, "field 'rcv_tools'", RecyclerView.class);
    target.clTools = Utils.findRequiredViewAsType(source, R.id.clTools, "field 'clTools'", ConstraintLayout.class);
    target.ivTools = Utils.findRequiredViewAsType(source, R.id.ivTools, "field 'ivTools'", ImageView.class);
    // ivRight5, ivRight6, ivDelete5 and ivDelete6 are the only numbered icons with fields in this
    // binding.
    target.ivRight5 = Utils.findRequiredViewAsType(source, R.id.ivRight5, "field 'ivRight5'", ImageView.class);
    target.ivRight6 = Utils.findRequiredViewAsType(source, R.id.ivRight6, "field 'ivRight6'", ImageView.class);
    target.ivDelete5 = Utils.findRequiredViewAsType(source, R.id.ivDelete5, "field 'ivDelete5'", ImageView.class);
    target.ivDelete6 = Utils.findRequiredViewAsType(source, R.id.ivDelete6, "field 'ivDelete6'", ImageView.class);
    // etAddress and etAddressDetail are EditTexts, so getText on them returns an Editable.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.etAddressDetail, "field 'etAddressDetail'", EditText.class);
    target.llMap = Utils.findRequiredViewAsType(source, R.id.llMap, "field 'llMap'", LinearLayout.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rlAddress, "field 'rlAddress'", RelativeLayout.class);
    // etRemark is an EditText, while tvHistoryAddress next to it is a plain TextView.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.tvHistoryAddress = Utils.findRequiredViewAsType(source, R.id.tvHistoryAddress, "field 'tvHistoryAddress'", TextView.class);
    target.clPrice = Utils.findRequiredViewAsType(source, R.id.clPrice, "field 'clPrice'", ConstraintLayout.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    // A constraint Group only links the views it references and draws nothing itself. Setting its
    // visibility changes all of those views at once.
    target.groupDownPayment = Utils.findRequiredViewAsType(source, R.id.groupDownPayment, "field 'groupDownPayment'", Group.class);
    target.tvDownPayment = Utils.findRequiredViewAsType(source, R.id.tvDownPayment, "field 'tvDownPayment'", TextView.class);
    target.tvPriceDetail = Utils.findRequiredViewAsType(source, R.id.tvPriceDetail, "field 'tvPriceDetail'", TextView.class);
    // tvSubmit and tvSureRent are plain TextViews, and this binding attaches no listeners, so any
    // click handling must be set by the target.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvSureRent = Utils.findRequiredViewAsType(source, R.id.tvSureRent, "field 'tvSureRent'", TextView.class);
    target.llVehicleInfo = Utils.findRequiredViewAsType(source, R.id.llVehicleInfo, "field 'llVehicleInfo'", LinearLayout.class);
    // scContent is a NestedScrollView, so the target can scroll the form from code, for example to
    // bring a field into view.
    target.scContent = Utils.findRequiredViewAsType(source, R.id.scContent, "field 'scContent'", NestedScrollView.class);
    // The second plate field and its cancel text are the last lookups, so a missing id anywhere
    // above leaves both unset.
    target.actPlate2 = Utils.findRequiredViewAsType(source, R.id.actPlate2, "field 'actPlate2'", EditText.class);
    target.tvCancel2 = Utils.findRequiredViewAsType(source, R.id.tvCancel2, "field 'tvCancel2'", TextView.class);
  }

  /**
   * Empty, so after unbinding every field still refers to its view.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
