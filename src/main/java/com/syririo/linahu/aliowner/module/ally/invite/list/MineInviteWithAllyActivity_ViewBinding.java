/*
 * Assigns the activity's back button, two tab labels and ViewPager from source by id.
 * findRequiredViewAsType throws IllegalStateException naming the field when a view is missing or
 * has the wrong type. unbind leaves the fields as they are.
 */
package com.syririo.linahu.aliowner.module.ally.invite.list;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class MineInviteWithAllyActivity_ViewBinding implements Unbinder {
    @UiThread
    public MineInviteWithAllyActivity_ViewBinding(MineInviteWithAllyActivity target, View source) {
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
        target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tvAccept'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
