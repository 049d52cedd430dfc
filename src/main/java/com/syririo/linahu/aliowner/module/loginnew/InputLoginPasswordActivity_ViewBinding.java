/*
 * Assigns InputLoginPasswordActivity's password field and next button by id from the source view,
 * with ButterKnife's required lookup throwing if either is absent or mistyped.
 */
package com.syririo.linahu.aliowner.module.loginnew;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class InputLoginPasswordActivity_ViewBinding implements Unbinder {
  @UiThread
  public InputLoginPasswordActivity_ViewBinding(InputLoginPasswordActivity target, View source) {
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  /**
   * Releases nothing; the target keeps both view references after this call.
   */
  @Override
  public void unbind() {
  }
}
