/*
 * Looks up the four text views of a salary list row by resource id and assigns them to the
 * holder's fields. Each lookup is required, so a row layout missing any of these ids throws when
 * the binding is built, naming the field.
 */
package com.syririo.linahu.aliowner.module.purse.salary.list.driver.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public final class MySalaryAdapter$MySalaryAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public MySalaryAdapter$MySalaryAdapterViewHolder_ViewBinding(MySalaryAdapter.MySalaryAdapterViewHolder target,
      View source) {
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvRealSalary = Utils.findRequiredViewAsType(source, R.id.tv_real_salary, "field 'tvRealSalary'", TextView.class);
    target.tvSendDate = Utils.findRequiredViewAsType(source, R.id.tv_send_date, "field 'tvSendDate'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  /**
   * Empty, so the holder's fields stay assigned after unbinding.
   */
  @Override
  public void unbind() {
  }
}
