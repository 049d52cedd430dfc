/*
 * Lists orders whose payment date can be changed, and lets the user filter them, select some and
 * submit a new date; it also opens an order's change record or its detail. Filter inputs are
 * copied into userName, startDate and endDate only on submit, and those stored values feed every
 * page-1 load and every load-more request. Paging shares pageNum with the presenter callbacks:
 * loadOrders resets it to 1 and load-more increments it. showOrders replaces the list on page 1
 * and appends otherwise, and finishRefresh rolls the page back by one. The change request sends
 * the checked orders' original order ids with the picked date.
 */
package com.syririo.linahu.aliowner.module.order.paymentdate.modify;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.OrderWithModifyPaymentDate;
import com.syririo.linahu.aliowner.module.order.detail.OrderDetailActivity;
import com.syririo.linahu.aliowner.module.order.paymentdate.modify.adapter.OrderWithModifyPaymentDateAdapter;
import com.syririo.linahu.aliowner.module.order.paymentdate.modify.record.ModifyRecordActivity;
import com.syririo.linahu.aliowner.util.DateUtil;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.PickerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.widget.SelectPaymentDateDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ModifyPaymentDateView extends BaseActivityView implements ModifyPaymentDateContractView {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcvOrder)
    RecyclerView rcvOrder;
    @BindView(R.id.cl_filter)
    ConstraintLayout cl_filter;
    @BindView(R.id.v_space)
    View v_space;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etStartDate)
    EditText etStartDate;
    @BindView(R.id.etEndDate)
    EditText etEndDate;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.btnModify)
    Button btnModify;
    DatePicker startDatePicker;
    DatePicker endDatePicker;
    /**
     * Subscriptions registered by the presenter; disposed in onDestroy.
     */
    io.reactivex.disposables.CompositeDisposable compositeDisposable;
    OrderWithModifyPaymentDateAdapter orderAdapter;
    private ModifyPaymentDatePresenter presenter;

    public ModifyPaymentDateView(Activity activity, ModifyPaymentDatePresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_payment_date;
    }

    /**
     * Current page, starting at 1; showOrders reads it to decide between replacing and appending.
     */
    int pageNum = 1;
    /**
     * Filter values last accepted by submit, with empty meaning no filter; the input fields may
     * differ from them until the next submit.
     */
    String userName = "";
    String startDate = "";
    String endDate = "";
    /**
     * Page count reported through setTotalPage; load-more only proceeds while it exceeds pageNum.
     */
    int totalPage;

    /**
     * Chooses the status page from the adapter's item count after data changes, so an empty result
     * shows the empty page.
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
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("更改还款日期");
        toolBar.setBackListener(v -> {
            getActivity().finish();
        });
        // The toolbar action only reveals the filter panel; tapping the spacer or submitting hides
        // it again.
        toolBar.setTextWithListener("筛选", v -> {
            cl_filter.setVisibility(View.VISIBLE);
        });
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        orderAdapter = new OrderWithModifyPaymentDateAdapter();
        orderAdapter.setEditable(true);
        rcvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvOrder.setAdapter(orderAdapter);
        // Initial load of page 1 with progress, using the empty filter values.
        loadOrders(true);
        startDatePicker = new DatePicker(getActivity());
        endDatePicker = new DatePicker(getActivity());
        setupDatePicker(startDatePicker, etStartDate);
        setupDatePicker(endDatePicker, etEndDate);
        bindListeners();
    }

    @Override
    public BaseView getView() {
        return getViewInterface();
    }

    public ModifyPaymentDateContractView getViewInterface() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every subscription registered through addDisposable, so pending requests stop
        // delivering results to this view.
        compositeDisposable.dispose();
    }

    /**
     * Scans the adapter's data in display order and collects the checked orders into a new list;
     * the modify button takes its default date from the last entry.
     */
    public List<OrderWithModifyPaymentDate> getCheckedOrders() {
        List<OrderWithModifyPaymentDate> checkedOrders = new ArrayList<>();
        for (OrderWithModifyPaymentDate order : orderAdapter.getData()) {
            if (order.isIs_checked()) {
                checkedOrders.add(order);
            }
        }
        return checkedOrders;
    }

    public void bindListeners() {
        multiple_status_view.setOnRetryClickListener(v -> {
            loadOrders(true);
        });
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + pageNum);
            // Example: with totalPage 3, pages 2 and 3 are requested in turn; once pageNum reaches
            // 3 the gesture just ends.
            if (totalPage > pageNum) {
                pageNum++;
                // The increment happens before the request, so showOrders sees a page above 1 and
                // appends.
                presenter.loadOrders(false, pageNum, 20, userName, startDate, endDate);
            } else {
                refreshLayout.finishLoadMore();
            }
        });

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 without the progress dialog.
                loadOrders(false);
            }
        });

        v_space.setOnClickListener(v -> {
            cl_filter.setVisibility(View.GONE);
        });

        etStartDate.setOnClickListener(v -> startDatePicker.show());
        etEndDate.setOnClickListener(v -> endDatePicker.show());
        // Reset clears only the inputs; the stored filter stays in effect until the next submit.
        tvReset.setOnClickListener(v -> {
            etUserName.setText("");
            etStartDate.setText("");
            etEndDate.setText("");
        });

        tvSubmit.setOnClickListener(v -> {
            userName = etUserName.getText().toString().trim();
            startDate = etStartDate.getText().toString().trim();
            endDate = etEndDate.getText().toString().trim();
            // A date range must have both ends or neither; an empty pair means no date filter.
            if (!startDate.isEmpty() && endDate.isEmpty()) {
                ToastUtils.showShort("请选择结束日期");
                return;
            }
            if (startDate.isEmpty() && !endDate.isEmpty()) {
                ToastUtils.showShort("请选择开始日期");
                return;
            }
            KeyboardUtils.hideSoftInput(getActivity());
            cl_filter.setVisibility(View.GONE);
            // Resubmitting restarts paging from page 1 with progress.
            loadOrders(true);
        });


        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Orders whose can_modify is not 1 ignore taps.
            if (orderAdapter.getItem(position).getCan_modify() == 1) {
                orderAdapter.getItem(position).setIs_checked(!orderAdapter.getItem(position).isIs_checked());
                // only orders of the same user may stay checked together
                for (OrderWithModifyPaymentDate order : orderAdapter.getData()
                ) {
                    // Example: an order of user 5 is checked; tapping an order of user 7 checks
                    // the new one and unchecks the first.
                    if (order.isIs_checked() && order.getUser_id() != orderAdapter.getItem(position).getUser_id()) {
                        order.setIs_checked(false);
                    }
                }
                // A full refresh is needed because any row's check state may have changed.
                orderAdapter.notifyDataSetChanged();
            }
        });


        btnModify.setOnClickListener(v -> {
            List<OrderWithModifyPaymentDate> orders = getCheckedOrders();
            if (orders.size() == 0) {
                ToastUtils.showShort("请选择需要更改还款日期的订单");
            } else {
                JsonArray orderIds = new JsonArray();
                for (OrderWithModifyPaymentDate order : orders
                ) {
                    // Each checked order's original order id is converted to Long and added in
                    // list order.
                    orderIds.add(Long.valueOf(order.getOriginal_order_id()));
                }
                // The dialog opens on the payment date of the last checked order.
                String paymentDate = orders.get(orders.size() - 1).getPayment_date();
                SelectPaymentDateDialog dialog = new SelectPaymentDateDialog(getActivity());
                dialog.setDate(paymentDate);
                // The request body, an orderIds array plus a paymentDate string, is built only
                // when the dialog reports a chosen date.
                dialog.setListener(selectDate -> {
                    JsonObject param = new JsonObject();
                    param.add("orderIds", orderIds);
                    param.addProperty("paymentDate", selectDate);
                    presenter.modifyPaymentDate(param);
                });

                dialog.show();
            }
        });

        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_ModifyRecord) {
                    IntentHelper intentHelper = IntentHelper.from(getActivity());
                    // The record screen receives the whole order object, while the other child
                    // view passes only the order id to the detail screen.
                    intentHelper.put2(orderAdapter.getItem(position));
                    intentHelper.to(ModifyRecordActivity.class);
                    intentHelper.start();
                } else if (view.getId() == R.id.tv_Modify) {
                    IntentHelper intentHelper = IntentHelper.from(getActivity());
                    intentHelper.put2(orderAdapter.getItem(position).getOrder_id());
                    intentHelper.to(OrderDetailActivity.class);
                    intentHelper.start();
                }
            }
        });
    }

    @Override
    public void showProgress() {
        // Both progress methods delegate to the hosting activity's loading dialog.
        getActivity().showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        getActivity().hideLoadingDialog();
    }

    @Override
    public void finishRefresh() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // A failed load-more gives back its page so the next attempt asks for the same one.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void reloadData() {
        // Reloads page 1 with the current stored filter and no progress dialog.
        loadOrders(false);
    }

    @Override
    public void showEmpty() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showContent() {
        multiple_status_view.showLoading();
    }

    public void setupDatePicker(DatePicker picker, View v) {
        picker.setAnimationStyle(R.style.PopupBottomAnimation);
        picker.setUseWeight(true);
        // The top padding is 10 dp converted to pixels for this device.
        picker.setTopPadding(cn.qqtheme.framework.util.ConvertUtils.toPx(getActivity(), 10.0F));
        picker.setRangeEnd(2100, 12, 31);
        picker.setRangeStart(1971, 1, 1);
        // The picker opens on today's date inside the fixed range set just above.
        picker.setSelectedItem(DateUtil.currentYear(), DateUtil.currentMonth(), DateUtil.currentDay());
        picker.setResetWhileWheel(false);
        PickerHelper.applyStyle(picker, getActivity());
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {

                // The target field is told apart by the id of the view passed to setupDatePicker.
                if (v.getId() == R.id.etStartDate) {
                    // The date string joins the picker's year, month and day with hyphens and is
                    // parsed back with the yyyy-MM-dd pattern for the comparison.
                    String chooseDate = year + "-" + month + "-" + day;
                    if (!etEndDate.getText().toString().trim().isEmpty()) {
                        Date end = DateUtil.parse("yyyy-MM-dd", etEndDate.getText().toString().trim());
                        Date begin = DateUtil.parse("yyyy-MM-dd", chooseDate);
                        // A start date whose daysBetween result against the set end is zero or
                        // negative is refused with a toast and leaves the field unchanged.
                        if (DateUtil.daysBetween(begin, end) <= 0) {
                            ToastUtil.show("结束时间不能小于开始时间");
                            return;
                        } else {
                            etStartDate.setText(chooseDate);
                        }
                    } else {
                        etStartDate.setText(chooseDate);
                    }
                } else if (v.getId() == R.id.etEndDate) {
                    String chooseDate = year + "-" + month + "-" + day;
                    if (!etStartDate.getText().toString().trim().isEmpty()) {
                        Date begin = DateUtil.parse("yyyy-MM-dd", etStartDate.getText().toString());
                        Date end = DateUtil.parse("yyyy-MM-dd", chooseDate);
                        // Same check for the end date, made only when a start date is already set;
                        // with no start, any end date is accepted.
                        if (DateUtil.daysBetween(begin, end) <= 0) {
                            ToastUtil.show("结束时间不能小于开始时间");
                            return;
                        }
                    }
                    etEndDate.setText(chooseDate);
                }
            }
        });
    }

    public void loadOrders(boolean firstLoad) {
        // Every fresh load restarts at page 1, so the next showOrders call replaces the list.
        pageNum = 1;
        if (firstLoad)
            refresh_layout.finishRefresh(false);
        // Load-more is switched on for each new page-1 load.
        refresh_layout.setEnableLoadMore(true);
        presenter.loadOrders(firstLoad, pageNum, 20, userName, startDate, endDate);
    }

    @Override
    public void showOrders(List<OrderWithModifyPaymentDate> orders) {
        if (pageNum == 1)
            orderAdapter.replaceData(orders);
        else {
            orderAdapter.addData(orders);
        }
        // Both indicators are stopped here because the same callback serves refresh and load-more.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateEmptyState();
    }

    @Override
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        compositeDisposable.add(disposable);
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
