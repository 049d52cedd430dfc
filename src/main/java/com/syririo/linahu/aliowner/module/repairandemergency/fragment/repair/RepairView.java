/*
 * Shows the repair list with pull-to-refresh, paging by 20, a status view for loading, empty and
 * error states, and swipe-to-delete rows. loadData resets to page one and asks the model, which
 * answers through showRepairs, setTotalPage, finishRefreshing and the status methods. showRepairs
 * replaces or appends items depending on the current page. Load-more advances page only while
 * totalPage is larger, and a failure steps it back. Deletes go through a confirm dialog to the
 * model, which calls reload on success.
 */
package com.syririo.linahu.aliowner.module.repairandemergency.fragment.repair;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;
import com.syririo.linahu.aliowner.bean.Repair;
import com.syririo.linahu.aliowner.module.repairandemergency.fragment.repair.adapter.RepairAdapter;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;
import com.syririo.linahu.aliowner.widget.SwipeItemLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class RepairView extends BaseMvpView implements EquipmentFeeDeductView {

  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refresh_layout;

  @BindView(R.id.rcv_repair)
  RecyclerView rcv_repair;

  @BindView(R.id.multiple_status_view)
  MultipleStatusView multiple_status_view;

  /**
   * Current page, counted from 1. loadData resets it and load-more increments it before the
   * request, so showRepairs can tell a first page from a later one.
   */
  int page = 1;
  /**
   * Stays zero until the first response arrives, so a load-more before then only closes the
   * indicator.
   */
  int totalPage;

  private RepairModel model;

  CompositeDisposable disposables;

  BaseActivitySimple activity;

  @Override
  public BaseView getPresenter() {
    return getView();
  }

  RepairAdapter adapter;

  public RepairView(Context context, RepairModel model) {
    super(context);
    this.model = model;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_repair;
  }

  @Override
  protected void setupViews() {
    super.setupViews();
    // Created before loadData, because the fetch registers its observer here at once.
    disposables = new CompositeDisposable();

    // The hosting context must be a BaseActivitySimple, whose loading dialog is shown during
    // deletes.
    activity = (BaseActivitySimple) getContext();

    adapter = new RepairAdapter();
    rcv_repair.setLayoutManager(new LinearLayoutManager(getContext()));
    rcv_repair.addOnItemTouchListener(new SwipeItemLayout.SwipeItemTouchListener(getContext()));
    rcv_repair.setAdapter(adapter);

    loadData(true);

    bindListeners();
  }

  public EquipmentFeeDeductView getView() {
    return this;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Disposes every request registered through addDisposable, so pending requests are dropped
    // together with the screen.
    disposables.dispose();
  }

  public void bindListeners() {
    multiple_status_view.setOnRetryClickListener(v -> loadData(true));
    // loads the next page while pages remain
    refresh_layout.setOnLoadMoreListener(refreshLayout -> {
      Log.e("totalPage=", totalPage + "----" + page);
      // With totalPage 3, page 1 requests 2 and page 2 requests 3. At page 3 the indicator just
      // closes.
      if (totalPage > page) {
        page++;
        model.fetchRepairs(false, page, 20);
      } else {
        refreshLayout.finishLoadMore();
      }
    });
    // pull to refresh reloads the first page
    refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));

    // A record is only deleted after confirmation in the dialog. Only the 确定 (tv_sure) button sends
    // the request.
    adapter.setOnDeleteListener(id -> {
      ConfirmDialog dialog = new ConfirmDialog(getContext(), "确定", "取消", false);
      dialog.setTitle("确定要删除该条记录吗");
      dialog.setListener(view -> {
        if (view.getId() == R.id.tv_sure) {
          JsonObject params = new JsonObject();
          // The id of the tapped row is the only request parameter.
          params.addProperty("id", id);
          model.deleteRepair(params);
        }
      });
      dialog.show();
    });
  }

  @Override
  public void showLoading() {
    multiple_status_view.showLoading();
  }

  @Override
  public void showLoadingDialog() {
    activity.showLoadingDialog();
  }

  @Override /** 隐藏刷新控件 */
  public void finishRefreshing() {
    refresh_layout.finishRefresh();
    refresh_layout.finishLoadMore();
    // A failed load-more gives back its page so the next attempt asks for the same one.
    if (page > 1) {
      page--;
    }
  }

  @Override
  public void reload() {
    loadData(false);
  }

  @Override
  public void showError() {
    multiple_status_view.showNoNetwork();
  }

  @Override
  public void dismissLoadingDialog() {
    activity.dismissLoadingDialog();
  }

  public void loadData(boolean showLoading) {
    page = 1;
    if (showLoading) refresh_layout.finishRefresh(false);
    refresh_layout.setEnableLoadMore(true);
    model.fetchRepairs(showLoading, page, 20);
  }

  @Override
  public void showRepairs(List<Repair> data) {
    // page still holds the value that was requested, so page 1 replaces the list and later pages
    // append to it.
    if (page == 1) {
      adapter.setItems(data);
    } else {
      adapter.addItems(data);
    }

    refresh_layout.finishRefresh();
    refresh_layout.finishLoadMore();

    updateStatusView();
  }

  private void updateStatusView() {
    // Decides by the adapter's whole item count, so an empty later page leaves the content
    // showing.
    if (adapter.getItemCount() == 0) {
      multiple_status_view.showEmpty();
    } else {
      multiple_status_view.showContent();
    }
  }

  @Override
  public void addDisposable(io.reactivex.disposables.Disposable disposable) {
    disposables.add(disposable);
  }

  @Override
  public void showContent() {
    multiple_status_view.showError();
  }

  @Override
  public void setTotalPage(int totalPage) {
    this.totalPage = totalPage;
  }

}
