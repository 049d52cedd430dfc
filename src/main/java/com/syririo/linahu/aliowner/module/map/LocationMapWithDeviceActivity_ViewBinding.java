/*
 * Looks up the four views of LocationMapWithDeviceActivity in the given root by id and stores them
 * in its fields. Each lookup fails at once if the view is missing or has the wrong type.
 */
package com.syririo.linahu.aliowner.module.map;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.syririo.linahu.aliowner.R;

public class LocationMapWithDeviceActivity_ViewBinding implements Unbinder {
    @UiThread
    public LocationMapWithDeviceActivity_ViewBinding(LocationMapWithDeviceActivity target, View source) {
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.ivNavigation, "field 'ivNavigation'", ImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    }

    /**
     * The body is empty, so the target keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
