/*
 * Shows one row per salary record in a recycler list; the adapter only creates holders, and each
 * holder fills its text views from a Salary on bind. A row whose getIsExtend() is 0 shows 0.00 in
 * orange, and tapping it opens a dialog with the refusal time and reason. The detail link opens
 * SalaryDetailActivity with the record id and a type of 1.
 */
package com.syririo.linahu.aliowner.module.purse.salary.list.driver.adapter;

import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.Salary;
import com.syririo.linahu.aliowner.module.purse.salary.detail.SalaryDetailActivity;
import com.syririo.linahu.aliowner.module.purse.salary.list.carowner.dialog.DisagreeReasonDialog;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.MoneyFormatter;

/**
 * 工资记录
 */
public class MySalaryAdapter extends BaseRecyclerAdapter<Salary, MySalaryAdapter.MySalaryAdapterViewHolder> {

    @Override
    protected MySalaryAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        return new MySalaryAdapterViewHolder(parent);
    }

    public static final class MySalaryAdapterViewHolder extends BaseViewHolder2<Salary> {
        @BindView(R.id.tv_real_name)
        TextView tvRealName;
        @BindView(R.id.tv_real_salary)
        TextView tvRealSalary;
        @BindView(R.id.tv_send_date)
        TextView tvSendDate;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        /**
         * Captured from the salary view on the first bind, before any orange is applied, so
         * non-refused rows can restore it.
         */
        private ColorStateList defaultSalaryColors;

        public MySalaryAdapterViewHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void bind(Salary item, int position) {
            tvRealName.setText(item.getName());
            // A new dialog is built on every bind, even for rows that are not refused; it is only
            // reachable through the salary click listener set below.
            DisagreeReasonDialog disagreeReasonDialog = new DisagreeReasonDialog(getContext());
            disagreeReasonDialog.setInfo("车主于" + item.getRefuseTime() + "对您执行了不同意发放薪资的操作，请自行与车主协商！");
            disagreeReasonDialog.setReason(item.getRefuseReason());
            // Only a value of 1 formats the grant salary. Any other value shows the fixed text
            // 0.00, and only 0 also turns orange and becomes clickable. A value of 2, for example,
            // shows 0.00 in the default color with no listener.
            tvRealSalary.setText(item.getIsExtend() == 1 ? MoneyFormatter.format(item.getGrantSalary()) : "0.00");
            tvSendDate.setText(item.getGrantDate());
            // Color and click listener are set for getIsExtend() of 0 and reset otherwise, so a
            // recycled holder does not keep the orange color or the old dialog listener.
            if (defaultSalaryColors == null) {
                defaultSalaryColors = tvRealSalary.getTextColors();
            }
            if (item.getIsExtend() == 0) {
                tvRealSalary.setTextColor(getContext().getResources().getColor(R.color.orange));
                tvRealSalary.setOnClickListener(v -> disagreeReasonDialog.show());
            } else {
                tvRealSalary.setTextColor(defaultSalaryColors);
                tvRealSalary.setOnClickListener(null);
            }
            // Set again on each bind, so a recycled holder opens the detail for its current record
            // id rather than an earlier one.
            tvDetail.setOnClickListener(v -> {
                JsonObject params = new JsonObject();
                params.addProperty("id", item.getId());
                params.addProperty("type", 1);
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.put(params);
                intentHelper.to(SalaryDetailActivity.class);
                intentHelper.start();
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_salary;
        }
    }
}
