// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout:1.1.0), which no registry
// serves here: called when a refresh starts.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
