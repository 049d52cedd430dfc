/*
 * Binds a SendProjectWithHome to item_project like the accept-list adapter, but shows tv_accept
 * and registers it as a child click, which SendProjectWithHomeView turns into the undertake
 * confirmation.
 */
package com.syririo.linahu.aliowner.module.project.fragment.send.home.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.SendProjectWithHome;

/**
 * One posted project of the market per row: name, region, description and date; tv_accept is a child click that undertakes it.
 */
public class SendProjectWithHomeAdapter extends BaseQuickAdapter<SendProjectWithHome, BaseViewHolder> {

    public SendProjectWithHomeAdapter() {
        super(R.layout.item_project);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SendProjectWithHome item) {
        // setGone(id, true) makes the view visible and setGone(id, false) hides it. The region
        // reads province-city-area, e.g. "A-B-C".
        helper.setText(R.id.tv_project_name, item.getProject_name())
                .setText(R.id.tv_area, item.getProvince() + "-" + item.getCity() + "-" + item.getArea())
                .setText(R.id.tv_describe, item.getDescribe())
                .setText(R.id.tv_create_time, item.getCreate_time())
                .setGone(R.id.tv_delete, false)
                .setGone(R.id.tv_accept, true)
                .addOnClickListener(R.id.tv_accept);
    }
}
