/*
 * Binds the nine views CarListWithAllyView declares with @BindView: the status view, the refresh
 * layout, the three filter rows with their labels, and the car list. Each is found in the source
 * view by id and cast to its field's type.
 */
package com.syririo.linahu.aliowner.module.ally.car;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarListWithAllyView_ViewBinding implements Unbinder {
  @UiThread
  public CarListWithAllyView_ViewBinding(CarListWithAllyView target, View source) {
    // findRequiredViewAsType fails during binding if the id is missing from the layout, so each
    // field below is non-null once the constructor returns; the lookups are independent, so their
    // order does not matter.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.llCarType = Utils.findRequiredViewAsType(source, R.id.llCarType, "field 'llCarType'", LinearLayout.class);
    target.llCarStatus = Utils.findRequiredViewAsType(source, R.id.llCarStatus, "field 'llCarStatus'", LinearLayout.class);
    target.llTonnageModel = Utils.findRequiredViewAsType(source, R.id.llTonnageModel, "field 'llTonnageModel'", LinearLayout.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tvCardType, "field 'tvCardType'", TextView.class);
    target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tvCarStatus, "field 'tvCarStatus'", TextView.class);
    target.tvTonnageModel = Utils.findRequiredViewAsType(source, R.id.tvTonnageModel, "field 'tvTonnageModel'", TextView.class);
    target.rcv_car = Utils.findRequiredViewAsType(source, R.id.rcv_car, "field 'rcv_car'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
