package com.syririo.linahu.aliowner.module.project.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.SendProject;

/**
 * One of the user's own posted projects per row: name, region, description and date; tv_delete is a child click that deletes it.
 */
public class SendProjectAdapter extends BaseQuickAdapter<SendProject, BaseViewHolder> {

    public SendProjectAdapter() {
        // This uses the same item_project layout as AcceptProjectAdapter. The rows differ only in
        // the bean they bind.
        super(R.layout.item_project);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SendProject item) {
        // Here too tv_delete stays visible and tv_accept is hidden. The region joins province,
        // city and area with "-", for example "Hebei-Baoding-Lianchi".
        helper.setText(R.id.tv_project_name, item.getProject_name())
                .setText(R.id.tv_area, item.getProvince() + "-" + item.getCity() + "-" + item.getArea())
                .setText(R.id.tv_describe, item.getDescribe())
                .setText(R.id.tv_create_time, item.getCreate_time())
                .setGone(R.id.tv_delete, true)
                .setGone(R.id.tv_accept, false)
                .addOnClickListener(R.id.tv_delete);
    }
}
