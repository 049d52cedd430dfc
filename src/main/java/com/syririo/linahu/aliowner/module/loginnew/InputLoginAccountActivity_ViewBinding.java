/*
 * Assigns the three bound view fields of InputLoginAccountActivity by looking each id up in the
 * source view, with ButterKnife's required lookup throwing if a view is absent or of another type.
 */
package com.syririo.linahu.aliowner.module.loginnew;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class InputLoginAccountActivity_ViewBinding implements Unbinder {
  @UiThread
  public InputLoginAccountActivity_ViewBinding(InputLoginAccountActivity target, View source) {
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
  }

  /**
   * Releases nothing; the target keeps its view references after this call.
   */
  @Override
  public void unbind() {
  }
}
