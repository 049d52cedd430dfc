package com.syririo.linahu.aliowner.module.order.detail.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.syririo.linahu.aliowner.R;

/**
 * Assigns the three holder fields from the row view by resource id; the ids must match the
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
    target.ivDriver = Utils.findRequiredViewAsType(source, R.id.iv_driver, "field 'ivDriver'", ImageView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
