/*
 * Binds Video items to item_video_with_home rows: the title, a collect label chosen from
 * isCollect, and a centre-cropped cover loaded with GlideUtils. Registering tv_collect as a child
 * view sends its taps to the screen's child-click listener instead of the row click.
 */
package com.syririo.linahu.aliowner.module.video.home.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.Video;
import com.syririo.linahu.aliowner.util.GlideUtils;

/**
 * One video per row: cover and title; tv_collect ("收藏", or "已收藏" once collected) is a child
 * click.
 */
public class VideoWithHomeAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {

    public VideoWithHomeAdapter() {
        super(R.layout.item_video_with_home);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Video item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_collect, item.getIsCollect() == 1 ? "已收藏" : "收藏")
                .addOnClickListener(R.id.tv_collect);
        ImageView ivCover = helper.getView(R.id.iv_cover);
        // Only a non-null cover URL is handed to GlideUtils; with null, no image is requested for
        // this row.
        if (item.getCover() != null) {
            GlideUtils.loadCenterCrop(ivCover.getContext(), item.getCover(), ivCover);
        }
    }
}
