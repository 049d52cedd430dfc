/*
 * Drives the paged list of agent applications: initView sets up the toolbar, adapter and first
 * load, and the retry, pull-to-refresh and load-more gestures call back into the presenter. The
 * page field is shared state: loadData resets it to 1, load-more advances it, a failed request
 * rolls it back, and showList uses it to choose between replacing and appending rows. totalPage,
 * pushed by the presenter before each list, caps how far load-more may go. Disposables collected
 * from the presenter are disposed when the view is destroyed.
 */
package com.syririo.linahu.aliowner.module.agent.list;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.AgentApply;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ApplyListView extends BaseActivityView implements ApplyListViewContract {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    /**
     * Page most recently requested, counted from 1; showList reads it, so load-more must advance
     * it before the request is sent.
     */
    int page =1;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    private ApplyListPresenter presenter;
    private CompositeDisposable disposables;
    @BindView(R.id.rcvApply)
    RecyclerView rcvApply;
    ApplyListAdapter adapter;

    /**
     * Last total page count from the server; it stays 0 until the first response, so load-more
     * only stops the spinner before then.
     */
    int totalPage;

    public ApplyListView(Activity activity, ApplyListPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    /**
     * An adapter with no rows shows the empty state, otherwise the content state.
     */
    private void updateStatusView() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }
    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar =ToolBarHelper.create(getRootView());
        toolBar.setTitle("代理商申请记录");
        toolBar.setBackListener(view -> getActivity().finish());
        // Created before loadData because the presenter hands its observer to addDisposable during
        // that call.
        disposables =new CompositeDisposable();
        adapter = new ApplyListAdapter();
        rcvApply.setAdapter(adapter);
        loadData(true);
        bindListeners();
    }

    @Override
    public BaseView getView() {
        return getViewContract();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels requests still in flight, so their callbacks do not reach this view
        // after destroy.
        disposables.dispose();
    }

    public void bindListeners() {
        // Retry from the error or no-network state starts again at page 1 with the full-screen
        // loading state.
        multiple_status_view.setOnRetryClickListener(view-> loadData(true));
        refresh_layout.setOnLoadMoreListener((OnLoadMoreListener)(refreshLayout -> {
            Log.e("totalPage=",totalPage+"----"+page);
            // With totalPage 3 and page 3 the spinner just stops; with page 2 the page becomes 3
            // and that page is requested without the full-screen loading state.
            if (totalPage > page) {
                 page += 1;
                presenter.requestList(false,page,20);
            } else {
                refreshLayout.finishLoadMore();
            }

        }));
        // Pull-to-refresh reloads from page 1 without switching the status view to loading.
        refresh_layout.setOnRefreshListener((OnRefreshListener)(
                refreshLayout -> loadData(false)
        ));

    }
    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void stopRefreshing() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // A failed load-more gives back its page so the next attempt asks for the same one.
        if (page > 1) {
            page--;
        }
    }
    public void loadData(boolean showRefreshing) {
        // Resetting to 1 makes the coming showList replace the rows instead of appending.
        page =1;
        // When the full-screen loading state is used, any open refresh header is closed first,
        // flagged as not successful.
        if (showRefreshing)  refresh_layout.finishRefresh(false);
        // Load-more is switched on for each fresh start from page 1.
        refresh_layout.setEnableLoadMore(true);
        presenter.requestList(showRefreshing, page, 20);
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showList(List<AgentApply> data) {
        // Page 1 replaces the whole list, so a refresh drops rows from earlier pages; later pages
        // append.
        if (page == 1) {
            adapter.replaceData(data);
        } else {
            adapter.addData(data);
        }
        // Both spinners are closed whichever gesture led here.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_list;
    }

    public ApplyListViewContract getViewContract() {
        return this;
    }
}
