/*
 * Renders each tool as a row with its name and a read-only text field showing whether the user has
 * that tool.
 */
package com.syririo.linahu.aliowner.module.tools.adapter;

import android.support.annotation.NonNull;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.Tools;

public class ToolsAdapter extends BaseQuickAdapter<Tools, BaseViewHolder> {
    public ToolsAdapter() {
        super(R.layout.item_tools);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Tools item) {

            // is_has 1 shows the first option text and any other value the second, the same order
            // as the picker in ToolsView.
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.et_show, item.getIs_has() == 1 ? "具备" : "不具备");
        EditText et_show = helper.getView(R.id.et_show);
        // Clearing the movement method and key listener keeps the EditText from being edited;
        // setSelected then marks only rows whose is_has is 1.
        et_show.setMovementMethod(null);
        et_show.setKeyListener(null);
            et_show.setSelected(item.getIs_has() ==1);

    }
}
