/*
 * Binds the three annotated fields of AppealedView to views found by id under the given root.
 * findRequiredViewAsType throws if a view is missing or has another type, and names the quoted
 * field in the message. The fields must therefore be bound before initView uses them.
 */
package com.syririo.linahu.aliowner.module.order.appeal.fragments.appealed;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppealedView_ViewBinding implements  Unbinder{

    @UiThread
    public AppealedView_ViewBinding(AppealedView target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);

        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);

        target.rcvAppealed = Utils.findRequiredViewAsType(source, R.id.rcvAppealed, "field 'rcvAppealed'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
