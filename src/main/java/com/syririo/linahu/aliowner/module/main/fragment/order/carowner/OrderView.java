/*
 * Shows a paged list of orders filtered by status, and turns the user's actions on an order into
 * JSON requests to the presenter. Requests go out through the CarOwnerOrderView passed to the
 * constructor, and results come back through OrderListView callbacks such as showOrders,
 * setTotalPage, setOrderCounts and finishRefreshing. currentPage, totalPage and tabIndex are
 * shared by every loading path: loadOrders resets to page 1, load-more advances the page, and
 * showOrders replaces or appends according to the page. initView must run first, because it
 * creates the adapters, the menu, the disposable container and the EventBus registration.
 */
package com.syririo.linahu.aliowner.module.main.fragment.order.carowner;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.hyphenate.util.DensityUtil;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;
import com.syririo.linahu.aliowner.bean.Order;
import com.syririo.linahu.aliowner.bean.OrderCount;
import com.syririo.linahu.aliowner.bean.RefundDateSection;
import com.syririo.linahu.aliowner.bean.Tab;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.common.adapter.TabAdapter;
import com.syririo.linahu.aliowner.module.main.fragment.order.carowner.adapter.OrderAdapter;
import com.syririo.linahu.aliowner.module.main.fragment.order.carowner.dialog.AgreeRefundDialogNew;
import com.syririo.linahu.aliowner.module.order.appeal.MyAppealActivity;
import com.syririo.linahu.aliowner.module.order.makeup.MakeUpOrderActivity;
import com.syririo.linahu.aliowner.module.order.paymentdate.modify.ModifyPaymentDateActivity;
import com.syririo.linahu.aliowner.module.order.search.carowner.OrderSearchActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.widget.AheadSettlementDialog;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own OrderListView through asView; each result the presenter delivers arrives in one
 * of the overrides below.
 */
public class OrderView extends BaseMvpView implements OrderListView {

  @BindView(R.id.multiple_status_view)
  MultipleStatusView multiple_status_view;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refresh_layout;
  @BindView(R.id.rcv_order)
  RecyclerView rcv_order;

  @BindView(R.id.tv_all)
  TextView tvAll;
  @BindView(R.id.tv_unComplete)
  TextView tvUnComplete;
  @BindView(R.id.tv_refund)
  TextView tvRefund;
  @BindView(R.id.tv_completed)
  TextView tvCompleted;

  @BindView(R.id.iv_more)
  ImageView ivMore;

  /**
   * Created in initView and shown anchored to ivMore when the toolbar's more button is tapped.
   */
  me.kareluo.ui.PopupMenuView moreMenu;
  CarOwnerOrderView presenter;
  /**
   * Collects the subscriptions passed to bindLifecycle so onDestroyView can dispose them all in
   * one call.
   */
  CompositeDisposable disposable;
  OrderAdapter orderAdapter;

  BaseActivity activity;
  /**
   * Set only by setTotalPage; the load-more listener stops asking for pages once currentPage
   * reaches it.
   */
  int totalPage;
  /**
   * 1-based page last requested; showOrders replaces the list when it is 1 and appends otherwise.
   */
  int currentPage = 1;
  /**
   * Status index sent with every loadOrders request; it is not the tab position, see the mapping
   * in initTabs and TabClickListener.
   */
  int tabIndex = 0;

  @BindView(R.id.rcv_tab)
  RecyclerView rcvTab;
  private LinearLayoutManager tabLayoutManager;
  private TabAdapter tabAdapter;

  /**
   * Holds the order while its refund date is fetched, because showRefundDialog receives only the
   * date.
   */
  private Order selectedOrder;
  /**
   * Kept in a field so onAheadSettled can close the dialog opened by settleAhead.
   */
  private AheadSettlementDialog aheadSettlementDialog;

  public OrderView(Context context, CarOwnerOrderView presenter) {
    super(context);
    this.presenter = presenter;
  }

  /**
   * Called after each showOrders, so an empty first page shows the empty state and any items bring
   * the content back.
   */
  private void updateEmptyState() {
    if (orderAdapter.getItemCount() == 0) {
      multiple_status_view.showEmpty();
    } else {
      multiple_status_view.showContent();
    }
  }

  @Override
  protected void initView() {
    super.initView();
    // Paired with the unregister in onDestroyView; EventBus rejects a second registration of the
    // same subscriber, so initView must run once per unregister.
    EventBus.getDefault().register(this);
    disposable = new CompositeDisposable();
    // The hosting activity must be a BaseActivity, or this cast throws; showProgress and
    // hideProgress call it.
    activity = (BaseActivity) getActivityContext();
    moreMenu = new me.kareluo.ui.PopupMenuView(getActivityContext());
    // The order of these three items matters: the click handler in initListeners picks the
    // activity by position 0, 1 or other.
    List<me.kareluo.ui.OptionMenu> menus = new ArrayList<>();
    menus.add(new me.kareluo.ui.OptionMenu("更改还款日期"));
    menus.add(new me.kareluo.ui.OptionMenu("我要申诉"));
    menus.add(new me.kareluo.ui.OptionMenu("我要补单"));
    moreMenu.setMenuItems(menus);
    moreMenu.setOrientation(1);
    ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getContentView());
    toolBar.setSearchLeftListener(view -> {
      IntentHelper intentHelper = IntentHelper.from(getActivityContext());
      intentHelper.to(OrderSearchActivity.class);
      intentHelper.start();
    });
    toolBar.setTitle("订单管理");
    toolBar.setMoreListener(v -> moreMenu.show(ivMore));
    // Starts with tvAll selected to match the initial tabIndex of 0.
    tvAll.setSelected(true);
    tvAll.setOnClickListener(new TabClickListener());
    tvUnComplete.setOnClickListener(new TabClickListener());
    tvRefund.setOnClickListener(new TabClickListener());
    tvCompleted.setOnClickListener(new TabClickListener());
    rcv_order.setLayoutManager(new LinearLayoutManager(getActivityContext()));
    orderAdapter = new OrderAdapter();
    rcv_order.setAdapter(orderAdapter);
    // Runs after orderAdapter is created, and after the page size and tabIndex are ready, since
    // loadOrders sends currentPage, 20 and tabIndex.
    loadOrders(true);
    // Needs orderAdapter and moreMenu from above, because it registers listeners on both.
    initListeners();
    initTabs();
  }

  @Override
  public BaseView getView() {
    return asView();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unregisters so no further MessageEvent reaches the destroyed view, then disposes pending
    // requests so their results no longer reach these views.
    EventBus.getDefault().unregister(this);
    if (disposable != null) {
      disposable.dispose();
    }
  }

  /**
   * Clears only the four text tabs; the selection in rcvTab is handled separately by selectTab.
   */
  public void resetTabs() {
    tvAll.setSelected(false);
    tvUnComplete.setSelected(false);
    tvRefund.setSelected(false);
    tvCompleted.setSelected(false);
  }

  /**
   * Builds the nine scrollable status tabs with zero counts and the first one selected;
   * setOrderCounts writes positions 1 to 8 by index, so this list order must stay in step with it.
   */
  public void initTabs() {
    List<Tab> list = new ArrayList<>();
    list.add(new Tab("全部", 0, true));
    list.add(new Tab("待确认", 0, false));
    list.add(new Tab("待签单", 0, false));
    list.add(new Tab("待付款", 0, false));
    list.add(new Tab("待作业", 0, false));
    list.add(new Tab("作业中", 0, false));
    list.add(new Tab("待结算", 0, false));
    list.add(new Tab("已结算", 0, false));
    list.add(new Tab("退款", 0, false));
    tabAdapter = new TabAdapter();
    tabLayoutManager = new LinearLayoutManager(getActivityContext(), LinearLayoutManager.HORIZONTAL, false);
    rcvTab.setLayoutManager(tabLayoutManager);
    rcvTab.setAdapter(tabAdapter);
    tabAdapter.replaceData(list);
    presenter.loadOrderCount();
    // Each tap reloads the counts and the first page of the chosen status. Example: tapping
    // position 2 sets tabIndex 3, and position 8 sets tabIndex 9, while positions 0 and 1 keep
    // their own number; tabIndex 2 is reached only through tvRefund in TabClickListener.
    tabAdapter.setOnItemClickListener((adapter, view, position) -> {
      resetTabs();
      presenter.loadOrderCount();
      // tab positions above 1 map to the next status index
      if (position <= 1) {
        tabIndex = position;
      } else {
        tabIndex = position + 1;
      }
      selectTab(position);
      loadOrders(true);
    });
  }

  public void initListeners() {
    // Each callback below builds a JsonObject keyed by the order id plus any extra field and
    // forwards it to one presenter method; no request is sent from the adapter itself.
    orderAdapter.setListener(new OrderAdapter.OnOrderOperateListener() {
      @Override
      public void refusePostpone(Order order, String reason) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", order.getId());
        jsonObject.addProperty("reason", reason);
        presenter.submitRefundDecision(jsonObject);
      }

      @Override
      public void refuseRefund(Order order, String reason) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", order.getId());
        jsonObject.addProperty("reason", reason);
        presenter.submitRefundReply(jsonObject);
      }

      @Override
      public void agreePostpone(Order order) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", order.getId());
        presenter.submitRefundDate(jsonObject);
      }

      @Override
      public void handleCancel(Order order, int state) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", order.getId());
        jsonObject.addProperty("state", state);
        // The state value from the adapter is sent unchanged alongside the id.
        presenter.submitRefundAppeal(jsonObject);
      }

      @Override
      public void agreeRefund(Order order) {
        //执行订单退款
        if (order.getHireType() == 0) {
          AgreeRefundDialogNew dialog = new AgreeRefundDialogNew(getActivityContext());
          // Drops the last three characters of the fault time before showing it, and the listener
          // adds ":00" back. Example: "10:15:30" is shown as "10:15", and a picked "10:20" is sent
          // as "10:20:00". A fault time shorter than three characters would make substring throw.
          dialog.setDate(order.getFaultTime().substring(0, order.getFaultTime().length() - 3));
          dialog.setListener(date -> {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", order.getId());
            jsonObject.addProperty("date", date + ":00");
            presenter.submitRefundEvidence(jsonObject);
          });
          dialog.setOrder(order);
          dialog.show();
        } else {
          // Saved before the request because the reply carries only the date range, not the order.
          selectedOrder = order;
          presenter.loadRefundDate(order.getOrderNumber());
        }
      }

      @Override
      public void deleteOrder(long orderId) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivityContext(), "确定", "取消", false);
        confirmDialog.setTitle("确定要删除该订单吗?");
        // Only a click on the tv_sure view sends the request; any other click in the dialog does
        // nothing here.
        confirmDialog.setListener(v -> {
          if (v.getId() == R.id.tv_sure) {
            // The delete confirmation is forwarded to presenter.confirmOrder with the order id.
            presenter.confirmOrder(orderId);
          }
        });
        confirmDialog.show();
      }

      @Override
      public void settleAhead(Order order) {
        // A fresh dialog is made for each tap and stored, replacing any earlier one, so
        // onAheadSettled dismisses the most recent.
        aheadSettlementDialog = new AheadSettlementDialog(getActivityContext());
        aheadSettlementDialog.setRate(order.getDailyInterestRatio());
        aheadSettlementDialog.setStartTime(order.getSettlementTimeOriginal());
        aheadSettlementDialog.setEndTime(order.getSettlementTimeNormal());
        aheadSettlementDialog.setAmount(order.getSettlementMoney() + order.getSettlementInterest());
        aheadSettlementDialog.setListener(date -> {
          JsonObject jsonObject = new JsonObject();
          // This request uses the key orderId rather than the id key used by the other actions.
          jsonObject.addProperty("orderId", order.getId());
          jsonObject.addProperty("aheadDate", date);
          presenter.confirmRefund(jsonObject);
        });
        aheadSettlementDialog.show();
      }

      @Override
      public void closeOrder(long orderId) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivityContext(), "确定", "取消", false);
        confirmDialog.setTitle("确定要关闭该订单吗?");
        confirmDialog.setListener(v -> {
          if (v.getId() == R.id.tv_sure) {
            // The close confirmation is forwarded to presenter.cancelOrder with the order id.
            presenter.cancelOrder(orderId);
          }
        });
        confirmDialog.show();
      }

    });

    // Asks for the next page only while pages remain; the pre-increment sends the new page number.
    // Example: totalPage 3 and currentPage 1 request page 2, then page 3; with currentPage 3 the
    // spinner is stopped and nothing is requested.
    refresh_layout.setOnLoadMoreListener(refreshLayout -> {
      Log.e("totalPage=", totalPage + "----" + currentPage);
      if (totalPage > currentPage) {
        presenter.loadOrders(false, ++currentPage, 20, tabIndex);
      } else {
        refreshLayout.finishLoadMore();
      }
    });
    // Pull-to-refresh reloads the counts and page 1 without the blocking progress view, since the
    // pull indicator is already showing.
    refresh_layout.setOnRefreshListener(refreshLayout -> {
      presenter.loadOrderCount();
      loadOrders(false);
    });
    // Retry from the error or empty state reloads the counts and the first page with progress
    // shown.
    multiple_status_view.setOnRetryClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.loadOrderCount();
        loadOrders(true);
      }
    });

    moreMenu.setOnMenuClickListener((position, menu) -> {
      if (position == 0) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(ModifyPaymentDateActivity.class);
      } else if (position == 1) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(MyAppealActivity.class);
      } else {
        com.blankj.utilcode.util.ActivityUtils.startActivity(MakeUpOrderActivity.class);
      }
      return true;
    });

  }

  @Override
  public void showLoading() {
    multiple_status_view.showLoading();
  }

  @Override
  public void showProgress() {
    activity.showProgressDialog();
  }

  /**
   * Clears every Tab's selected flag, marks the tapped one, redraws the whole row and then scrolls
   * it toward the center.
   */
  public void selectTab(int position) {
    for (Tab tab : tabAdapter.getData()) {
      tab.setSelected(false);
    }
    tabAdapter.getItem(position).setSelected(true);
    tabAdapter.notifyDataSetChanged();
    scrollToTab(position);
  }

  /**
   * Returns this same object typed as OrderListView; getView hands it out through that type.
   */
  public OrderListView asView() {
    return this;
  }

  /**
   * Calls loadOrders, so it reloads from page 1 without progress rather than fetching the next
   * page.
   */
  @Override
  public void loadMore() {
    loadOrders(false);
  }

  /**
   * Delivered on the main thread; only the messages "refresh" and "refreshOrderList" reload the
   * counts and the first page, and any other message is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(MessageEvent event) {
    if (event.getMessage().equals("refresh") || event.getMessage().equals("refreshOrderList")) {
      presenter.loadOrderCount();
      loadOrders(true);
    }
  }

  @Override
  public void onAheadSettled() {
    // Closes the dialog opened by settleAhead, then reloads the first page so the settled order
    // shows its new state.
    aheadSettlementDialog.dismiss();
    loadMore();
  }

  @Override
  public void showNoNetwork() {
    multiple_status_view.showNoNetwork();
  }

  /**
   * Finds the tab's child view by offsetting from the first visible position; getChildAt returns
   * null for a tab that is not laid out, and then no scroll happens.
   */
  private void scrollToTab(int position) {
    View view = rcvTab.getChildAt(position - tabLayoutManager.findFirstVisibleItemPosition());
    if (view != null) {
      // Scroll distance that brings the point 37.5dp left of the tab's right edge to the row's
      // center. Example: right edge 600px, row width 1080px, density 2: 600 - 540 - 75 = -15, so
      // the row scrolls 15px to the left.
      int itemWidth = view.getRight() - rcvTab.getWidth() / 2 - DensityUtil.dip2px(getActivityContext(), 37.5f);
      rcvTab.smoothScrollBy(itemWidth, 0);
    }
  }

  @Override
  public void hideProgress() {
    activity.hideProgressDialog();
  }

  @Override
  public void finishRefreshing() {
    // Stops both the pull-refresh and load-more animations, whichever one started the request.
    refresh_layout.finishRefresh();
    refresh_layout.finishLoadMore();
    // A failed load-more gives back its page so the next attempt asks for the same one.
    if (currentPage > 1) {
      currentPage--;
    }
  }

  @Override
  public void showRefundDialog(RefundDateSection refundDate) {
    AgreeRefundDialogNew dialog = new AgreeRefundDialogNew(getActivityContext());
    dialog.setDate(selectedOrder.getFaultTime().substring(0, selectedOrder.getFaultTime().length() - 3));
    dialog.onDateChanged(refundDate.getBegin_time());
    dialog.setListener(date -> {
      JsonObject jsonObject = new JsonObject();
      jsonObject.addProperty("id", selectedOrder.getId());
      jsonObject.addProperty("date", date + ":00");
      presenter.submitRefundEvidence(jsonObject);
    });
    dialog.setOrder(selectedOrder);
    dialog.show();
  }

  /**
   * Every full reload starts again at page 1 with page size 20, matching the load-more request,
   * and re-enables load-more. With showProgress, finishRefresh(false) first ends any pull-refresh
   * in progress as not successful.
   */
  public void loadOrders(boolean showProgress) {
    currentPage = 1;
    if (showProgress) {
      refresh_layout.finishRefresh(false);
    }
    refresh_layout.setEnableLoadMore(true);
    presenter.loadOrders(showProgress, currentPage, 20, tabIndex);
  }

  @Override
  public void setOrderCounts(OrderCount count) {
    tabAdapter.getData().get(1).setCount(count.getUnSureCount());
    tabAdapter.getData().get(2).setCount(count.getUnSignCount());
    tabAdapter.getData().get(3).setCount(count.getUnPaidWithSignCount());
    tabAdapter.getData().get(4).setCount(count.getUnWorkCount());
    tabAdapter.getData().get(5).setCount(count.getWorkingCount());
    tabAdapter.getData().get(6).setCount(count.getUnSettlementCount());
    tabAdapter.getData().get(7).setCount(count.getSettlementCount());
    tabAdapter.getData().get(8).setCount(count.getRefundCount());
    tabAdapter.notifyDataSetChanged();
  }

  @Override
  public void showOrders(List<Order> list) {
    if (currentPage == 1) {
      orderAdapter.setData(list);
    } else {
      orderAdapter.addData(list);
    }
    refresh_layout.finishRefresh();
    refresh_layout.finishLoadMore();
    updateEmptyState();
  }

  @Override
  public void bindLifecycle(Disposable tDisposable) {
    // Uses the container created in initView, so presenter requests must not start before initView
    // has run.
    disposable.add(tDisposable);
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
    return R.layout.fragment_order;
  }

  /**
   * Handles the four fixed text tabs: tvAll sends tabIndex 0, tvCompleted 1, tvRefund 2 and
   * tvUnComplete 3. These taps do not change the selection shown in rcvTab.
   */
  class TabClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
      if (v.getId() == R.id.tv_all) {
        resetTabs();
        tvAll.setSelected(true);
        tabIndex = 0;
        loadOrders(true);
      } else if (v.getId() == R.id.tv_unComplete) {
        resetTabs();
        tvUnComplete.setSelected(true);
        tabIndex = 3;
        loadOrders(true);
      } else if (v.getId() == R.id.tv_refund) {
        resetTabs();
        tvRefund.setSelected(true);
        tabIndex = 2;
        loadOrders(true);

      } else if (v.getId() == R.id.tv_completed) {
        resetTabs();
        tvCompleted.setSelected(true);
        tabIndex = 1;
        loadOrders(true);
      }
    }
  }
}
