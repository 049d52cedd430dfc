/*
 * Shows a list of drivers with single-choice checkboxes for adding a driver to an order. The
 * adapter holds the shared state: the skill label, the selected position and the listener. Each
 * holder reads that state through its adapter reference while binding. Tapping a row stores its
 * position, redraws every row so only that one stays checked, then reports the position to the
 * listener.
 */
package com.syririo.linahu.aliowner.module.order.driver.add.adapter;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.DriverWithAdd;
import com.syririo.linahu.aliowner.util.GlideUtils;

public class AddDriverWithOrderAdapter extends BaseRecyclerAdapter<DriverWithAdd, AddDriverWithOrderAdapter.AddDriverWithOrderAdapterViewHolder> {


    public interface OnItemSelectedListener {
        void onItemSelected(int i);
    }

    String skillName;

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public OnItemSelectedListener listener;

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * -1 matches no row, so nothing is checked until a row is tapped or a position is set; setting
     * it does not refresh rows already on screen.
     */
    int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected AddDriverWithOrderAdapterViewHolder createViewHolder(ViewGroup parent) {
        return new AddDriverWithOrderAdapterViewHolder(parent, this);
    }


    public static final class AddDriverWithOrderAdapterViewHolder extends BaseViewHolder2<DriverWithAdd> {

        @BindView(R.id.ivHeadImg)
        ImageView ivHeadImg;
        @BindView(R.id.tvRealName)
        TextView tvRealName;
        @BindView(R.id.tvSkill)
        TextView tvSkill;
        @BindView(R.id.tvLastWorkTime)
        TextView tvLastWorkTime;
        @BindView(R.id.llCheck)
        LinearLayout llCheck;
        @BindView(R.id.cb_check)
        CheckBox cb_check;

        AddDriverWithOrderAdapter adapter;

        public AddDriverWithOrderAdapterViewHolder(ViewGroup parent, AddDriverWithOrderAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @Override
        public void bind(DriverWithAdd model, int position) {
            GlideUtils.loadResourceCircle(getContext(), R.drawable.ic_default_head, ivHeadImg);
            tvRealName.setText(model.getUser_name());
            tvSkill.setText(adapter.skillName + "驾驶员");

            // Holders are recycled, so the box is set both ways on every bind; setting only the
            // checked case would leave stale ticks on reused rows.
            if (adapter.selectedPosition == position) {
                cb_check.setChecked(true);
            }else {
                cb_check.setChecked(false);
            }


            llCheck.setOnClickListener(v -> {
                adapter.selectedPosition = position;

                // Rebinding all rows clears the tick on the previously chosen row; the listener
                // runs afterwards without a null check, so setListener has to be called before
                // rows can be tapped.
                adapter.notifyDataSetChanged();

                adapter.listener.onItemSelected(position);
            });


        }

        @Override
        public int getLayoutId() {
            return R.layout.item_driver_with_order;
        }
    }
}
