/*
 * Drives the leave list screen by binding the list, refresh layout and status view and turning
 * user gestures into presenter calls. A fresh load resets page to 1 and replaces the adapter data.
 * A load-more raises page and appends, and stops at the totalPage the presenter stores. Delete,
 * accept and reject go through the adapter's action listener; once the server succeeds, the
 * presenter calls refreshData to reload from page one. All request subscriptions collect in one
 * CompositeDisposable that onDestroy disposes.
 */
package com.syririo.linahu.aliowner.module.leave.carowner;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.LeaveWithCarOwner;
import com.syririo.linahu.aliowner.module.leave.carowner.adapter.LeaveManagerAdapter;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;
import com.syririo.linahu.aliowner.widget.SwipeItemLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class LeaveManagerView extends BaseActivityView implements LeaveManagerViewInterface {
    @BindView(R.id.rcv_leave)
    RecyclerView rcv_leave;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    LeaveManagerAdapter adapter;
    LeaveManagerPresenter presenter;
    /**
     * The last page asked for, starting at 1; setData reads it to choose between replacing and
     * appending rows.
     */
    int page = 1;
    /**
     * Stays 0 until the first response, so a load-more before then ends without a request.
     */
    private int totalPage = 0;

    CompositeDisposable disposables;

    public LeaveManagerView(Activity activity, LeaveManagerPresenter presenter) {
        super(activity);
        this.presenter = presenter;

    }


    //更新状态的视图
    private void updateStatusView() {
        // Called after each successful page, so an empty first page shows the empty view instead
        // of a blank list.
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }


    @Override
    protected void initView() {
        super.initView();

        // Created here, before loadData below, because the presenter adds each request's
        // Disposable to it.
        disposables = new CompositeDisposable();

        //设置标题
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getContentView());
        toolBar.setTitle("请假管理");
        toolBar.setBackListener(view -> getActivity().finish());

        adapter = new LeaveManagerAdapter();

        rcv_leave.addOnItemTouchListener(new SwipeItemLayout.SwipeItemTouchListener(getActivity()));
        rcv_leave.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_leave.setAdapter(adapter);
        // The first load passes true so the status view shows its loading state while the list is
        // still empty.
        loadData(true);
        setListeners();
    }

    @Override
    public BaseView getBaseView() {
        return getViewInterface();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    /**
     * 设置监听事件
     */
    public void setListeners() {
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + page);
            // Example: with totalPage 3, pulls at page 1 and 2 request pages 2 and 3; at page 3
            // the pull only ends the load-more animation.
            if (totalPage > page) {
                // page is raised before the response arrives; a failed request gives it back in
                // finishRefreshAndLoad, so the next pull asks for the same page again.
                page++;
                presenter.loadData(false, page, 20);
            } else {
                refreshLayout.finishLoadMore();
            }
        });

        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));

        multiple_status_view.setOnRetryClickListener(view -> loadData(true));

        adapter.setActionListener(new LeaveManagerAdapter.OnItemActionListener() {
            @Override
            public void onDeleteClick(long id) {
                // This dialog is the only confirmation for delete, because the adapter's delete
                // button calls this listener directly.
                ConfirmDialog deleteDialog = new ConfirmDialog(getActivity(), "确定", "取消", false);
                deleteDialog.setTitle("确定要删除该条记录吗");
                deleteDialog.setListener(view -> {
                    if (view.getId() == R.id.tv_sure) {
                        JsonObject josn = new JsonObject();
                        josn.addProperty("id", id);
                        presenter.deleteLeave(josn);
                    }
                });
                deleteDialog.show();
            }

            @Override
            public void onRejectClick(long id) {
                JsonObject josn = new JsonObject();
                josn.addProperty("id", id);
                // State 2 marks the request rejected; the adapter shows any state other than 0 and
                // 1 as rejected.
                josn.addProperty("state", 2);
                presenter.changeState(josn);
            }

            @Override
            public void onAcceptClick(long id) {
                JsonObject josn = new JsonObject();
                josn.addProperty("id", id);
                // State 1 marks it accepted; state 0 is what keeps the accept and reject buttons
                // visible in a row.
                josn.addProperty("state", 1);
                presenter.changeState(josn);
            }
        });
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void hideProgress() {
        getActivity().dismissProgressDialog();
    }

    @Override
    public void showProgress() {
        getActivity().showProgressDialog();
    }

    /**
     * Called by the presenter only when a page load fails. Both animations are stopped because the
     * view cannot tell whether a refresh or a load-more failed.
     */
    @Override
    public void finishRefreshAndLoad() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // A failed load-more gives back its page so the next attempt asks for the same one.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void refreshData() {
        // Used after a delete or state change succeeds; passing false keeps the current rows on
        // screen until the reload arrives.
        loadData(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_leave_list;
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    public LeaveManagerViewInterface getViewInterface() {
        return this;
    }

    /**
     * Every fresh load goes through here: page goes back to 1 so setData replaces the adapter data
     * instead of appending to it.
     */
    public void loadData(boolean showLoading) {
        page = 1;
        // When the full-screen loading state is about to show, any running refresh animation is
        // ended first.
        if (showLoading)
            refresh_layout.finishRefresh(false);
        refresh_layout.setEnableLoadMore(true);
        presenter.loadData(showLoading, page, 20);
    }


    @Override
    public void setData(List<LeaveWithCarOwner> list) {

        // Example: after two load-mores page is 3, so its 20 rows are appended after the 40
        // already shown.
        if (page == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }

        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // Runs after the data change so the empty check sees the new item count.
        updateStatusView();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }
}
