package com.syririo.linahu.aliowner.module.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.syririo.linahu.aliowner.R;

public class MainView_ViewBinding implements Unbinder {
    @UiThread
    public MainView_ViewBinding(MainView target, View source) {
        target.tvHome = a_2.b(source,R.id.tv_home,"field 'tvHome'", TextView.class);
        target.tvEnter = a_2.b(source,R.id.tv_enter,"field 'tvEnter'", TextView.class);
        target.tvOrder = a_2.b(source,R.id.tv_order,"field 'tvOrder'", TextView.class);
        target.tvMessage = a_2.b(source,R.id.tv_message,"field 'tvMessage'", TextView.class);
        target.tvMine = a_2.b(source,R.id.tv_mine,"field 'tvMine'", TextView.class);
        target.tvOrderDriver = a_2.b(source,R.id.tv_order_driver,"field 'tvOrderDriver'",TextView.class);

        target.ivNewMessage = a_2.b(source,R.id.iv_new_message,"field 'ivNewMessage'",ImageView.class);
        target.ivNewHandle = a_2.b(source,R.id.iv_new_handle,"field 'ivNewHandle'",ImageView.class);


    }

    @Override
    public void unbind() {
    }

}
