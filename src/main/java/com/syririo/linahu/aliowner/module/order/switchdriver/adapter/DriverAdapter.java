/*
 * Shows a list of drivers to choose from. Each row has a fixed round head image, the driver's name
 * and skill, the time until the driver's current job ends, and a check box. A tap on the check
 * area flips the box and reports the row position and new state to the listener set through
 * setOnCheckChangeListener. A tap on the row body opens the driver info screen. The adapter never
 * writes the choice back into Driver, so the listener has to, or the next bind resets the box from
 * driver.isCheck().
 */
package com.syririo.linahu.aliowner.module.order.switchdriver.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.Driver;
import com.syririo.linahu.aliowner.module.driver.info.DriverInfoActivity;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.IntentHelper;

/**
 * 更换司机列表
 */

public class DriverAdapter extends BaseRecyclerAdapter<Driver, DriverAdapter.DriverAdapterViewHolder> {
    /**
     * Receives check changes; it must be set before any check area is tapped, because the click
     * handler calls it directly.
     */
    OnCheckChangeListener listener;

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckChangeListener{
        void onCheckChanged(int posistion,boolean isCheck);
    }
    @Override
    protected DriverAdapterViewHolder createViewHolder(ViewGroup parent) {
        // Each holder keeps this adapter so that its click handler can reach the listener.
        return new DriverAdapterViewHolder(parent,this);
    }

    public static final class DriverAdapterViewHolder extends BaseViewHolder2<Driver> {

        @BindView(R.id.ivHeadImg)
        ImageView               ivHeadImg;
        @BindView(R.id.tvRealName)
        TextView                tvRealName;
        @BindView(R.id.tvSkill)
        TextView                tvSkill;
        @BindView(R.id.tvLastWorkTime)
        TextView                tvLastWorkTime;
        @BindView(R.id.llCheck)
        LinearLayout llCheck;
        @BindView(R.id.cb_check)
        CheckBox cb_check;
        @BindView(R.id.clDriver)
        ConstraintLayout clDriver;

        DriverAdapter adapter;

        public DriverAdapterViewHolder(ViewGroup parent,
                                       DriverAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }


        @Override
        public void bind(final Driver driver, final int position) {
            // The head image is always the bundled drawable, not a picture taken from the driver.
            GlideUtils.loadResourceCircle(getContext(),R.drawable.head,ivHeadImg);
            tvRealName.setText(driver.getRealName());
            tvSkill.setText(driver.getSkill());
            // A null end time means the driver has no job, and a no-task label is shown instead.
            if(driver.getLastWorkTime() != null){
                tvLastWorkTime.setText("距离作业结束时间:"+driver.getLastWorkTime());
            }else{
                tvLastWorkTime.setText("暂无任务");
            }
            cb_check.setChecked(driver.isCheck());
            llCheck.setOnClickListener(view -> {
                // The box is toggled first, so the flag sent next is the new state after the tap.
                cb_check.setChecked(!cb_check.isChecked());
                // The position sent is the one captured when the row was bound.
                adapter.listener.onCheckChanged(position,cb_check.isChecked());
            });

            clDriver.setOnClickListener(view -> {
                IntentHelper helper = IntentHelper.from(getContext());
                helper.to(DriverInfoActivity.class);
                helper.start();
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_view_select_driver;
        }
    }
}
