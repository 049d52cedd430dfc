/*
 * Adapter for installment rows. Each PayRecord.ListBean is bound to the item_pay_record layout,
 * showing the amount with the yuan sign, the due time, a status label and the begin-to-end period,
 * with the status text colored by the item's state.
 */
package com.syririo.linahu.aliowner.module.order.paydetail;

import android.support.annotation.NonNull;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.PayRecord;
import com.syririo.linahu.aliowner.util.MoneyFormatter;

public class PayRecordAdapter extends BaseQuickAdapter<PayRecord.ListBean,BaseViewHolder> {
    public PayRecordAdapter() {
        super(R.layout.item_pay_record);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PayRecord.ListBean item) {
           helper.setText(R.id.tvAmount,"¥"+MoneyFormatter.format(item.getMoney()))
                   .setText(R.id.tv_due_time,item.getLast_time())
                   .setText(R.id.tvStatus,"状态："+item.getStatusDesc())
                   .setText(R.id.tv_repay_period,item.getBegin_time()+"-"+item.getEnd_time());
          TextView tvStatus=helper.getView(R.id.tvStatus);
          // Only states 0, 1 and 2 set a color; any other value leaves the text color as it was.
          switch (item.getState()){
              case 0:
                  tvStatus.setTextColor(tvStatus.getContext().getResources().getColor(R.color.text_orange));
                  break;
              case 1:
                  tvStatus.setTextColor(tvStatus.getContext().getResources().getColor(R.color.text_black));
                  break;
              case 2:
                  tvStatus.setTextColor(tvStatus.getContext().getResources().getColor(R.color.text_green));
                  break;
          }
    }
}
