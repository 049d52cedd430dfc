/*
 * Fills MainView's eight bound fields, six tab TextViews and two badge ImageViews, by looking each
 * id up in the given root view.
 */
package com.syririo.linahu.aliowner.module.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class MainView_ViewBinding implements Unbinder {
    @UiThread
    public MainView_ViewBinding(MainView target, View source) {
        // Utils.findRequiredViewAsType finds the view by id and casts it to the requested class.
        // The quoted field name goes into the exception it throws when the view is absent or of
        // another type. initView and bindRoleViews read these fields, so binding must happen
        // first.
        target.tvHome = Utils.findRequiredViewAsType(source,R.id.tv_home,"field 'tvHome'", TextView.class);
        target.tvEnter = Utils.findRequiredViewAsType(source,R.id.tv_enter,"field 'tvEnter'", TextView.class);
        target.tvOrder = Utils.findRequiredViewAsType(source,R.id.tv_order,"field 'tvOrder'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source,R.id.tv_message,"field 'tvMessage'", TextView.class);
        target.tvMine = Utils.findRequiredViewAsType(source,R.id.tv_mine,"field 'tvMine'", TextView.class);
        target.tvOrderDriver = Utils.findRequiredViewAsType(source,R.id.tv_order_driver,"field 'tvOrderDriver'",TextView.class);

        target.ivNewMessage = Utils.findRequiredViewAsType(source,R.id.iv_new_message,"field 'ivNewMessage'",ImageView.class);
        target.ivNewHandle = Utils.findRequiredViewAsType(source,R.id.iv_new_handle,"field 'ivNewHandle'",ImageView.class);


    }

    @Override
    public void unbind() {
    }

}
