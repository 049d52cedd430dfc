/*
 * Fills the view fields of a MineView from its inflated layout. The constructor looks up each id
 * in source and assigns the result directly to a field of target, so those fields must be
 * reachable from this package and the layout must define every id listed. Butter Knife's
 * findRequiredViewAsType throws when an id is absent or its view has another class, so one missing
 * view fails the whole binding. unbind has an empty body and leaves every field set.
 */
package com.syririo.linahu.aliowner.module.main.fragment.mine;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineView_ViewBinding implements Unbinder {
  /**
   * Runs on the UI thread, as the annotation marks, because it reads the view hierarchy; each
   * lookup searches source, so target's fields are ready only after this constructor returns.
   */
  @UiThread
  public MineView_ViewBinding(MineView target, View source) {
    // The quoted string is only the description Butter Knife puts into the exception message when
    // this lookup fails; it does not change which view is bound.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    // Group is the ConstraintLayout helper that applies visibility to all the views it references,
    // so changing groupUserInfo shows or hides that whole set together.
    target.groupUserInfo = Utils.findRequiredViewAsType(source, R.id.group_userInfo, "field 'groupUserInfo'", Group.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", ImageView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tvRealName'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvDriverNum = Utils.findRequiredViewAsType(source, R.id.tv_driver_num, "field 'tvDriverNum'", TextView.class);
    target.tvLeaveNum = Utils.findRequiredViewAsType(source, R.id.tv_leave_num, "field 'tvLeaveNum'", TextView.class);
    target.tvCarOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_car_owner_name, "field 'tvCarOwnerName'", TextView.class);
    target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvCustomerNum = Utils.findRequiredViewAsType(source, R.id.tv_customer_num, "field 'tvCustomerNum'", TextView.class);
    // This id is R.id.tvAllyNum in camel case, unlike the snake_case ids around it; the layout
    // must use exactly that spelling.
    target.tvAllyNum = Utils.findRequiredViewAsType(source, R.id.tvAllyNum, "field 'tvAllyNum'", TextView.class);
    // Each cl_ field is bound as a ConstraintLayout, so its layout element must be a
    // ConstraintLayout or a subclass, or the type check throws.
    target.cl_complain = Utils.findRequiredViewAsType(source, R.id.cl_complain, "field 'cl_complain'", ConstraintLayout.class);
    target.cl_userInfo = Utils.findRequiredViewAsType(source, R.id.cl_userInfo, "field 'cl_userInfo'", ConstraintLayout.class);
    target.cl_car = Utils.findRequiredViewAsType(source, R.id.cl_car, "field 'cl_car'", ConstraintLayout.class);
    target.cl_driver = Utils.findRequiredViewAsType(source, R.id.cl_driver, "field 'cl_driver'", ConstraintLayout.class);
    target.cl_purse = Utils.findRequiredViewAsType(source, R.id.cl_purse, "field 'cl_purse'", ConstraintLayout.class);
    target.cl_leave = Utils.findRequiredViewAsType(source, R.id.cl_leave, "field 'cl_leave'", ConstraintLayout.class);
    target.cl_carowner = Utils.findRequiredViewAsType(source, R.id.cl_carowner, "field 'cl_carowner'", ConstraintLayout.class);
    target.cl_invite = Utils.findRequiredViewAsType(source, R.id.cl_invite, "field 'cl_invite'", ConstraintLayout.class);
    target.cl_job_want = Utils.findRequiredViewAsType(source, R.id.cl_job_want, "field 'cl_job_want'", ConstraintLayout.class);
    target.cl_employ = Utils.findRequiredViewAsType(source, R.id.cl_employ, "field 'cl_employ'", ConstraintLayout.class);
    target.cl_switch_identity = Utils.findRequiredViewAsType(source, R.id.cl_switch_identity, "field 'cl_switch_identity'", ConstraintLayout.class);
    // tvIdentity2 has its own id and is a different view from tvIdentity, so setting one does not
    // change the other.
    target.tvIdentity2 = Utils.findRequiredViewAsType(source, R.id.tv_identity2, "field 'tvIdentity2'", TextView.class);
    // Both the field and the id use camel case here, unlike the other cl_ rows.
    target.clSaleCar = Utils.findRequiredViewAsType(source, R.id.clSaleCar, "field 'clSaleCar'", ConstraintLayout.class);
    target.cl_service = Utils.findRequiredViewAsType(source, R.id.cl_service, "field 'cl_service'", ConstraintLayout.class);
    target.cl_set = Utils.findRequiredViewAsType(source, R.id.cl_set, "field 'cl_set'", ConstraintLayout.class);
    target.cl_project = Utils.findRequiredViewAsType(source, R.id.cl_project, "field 'cl_project'", ConstraintLayout.class);
    target.cl_video = Utils.findRequiredViewAsType(source, R.id.cl_video, "field 'cl_video'", ConstraintLayout.class);
    target.cl_emergencyorrepair = Utils.findRequiredViewAsType(source, R.id.cl_emergencyorrepair, "field 'cl_emergencyorrepair'", ConstraintLayout.class);
    target.cl_old_customer = Utils.findRequiredViewAsType(source, R.id.cl_old_customer, "field 'cl_old_customer'", ConstraintLayout.class);
    target.cl_ally = Utils.findRequiredViewAsType(source, R.id.cl_ally, "field 'cl_ally'", ConstraintLayout.class);
    target.cl_ally_order = Utils.findRequiredViewAsType(source, R.id.cl_ally_order, "field 'cl_ally_order'", ConstraintLayout.class);
    target.tvSwitchTitle = Utils.findRequiredViewAsType(source, R.id.tv_switch_title, "field 'tvSwitchTitle'", TextView.class);
    target.cl_tools = Utils.findRequiredViewAsType(source, R.id.cl_tools, "field 'cl_tools'", ConstraintLayout.class);
    target.cl_salesman = Utils.findRequiredViewAsType(source, R.id.cl_salesman, "field 'cl_salesman'", ConstraintLayout.class);
    target.cl_ally_price_apply = Utils.findRequiredViewAsType(source, R.id.cl_ally_price_apply, "field 'cl_ally_price_apply'", ConstraintLayout.class);
    target.tvAllyPriceApplyNum = Utils.findRequiredViewAsType(source, R.id.tv_ally_price_apply_num, "field 'tvAllyPriceApplyNum'", TextView.class);

    target.cl_make_up_order = Utils.findRequiredViewAsType(source, R.id.cl_make_up_order, "field 'cl_make_up_order'", ConstraintLayout.class);
    target.cl_invoice = Utils.findRequiredViewAsType(source, R.id.cl_invoice, "field 'cl_invoice'", ConstraintLayout.class);
    target.cl_dishonest_user = Utils.findRequiredViewAsType(source, R.id.cl_dishonest_user, "field 'cl_dishonest_user'", ConstraintLayout.class);
    // The field and its id are both tvBreakFaithUser, so search the layout by that exact name
    // rather than by the dishonest_user naming of the row above.
    target.tvBreakFaithUser = Utils.findRequiredViewAsType(source, R.id.tvBreakFaithUser, "field 'tvBreakFaithUser'", TextView.class);
    target.cl_coupon = Utils.findRequiredViewAsType(source, R.id.cl_coupon, "field 'cl_coupon'", ConstraintLayout.class);
    target.cl_user_invoice = Utils.findRequiredViewAsType(source, R.id.cl_user_invoice, "field 'cl_user_invoice'", ConstraintLayout.class);

    // tvApplyNum is a separate view from tvAllyPriceApplyNum bound earlier.
    target.tvApplyNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_num, "field 'tvApplyNum'", TextView.class);

  }

  /**
   * Nothing is released here; the fields keep their view references after unbind returns.
   */
  @Override
  public void unbind() {
  }
}
