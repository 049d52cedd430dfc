/*
 * Shows a driver's work records in a RecyclerView, one row per WorkRecord. The adapter creates
 * each holder and hands it a reference to the adapter, so the holder's delete button can reach the
 * listener set through setDeleteListener. Each bind fills the text fields and switches between a
 * single-day layout and a start-to-end date layout by hire type. It also picks an evaluation icon
 * and attaches both click handlers again for the bean just bound.
 */
package com.syririo.linahu.aliowner.module.driver.workrecord.adpater;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.WorkRecord;
import com.syririo.linahu.aliowner.module.order.worktime.WorkTimeInfoWithMonthActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.OwnerHelper;

public class WorkRecordAdapter extends BaseRecyclerAdapter<WorkRecord, WorkRecordAdapter.WorkRecordAdapterViewHolder> {

    /**
     * Holder for one row; its fields match the lookups in the _ViewBinding class, and bind must
     * set or clear every view because rows are recycled.
     */
    public static final class WorkRecordAdapterViewHolder extends BaseViewHolder2<WorkRecord> {

        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.tv_car_type)
        TextView tvCarType;
        @BindView(R.id.tv_plate_number)
        TextView tvPlateNumber;
        @BindView(R.id.tv_weight)
        TextView tvWeight;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_day_date)
        TextView tvDayDate;
        @BindView(R.id.tv_AM_time)
        TextView tvAMTime;
        @BindView(R.id.tv_PM_time)
        TextView tvPMTime;
        @BindView(R.id.tv_month_start_date)
        TextView tvMonthStartDate;
        @BindView(R.id.tv_monkh_end_date)
        TextView tvMonthEndDate;
        @BindView(R.id.cl_month_date)
        ConstraintLayout clMonthDate;
        @BindView(R.id.ll_day_time)
        LinearLayout llDayTime;
        @BindView(R.id.iv_level)
        ImageView ivLevel;
        @BindView(R.id.tv_to_set_work_time)
        TextView tvToSetWorkTime;
        @BindView(R.id.btn_delete)
        Button btnDelete;
        /**
         * Owning adapter, kept so the delete click can read its deleteListener.
         */
        WorkRecordAdapter adapter;

        public WorkRecordAdapterViewHolder(ViewGroup parent, WorkRecordAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        /**
         * The position argument is not used. Both listeners are set again on every call, so a
         * recycled row acts on its new bean.
         */
        @Override
        public void bind(WorkRecord bean, int position) {
            tvOrderNo.setText(bean.getOrderNumber());
            tvCarType.setText(OwnerHelper.vehicleTypeName(bean.getVehicleType()));
            tvPlateNumber.setText(bean.getLicense());
            tvWeight.setText(bean.getTonnage());
            tvAddress.setText(bean.getWorkAddress());
            // Hire type 0 shows the day block with a date and morning and afternoon ranges; any
            // other value shows the month block. Each branch sets both visibilities, since a
            // recycled row may still carry the other layout's state.
            if (bean.getHireType() == 0) {
                llDayTime.setVisibility(View.VISIBLE);
                clMonthDate.setVisibility(View.GONE);
                tvDayDate.setText(bean.getWorkTime().getData().getDate());
                // The morning range is written only when its begin time is non-null, and cleared
                // otherwise. It shows as begin + "-" + end, e.g. "08:00-12:00".
                if (bean.getWorkTime().getData().getAmBegin() != null)
                    tvAMTime.setText(bean.getWorkTime().getData().getAmBegin() + "-" + bean.getWorkTime().getData().getAmEnd());
                else
                    tvAMTime.setText("");
                if (bean.getWorkTime().getData().getPmBegin() != null)
                    tvPMTime.setText(bean.getWorkTime().getData().getPmBegin() + "-" + bean.getWorkTime().getData().getPmEnd());
                else
                    tvPMTime.setText("");
            } else {
                llDayTime.setVisibility(View.GONE);
                clMonthDate.setVisibility(View.VISIBLE);
                // Non-night records show dates only and offer the set-work-time link. Night
                // records join each date and time with one space and hide the link.
                if (!bean.isNight()) {
                    tvMonthStartDate.setText(bean.getWorkTime().getData().getMonthBeginDate());
                    tvMonthEndDate.setText(bean.getWorkTime().getData().getMonthEndDate());
                    tvToSetWorkTime.setVisibility(View.VISIBLE);
                } else {
                    tvMonthStartDate.setText(bean.getWorkTime().getData().getMonthBeginDate() + " " + bean.getWorkTime().getData().getMonthBeginTime());
                    tvMonthEndDate.setText(bean.getWorkTime().getData().getMonthEndDate() + " " + bean.getWorkTime().getData().getMonthEndTime());
                    tvToSetWorkTime.setVisibility(View.GONE);
                }
                // The handler is attached in both cases but can only be tapped while the link is
                // visible. It opens WorkTimeInfoWithMonthActivity, passing the order number
                // through put2.
                tvToSetWorkTime.setOnClickListener(v -> {
                    IntentHelper intentHelper = IntentHelper.from(getContext());
                    intentHelper.put2(bean.getOrderNumber());
                    intentHelper.to(WorkTimeInfoWithMonthActivity.class);
                    intentHelper.start();
                });
            }

            //根据评价等级显示对应图标
            if (bean.getEvaluation() != 0) {
                ivLevel.setVisibility(View.VISIBLE);
                // Values 1 to 4 map one-to-one onto the four level drawables.
                if (bean.getEvaluation() == 1) {
                    ivLevel.setImageResource(R.drawable.ic_level_1);
                } else if (bean.getEvaluation() == 2) {
                    ivLevel.setImageResource(R.drawable.ic_level_2);
                } else if (bean.getEvaluation() == 3) {
                    ivLevel.setImageResource(R.drawable.ic_level_3);
                } else if (bean.getEvaluation() == 4) {
                    ivLevel.setImageResource(R.drawable.ic_level_4);
                }
            } else {
                ivLevel.setVisibility(View.GONE);
            }

            // Sends the record id, not the row position, to the adapter's listener.
            // setDeleteListener must have been called before a tap, because the field is read
            // without a check.
            btnDelete.setOnClickListener(v -> {
                adapter.deleteListener.onDelete(bean.getId());
            });


        }

        @Override
        public int getLayoutId() {
            return R.layout.element_work_record;
        }

    }

    /**
     * Shared by all holders through their adapter reference; null until setDeleteListener is
     * called.
     */
    private OnDeleteListener deleteListener;

    public void setDeleteListener(OnDeleteListener listener) {
        deleteListener = listener;
    }

    /**
     * Passes the adapter itself so each new holder can reach deleteListener.
     */
    @Override
    protected WorkRecordAdapterViewHolder createViewHolder(ViewGroup parent) {
        return new WorkRecordAdapterViewHolder(parent, this);
    }

    /**
     * Callback that receives the id of the record whose delete button was tapped.
     */
    public interface OnDeleteListener {
        void onDelete(int id);
    }
}
