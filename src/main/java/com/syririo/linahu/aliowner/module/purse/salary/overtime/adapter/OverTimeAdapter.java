/*
 * Lists overtime rows. The adapter only creates holders that use the item_overtime layout, and
 * each holder writes an OverTime's order number, time section, duration, formatted salary and
 * address into its text views on bind.
 */
package com.syririo.linahu.aliowner.module.purse.salary.overtime.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.OverTime;
import com.syririo.linahu.aliowner.util.MoneyFormatter;

public class OverTimeAdapter extends BaseRecyclerAdapter<OverTime, OverTimeAdapter.OverTimeAdapterViewHolder> {

    @Override
    protected OverTimeAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        return new OverTimeAdapterViewHolder(parent);
    }

    public static final class OverTimeAdapterViewHolder extends BaseViewHolder2<OverTime> {
        @BindView(R.id.tv_orderNo)
        TextView tvOrderNo;
        @BindView(R.id.tv_overtime)
        TextView tvOverTime;
        @BindView(R.id.tv_overtime_duration)
        TextView tvOverTimeDuration;
        @BindView(R.id.tv_overtime_salary)
        TextView tvOverTimeSalary;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        public OverTimeAdapterViewHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void bind(OverTime item, int position) {
            // All five views are rewritten on every bind, so a recycled holder keeps no text from
            // an earlier row. Only the salary goes through MoneyFormatter; the other values are
            // passed to setText directly.
            tvOrderNo.setText(item.getOrderNum());
            tvOverTime.setText(item.getOvertimeSection());
            tvOverTimeDuration.setText(item.getDuration());
            tvOverTimeSalary.setText(MoneyFormatter.format(item.getSalary()));
            tvAddress.setText(item.getAddress());
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_overtime;
        }
    }
}
