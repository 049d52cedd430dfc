/*
 * Binds each Tab to a row showing its name and count, with the count view shown only when the
 * count is above zero. The title's selected state follows the tab's selected flag.
 */
package com.syririo.linahu.aliowner.module.common.adapter;

import android.support.annotation.NonNull;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.Tab;

public class TabAdapter     extends  BaseQuickAdapter<Tab,BaseViewHolder> {



    public TabAdapter() {
        super(R.layout.item_tab);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, Tab item) {

        // Appending "" turns the int count into a String, so the text overload of setText is used
        // rather than the one that takes a resource id.
        helper.setText(R.id.tv_title,item.getName())

                .setText(R.id.tv_count,item.getCount()+"")
                .setGone(R.id.tv_count,item.getCount()>0);
        TextView tv_title=helper.getView(R.id.tv_title);
        tv_title.setSelected(item.isSelected());
    }
}
