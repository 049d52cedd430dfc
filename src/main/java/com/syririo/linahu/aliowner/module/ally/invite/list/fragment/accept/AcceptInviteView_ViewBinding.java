/*
 * Looks up the seven views of AcceptInviteView by id in source and assigns them to its fields: the
 * four status tabs, the MultipleStatusView, the SmartRefreshLayout and the RecyclerView. Each
 * findRequiredViewAsType call throws IllegalStateException naming the field when the id is missing
 * or the view has another type, so the layout must contain all seven. unbind does nothing and
 * leaves the fields set.
 */
package com.syririo.linahu.aliowner.module.ally.invite.list.fragment.accept;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AcceptInviteView_ViewBinding implements Unbinder {
    @UiThread
    public AcceptInviteView_ViewBinding(AcceptInviteView target, View source) {
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
        target.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcvInvite = Utils.findRequiredViewAsType(source, R.id.rcv_invite, "field 'rcvInvite'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
