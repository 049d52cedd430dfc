/*
 * Order-search screen: the user types an order number, and tapping search loads matching orders
 * page by page into a refreshable list. Each adapter action becomes an id or a JSON body for a
 * presenter call, some only after a confirmation, date or settlement dialog. The search, refresh
 * and load-more paths share pageNumber, totalPage and searchKeyword with showOrders, which
 * replaces the list on page 1 and appends on later pages. A "refresh" event from EventBus reloads
 * from the first page, and onDestroy releases both the registration and pending requests.
 */
package com.syririo.linahu.aliowner.module.order.search.carowner;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.Order;
import com.syririo.linahu.aliowner.bean.RefundDateSection;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.main.fragment.order.carowner.adapter.OrderAdapter;
import com.syririo.linahu.aliowner.module.main.fragment.order.carowner.dialog.AgreeRefundDialogNew;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.widget.AheadSettlementDialog;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderSearchView extends BaseActivityView implements CarOwnerOrderSearchView {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.rcv_order)
    RecyclerView rcv_order;
    
    @BindView(R.id.iv_back)
    ImageView ivBack;
    
    @BindView(R.id.tv_search)
    TextView tvSearch;
    
    @BindView(R.id.et_order_number)
    EditText etOrderNumber;
    OrderAdapter adapter;

    /**
     * Set by the presenter through setTotalPage; load more asks for another page only while this
     * exceeds pageNumber.
     */
    int totalPage;
    CompositeDisposable disposables;

    OrderSearchPresenter presenter;
    /**
     * Captured, trimmed, when search is tapped and reused by refresh, retry, load more and event
     * reloads; null until the first tap.
     */
    String searchKeyword;
    /**
     * Page last requested: loadOrders resets it to 1, and load more increments it before asking.
     */
    int pageNumber = 1;
    /**
     * Never changed in this class, so every load filters with state 0.
     */
    int orderState = 0;
    /**
     * Order whose refund is being agreed when its hireType isn't 0; showAgreeRefundDialog reads it
     * after the loadRefundOrder response arrives.
     */
    private Order selectedOrder;
    /**
     * Kept so onAheadSettleSuccess can dismiss the dialog that settleAhead opened.
     */
    private AheadSettlementDialog aheadSettlementDialog;

    public OrderSearchView(Activity activity, OrderSearchPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    // 根据订单总数判断是否显示多状态中的empty状态
    private void updateViewState() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Registering here lets the @Subscribe onEvent method receive refresh events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        // disposables and adapter are created before bindListeners, because the listeners use
        // adapter and every request is added to disposables.
        disposables = new CompositeDisposable();
        rcv_order.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderAdapter();
        rcv_order.setAdapter(adapter);
        bindListeners();
    }

    @Override
    public BaseView asBaseView() {
        return asOrderSearchView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_search;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        disposables.dispose();
    }

    public void bindListeners() {
        ivBack.setOnClickListener(view -> getActivity().finish());
        tvSearch.setOnClickListener(view -> {
            searchKeyword = etOrderNumber.getText().toString().trim();
            // Whitespace-only input trims to empty and gets only a toast; no request is sent.
            if (searchKeyword.isEmpty()) {
                ToastUtil.show("请输入订单编号");
                return;
            }
            // A new search starts at page 1 with the full loading state.
            loadOrders(true);
        });
        adapter.setListener(new OrderAdapter.OnOrderOperateListener() {
            // Adapter callbacks map to presenter calls under different names: refusePostpone goes
            // to rejectRefund, and refuseRefund goes to refundOrder, both with an {id, reason}
            // body.
            @Override
            public void refusePostpone(Order order, String reason) {
                JsonObject data = new JsonObject();
                data.addProperty("id", order.getId());
                data.addProperty("reason", reason);
                presenter.rejectRefund(data);
            }

            @Override
            public void refuseRefund(Order order, String reason) {
                JsonObject data = new JsonObject();
                data.addProperty("id", order.getId());
                data.addProperty("reason", reason);
                presenter.refundOrder(data);
            }

            @Override
            public void agreePostpone(Order order) {
                JsonObject data = new JsonObject();
                data.addProperty("id", order.getId());
                presenter.confirmOrder(data);
            }

            @Override
            public void handleCancel(Order order, int state) {
                JsonObject data = new JsonObject();
                data.addProperty("id", order.getId());
                data.addProperty("state", state);
                presenter.changeOrderState(data);
            }

            @Override
            public void agreeRefund(Order order) {
                // hireType 0 opens the date dialog at once. Other types first fetch a refund date
                // section by order number, and showAgreeRefundDialog opens the dialog afterwards.
                if (order.getHireType() == 0) {
                    AgreeRefundDialogNew dialogNew = new AgreeRefundDialogNew(getActivity());
                    // The last three characters of faultTime are cut off, and ":00" is appended to
                    // the picked time below. A value ending in "10:30:00" is therefore shown as
                    // "10:30" and sent back as "10:30:00".
                    dialogNew.setDate(order.getFaultTime().substring(0, order.getFaultTime().length() - 3));
                    dialogNew.setListener(time -> {
                        JsonObject data = new JsonObject();
                        data.addProperty("id", order.getId());
                        data.addProperty("date", time + ":00");
                        presenter.agreeRefund(data);
                    });
                    dialogNew.setOrder(order);
                    dialogNew.show();
                    return;
                }

                // Stored before the request because showAgreeRefundDialog, which the presenter
                // calls later, receives no order argument.
                selectedOrder = order;
                presenter.loadRefundOrder(order.getOrderNumber());

            }

            @Override
            public void deleteOrder(long id) {
                ConfirmDialog dialog = new ConfirmDialog(getActivity(), "确定", "取消", false);
                dialog.setTitle("确定要删除该订单吗?");
                // The listener gets the clicked view; only a click on tv_sure deletes, and any
                // other click sends nothing.
                dialog.setListener(view -> {
                    int id1 = view.getId();
                    if (id1 == R.id.tv_sure) {
                        presenter.deleteOrder(id);//删除订单
                    }

                });
                dialog.show();
            }

            @Override
            public void settleAhead(Order order) {

                // A new dialog is created on each tap and stored in the field, so
                // onAheadSettleSuccess closes the most recent one.
                aheadSettlementDialog = new AheadSettlementDialog(getActivity());
                aheadSettlementDialog.setRate(order.getDailyInterestRatio());
                aheadSettlementDialog.setStartTime(order.getSettlementTimeOriginal());
                aheadSettlementDialog.setEndTime(order.getSettlementTimeNormal());
                // The amount shown is settlement money plus settlement interest, e.g. 1000 + 15
                // gives 1015.
                aheadSettlementDialog.setAmount(order.getSettlementMoney() + order.getSettlementInterest());
                aheadSettlementDialog.setListener((aheadDate -> {
                    JsonObject data = new JsonObject();
                    // This body uses the keys orderId and aheadDate rather than the id key that
                    // the other actions use.
                    data.addProperty("orderId", order.getId());
                    data.addProperty("aheadDate", aheadDate);
                    presenter.settleInAdvance(data);
                }));
                aheadSettlementDialog.show();
            }

            @Override
            public void closeOrder(long id) {
                ConfirmDialog dialog = new ConfirmDialog(getActivity(), "确定", "取消", false);
                dialog.setTitle("确定要关闭该订单吗?");
                // As with delete, only the tv_sure button triggers the presenter call.
                dialog.setListener(view -> {
                    int id1 = view.getId();
                    if (id1 == R.id.tv_sure) {
                        presenter.closeOrder(id);//关闭订单
                    }

                });
                dialog.show();
            }
        });
        refresh_layout.setOnLoadMoreListener(layout -> {
            Log.e("totalPage=", totalPage + "----" + pageNumber);
            // Another page is requested only while totalPage is larger; otherwise the load-more
            // spinner just stops. With totalPage 3, pageNumber 2 requests page 3, and pageNumber 3
            // stops.
            if (totalPage > pageNumber) {
                pageNumber++;
                presenter.loadOrders(false, pageNumber, 20, orderState, searchKeyword);
            } else {
                layout.finishLoadMore();
            }
        });
        // Pull-to-refresh reloads from page 1 without the full loading state.
        refresh_layout.setOnRefreshListener(layout -> loadOrders(false));

        multiple_status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOrders(true);
            }
        });
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void gotoRefundList() {
        // Only shows the activity's loading dialog; gotoOrderList dismisses it.
        getActivity().showLoadingDialog();
    }

    @Override
    public void gotoOrderList() {
        getActivity().dismissLoadingDialog();
    }

    @Override
    public void refreshOrders() {
        // Reloads page 1 with the current keyword and without the full loading state;
        // onAheadSettleSuccess uses it after closing its dialog.
        loadOrders(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only the message "refresh" triggers a reload; ThreadMode.MAIN delivers it on the main
        // thread, where view calls are allowed.
        if (event.getMessage().equals("refresh")) {
            loadOrders(true);
        }
    }

    @Override
    public void onAheadSettleSuccess() {
        // Relies on settleAhead having created aheadSettlementDialog before the presenter reports
        // success.
        aheadSettlementDialog.dismiss();
        refreshOrders();
    }

    @Override
    public void finishRefreshing() {
        // Ends both spinners, whichever of refresh or load more was running.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showAgreeRefundDialog(RefundDateSection section) {

        AgreeRefundDialogNew dialogNew = new AgreeRefundDialogNew(getActivity());
        // Uses the same trimming as the hireType 0 path, but the dialog also starts at the
        // section's begin time.
        dialogNew.setDate(selectedOrder.getFaultTime().substring(0, selectedOrder.getFaultTime().length() - 3));
        dialogNew.onDateChanged(section.getBegin_time());
        dialogNew.setListener(time -> {
            JsonObject data = new JsonObject();
            data.addProperty("id", selectedOrder.getId());
            data.addProperty("date", time + ":00");
            presenter.agreeRefund(data);

        });
        dialogNew.setOrder(selectedOrder);
        dialogNew.show();

    }

    // 请求订单列表
    public void loadOrders(boolean showDialog) {
        // Every reload starts again at page 1, so showOrders replaces the list rather than
        // appending to it.
        pageNumber = 1;


        // With the dialog shown, a running refresh is ended first; load more is enabled again
        // on every reload.
        if (showDialog)
            refresh_layout.finishRefresh(false);
        refresh_layout.setEnableLoadMore(true);

        // Page size is fixed at 20 here and in load more.
        presenter.loadOrders(showDialog, pageNumber, 20, orderState, searchKeyword);
    }

    @Override
    public void showOrders(List<Order> orders) {
        // pageNumber is read when the response arrives, so page 1 replaces the adapter data and
        // later pages append; page 2's rows go after page 1's.
        if (pageNumber == 1) {
            adapter.setNewData(orders);
        } else {
            adapter.addData(orders);
        }
        // Both spinners end before the empty or content state is chosen from the adapter's item
        // count.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateViewState();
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
        // Called by the presenter with the response's page count; the load-more listener compares
        // pageNumber against it.
        this.totalPage = totalPage;
    }

    /**
     * Returns this object as the contract type.
     */
    public CarOwnerOrderSearchView asOrderSearchView() {
        return this;
    }
}
