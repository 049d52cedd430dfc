/*
 * Renders Prov.City entries in the same row layout as ProvAdapter, filling in the area name and
 * the checkbox state from the bean; the iv_edit call always gets a fixed false, where ProvAdapter
 * passes its constructor flag.
 */
package com.syririo.linahu.aliowner.module.agent.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.Prov;

public class CityAdapter extends BaseQuickAdapter<Prov.City, BaseViewHolder> {
    public CityAdapter() {
        super(R.layout.item_check_prov);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Prov.City item) {
        helper.setText(R.id.tv_city_name, item.getAreaName())
                .setGone(R.id.iv_edit,false)
                .setChecked(R.id.cb_select,item.isCheck());
    }
}
