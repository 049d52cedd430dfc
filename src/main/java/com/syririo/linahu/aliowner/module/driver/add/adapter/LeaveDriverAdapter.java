/*
 * Binds LeaveDriver items into item_leave_driver rows through BaseRecyclerAdapter, which builds a
 * LeaveDriverViewHolder per row. bind fills the avatar, name, vehicle-type skill and tonnage line,
 * then sets a click that packs the driver id and the fixed status into a JsonObject and starts
 * DriverInfoActivity with it through IntentHelper, the same {id, status} body that screen reads
 * back.
 */
package com.syririo.linahu.aliowner.module.driver.add.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.LeaveDriver;
import com.syririo.linahu.aliowner.module.driver.info.DriverInfoActivity;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.OwnerHelper;

/**
 * Rows of certified drivers without an owner, found on the invite screen. Tapping a row opens the
 * driver's detail, where the owner sends the invite.
 */
public class LeaveDriverAdapter extends BaseRecyclerAdapter<LeaveDriver, LeaveDriverAdapter.LeaveDriverViewHolder> {

    /**
     * Status handed to DriverInfoActivity: the invitations tab (2), whose detail shows no work
     * records and offers the invite while the driver has none pending.
     */
    private static final int STATUS_TO_INVITE = 2;

    @Override
    protected LeaveDriverViewHolder createViewHolder(ViewGroup parent) {
        return new LeaveDriverViewHolder(parent);
    }

    /**
     * Looks up its views once in the constructor, so bind only sets values and listeners on them.
     */
    public static final class LeaveDriverViewHolder extends BaseViewHolder2<LeaveDriver> {
        private final View clDriver;
        private final ImageView ivHeadImg;
        private final TextView tvRealName;
        private final TextView tvSkill;
        private final TextView tvTonnageModel;

        public LeaveDriverViewHolder(ViewGroup parent) {
            super(parent);
            View itemView = getItemView();
            clDriver = itemView.findViewById(R.id.cl_driver);
            ivHeadImg = itemView.findViewById(R.id.iv_head_img);
            tvRealName = itemView.findViewById(R.id.tv_real_name);
            tvSkill = itemView.findViewById(R.id.tv_skill);
            tvTonnageModel = itemView.findViewById(R.id.tv_tonnage_model);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_leave_driver;
        }

        @Override
        public void bind(LeaveDriver data, int position) {
            // Holders are reused, so a row without a picture clears the image left by an earlier
            // driver instead of keeping it.
            if (data.getHeader() != null)
                GlideUtils.loadCircle(getContext(), data.getHeader(), ivHeadImg);
            else
                Glide.with(getContext()).clear(ivHeadImg);
            tvRealName.setText(data.getUserName());
            // OwnerHelper turns the vehicle type code into its name before the driver suffix is
            // appended.
            tvSkill.setText(OwnerHelper.vehicleTypeName(data.getDriverType()) + "驾驶员");
            tvTonnageModel.setText("操作吨位/型号：" + data.getTonnageModel());
            // The listener is set again on each bind, so a reused row opens the driver now bound
            // to it, not the one it first showed.
            clDriver.setOnClickListener(v -> {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("id", data.getDriverId());
                jsonObject.addProperty("status", STATUS_TO_INVITE);
                IntentHelper helper = IntentHelper.from(getContext());
                helper.put2(jsonObject);
                helper.to(DriverInfoActivity.class);
                helper.start();
            });
        }
    }
}
