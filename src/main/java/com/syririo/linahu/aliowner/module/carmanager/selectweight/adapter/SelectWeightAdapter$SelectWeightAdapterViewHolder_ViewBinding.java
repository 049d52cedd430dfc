/*
 * Finds the checkbox, tonnage label and row container of one weight row inside the given row view
 * and assigns them to the holder's fields, so bind can use them. Each lookup throws, naming the
 * field, if the id is missing or the view has another type; unbind leaves the fields set.
 */
package com.syririo.linahu.aliowner.module.carmanager.selectweight.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public final class SelectWeightAdapter$SelectWeightAdapterViewHolder_ViewBinding implements Unbinder {

  @UiThread
  public SelectWeightAdapter$SelectWeightAdapterViewHolder_ViewBinding(SelectWeightAdapter.SelectWeightAdapterViewHolder target,
      View source) {
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.llCheck, "field 'llCheck'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
