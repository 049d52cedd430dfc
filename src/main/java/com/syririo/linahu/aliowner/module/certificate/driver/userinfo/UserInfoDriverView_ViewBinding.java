/*
 * Connects UserInfoDriverView's twelve view fields to the inflated layout and releases them again.
 * The constructor looks up each id in the source view and casts it to the field's widget type.
 * unbind clears the target reference and nulls every field. The constructor runs once and unbind
 * at most once, because a second unbind finds no target and throws.
 */
package com.syririo.linahu.aliowner.module.certificate.driver.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class UserInfoDriverView_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, which is how a repeat call is detected.
   */
  private UserInfoDriverView target;

  @UiThread
  public UserInfoDriverView_ViewBinding(UserInfoDriverView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // has another widget type, so layout ids and field types must stay in step.
    target.tvLevel1Num = Utils.findRequiredViewAsType(source, R.id.tvLevel1Num, "field 'tvLevel1Num'", TextView.class);
    target.tvLevel2Num = Utils.findRequiredViewAsType(source, R.id.tvLevel2Num, "field 'tvLevel2Num'", TextView.class);
    target.tvLevel3Num = Utils.findRequiredViewAsType(source, R.id.tvLevel3Num, "field 'tvLevel3Num'", TextView.class);
    target.tvLevel4Num = Utils.findRequiredViewAsType(source, R.id.tvLevel4Num, "field 'tvLevel4Num'", TextView.class);
    target.btnCertificate = Utils.findRequiredViewAsType(source, R.id.btnCertificate, "field 'btnCertificate'", Button.class);
    target.tvSwitchSkill = Utils.findRequiredViewAsType(source, R.id.tvSwitchSkill, "field 'tvSwitchSkill'", TextView.class);
    target.tvCurrentSkill = Utils.findRequiredViewAsType(source, R.id.tvCurrentSkill, "field 'tvCurrentSkill'", TextView.class);
    target.cl_comment = Utils.findRequiredViewAsType(source, R.id.cl_comment, "field 'cl_comment'", ConstraintLayout.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.tvCertificate = Utils.findRequiredViewAsType(source, R.id.tvCertificate, "field 'tvCertificate'", TextView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.ivHeadImg, "field 'ivHeadImg'", ImageView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
  }

  /**
   * Subclasses that override this must call it so that these fields are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoDriverView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be released along with the destroyed layout.
    target.tvLevel1Num = null;
    target.tvLevel2Num = null;
    target.tvLevel3Num = null;
    target.tvLevel4Num = null;
    target.btnCertificate = null;
    target.tvSwitchSkill = null;
    target.tvCurrentSkill = null;
    target.cl_comment = null;
    target.tvRealName = null;
    target.tvCertificate = null;
    target.ivHeadImg = null;
    target.tvMobile = null;
  }
}
