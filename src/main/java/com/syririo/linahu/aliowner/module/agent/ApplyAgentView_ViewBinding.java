/*
 * Binds the agent view's widget fields by looking up each required id in the given root view.
 * Utils.findRequiredViewAsType checks that the view exists and has the expected type, and it puts
 * the field name in its failure message. Every field that ApplyAgentView annotates with BindView
 * is assigned here, so renaming an id or a field means changing both places. The fields stay null
 * until this constructor runs, and initView and the listeners use them directly.
 */
package com.syririo.linahu.aliowner.module.agent;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyAgentView_ViewBinding implements Unbinder {
    @UiThread
    public ApplyAgentView_ViewBinding(ApplyAgentView applyAgentView, View view) {
        applyAgentView.refresh_layout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        applyAgentView.multiple_status_view = Utils.findRequiredViewAsType(view, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        applyAgentView.rb_prov = Utils.findRequiredViewAsType(view, R.id.rb_prov, "field 'rb_prov'", RadioButton.class);
        applyAgentView.rb_city = Utils.findRequiredViewAsType(view, R.id.rb_city, "field 'rb_city'", RadioButton.class);
        applyAgentView.rcvProv = Utils.findRequiredViewAsType(view, R.id.rcvProv, "field 'rcvProv'", RecyclerView.class);
        applyAgentView.rcvProv2 = Utils.findRequiredViewAsType(view, R.id.rcvProv2, "field 'rcvProv2'", RecyclerView.class);
        applyAgentView.rcvCity = Utils.findRequiredViewAsType(view, R.id.rcvCity, "field 'rcvCity'", RecyclerView.class);
        applyAgentView.btnSubmit = Utils.findRequiredViewAsType(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
