package com.syririo.linahu.aliowner.module.order.detail.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Assigns the three holder fields from the row view by numeric resource ID; the IDs must match the
 * layout the holder inflates.
 */
public final class DriverWithOrderDetailAdapter$DriverWithOrderDetailAdapterViewHolder_ViewBinding
  implements Unbinder
{
  @UiThread
  public DriverWithOrderDetailAdapter$DriverWithOrderDetailAdapterViewHolder_ViewBinding(DriverWithOrderDetailAdapter.DriverWithOrderDetailAdapterViewHolder target, View source)
  {
    // The string names the field for the lookup's error message if the view is missing or of
    // another type.
    target.ivDriver = Utils.findRequiredViewAsType(source, 2131231453, "field 'ivDriver'", ImageView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, 2131232437, "field 'tvDriver'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, 2131231503, "field 'ivPhone'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
