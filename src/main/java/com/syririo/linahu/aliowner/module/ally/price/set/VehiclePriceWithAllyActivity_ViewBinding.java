/*
 * Assigns the four @BindView fields of VehiclePriceWithAllyActivity by resource id through
 * Utils.findRequiredViewAsType, which throws if a view is missing or has another type. The
 * viewPager id feeds the field mViewPager. unbind is empty, leaving the fields set.
 */
package com.syririo.linahu.aliowner.module.ally.price.set;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class VehiclePriceWithAllyActivity_ViewBinding implements Unbinder {
    @UiThread
    public VehiclePriceWithAllyActivity_ViewBinding(VehiclePriceWithAllyActivity target, View source) {
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvAlly = Utils.findRequiredViewAsType(source, R.id.tvAlly, "field 'tvAlly'", TextView.class);
        target.tvMine = Utils.findRequiredViewAsType(source, R.id.tvMine, "field 'tvMine'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }


    @Override
    public void unbind() {
    }
}
