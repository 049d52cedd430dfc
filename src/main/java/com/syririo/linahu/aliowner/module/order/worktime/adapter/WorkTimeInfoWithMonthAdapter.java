package com.syririo.linahu.aliowner.module.order.worktime.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.WorkTimeWithMonth;

/**
 * One row per day of a monthly order's work schedule: the date, then the morning and afternoon
 * shifts as "begin-end" (blank when the day has no such shift).
 */
public class WorkTimeInfoWithMonthAdapter extends BaseRecyclerAdapter<WorkTimeWithMonth, WorkTimeInfoWithMonthAdapter.WorkTimeViewHolder> {

    @Override
    protected WorkTimeViewHolder createViewHolder(ViewGroup parent) {
        return new WorkTimeViewHolder(parent);
    }

    /**
     * The three TextViews are looked up once per holder, so bind only sets their text when a
     * recycled holder gets a new day.
     */
    public static final class WorkTimeViewHolder extends BaseViewHolder2<WorkTimeWithMonth> {
        private final TextView tvDayDate;
        private final TextView tvAmTime;
        private final TextView tvPmTime;

        public WorkTimeViewHolder(ViewGroup parent) {
            super(parent);
            View itemView = getItemView();
            tvDayDate = itemView.findViewById(R.id.tv_day_date);
            tvAmTime = itemView.findViewById(R.id.tv_a_m_time);
            tvPmTime = itemView.findViewById(R.id.tv_p_m_time);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_work_time_with_month;
        }

        @Override
        public void bind(WorkTimeWithMonth workTime, int position) {
            // The date is shown exactly as WorkTimeWithMonth returns it, with no formatting here.
            tvDayDate.setText(workTime.getDate());
            // A shift without a begin time is left blank, as in the order rows.
            tvAmTime.setText(workTime.getAmBegin() != null ? workTime.getAmBegin() + "-" + workTime.getAmEnd() : "");
            // For example, a begin of "13:30" and an end of "17:30" shows "13:30-17:30". Only the
            // begin time is tested, so the end is concatenated as it is.
            tvPmTime.setText(workTime.getPmBegin() != null ? workTime.getPmBegin() + "-" + workTime.getPmEnd() : "");
        }
    }
}
