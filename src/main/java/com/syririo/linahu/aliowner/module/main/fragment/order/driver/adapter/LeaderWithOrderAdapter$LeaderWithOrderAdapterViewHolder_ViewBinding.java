/*
 * Binds a leader row holder to its layout: the constructor finds the name text, mobile text and
 * phone icon by id inside the row view and stores each in the holder's matching field. A missing
 * id or a view of another type makes the lookup throw, with the quoted field name in the message.
 */
package com.syririo.linahu.aliowner.module.main.fragment.order.driver.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public final class LeaderWithOrderAdapter$LeaderWithOrderAdapterViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public LeaderWithOrderAdapter$LeaderWithOrderAdapterViewHolder_ViewBinding(LeaderWithOrderAdapter.LeaderWithOrderAdapterViewHolder target, View source) {
        target.tvUserRealName = Utils.findRequiredViewAsType(source, R.id.tv_user_realname, "field 'tvUserRealName'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_cell_phone, "field 'ivPhone'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
