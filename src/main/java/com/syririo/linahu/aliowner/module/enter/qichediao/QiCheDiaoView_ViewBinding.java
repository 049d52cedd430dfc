/*
 * Binds the views of an inflated layout to the fields of a QiCheDiaoView target. The constructor
 * looks up each id inside source and assigns the view it finds, cast to the stated widget type, to
 * the matching field. The class holds no other state, and unbind leaves the target's fields as
 * they are.
 */
package com.syririo.linahu.aliowner.module.enter.qichediao;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.view.MyGridView;

public class QiCheDiaoView_ViewBinding implements Unbinder {
  /**
   * Utils.findRequiredViewAsType throws when the id is missing from source or the view is not of
   * the given class, and its message names the quoted field. The lookups run in order, so one
   * failure leaves the fields after it unassigned.
   */
  @UiThread
  public QiCheDiaoView_ViewBinding(QiCheDiaoView target, View source) {
    target.llSuperUp = Utils.findRequiredViewAsType(source, R.id.ll_super_up, "field 'llSuperUp'", LinearLayout.class);
    target.llTowerCondition = Utils.findRequiredViewAsType(source, R.id.ll_tower_condition, "field 'llTowerCondition'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llMap'", LinearLayout.class);
    target.etPlateNo = Utils.findRequiredViewAsType(source, R.id.et_plate_no, "field 'etPlateNo'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etWorkWeight = Utils.findRequiredViewAsType(source, R.id.et_work_weight, "field 'etWorkWeight'", EditText.class);
    target.etSuperUp = Utils.findRequiredViewAsType(source, R.id.et_super_up, "field 'etSuperUp'", EditText.class);
    target.etTowerCondition = Utils.findRequiredViewAsType(source, R.id.et_tower_condition, "field 'etTowerCondition'", EditText.class);
    // These MyGridView fields use ids spelled exactly like the field names, unlike the camelCase
    // fields above, which map from snake_case ids.
    target.gv_coverImage = Utils.findRequiredViewAsType(source, R.id.gv_coverImage, "field 'gv_coverImage'", MyGridView.class);
    target.gv_swImage = Utils.findRequiredViewAsType(source, R.id.gv_swImage, "field 'gv_swImage'", MyGridView.class);
    target.gv_driverCerImage = Utils.findRequiredViewAsType(source, R.id.gv_driverCerImage, "field 'gv_driverCerImage'", MyGridView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.gv_safeImage = Utils.findRequiredViewAsType(source, R.id.gv_safeImage, "field 'gv_safeImage'", MyGridView.class);
    target.etRecommendUser = Utils.findRequiredViewAsType(source, R.id.et_recommend_user, "field 'etRecommendUser'", EditText.class);
  }

  /**
   * Empty: the target's bound fields are not reset, so they keep referring to their views after
   * unbind.
   */
  @Override
  public void unbind() {
  }
}
