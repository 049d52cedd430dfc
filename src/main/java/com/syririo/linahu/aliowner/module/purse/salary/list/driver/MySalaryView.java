/*
 * Drives the salary list screen. It holds the current filters (month, car owner, status) and the
 * paging position, asks the presenter for data whenever one of them changes, and renders the
 * replies into a RecyclerView inside a status view. That status view switches among loading,
 * empty, content, error and no-network. Filter changes, retry and pull-to-refresh all go through
 * loadData, which restarts at page 1. Scrolling to the end requests the next page until totalPage
 * is reached. Subscriptions from the presenter are collected in one CompositeDisposable and
 * disposed together in onDestroy.
 */
package com.syririo.linahu.aliowner.module.purse.salary.list.driver;

import android.app.Activity;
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
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.CarOwnerWithSalary;
import com.syririo.linahu.aliowner.bean.response.SalaryHistoryWithOwnerResponse;
import com.syririo.linahu.aliowner.module.purse.salary.list.driver.adapter.MySalaryAdapter;
import com.syririo.linahu.aliowner.util.DateUtil;
import com.syririo.linahu.aliowner.util.PickerHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.widget.WarnDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MySalaryView extends BaseActivityView implements MySalaryContractView {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.rcv_salary)
    RecyclerView rcv_salary;

    @BindView(R.id.llDate)
    LinearLayout llDate;

    @BindView(R.id.llCarOwner)
    LinearLayout llCarOwner;

    @BindView(R.id.llStatus)
    LinearLayout llStatus;

    @BindView(R.id.tvCarOwner)
    TextView tvCarOwner;

    @BindView(R.id.tvStatus)
    TextView tvStatus;

    @BindView(R.id.tvDate)
    TextView tvDate;

    MySalaryAdapter adapter;

    MySalaryPresenter presenter;

    WarnDialog warnDialog;

    public MySalaryView(Activity activity, MySalaryPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    /**
     * Page currently shown. loadData sets it to 1, load-more raises it, and finishRefresh lowers
     * it after a failure. showSalaryHistory uses it to choose between replacing and appending the
     * list.
     */
    int page = 1;

    int totalPage;

    /**
     * Runs after each successful page, so a filter that returns nothing shows the empty state
     * instead of a blank list.
     */
    private void updateEmptyState() {
        if (adapter.getItemCount() == 0) multiple_status_view.showEmpty();
        else multiple_status_view.showContent();
    }


    @Override
    protected void init() {
        super.init();
        warnDialog = new WarnDialog(getActivity(),false);
        warnDialog.setMessage("示例车主于每月十号发放驾驶员薪资，请自行关注薪资发放情况，如有疑问请自行联系车主或拨打客服电话。");
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("我的薪资");
        toolBar.setBackListener(v -> getActivity().finish());
        toolBar.setTipListener(v -> warnDialog.show());
        // disposables, activity and the adapter must be set before loadData and the picker setup
        // below. The presenter registers its subscription through addDisposable, the pickers are
        // built on activity, and the reply is rendered into the adapter.
        disposables = new CompositeDisposable();
        activity = getActivity();
        Calendar calendar = Calendar.getInstance();
        int year = DateUtil.getYear(calendar);
        int month = DateUtil.getMonth(calendar) + 1;
        // The initial filter uses the same year-month form that the date picker produces, so the
        // first request and later picked months send matching strings.
        date = "" + year + "-" + DateUtil.formatNumber(month);
        tvDate.setText("" + year + "-" + DateUtil.formatNumber(month));
        adapter = new MySalaryAdapter();
        rcv_salary.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_salary.setAdapter(adapter);
        loadData(true);
        initDatePicker();
        initStatusPicker();
        initListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_salary;
    }

    public MySalaryContractView getContractView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();

    }

    /**
     * Returns formatNumber of 1 through 12, so picked index i stands for month i + 1.
     */
    public List<String> getMonths() {
        List<String> months = new ArrayList<>();
        for (int i = 0; i <= 11; i++) {
            months.add(DateUtil.formatNumber(i + 1));
        }
        return months;
    }

    /**
     * Thirty years starting from last year: if the current year is N, the list holds N-1 through
     * N+28, and index 0 is N-1.
     */
    public List<String> getYears() {
        int year = DateUtil.getYear(Calendar.getInstance());
        year = year - 1;
        List<String> years = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            years.add("" + (year++));
        }
        return years;
    }

    DoublePicker datePicker;

    public void initDatePicker() {
        datePicker = new DoublePicker(activity, getYears(), getMonths());
        datePicker.setDividerVisible(true);
        datePicker.setSecondLabel("年", "月");
        datePicker.setContentPadding(30, 10);
        // Index (0, 0) preselects the first entry of each list, whatever month tvDate shows.
        datePicker.setSelectedIndex(0, 0);
        PickerHelper.attach(datePicker, getActivity());
        datePicker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int yearIndex, int monthIndex) {
                // The label and the date filter are built from the same two entries, then the list
                // reloads from page 1.
                tvDate.setText(getYears().get(yearIndex) + "-" + getMonths().get(monthIndex));
                date = getYears().get(yearIndex) + "-" + getMonths().get(monthIndex);
                loadData(true);
            }
        });
    }

    SinglePicker<String> statusPicker;

    public void initStatusPicker() {
        List<String> statuss = new ArrayList<>();
        statuss.add("全部记录");
        statuss.add("同意");
        statuss.add("不同意");
        statusPicker = new SinglePicker<>(activity, statuss);
        PickerHelper.attach(statusPicker, getActivity());
        statusPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                // The picked index is sent as the status filter as it is: 0 for all records, 1 and
                // 2 for the second and third entries.
                status = index;
                tvStatus.setText(statuss.get(index));
                loadData(true);
            }
        });
    }

    /**
     * 0 means all owners, which matches the placeholder entry that showCarOwners puts at index 0.
     */
    int ownerId;

    int status;

    String date;

    CompositeDisposable disposables;

    BaseActivity activity;

    public void initListeners() {
        multiple_status_view.setOnRetryClickListener(v -> loadData(true));
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + page);
            // Example: with totalPage 3, a load-more at page 1 or 2 requests the next page. At
            // page 3 it only stops the spinner.
            if (totalPage > page) {
                page++;
                presenter.loadSalaryHistory(false, page, 20, date, ownerId, status);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            loadData(false);
        });
        llDate.setOnClickListener(v -> datePicker.show());
        llCarOwner.setOnClickListener(v -> {
            // The owner list is fetched on the first tap, and the picker is built when it arrives.
            // If that fetch fails, the picker stays null, so the next tap asks again.
            if (carOwnerPicker == null) {
                presenter.loadCarOwners();
            } else {
                carOwnerPicker.show();
            }
        });
        llStatus.setOnClickListener(v -> {
            statusPicker.show();
        });

    }

    SinglePicker<CarOwnerWithSalary> carOwnerPicker;

    @Override
    public void showCarOwners(List<CarOwnerWithSalary> carOwners) {
        // Inserts a placeholder with owner id 0 so that index 0 selects all owners. The list
        // received from the presenter is changed in place and used by the listener below.
        carOwners.add(0, new CarOwnerWithSalary(0, "全部车主"));
        carOwnerPicker = new SinglePicker<>(activity, carOwners);
        PickerHelper.attach(carOwnerPicker, getActivity());
        carOwnerPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                ownerId = carOwners.get(index).getOwner_id();
                tvCarOwner.setText(carOwners.get(index).getUser_name());
                loadData(true);
            }
        });
        carOwnerPicker.show();
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void finishRefresh() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // A failed load-more gives back its page so the next attempt asks for the same one.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    public void loadData(boolean show) {
        // Every fresh load restarts at page 1, so its reply replaces the adapter's data instead of
        // appending to it.
        page = 1;
        if (show) {
            // When the loading state will be shown, any pull-to-refresh still running is stopped
            // and marked as not successful.
            refresh_layout.finishRefresh(false);
        }
        // Load-more is switched back on for each fresh load; the totalPage check in the load-more
        // listener decides whether another page is fetched.
        refresh_layout.setEnableLoadMore(true);
        presenter.loadSalaryHistory(show, page, 20, date, ownerId, status);
    }

    @Override
    public void showSalaryHistory(SalaryHistoryWithOwnerResponse salaryHistory) {
        // Page 1 replaces the list, which covers filter changes and refreshes; later pages are
        // appended.
        if (page == 1) {
            adapter.setData(salaryHistory.getPage().getList());
        } else {
            adapter.addData(salaryHistory.getPage().getList());
        }
        // Both spinners are stopped, whichever gesture started the request.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateEmptyState();
    }

    @Override
    public BaseView getView() {
        return getContractView();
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

}
