/*
 * Drives the driver list screen. Tab labels pick a status, a RecyclerView with DriverAdapter shows
 * the rows, and a SmartRefreshLayout handles pull-to-refresh and paging. loadData resets page to 1
 * and asks the presenter for 20 rows of the current status; load-more raises page while it is
 * below totalPage. The presenter reports back through showDrivers, setTotalPage, finishRefreshing
 * and the status-view methods. Row actions open a ConfirmDialog before calling cancelInvite or
 * deleteDriver. Every request's observer is collected in disposables, which is disposed in
 * onDestroy.
 */
package com.syririo.linahu.aliowner.module.driver.list;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.DriverWithManager;
import com.syririo.linahu.aliowner.module.driver.add.AddDriverActivity;
import com.syririo.linahu.aliowner.module.driver.list.adapter.DriverAdapter;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;
import com.syririo.linahu.aliowner.widget.SwipeItemLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class DriverListView extends BaseActivityView implements DriverListViewContract{

    /**
     * Supplied by the activity through the constructor; every load and row action goes through it.
     */
    DriverListPresenter presenter;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.tvInvite)
    TextView tvInvite;
    @BindView(R.id.tvWorking)
    TextView tvWorking;
    @BindView(R.id.tvFire)
    TextView tvFire;
    @BindView(R.id.tvLeave)
    TextView tvLeave;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_driver)
    RecyclerView rcv_driver;
    /**
     * Created in initView, so addDisposable and onDestroy depend on initView having run first.
     */
    CompositeDisposable disposables;

    DriverAdapter adapter;
    // selected tab: 2 = invited, 1 = working, 0 = left
    private int status=2;
    /**
     * One-based page of the latest request. showDrivers treats page 1 as replace and any higher
     * page as append.
     */
    private int page=1;
    /**
     * Total pages from the latest response. It is 0 until a response arrives, so a load-more
     * before then only ends the spinner.
     */
    private int totalPage=0;
    /**
     * Row swipe handling. The invited and left tabs add it, and the working tab removes it.
     */
    SwipeItemLayout.SwipeItemTouchListener swipeTouchListener;

    public DriverListView(Activity activity, DriverListPresenter presenter) {
        super(activity);
        this.presenter=presenter;
    }

    /**
     * Chooses between the empty and content states from the adapter's item count after each
     * delivery.
     */
    private void refreshEmptyState() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        }
        else {
            multiple_status_view.showContent();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // disposables must exist before the loadData call below, because the presenter registers
        // its observer through addDisposable straight away.
        disposables=new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar= ToolBarHelper.create(getRootView());
        toolBar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The toolbar's text action opens AddDriverActivity through IntentHelper.
        toolBar.setTextWithListener("邀请", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper intentHelper=IntentHelper.from(getActivity());
                intentHelper.to(AddDriverActivity.class);
                intentHelper.start();
            }
        });
        toolBar.setTitle("驾驶员管理");
        // The invite tab starts selected to match the initial status of 2, and the adapter gets
        // the same type before the first load.
        tvInvite.setSelected(true);
        swipeTouchListener=new SwipeItemLayout.SwipeItemTouchListener(getActivity());
        rcv_driver.addOnItemTouchListener(swipeTouchListener);
        rcv_driver.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new DriverAdapter();
        adapter.setType(status);
        rcv_driver.setAdapter(adapter);
        // The first load uses the full loading state, and the listeners are bound only after it is
        // sent.
        loadData(true);
        bindListeners();
    }

    @Override
    public BaseView toBaseView() {
        asView();
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the collected observers keeps in-flight responses from reaching this view
        // after it is destroyed.
        disposables.dispose();
    }

    /**
     * Clears the selected state of all four tab labels before a click selects one.
     */
    public void resetTabs(){
        tvInvite.setSelected(false);
        tvFire.setSelected(false);
        tvLeave.setSelected(false);
        tvWorking.setSelected(false);
    }

    public void bindListeners(){
        multiple_status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true);
            }
        });
        // Example: with totalPage 3 and page 1, a load-more raises page to 2 and requests it. At
        // page 3 the check fails and only finishLoadMore runs. These requests pass showLoading as
        // false, so the current rows stay visible.
        refresh_layout.setOnLoadMoreListener(refreshlayout -> {
            Log.e("totalPage=",totalPage+"----"+page);
            if (totalPage>page){
                page++;
                presenter.loadDrivers(false,page,20,status);
            }else {
                refreshlayout.finishLoadMore();
            }
        });
        // Pull-to-refresh reloads page 1 without switching the status view to loading.
        refresh_layout.setOnRefreshListener(refreshlayout -> {
            loadData(false);
        });

        tvInvite.setOnClickListener(v->{
            // Tapping the tab that is already selected returns early, so no duplicate request is
            // sent.
            if (status==2)
                return;
            resetTabs();
            tvInvite.setSelected(true);
            status=2;
            // Enables swipe gestures for this tab, gives the adapter the new type, and reloads
            // page 1 with the loading state.
            rcv_driver.addOnItemTouchListener(swipeTouchListener);
            adapter.setType(status);
            loadData(true);
        });

        tvWorking.setOnClickListener(v->{
            if (status==1)
                return;
            resetTabs();
            tvWorking.setSelected(true);
            status=1;
            // The working tab drops the swipe listener, so swipe gestures on its rows are not
            // handled.
            rcv_driver.removeOnItemTouchListener(swipeTouchListener);
            adapter.setType(status);
            loadData(true);
        });

        tvLeave.setOnClickListener(v->{
            if (status==0)
                return;
            resetTabs();
            tvLeave.setSelected(true);
            status=0;
            rcv_driver.addOnItemTouchListener(swipeTouchListener);
            adapter.setType(status);
            loadData(true);
        });

        // Both row actions build the same body from the row's id and type, keyed id and
        // delete_type. They send it only when the dialog's tv_sure view is clicked; any other
        // click in the dialog sends nothing.
        adapter.setListener(new DriverAdapter.DriverActionListener() {
            @Override
            public void cancelRecord(int id,String type) {
                ConfirmDialog dialog=new ConfirmDialog(getActivity(),"确定","取消",false);
                dialog.setTitle("确定要取消邀请该驾驶员吗");
                dialog.setListener(v -> {
                    if (v.getId()==R.id.tv_sure){
                        JsonObject params=new JsonObject();
                        params.addProperty("id",id);
                        params.addProperty("delete_type",type);
                        presenter.cancelInvite(params);
                    }
                });
                dialog.show();
            }

            @Override
            public void deleteRecord(int id,String type) {
                ConfirmDialog dialog=new ConfirmDialog(getActivity(),"确定","取消",false);
                dialog.setTitle("确定要删除该条记录吗");
                dialog.setListener(v -> {
                    if (v.getId()==R.id.tv_sure){
                        JsonObject params=new JsonObject();
                        params.addProperty("id",id);
                        params.addProperty("delete_type",type);
                        presenter.deleteDriver(params);
                    }
                });
                dialog.show();
            }
        });
    }


    @Override
    public void finishRefreshing() {
        // Called from the presenter's onError. It ends both indicators, whichever one was running.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // A failed load-more gives back its page so the next attempt asks for the same one.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void refreshData() {
        // Called after a successful cancel or delete. It reloads from page 1 without the loading
        // state, so the old rows stay on screen until the new ones arrive.
        loadData(false);
    }

    public void loadData(boolean showLoading){
        // Every full load restarts at page 1 and turns load-more back on, even if an earlier page
        // run had reached the end.
        page=1;
        // With the loading state requested, any running pull-refresh is ended with the failed flag
        // before the status view switches to loading.
        if (showLoading)
            refresh_layout.finishRefresh(false);
        refresh_layout.setEnableLoadMore(true);
        presenter.loadDrivers(showLoading,page,20,status);

    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void hideProgress() {
        getActivity().dismissLoadingDialog();
    }

    @Override
    public void showProgress() {
        getActivity().showLoadingDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_driver_list;
    }

    public DriverListViewContract asView() {
        return this;
    }

    @Override
    public void showDrivers(List<DriverWithManager> list) {
        // Page 1 replaces the adapter's rows. For example, page 2 appends its rows after the first
        // 20.
        if (page==1)
            adapter.setData(list);
        else
            adapter.addData(list);

        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // Checked after merging, so an empty first page shows the empty state while an empty later
        // page leaves the existing rows visible.
        refreshEmptyState();
    }

    @Override
    public void addDisposable(Disposable d) {
        disposables.add(d);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void setTotalPage(int totalPage) {
        // Only stored here; the load-more listener compares page against it.
        this.totalPage=totalPage;
    }
}
