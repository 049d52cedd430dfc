/*
 * Shows the drivers available for switching an order's driver, one row per DriverWithDistribute.
 * It reuses the add-driver row layout, so its holder binds the same ids except the last-work-time
 * label. Rows carry no selection state: bind fills only the avatar, the name and the vehicle-type
 * label, and the checkbox area gets no click handling here.
 */
package com.syririo.linahu.aliowner.module.order.driver.change.adapter;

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

public class ChangeDriverWithOrderAdapter extends BaseRecyclerAdapter<DriverWithDistribute, ChangeDriverWithOrderAdapter.ChangeDriverWithOrderAdapterViewHolder> {


    @Override
    protected ChangeDriverWithOrderAdapterViewHolder createViewHolder(ViewGroup parent) {
        return new ChangeDriverWithOrderAdapterViewHolder(parent);
    }


    public static final class ChangeDriverWithOrderAdapterViewHolder extends BaseViewHolder2<DriverWithDistribute> {

        @BindView(R.id.ivHeadImg)
        ImageView ivHeadImg;
        @BindView(R.id.tvRealName)
        TextView tvRealName;
        @BindView(R.id.tvSkill)
        TextView tvSkill;
        @BindView(R.id.llCheck)
        LinearLayout llCheck;
        @BindView(R.id.cb_check)
        CheckBox cb_check;

        public ChangeDriverWithOrderAdapterViewHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void bind(DriverWithDistribute model, int position) {
            // The avatar is always the bundled default head image, drawn as a circle.
            GlideUtils.loadResourceCircle(getContext(), R.drawable.ic_default_head, ivHeadImg);
            tvRealName.setText(model.getName());
            // The model's vehicle type text gets the same driver suffix that the add-driver rows
            // append to the skill name.
            tvSkill.setText(model.getVehicleType() + "驾驶员");
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_driver_with_order;
        }
    }
}
