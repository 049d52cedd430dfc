/*
 * Shows the owner's salary list with year-month, driver and status filters, pull-to-refresh and
 * paged load-more, and implements the callbacks the presenter drives. Filter state (date,
 * driverId, statusIndex, type) lives in fields that every loadSalaries call reads, so a filter
 * change sets its field and then reloads from page one. On success the presenter calls
 * setTotalPage and then showSalaries; on a failed salary load it calls finishRefreshing and then
 * showNoNetwork or showError. Each subscription the presenter creates comes back through
 * addDisposable and is disposed in onDestroy.
 */
package com.syririo.linahu.aliowner.module.purse.salary.list.carowner.fragment.ready;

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
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;
import com.syririo.linahu.aliowner.bean.DriverWithSalary;
import com.syririo.linahu.aliowner.bean.Salary;
import com.syririo.linahu.aliowner.bean.response.SalaryHistoryWithOwnerResponse;
import com.syririo.linahu.aliowner.module.purse.salary.list.carowner.adapter.SalaryReadyAdapter;
import com.syririo.linahu.aliowner.util.DateUtil;
import com.syririo.linahu.aliowner.util.PickerHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SalaryReadyView extends BaseMvpView<SalaryReadyViewContract> implements SalaryReadyViewContract {
    /**
     * Current page of the list, counted from 1; loadSalaries resets it to 1, load-more raises it
     * and finishRefreshing lowers it again after a failed load.
     */
    int page = 1;
    /**
     * Page count from the last successful response, set just before showSalaries; load-more only
     * goes on while it is greater than page.
     */
    int totalPage;
    /**
     * Driver filter sent to the presenter; 0, the id of the entry showDrivers puts at index 0,
     * means no driver filter.
     */
    int driverId;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    SalaryReadyAdapter adapter;
    List<Salary> salaries;
    @BindView(R.id.rcv_salary)
    RecyclerView rcv_salary;

    /**
     * Sent unchanged as the request's type; nothing in this class changes it.
     */
    int type = 1;
    /**
     * Year-month filter text, a year, a dash, then the formatted month; initView seeds it with the
     * current month and the date picker replaces it.
     */
    String date;
    /**
     * Index picked in the status picker, 0 to 2, sent directly as the request's state.
     */
    int statusIndex;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvDriver)
    TextView tvDriver;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.llDriver)
    LinearLayout llDriver;
    @BindView(R.id.llStatus)
    LinearLayout llStatus;
    /**
     * Collects every presenter subscription so onDestroy can dispose them together.
     */
    CompositeDisposable compositeDisposable;
    SalaryReadyPresenterContract presenter;
    BaseActivity activity;

    DoublePicker datePicker;//日期选择
    /**
     * Built by showDrivers on the first driver-row click; while it is null, a click fetches
     * drivers instead of showing a picker.
     */
    SinglePicker<DriverWithSalary> driverPicker;//司机列表
    SinglePicker<String> statusPicker;

    public SalaryReadyView(Context context, SalaryReadyPresenterContract presenter) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * Order matters: compositeDisposable and date must exist before loadSalaries, because the
     * presenter registers its observer through addDisposable and sends date as the time filter.
     * The pickers and listeners are set up after the first load, since they are only used on user
     * clicks.
     */
    @Override
    protected void initView() {
        super.initView();
        compositeDisposable = new CompositeDisposable();
        activity = (BaseActivity) getContext();
        Calendar calendar = Calendar.getInstance();
        int year = DateUtil.getYear(calendar);
        int month = DateUtil.getMonth(calendar);
        // The month from DateUtil.getMonth is raised by one before formatting, matching the 1 to
        // 12 range that getMonthList formats.
        date = year + "-" + DateUtil.formatMonth(month + 1);
        tvDate.setText(year + "-" + DateUtil.formatMonth(month + 1));
        adapter = new SalaryReadyAdapter();
        rcv_salary.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_salary.setAdapter(adapter);
        loadSalaries(true);
        initDatePicker();
        initStatusPicker();
        initListeners();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_salary_ready_or_history;
    }



    @Override
    public SalaryReadyViewContract getView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    /**
     * Twelve entries, formatMonth(1) through formatMonth(12), used as the picker's second column,
     * so a column index plus one is the month.
     */
    public List<String> getMonthList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= 11; i++) {
            list.add(DateUtil.formatMonth(i + 1));
        }
        return list;
    }

    /**
     * Thirty consecutive year strings for the picker's first column, starting one below
     * DateUtil.getYear: if that returns N, the list runs N-1, N, up to N+28.
     */
    public List<String> getDayList() {
        int day = DateUtil.getYear(Calendar.getInstance());
        day--;
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            list.add(day + "");
            day++;
        }
        return list;
    }

    public void initDatePicker() {
        datePicker = new DoublePicker(activity, getDayList(), getMonthList());
        datePicker.setDividerVisible(true);
        datePicker.setSecondLabel("年", "月");
        datePicker.setContentPadding(30, 10);
        // Both columns open on their first entries, the year below the current one and the first
        // month.
        datePicker.setSelectedIndex(0, 0);
        PickerHelper.applyStyle(datePicker, getContext());
        datePicker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int firstIndex, int secondIndex) {
                // Both lists are rebuilt with the same contents, so the label and the date filter
                // get the same text; for example indexes 1 and 2 give N, a dash and
                // formatMonth(3).
                tvDate.setText(getDayList().get(firstIndex) + "-" + getMonthList().get(secondIndex));
                date = getDayList().get(firstIndex) + "-" + getMonthList().get(secondIndex);
                loadSalaries(true);
            }
        });
    }

    public void initStatusPicker() {
        List<String> statuses = new ArrayList<>();
        statuses.add("全部");
        statuses.add("同意");
        statuses.add("不同意");
        statusPicker = new SinglePicker<>(activity, statuses);
        PickerHelper.applyStyle(statusPicker, getContext());
        statusPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                // The index itself becomes the state filter, so reordering this list changes which
                // state value each label sends.
                statusIndex = index;
                tvStatus.setText(statuses.get(index));
                loadSalaries(true);
            }
        });

    }

    public void initListeners() {
        // Retrying from the error or no-network page restarts at page 1 with the loading page
        // shown.
        multiple_status_view.setOnRetryClickListener(v -> loadSalaries(true));

        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
                    Log.e("totalPage=", totalPage + "----" + page);
                    // With totalPage 3, pages 2 and 3 are requested on the next two pulls; at page
                    // 3 the pull only closes the footer.
                    if (totalPage > page) {
                        page++;
                        presenter.loadSalaries(false, page, 20, type, date, driverId, statusIndex);
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }

        );
        // Pull-to-refresh reloads page 1 without the loading page, since the refresh header
        // already shows progress.
        refresh_layout.setOnRefreshListener(refreshLayout -> loadSalaries(false));

        llDate.setOnClickListener(v -> datePicker.show());
        llDriver.setOnClickListener(v -> {
            // If the driver fetch fails, driverPicker stays null and the next click tries the
            // fetch again.
            if (driverPicker == null) {
                presenter.loadDrivers();
            } else {
                driverPicker.show();
            }

        });
        llStatus.setOnClickListener(v -> statusPicker.show());
    }

    /**
     * Called by the salary load's onError; it ends both refresh and load-more indicators so
     * neither keeps spinning after a failure.
     */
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
    public void showDrivers(List<DriverWithSalary> drivers) {
        // An id-0 entry at the front gives an all-drivers choice whose id the presenter leaves out
        // of the request; this changes the list passed in by the presenter.
        drivers.add(0, new DriverWithSalary(0, "全部"));
        driverPicker = new SinglePicker<>(activity, drivers);
        PickerHelper.applyStyle(driverPicker, getContext());
        driverPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                driverId = drivers.get(index).getDriver_id();
                tvDriver.setText(drivers.get(index).getUser_name());
                loadSalaries(true);
            }
        });
        driverPicker.show();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    private void updateStatusView() {
        // Checked after setData or addData, so the empty page only appears when the adapter holds
        // no rows at all.
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    public void loadSalaries(boolean isShowLoading) {
        // Every filter change and retry comes through here, so results always restart from page 1.
        page = 1;
        if (isShowLoading)
            refresh_layout.finishRefresh(false);
        refresh_layout.setEnableLoadMore(true);
        presenter.loadSalaries(isShowLoading, page, 20, type, date, driverId, statusIndex);
    }

    @Override
    public void showSalaries(SalaryHistoryWithOwnerResponse response) {
        salaries = response.getPage().getList();
        // The totals row is added only when the last page arrives; with totalPage 3 it follows
        // page 3's rows. If totalPage is 0, page never equals it and no totals row appears.
        if (page == totalPage) {
            salaries.add(new Salary("总计", response.getMoney().getActual_salary(), response.getMoney().getAll_salary(), response.getMoney().getExtend_time()));
        }
        // Page 1 replaces the adapter's rows after a refresh or filter change; later pages are
        // appended.
        if (page == 1) {
            adapter.setData(salaries);
        } else {
            adapter.addData(salaries);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();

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
        compositeDisposable.add(disposable);
    }


}
