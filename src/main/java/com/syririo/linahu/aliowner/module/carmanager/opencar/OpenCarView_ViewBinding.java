/*
 * Fills OpenCarView's annotated widget fields from a root view by resource id.
 */
package com.syririo.linahu.aliowner.module.carmanager.opencar;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;

public class OpenCarView_ViewBinding implements Unbinder {
  /**
   * Looks up each widget under source by id and casts it to the field's type;
   * findRequiredViewAsType throws if an id is missing or has another type, naming the field in the
   * message.
   */
  @UiThread
  public OpenCarView_ViewBinding(OpenCarView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_deviceId, "field 'tvDeviceId'", TextView.class);
    target.tvSequenceNumber = Utils.findRequiredViewAsType(source, R.id.tv_sequenceNumber, "field 'tvSequenceNumber'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_carInfo, "field 'tvCarInfo'", TextView.class);
    target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_carStatus, "field 'tvCarStatus'", TextView.class);
    target.btnOpen = Utils.findRequiredViewAsType(source, R.id.btn_open, "field 'btnOpen'", Button.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  /**
   * Leaves the bound fields untouched; nothing is released here.
   */
  @Override
  public void unbind() {
  }
}
