/*
 * Shows a paged list of salary records filtered by month, approval state and driver, inside a
 * pull-to-refresh layout and a multi-state container. The filter values are held in fields. Each
 * picker choice updates one filter and reloads from page 1 through fetchHistory, which calls the
 * presenter. On success the presenter answers with setTotalPage and then showHistory; on failure
 * it calls finishLoading and sets an error state. Load-more moves to the next page only while page
 * is below totalPage, and a summary row is appended once the last page arrives.
 */
package com.syririo.linahu.aliowner.module.purse.salary.list.carowner.fragment.history;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.picker.SinglePicker;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;
import com.syririo.linahu.aliowner.bean.DriverWithSalary;
import com.syririo.linahu.aliowner.bean.Salary;
import com.syririo.linahu.aliowner.bean.response.SalaryHistoryWithOwnerResponse;
import com.syririo.linahu.aliowner.module.purse.salary.list.carowner.adapter.SalaryHistoryAdapter;
import com.syririo.linahu.aliowner.util.DateUtil;
import com.syririo.linahu.aliowner.util.PickerHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SalaryHistoryView extends BaseMvpView implements HistorySalaryView {
    BaseActivity activity;
    CompositeDisposable disposables;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.rcv_salary)
    RecyclerView rcv_salary;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    /**
     * The current page, starting at 1. fetchHistory resets it and load-more advances it.
     */
    int page = 1;
    SalaryHistoryAdapter adapter;
    int totalPage;
    SalaryHistoryPresenter presenter;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.ll_driver)
    LinearLayout llDriver;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    DoublePicker yearMonthPicker;
    SinglePicker<String> statusPicker;
    SinglePicker<DriverWithSalary> driverPicker;
    String time;
    int type = 2;
    /**
     * A value of 0 means no driver filter, and the presenter then omits the field.
     */
    int driverId;
    /**
     * The index picked in the status picker: 0, 1 or 2, in the order the labels are added.
     */
    int state;

    public SalaryHistoryView(Context context, SalaryHistoryPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }


    private void updateEmptyState() {
        // The summary row counts as an item, so the empty screen appears only when a response has
        // no rows and is not taken as the last page. For example, totalPage 0 on page 1 shows the
        // empty screen.
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        disposables = new CompositeDisposable();
        activity = (BaseActivity) getContext();
        Calendar calendar = Calendar.getInstance();
        int year = DateUtil.getYear(calendar);
        // One is added to the result of DateUtil.getMonth to form the month that is shown and
        // sent.
        int month = DateUtil.getMonth(calendar) + 1;
        time = year + "-" + DateUtil.padZero(month);
        tvDate.setText(year + "-" + DateUtil.padZero(month));
        adapter = new SalaryHistoryAdapter();
        rcv_salary.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_salary.setAdapter(adapter);
        fetchHistory(true);
        setupDatePicker();
        setupStatusPicker();
        setupListeners();
    }

    @Override
    public BaseView getBaseView() {
        return mvpView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    public List<String> buildMonthList() {
        List<String> list = new ArrayList<>();
        // Twelve entries, for months 1 through 12, so picker index 0 is month 1.
        for (int i = 0; i <= 11; i++) {
            list.add(DateUtil.padZero(i + 1));
        }
        return list;
    }

    public List<String> buildYearList() {
        // Starts one year before the current year and lists 30 consecutive years, so index 0 is
        // last year and index 1 is the current year.
        int time = DateUtil.getYear(Calendar.getInstance());
        time = time - 1;
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            list.add(time + "");
            time = time + 1;
        }
        return list;
    }

    public void setupDatePicker() {
        yearMonthPicker = new DoublePicker(activity, buildYearList(), buildMonthList());
        yearMonthPicker.setDividerVisible(true);
        yearMonthPicker.setSecondLabel("年", "月");
        yearMonthPicker.setContentPadding(30, 10);
        yearMonthPicker.setSelectedIndex(0, 0);
        PickerHelper.applyStyle(yearMonthPicker, getContext());
        yearMonthPicker.setOnPickListener(new DoublePicker.OnPickListener() {

            @Override
            public void onPicked(int year, int month) {
                // The picked indices map back through newly built lists. For example, (1, 2) gives
                // the current year and the third month entry.
                tvDate.setText(buildYearList().get(year) + "-" + buildMonthList().get(month));
                time = buildYearList().get(year) + "-" + buildMonthList().get(month);
                fetchHistory(true);
            }
        });
    }

    public void setupStatusPicker() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("同意");
        list.add("不同意");
        statusPicker = new SinglePicker<>(activity, list);
        PickerHelper.applyStyle(statusPicker, getContext());
        statusPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int position, Object item) {
                // The position itself becomes the state filter sent with the request.
                state = position;
                tvStatus.setText(list.get(position));
                fetchHistory(true);
            }
        });
    }

    public void setupListeners() {
        multiple_status_view.setOnRetryClickListener(v -> fetchHistory(true));
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + page);
            // With totalPage 3, pages 2 and 3 are requested on later pulls. At page 3 the
            // indicator simply stops.
            if (totalPage > page) {
                page++;
                // Calls the presenter directly so page is not reset to 1, as fetchHistory would
                // do.
                presenter.fetchHistory(false, page, 20, type, time, driverId, state);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        // A pull refresh reloads page 1 without the full-screen loading state, so the list stays
        // visible until the response replaces it.
        refresh_layout.setOnRefreshListener(refreshLayout -> fetchHistory(false));
        llDate.setOnClickListener(v -> yearMonthPicker.show());
        llDriver.setOnClickListener(v -> {
            // The driver list is fetched only until a picker has been built; after that the cached
            // picker is reused.
            if (driverPicker == null) {
                presenter.fetchDrivers();
            } else {
                driverPicker.show();
            }
        });
        llStatus.setOnClickListener(v -> statusPicker.show());
    }

    @Override
    public void finishLoading() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // A failed load-more gives back its page so the next attempt asks for the same one.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showDriverList(List<DriverWithSalary> drivers) {
        // The extra entry is inserted at index 0 of the received list itself, built with 0 as its
        // first argument, so it leads the picker.
        drivers.add(0, new DriverWithSalary(0, "全部"));
        driverPicker = new SinglePicker<>(activity, drivers);
        PickerHelper.applyStyle(driverPicker, getContext());
        driverPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int position, Object item) {
                // Because the id comes from the picked entry, the leading entry clears the driver
                // filter when its id is 0.
                driverId = drivers.get(position).getDriver_id();
                tvDriver.setText(drivers.get(position).getUser_name());
                fetchHistory(true);
            }
        });
        driverPicker.show();
    }

    @Override
    public void showNetworkError() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    public void fetchHistory(boolean firstPage) {
        // Every filter change or retry starts over at page 1, so showHistory replaces the
        // adapter's data rather than appending to it.
        page = 1;
        if (firstPage) {
            // Ends any running pull refresh, marked as unsuccessful, before the presenter shows
            // the loading screen.
            refresh_layout.finishRefresh(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.fetchHistory(firstPage, page, 20, type, time, driverId, state);
    }

    @Override
    public void showHistory(SalaryHistoryWithOwnerResponse response) {
        List<Salary> salaries = response.getPage().getList();
        // The check uses the totalPage set just before this call. For example, on page 2 of 2, a
        // Salary built from the response's money totals is appended after the rows.
        if (page == totalPage) {
            salaries.add(new Salary("总计", response.getMoney().getActual_salary(), response.getMoney().getAll_salary(),
                    response.getMoney().getExtend_time()));
        }
        if (page == 1) {
            adapter.setNewData(salaries);
        } else {
            adapter.addData(salaries);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateEmptyState();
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
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payment_history;
    }

    public HistorySalaryView mvpView() {
        return this;
    }
}
