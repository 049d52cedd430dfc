/*
 * Binds Prov entries to the item_check_prov row with their area name and check state; what setGone
 * receives for iv_edit is fixed per adapter by the constructor flag.
 */
package com.syririo.linahu.aliowner.module.agent.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.Prov;

public class ProvAdapter extends BaseQuickAdapter<Prov, BaseViewHolder> {

    /**
     * Passed to setGone for iv_edit on every row; it is set once in the constructor and nothing
     * here changes it afterwards.
     */
    private boolean showCheck =false;
    public ProvAdapter(boolean showCheck) {
        super(R.layout.item_check_prov);
        this.showCheck = showCheck;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Prov item) {
        helper.setText(R.id.tv_city_name, item.getAreaName())
                .setGone(R.id.iv_edit,showCheck)
                .setChecked(R.id.cb_select,item.isCheck());
    }
}
