/*
 * Binds each Appeal to one row of the appeal list. It fills in the name, order count, reason and
 * time stamps, and shows or hides parts of the row by appeal state. The tappable parts are
 * registered as child clicks, which AppealedView handles through its item-child listener.
 * Backgrounds for the card and the state label are then chosen by state.
 */
package com.syririo.linahu.aliowner.module.order.appeal.fragments.appealed.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.Appeal;

public class AppealAdapter extends BaseQuickAdapter<Appeal, BaseViewHolder> {
    public AppealAdapter() {
        super(R.layout.item_own_appealed);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Appeal item) {

        // setGone shows a view when its condition is true and hides it as GONE otherwise. Example:
        // state 5 shows the sign-in and finish rows and hides the reject rows, the withdraw rows
        // and both cancel buttons, while state 0 shows only the top cancel button. llDealTime
        // depends on a non-empty accept time, not on the state, so getAccept_time must not return
        // null here.
        helper.setText(R.id.tvPeopleName, item.getUser_name())
                .setText(R.id.tvNum, item.getOrder_count() + "个")
                .setText(R.id.tvReason, item.getAppeal_reason())
                .setText(R.id.tvAppealTime, item.getCreate_time())
                .setText(R.id.tvWithDrawTime, item.getCancel_time())
                .setText(R.id.tv_rejectTime, item.getReject_time())
                .setText(R.id.tv_deal_time, item.getAccept_time())
                .setText(R.id.tv_signIn_time, item.getRegister_time())
                .setText(R.id.tv_finish_time, item.getFinish_time())
                .setText(R.id.tv_reject_Reason, item.getReject_reason())
                .setGone(R.id.llRejectReason, item.getAppeal_state() == 4)
                .setGone(R.id.tv_reject_Reason, item.getAppeal_state() == 4)
                .setGone(R.id.tv_reject_Time, item.getAppeal_state() == 4)
                .setGone(R.id.tv_rejectTime, item.getAppeal_state() == 4)
                .setGone(R.id.llWithDrawTime, item.getAppeal_state() == 3)
                .setGone(R.id.tvWithDrawTime, item.getAppeal_state() == 3)
                .setGone(R.id.llDealTime, !item.getAccept_time().isEmpty())
                .setGone(R.id.tv_signIn_time, item.getAppeal_state() == 2 || item.getAppeal_state() == 5)
                .setGone(R.id.tv_signIn_Time, item.getAppeal_state() == 2 || item.getAppeal_state() == 5)
                .setGone(R.id.tv_finish_Time, item.getAppeal_state() == 5)
                .setGone(R.id.tv_finish_time, item.getAppeal_state() == 5)
                .setGone(R.id.tv_cancel_top, item.getAppeal_state() == 0)
                .setGone(R.id.tv_cancel_bottom, item.getAppeal_state() == 1)
                .setText(R.id.tv_state, item.getStateDesc())

                .addOnClickListener(R.id.tv_order_item)
                .addOnClickListener(R.id.tv_cancel_top)
                .addOnClickListener(R.id.tv_cancel_bottom);

        ConstraintLayout bgConstraint = (ConstraintLayout) helper.getView(R.id.bgConstraint);
        TextView tv_state = (TextView) helper.getView(R.id.tv_state);
        // States 0 to 5 each set a card background and a state-label background. Any other state
        // sets neither, so a recycled row keeps the drawables of its previous item.
        switch (item.getAppeal_state()) {

            case 0:
                bgConstraint.setBackground(bgConstraint.getContext().getResources().getDrawable(R.drawable.icon_appealed_bg));
                tv_state.setBackground(bgConstraint.getContext().getResources().getDrawable(R.drawable.shape_appealed_all_tv1));
                break;
            case 1:
                bgConstraint.setBackground(bgConstraint.getContext().getResources().getDrawable(R.drawable.icon_appealed_bg_deal));
                tv_state.setBackground(bgConstraint.getContext().getResources().getDrawable(R.drawable.shape_appealed_deal));

                break;
            case 2:

                bgConstraint.setBackground(bgConstraint.getContext().getResources().getDrawable(R.drawable.icon_appealed_bg_dealed));
                tv_state.setBackground(bgConstraint.getContext().getResources().getDrawable(R.drawable.shape_appealed_over_tv));

                break;
            case 3:
                bgConstraint.setBackground(bgConstraint.getContext().getResources().getDrawable(R.drawable.icon_appealed_bg_cancel));
                tv_state.setBackground(bgConstraint.getContext().getResources().getDrawable(R.drawable.shape_appealed_cancel));


                break;
            case 4:
                bgConstraint.setBackground(bgConstraint.getContext().getResources().getDrawable(R.drawable.icon_appealed_bg_over));
                tv_state.setBackground(bgConstraint.getContext().getResources().getDrawable(R.drawable.shape_appealed_over));

                break;
            case 5:

                bgConstraint.setBackground(bgConstraint.getContext().getResources().getDrawable(R.drawable.icon_appealed_bg_closed));
                tv_state.setBackground(bgConstraint.getContext().getResources().getDrawable(R.drawable.shape_appealed_closed_tv));
                break;
        }

    }

}
