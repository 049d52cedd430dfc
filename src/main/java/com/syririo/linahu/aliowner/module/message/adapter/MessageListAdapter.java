package com.syririo.linahu.aliowner.module.message.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.Message;

/**
 * One message per row: its text and time, and a delete action (a child click on tv_delete).
 */
public class MessageListAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    public MessageListAdapter() {
        super(R.layout.item_message_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Message item) {
        // Registering tv_delete as a child click is what makes the screen's
        // OnItemChildClickListener fire for delete.
        helper.setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_create_time, item.getCreateTime())
                .addOnClickListener(R.id.tv_delete);
    }
}
