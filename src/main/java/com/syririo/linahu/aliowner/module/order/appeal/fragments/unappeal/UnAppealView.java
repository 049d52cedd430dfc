/*
 * Fragment view that lists orders not yet appealed, filtered by user name and date range, from
 * which the user selects orders and files an appeal. Filters arrive as an EventBus event and
 * trigger a blocking reload. Paging resets to page 1 in loadData and advances in steps of 20 on
 * load-more. Tapping an item toggles its check while keeping all checked orders on one user. The
 * appeal button gathers their original order ids, asks for a reason in a dialog and submits
 * through the presenter, which reloads the list on success.
 */
package com.syririo.linahu.aliowner.module.order.appeal.fragments.unappeal;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;
import com.syririo.linahu.aliowner.bean.OrderWithModifyPaymentDate;
import com.syririo.linahu.aliowner.event.OrderFilterEvent;
import com.syririo.linahu.aliowner.module.order.detail.OrderDetailActivity;
import com.syririo.linahu.aliowner.module.order.paymentdate.modify.adapter.OrderWithModifyPaymentDateAdapter;
import com.syririo.linahu.aliowner.module.order.paymentdate.modify.record.ModifyRecordActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.widget.OneEditTextDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnAppealView extends BaseMvpView implements UnAppealPageView {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcvUnAppeal)
    RecyclerView rcvUnAppeal;
    @BindView(R.id.btnAppeal)
    Button btnAppeal;

    private UnAppealPresenter presenter;
    OrderWithModifyPaymentDateAdapter adapter;
    int page = 1;
    int totalPage;
    CompositeDisposable disposables;
    /**
     * Host activity cast from the context, which must be a BaseActivity; it shows and hides the
     * progress dialog during submission.
     */
    BaseActivity activity;
    /**
     * The filter values start empty and are replaced on each OrderFilterEvent; all three are sent
     * with every page request, including load-more.
     */
    String userName = "";
    String startDate = "";
    String endDate = "";

    public UnAppealView(Context context, UnAppealPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }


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

        activity = (BaseActivity) getContext();
        // This registration pairs with the unregister in onDestroy, so filter events reach only a
        // live view.
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();
        adapter = new OrderWithModifyPaymentDateAdapter();
        rcvUnAppeal.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvUnAppeal.setAdapter(adapter);
        loadData(true);
        setListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_order;
    }

    @Override
    public UnAppealPageView getBaseView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Scans every loaded page, not just the visible rows, and returns the checked orders in list
     * order; an empty result means nothing is checked.
     */
    public List<OrderWithModifyPaymentDate> getCheckedOrders() {
        List<OrderWithModifyPaymentDate> checkedOrders = new ArrayList<>();
        for (OrderWithModifyPaymentDate model : adapter.getData()) {
            if (model.isIs_checked()) {
                checkedOrders.add(model);
            }
        }

        return checkedOrders;
    }

    public void setListeners() {
        multiple_status_view.setOnRetryClickListener(view -> {
            loadData(true);
        });

        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + page);
            // Load-more keeps the current filters; for example, with totalPage 2 at page 1 it
            // fetches page 2, and at page 2 it only closes the footer.
            if (totalPage > page) {
                presenter.fetchOrders(false, ++page, 20, userName, startDate, endDate);
            } else {
                refreshLayout.finishLoadMore();
            }

        });
        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));

        adapter.setOnItemClickListener((adapter, view, position) -> {
            OrderWithModifyPaymentDate model = (OrderWithModifyPaymentDate) adapter.getItem(position);
            // The tapped order is toggled first, so the loop below compares the others against its
            // user id; the tapped order shares that id and is left as toggled.
            model.setIs_checked(!model.isIs_checked());
            // Example: order A of user 5 is checked; tapping B of user 7 checks B and clears A,
            // while tapping another order of user 5 keeps both checked.
            for (OrderWithModifyPaymentDate orderModel : this.adapter.getData()) {
//                如果已经选中，并且与其他订单的用户id不同，取消选中
                if (orderModel.isIs_checked() && orderModel.getUser_id() != model.getUser_id()) {
                    orderModel.setIs_checked(false);
                }
            }
            // The whole list is redrawn because the loop may have cleared checks on any row.
            this.adapter.notifyDataSetChanged();
        });

        btnAppeal.setOnClickListener(view -> {
            List<OrderWithModifyPaymentDate> checkedOrders = getCheckedOrders();
            // With nothing checked, only a toast is shown and no dialog opens.
            if (checkedOrders.size() == 0) {
                com.blankj.utilcode.util.ToastUtils.showShort("请选择需要更改还款日期的订单");
            } else {
                JsonArray ids=new JsonArray();
                for (OrderWithModifyPaymentDate model : checkedOrders) {
                    // The appeal body lists each order's original order id, not its order_id.
                    ids.add(model.getOriginal_order_id());
                }

                JsonObject object=new JsonObject();
                object.add("orderIds",ids);
                OneEditTextDialog dialog = new OneEditTextDialog(getContext(), "请输入申诉的理由");
                dialog.setListener(content -> {
                    // The reason is added only when the dialog returns it, and then the same body
                    // object built above is submitted.
                    object.addProperty("appealReason",content);
                    presenter.submitAppeal(object);
                });
                dialog.show();

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // tv_ModifyRecord passes the whole order to ModifyRecordActivity, while tv_Modify
                // passes only the order id, as a Long, to OrderDetailActivity.
                if (view.getId() == R.id.tv_ModifyRecord) {
                    IntentHelper helper = IntentHelper.from(getContext());
                    helper.put(UnAppealView.this.adapter.getItem(position));
                    helper.to(ModifyRecordActivity.class);
                    helper.start();
                } else if (view.getId() == R.id.tv_Modify) {
                    IntentHelper helper = IntentHelper.from(getContext());
                    helper.put(Long.valueOf(UnAppealView.this.adapter.getItem(position).getOrder_id()));
                    helper.to(OrderDetailActivity.class);
                    helper.start();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void dismissProgressDialog() {
        activity.dismissProgressDialog();
    }

    @Override
    public void showProgressDialog() {
        activity.showProgressDialog();

    }

    @Override
    public void finishRefreshing() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // A failed load-more gives back its page so the next attempt asks for the same one.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onAppealSuccess() {
        // After a successful appeal the list reloads from page 1 without the blocking loading
        // state.
        loadData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderFilterEvent event) {
        userName = event.getUserName();
        startDate = event.getStartDate();
        endDate = event.getEndDate();
        loadData(true);
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    public void loadData(boolean autoSwitch) {
        page = 1;
        if (autoSwitch) {
            // A blocking reload closes any pull-to-refresh in progress, marking it unsuccessful,
            // because the status view shows its own loading state.
            refresh_layout.finishRefresh(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.fetchOrders(autoSwitch, page, 20, userName, startDate, endDate);

    }

    @Override
    public void showOrders(List<OrderWithModifyPaymentDate> models) {
        // page is 1 right after loadData, so reloads and filter changes replace the list, while
        // load-more pages are appended.
        if (page == 1) {
            adapter.replaceData(models);
        } else {
            adapter.addData(models);
        }
        // Closes whichever of the refresh header or the load-more footer started this request.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
    }

    @Override
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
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
}
