/*
 * Shows the driver's leave list through PagedListView paging and sends a new request once the form
 * passes its checks. initView binds the widgets and starts the first load. loadPage asks the
 * presenter for 20 rows per page, and showLeaves hands each result to showPage with the adapter.
 * After a successful submit the presenter calls onApplySuccess, which clears the form and reloads
 * the list.
 */
package com.syririo.linahu.aliowner.module.leave.driver;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.PagedListView;
import com.syririo.linahu.aliowner.bean.LeaveWithDriver;
import com.syririo.linahu.aliowner.module.leave.driver.adapter.DriverLeaveAdapter;
import com.syririo.linahu.aliowner.util.DateUtil;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import java.util.Calendar;
import java.util.List;

/**
 * The driver's leave requests, paged, above a form for a new one: start and end date (picked)
 * and a reason.
 */
public class LeaveManagerDriverView extends PagedListView<LeaveDriverContractView> implements LeaveDriverContractView {

    RecyclerView rcv_leave;
    TextView tvBeginDate, tvEndDate;
    EditText etReason;
    Button btnSubmit;

    LeaveDriverPresenter presenter;
    DriverLeaveAdapter adapter;

    public LeaveManagerDriverView(Activity activity, LeaveDriverPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_manager_driver;
    }

    @Override
    protected void initView() {
        // The base setup runs first, and initPaging is called before loadData so the first load
        // goes through paging that is already set up.
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("请假管理");
        toolBar.setBackListener(v -> getActivity().finish());

        initPaging();
        rcv_leave = getRootView().findViewById(R.id.rcv_leave);
        tvBeginDate = getRootView().findViewById(R.id.tv_begin_date);
        tvEndDate = getRootView().findViewById(R.id.tv_end_date);
        etReason = getRootView().findViewById(R.id.et_reason);
        btnSubmit = getRootView().findViewById(R.id.btn_submit);

        adapter = new DriverLeaveAdapter();
        rcv_leave.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_leave.setAdapter(adapter);

        tvBeginDate.setOnClickListener(v -> pickDate(tvBeginDate));
        tvEndDate.setOnClickListener(v -> pickDate(tvEndDate));
        btnSubmit.setOnClickListener(v -> submit());

        loadData(true);
    }

    private void pickDate(TextView target) {
        Calendar now = Calendar.getInstance();
        // The picker opens on today's date. Its month is zero-based, so month + 1 is written, and
        // month and day go through DateUtil.padZero to build the yyyy-MM-dd text that submit
        // compares.
        new DatePickerDialog(getActivity(), (picker, year, month, day) ->
                target.setText(year + "-" + DateUtil.padZero(month + 1) + "-" + DateUtil.padZero(day)),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The checks run in order: begin date, end date, date order, then reason. The first one that
     * fails shows its toast, and nothing is sent.
     */
    private void submit() {
        String begin = tvBeginDate.getText().toString().trim();
        if (begin.isEmpty()) {
            ToastUtil.show("请选择开始日期");
            return;
        }
        String end = tvEndDate.getText().toString().trim();
        if (end.isEmpty()) {
            ToastUtil.show("请选择结束日期");
            return;
        }
        // Both texts come from pickDate in yyyy-MM-dd form; only a compareDate result of 1 stops
        // the submit.
        if (DateUtil.compareDate(begin, end, "yyyy-MM-dd") == 1) {
            ToastUtil.show("结束时间不能小于开始时间");
            return;
        }
        String reason = etReason.getText().toString().trim();
        if (reason.isEmpty()) {
            ToastUtil.show("请输入请假原因");
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("leaveBeginDate", begin);
        params.addProperty("leaveEndDate", end);
        params.addProperty("reason", reason);
        presenter.applyLeave(params);
    }

    @Override
    public void onApplySuccess() {
        ToastUtil.show("提交成功");
        tvBeginDate.setText("");
        tvEndDate.setText("");
        etReason.setText("");
        // Reloads without the loading view so the new request shows in the list.
        loadData(false);
    }

    @Override
    protected void loadPage(boolean loading, int page) {
        // Page size is fixed at 20 rows.
        presenter.loadLeaves(loading, page, 20);
    }

    @Override
    public void showLeaves(List<LeaveWithDriver> leaves) {
        showPage(adapter, leaves);
    }
}
