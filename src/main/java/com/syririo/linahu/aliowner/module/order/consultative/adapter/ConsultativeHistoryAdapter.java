/*
 * Turns one ConsultativeHistory into a list row. convert builds the body text line by line from
 * whichever fields are set, then binds the name, time, text and avatar. appendLine puts a newline
 * before every part except the first, so no leading or blank lines appear.
 */
package com.syririo.linahu.aliowner.module.order.consultative.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.ConsultativeHistory;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.MoneyFormatter;

/**
 * One negotiation entry per row: who made it and when, then what it asked for. Amounts of 0 and
 * missing texts are left out.
 */
public class ConsultativeHistoryAdapter extends BaseQuickAdapter<ConsultativeHistory, BaseViewHolder> {

    public ConsultativeHistoryAdapter() {
        super(R.layout.item_consultative_history);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ConsultativeHistory item) {
        // Example: with only a reason and a nonzero refund set, the text is the "协商原因：" line, a
        // newline, then the "退款金额：¥" line; the order of parts below is fixed, and with nothing set
        // the text is empty.
        StringBuilder content = new StringBuilder();
        if (item.getConsult_reason() != null) {
            content.append("协商原因：").append(item.getConsult_reason());
        }
        if (item.getPostpone_time() != null) {
            appendLine(content).append("延期时间：").append(item.getPostpone_time());
        }
        // Money fields are compared with > 0, so zero and negative amounts are both left out.
        if (item.getRefund_money() > 0) {
            appendLine(content).append("退款金额：¥").append(MoneyFormatter.format(item.getRefund_money()));
        }
        if (item.getDeduct_money() > 0) {
            appendLine(content).append("扣款金额：¥").append(MoneyFormatter.format(item.getDeduct_money()));
        }
        if (item.getMoney_total() > 0) {
            appendLine(content).append("报价：¥").append(MoneyFormatter.format(item.getMoney_total()));
        }
        if (item.getRefuse_reason() != null) {
            appendLine(content).append("拒绝原因：").append(item.getRefuse_reason());
        }
        helper.setText(R.id.tv_user_name, item.getUser_name())
                .setText(R.id.tv_create_time, item.getCreate_time())
                .setText(R.id.tv_content, content.toString());
        ImageView ivHeadImg = helper.getView(R.id.iv_head_img);
        // Without an image the view is cleared, so a recycled row does not keep the previous
        // entry's avatar.
        if (item.getHead_image() != null) {
            GlideUtils.loadCircle(ivHeadImg.getContext(), item.getHead_image(), ivHeadImg);
        } else {
            Glide.with(ivHeadImg.getContext()).clear(ivHeadImg);
        }
    }

    private static StringBuilder appendLine(StringBuilder content) {
        if (content.length() > 0) {
            content.append('\n');
        }
        return content;
    }
}
