/*
 * Renders each UserMessage row of the message list: title, count badge, latest content and time,
 * and icon.
 */
package com.syririo.linahu.aliowner.module.main.fragment.message;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.UserMessage;

public class UserMessageAdapter extends BaseQuickAdapter<UserMessage,BaseViewHolder> {
    public UserMessageAdapter() {
        super(R.layout.item_user_message);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, UserMessage item) {
        // The count becomes text by appending an empty string, and setGone keeps the badge visible
        // only when count is above zero, so a count of 0 hides it. A null message leaves both
        // content and date empty.
        helper.setText(R.id.tvType,item.getTitle())
                .setText(R.id.tvMessageCount,item.getCount()+"")
                .setText(R.id.tvMessage,item.getMessage()!=null?item.getMessage().getContent():"")
                .setText(R.id.tvMessageDate,item.getMessage()!=null?item.getMessage().getCreateTime():"")
                .setGone(R.id.tvMessageCount,item.getCount()>0);
         ImageView imageView = helper.getView(R.id.imgType);
         imageView.setImageResource(item.getImageResource());
    }
}
