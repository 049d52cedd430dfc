/*
 * Binds each job ad to a row of the shared item layout: the job with its head count, who posted
 * it, the requirements and the poster's round head image.
 */
package com.syririo.linahu.aliowner.module.employ.home.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.EmploymentWithHome;
import com.syririo.linahu.aliowner.util.GlideUtils;

/**
 * One job ad per row: the job and head count, the employer (company name, or the person for a
 * private ad), the driving-age requirement, the region, the requirements and when it was posted.
 */
public class RecruitWithHomeAdapter extends BaseQuickAdapter<EmploymentWithHome, BaseViewHolder> {

    public RecruitWithHomeAdapter() {
        super(R.layout.item_recruit_with_home);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EmploymentWithHome item) {
        // A null or empty company name falls back to the poster's real name, so a private ad shows
        // the person; e.g. company "" with name "A" shows "A", while company "B" shows "B".
        String employer = item.getCo_name() == null || item.getCo_name().isEmpty() ? item.getReal_name() : item.getCo_name();
        // The job and the count are joined by two spaces with a "人" suffix, e.g. job "X" with
        // number 3 shows "X  3人". A null requirement shows "其他要求：无" rather than "null".
        helper.setText(R.id.tv_job, item.getJob() + "  " + item.getNumber() + "人")
                .setText(R.id.tv_name, employer)
                .setText(R.id.tv_driving_age, item.getDriving_age())
                .setText(R.id.tv_area, item.getProvince() + "-" + item.getCity())
                .setText(R.id.tv_desc, item.getAbility_require() == null ? "其他要求：无" : "其他要求：" + item.getAbility_require())
                .setText(R.id.tv_create_time, item.getCreate_time());
        ImageView ivHeadImg = helper.getView(R.id.iv_head_img);
        // With no head image the recycled view is cleared through Glide, so it never keeps the
        // picture from a row it was bound to earlier.
        if (item.getUser_head_image() != null) {
            GlideUtils.loadCircle(ivHeadImg.getContext(), item.getUser_head_image(), ivHeadImg);
        } else {
            Glide.with(ivHeadImg.getContext()).clear(ivHeadImg);
        }
    }
}
