package com.syririo.linahu.aliowner.base.mvp;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The view half of a screen showing one paged list (20 a page) in a MultipleStatusView
 * (multiple_status_view) inside a SmartRefreshLayout (refresh_layout): retry and pull to refresh
 * load the first page again, load more asks for the next page while the presenter's total page
 * count allows. Gives the state calls the screens' contracts share; the screen says how a page is
 * asked for.
 */
public abstract class PagedListView<V extends BaseView> extends BaseActivityView<V> {

    protected MultipleStatusView multiple_status_view;
    protected SmartRefreshLayout refresh_layout;
    protected CompositeDisposable disposables;

    protected int page = 1;
    protected int totalPage;
    private boolean loadingMore;

    public PagedListView(Activity activity) {
        super(activity);
    }

    /** Asks the presenter for one page; loading shows the loading state first. */
    protected abstract void loadPage(boolean loading, int page);

    /**
     * Finds the status view and the refresh layout and wires retry, refresh and load more; the
     * screen's initView calls it before asking for the first page.
     */
    protected void initPaging() {
        // The layout must contain views with these two ids, or the listener calls below throw.
        multiple_status_view = getRootView().findViewById(R.id.multiple_status_view);
        refresh_layout = getRootView().findViewById(R.id.refresh_layout);
        disposables = new CompositeDisposable();

        multiple_status_view.setOnRetryClickListener(v -> loadData(true));
        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            // totalPage is 0 until setTotalPage runs, so until then load more never asks for a
            // page. With totalPage 3, page 3 stops here.
            if (totalPage > page) {
                loadingMore = true;
                // page is raised before the request is made. If the request fails,
                // rollBackLoadMore lowers it again.
                loadPage(false, ++page);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
    }

    public void loadData(boolean loading) {
        // Clearing loadingMore stops a late failed load-more from lowering page below 1.
        page = 1;
        loadingMore = false;
        loadPage(loading, page);
    }

    /** The first page replaces the adapter's rows, a later one is added to them. */
    protected <T> void showPage(BaseQuickAdapter<T, ?> adapter, List<T> data) {
        // page still holds the page last asked for, so this must run before another load changes
        // it.
        if (page == 1) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        showState(adapter.getItemCount());
    }

    /** Ends the refresh and shows the empty state for no rows, the list otherwise. */
    protected void showState(int count) {
        // Both the refresh and the load more are finished, whichever one was running.
        loadingMore = false;
        finishRefresh();
        if (count == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    public void showLoading() {
        multiple_status_view.showLoading();
    }

    public void showNoNetwork() {
        rollBackLoadMore();
        multiple_status_view.showNoNetwork();
    }

    public void showError() {
        rollBackLoadMore();
        multiple_status_view.showError();
    }

    /** A failed load-more gives its page back, so the next pull asks for the same page. */
    private void rollBackLoadMore() {
        // Only a failed load-more changes page. A failed first page stays at 1.
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
    }

    public void showProgress() {
        getActivity().showLoadingDialog();
    }

    public void hideProgress() {
        getActivity().hideLoadingDialog();
    }

    public void finishRefresh() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests are dropped after the tear-down hooks. initPaging must have run, or
        // disposables is null here.
        disposables.dispose();
    }
}
