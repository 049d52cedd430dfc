/*
 * Binds each Coupon to an item_coupon row: its texts, its status badges and a collapsible detail
 * section that opens and closes when the header is tapped. Rows are recycled, so each bind sets
 * the row's state again from the coupon.
 */
package com.syririo.linahu.aliowner.module.order.coupon;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.Coupon;

import net.cachapa.expandablelayout.ExpandableLinearLayout;

public class CouponAdapter extends BaseQuickAdapter<Coupon, BaseViewHolder> {


    public CouponAdapter() {
        super(R.layout.item_coupon);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Coupon data) {

        // setGone shows a view when its condition is true and hides it otherwise. For example,
        // state 0 shows ivUsed and hides ivFreeze, while state 2 does the opposite.
        helper.setText(R.id.tvCouponName, data.getCouponName())
                .setText(R.id.tvExpiredDate, data.getExpiryDate())
                .setText(R.id.tvCouponValue, "¥"+ data.getAmount())
                .setText(R.id.tvBrandDealerAccount, "仅限在品牌商"+data.getBrandDealerAccount()+"使用")
                .setText(R.id.tvContractPhone, data.getBrandDealerMobile())
                .setText(R.id.tvOrder,data.getOrderNumber())
                .setText(R.id.tvCouponNo,data.getCouponNo())
                .setGone(R.id.tvExpired,data.getIsOverdue()==1)
                .setGone(R.id.ivUsed,data.getState()==0)
                .setGone(R.id.ivFreeze,data.getState()==2);
        ConstraintLayout constraintLayout = helper.getView(R.id.cl_couponContainer);
        // The container is drawn as selected only for state 1.
        constraintLayout.setSelected(data.getState() == 1);
        ExpandableLinearLayout expandableLayout = helper.getView(R.id.expandable_layout);
        // Collapsing on every bind keeps a recycled row from showing the previous coupon's details
        // still expanded.
        expandableLayout.collapse();
        LinearLayout layout = helper.getView(R.id.ll_infoHeader);
        ImageView arrow = helper.getView(R.id.iv_arrow);
        // The arrow icon follows the expand state: it points down after a collapse and up after an
        // expand.
        layout.setOnClickListener(v -> {
            if (expandableLayout.isExpanded()) {
                expandableLayout.collapse();

                arrow.setImageResource(R.drawable.ic_down_blue_24);
            } else {
                expandableLayout.expand();


                        arrow.setImageResource(R.drawable.ic_arrow_up_blue_24);

            }
        });

    }
}
