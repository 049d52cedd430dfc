// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout:1.1.0), which no registry
// serves here: the layout handed to the refresh and load-more listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setEnableLoadMore(boolean enabled);

    boolean isRefreshing();

    boolean isLoading();
}
