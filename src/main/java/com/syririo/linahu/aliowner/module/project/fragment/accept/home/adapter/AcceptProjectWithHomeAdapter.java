/*
 * Binds one AcceptProjectWithHome per row of the item_project layout, which
 * SendProjectWithHomeAdapter also uses; the two adapters differ only in which row buttons they
 * show.
 */
package com.syririo.linahu.aliowner.module.project.fragment.accept.home.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.AcceptProjectWithHome;

/**
 * One offer to undertake projects per row: name, region, description and date; no row action
 * besides the row click.
 */
public class AcceptProjectWithHomeAdapter extends BaseQuickAdapter<AcceptProjectWithHome, BaseViewHolder> {

    public AcceptProjectWithHomeAdapter() {
        super(R.layout.item_project);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AcceptProjectWithHome item) {
        // setGone(id, false) sets the view to GONE, so the delete and accept buttons never show in
        // this list. The region joins three fields with "-", e.g. "A-B-C"; a null field prints as
        // "null".
        helper.setText(R.id.tv_project_name, item.getProject_name())
                .setText(R.id.tv_area, item.getProvince() + "-" + item.getCity() + "-" + item.getArea())
                .setText(R.id.tv_describe, item.getDescribe())
                .setText(R.id.tv_create_time, item.getCreate_time())
                .setGone(R.id.tv_delete, false)
                .setGone(R.id.tv_accept, false);
    }
}
