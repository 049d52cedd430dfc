/*
 * Finds the avatar image and the three text views of a history row by id in the row's view and
 * assigns them to the holder's package-visible fields. findRequiredViewAsType requires each of the
 * four ids to be present with the stated widget class.
 */
package com.syririo.linahu.aliowner.module.carowner.history.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.syririo.linahu.aliowner.R;

public final class HistoryCarOwnerAdapter$HistoryCarOwnerAdapterViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public HistoryCarOwnerAdapter$HistoryCarOwnerAdapterViewHolder_ViewBinding(HistoryCarOwnerAdapter.HistoryCarOwnerAdapterViewHolder target, View source) {

        target.ivHeadImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivHeadImg, "field 'ivHeadImg'", android.widget.ImageView.class);
        target.tvRealName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", android.widget.TextView.class);
        target.tvContractTerm = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvContractTerm, "field 'tvContractTerm'", android.widget.TextView.class);
        target.tvRelieveType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvRelieveType, "field 'tvRelieveType'", android.widget.TextView.class);
    }

    /**
     * Does nothing, so the holder's widget fields stay assigned.
     */
    @Override
    public void unbind() {
    }
}
