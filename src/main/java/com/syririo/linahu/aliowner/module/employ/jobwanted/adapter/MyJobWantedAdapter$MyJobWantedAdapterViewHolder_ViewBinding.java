/*
 * Binds the six views of a job-wanted list row to its view holder by looking each id up in the row
 * view and casting it to the widget type the field expects. The constructor writes the holder's
 * fields directly, so the holder can use them as soon as binding is done.
 */
package com.syririo.linahu.aliowner.module.employ.jobwanted.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public final class MyJobWantedAdapter$MyJobWantedAdapterViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public MyJobWantedAdapter$MyJobWantedAdapterViewHolder_ViewBinding(MyJobWantedAdapter.MyJobWantedAdapterViewHolder target, View source) {
        // ButterKnife's required lookup fails with an error naming the field if the id is missing
        // or the view has another type, so layout mismatches show up when the row is created.
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvWorkYear = Utils.findRequiredViewAsType(source, R.id.tv_workYear, "field 'tvWorkYear'", TextView.class);
        target.tvAddressArea = Utils.findRequiredViewAsType(source, R.id.tv_addressArea, "field 'tvAddressArea'", TextView.class);
        target.tvSkillDesc = Utils.findRequiredViewAsType(source, R.id.tv_skillDesc, "field 'tvSkillDesc'", TextView.class);
        target.tvCreatedOn = Utils.findRequiredViewAsType(source, R.id.tv_createdOn, "field 'tvCreatedOn'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    }

    /**
     * Unbinding clears nothing, so the holder keeps its view references after this call.
     */
    @Override
    public void unbind() {
    }
}
