/*
 * Shows one image for each string item by loading that path center-cropped into the cell's image
 * view through GlideUtils; the nested photo grids use it.
 */
package com.syririo.linahu.aliowner.module.breakfaithuser.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.util.GlideUtils;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter(){
        super(R.layout.item_credential);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

        ImageView iv_original_image = helper.getView(R.id.iv_original_image);

        // Items are the single entries produced by splitting the comma-separated photo fields.
        GlideUtils.loadCenterCrop(iv_original_image.getContext(),item,iv_original_image);
    }
}
