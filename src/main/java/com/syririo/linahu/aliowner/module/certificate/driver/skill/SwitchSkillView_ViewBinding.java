/*
 * Fills SwitchSkillView's RecyclerView and submit button by looking each up by id in the given
 * root view. findRequiredViewAsType throws if a view is absent or of another type.
 */
package com.syririo.linahu.aliowner.module.certificate.driver.skill;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.syririo.linahu.aliowner.R;

public class SwitchSkillView_ViewBinding implements Unbinder {
  @UiThread
  public SwitchSkillView_ViewBinding(SwitchSkillView target, View source) {
    target.rcv_skill = Utils.findRequiredViewAsType(source, R.id.rcv_skill, "field 'rcv_skill'", RecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
