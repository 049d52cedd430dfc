/*
 * ButterKnife binding that assigns each of MyVideoView's ten annotated widget fields from the
 * inflated layout by id.
 */
package com.syririo.linahu.aliowner.module.video;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyVideoView_ViewBinding implements Unbinder {
    @UiThread
    public MyVideoView_ViewBinding(MyVideoView target, View source) {
        // findRequiredViewAsType fails if an id is absent from source or its view has a different
        // class, so a renamed layout id or a changed widget type must also change here and in the
        // BindView annotations.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        target.llCheckAll = Utils.findRequiredViewAsType(source, R.id.llCheckAll, "field 'llCheckAll'", LinearLayout.class);
        target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cbCheckAll, "field 'cbCheckAll'", CheckBox.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
        target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tvPublish, "field 'tvPublish'", TextView.class);
        target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tvCollection, "field 'tvCollection'", TextView.class);
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcv_video = Utils.findRequiredViewAsType(source, R.id.rcv_video, "field 'rcv_video'", RecyclerView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    }

    /**
     * unbind clears none of the fields, so they still point at the views after it is called.
     */
    @Override
    public void unbind() {
    }
}
