/*
 * Shows drivers as a single-choice list: each row shows a name, a vehicle-type label and a tonnage
 * line, and tapping a row's check area makes it the one checked row. The adapter keeps the chosen
 * index in checkedPosition. Each holder reads it while binding and writes it on a tap, then
 * redraws every row and passes the index to the registered listener.
 */
package com.syririo.linahu.aliowner.module.carmanager.driver.adapter;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.DriverWithDistribute;
import com.syririo.linahu.aliowner.util.GlideUtils;

public class DistributeDriverAdapter extends BaseRecyclerAdapter<DriverWithDistribute,DistributeDriverAdapter.DistributeDriverViewHolder> {
    public OnItemCheckedListener listener;
    /**
     * -1 means no row is checked, because positions start at 0 and so no row can match it.
     */
    int checkedPosition = -1;

    public void setListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the index. A caller that changes it after rows are shown must refresh the list
     * itself for the checkboxes to follow.
     */
    public void setCheckedPosition(int position) {
        checkedPosition = position;
    }

    @Override
    protected DistributeDriverViewHolder createViewHolder(ViewGroup parent) {
        return new DistributeDriverViewHolder(parent,this);
    }

    public static final class DistributeDriverViewHolder extends BaseViewHolder2<DriverWithDistribute> {
        @BindView(R.id.ivHeadImg)
        ImageView ivHeadImg;
        @BindView(R.id.tvRealName)
        TextView tvRealName;
        @BindView(R.id.tvSkill)
        TextView tvSkill;
        @BindView(R.id.tvLastWorkTime)
        TextView tvLastWorkTime;
        @BindView(R.id.cb_check)
        CheckBox cb_check;
        @BindView(R.id.llCheck)
        LinearLayout llCheck;
        @BindView(R.id.tvDriverWeight)
        TextView tvDriverWeight;
        DistributeDriverAdapter adapter;


        public DistributeDriverViewHolder(ViewGroup itemView,DistributeDriverAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_driver;
        }

        @Override
        public void bind(DriverWithDistribute data, int position) {
            // Every row shows the same bundled avatar cropped to a circle, whatever the driver
            // data holds.
            GlideUtils.loadResourceCircle(getContext(), R.mipmap.avatar, ivHeadImg);
            tvRealName.setText(data.getName());
            tvSkill.setText(data.getVehicleType() + "驾驶员");
            // The checkbox is set in both branches because holders are recycled: a reused holder
            // would otherwise keep the previous row's tick.
            if (adapter.checkedPosition == position) {
                cb_check.setChecked(true);
            } else {
                cb_check.setChecked(false);
            }
            // The click uses the position captured at bind time, and the full redraw then unticks
            // the previously checked row. setListener must have been called before any tap,
            // because the listener is invoked directly.
            llCheck.setOnClickListener(v -> {
                adapter.checkedPosition = position;
                adapter.notifyDataSetChanged();
                adapter.listener.onItemChecked(position);
            });
            tvDriverWeight.setText("操作吨位/型号：" + data.getTonnageModel());
        }

    }



    public interface OnItemCheckedListener {
        void onItemChecked(int position);
    }
}
