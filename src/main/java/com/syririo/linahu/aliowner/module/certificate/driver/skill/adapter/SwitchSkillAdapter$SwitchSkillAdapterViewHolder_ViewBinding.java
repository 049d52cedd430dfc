/*
 * Assigns the four row views of SwitchSkillAdapter's view holder: skill name, click area,
 * certification label and check box. Each is looked up by id in the row's view. Every lookup is
 * required, so a row layout lacking one of these ids fails at construction instead of on later
 * use.
 */
package com.syririo.linahu.aliowner.module.certificate.driver.skill.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.syririo.linahu.aliowner.R;

public final class SwitchSkillAdapter$SwitchSkillAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public SwitchSkillAdapter$SwitchSkillAdapterViewHolder_ViewBinding(SwitchSkillAdapter.SwitchSkillAdapterViewHolder target,
      View source) {
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.tvCertificate = Utils.findRequiredViewAsType(source, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
  }

  @Override
  public void unbind() {
  }
}
