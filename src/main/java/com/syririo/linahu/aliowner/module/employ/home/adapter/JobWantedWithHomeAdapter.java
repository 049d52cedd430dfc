/*
 * Binds each job-wanted post to a row of the same item layout the job-ad list uses, filling the
 * text fields from the post and loading the poster's round head image.
 */
package com.syririo.linahu.aliowner.module.employ.home.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.JobWantedWithHome;
import com.syririo.linahu.aliowner.util.GlideUtils;

/**
 * One job-wanted post per row: the job wanted, the person, the driving age, the region, the
 * abilities and when it was posted.
 */
public class JobWantedWithHomeAdapter extends BaseQuickAdapter<JobWantedWithHome, BaseViewHolder> {

    public JobWantedWithHomeAdapter() {
        super(R.layout.item_recruit_with_home);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, JobWantedWithHome item) {
        // A null description shows "能力描述：无" instead of the text "null" that string concatenation
        // would produce.
        helper.setText(R.id.tv_job, item.getExpect_job())
                .setText(R.id.tv_name, item.getReal_name())
                .setText(R.id.tv_driving_age, item.getDriving_age())
                .setText(R.id.tv_area, item.getProvince() + "-" + item.getCity())
                .setText(R.id.tv_desc, item.getAbility_describe() == null ? "能力描述：无" : "能力描述：" + item.getAbility_describe())
                .setText(R.id.tv_create_time, item.getCreate_time());
        ImageView ivHeadImg = helper.getView(R.id.iv_head_img);
        // Rows are recycled, so with no head image the view is cleared through Glide; otherwise a
        // reused row could keep the picture of the post it showed before.
        if (item.getUser_head_image() != null) {
            GlideUtils.loadCircle(ivHeadImg.getContext(), item.getUser_head_image(), ivHeadImg);
        } else {
            Glide.with(ivHeadImg.getContext()).clear(ivHeadImg);
        }
    }
}
