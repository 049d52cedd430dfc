/*
 * Holds one entrance item's icon and caption, fills them from a ModelHomeEntrance and attaches a
 * click listener that carries the bound position. The views are looked up once in initView and
 * then reused by each bindView.
 */
package com.syririo.linahu.aliowner.module.main.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.ModelHomeEntrance;
import com.stx.xhb.pagemenulibrary.holder.AbstractHolder;

class EntranceViewHolder
        extends AbstractHolder<ModelHomeEntrance>{
    private ImageView iconView;
    private TextView subtitleView;
    final EntrancePageFactory factory;

    EntranceViewHolder(EntrancePageFactory factory, View itemView) {
        super(itemView);
        this.factory = factory;
    }

    @Override
    protected void initView(View itemView) {
        this.iconView = (ImageView) itemView.findViewById(R.id.iv_entrance);
        this.subtitleView = (TextView) itemView.findViewById(R.id.tv_subtitle);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the item takes the full width and the
        // height of its content.
        itemView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, ModelHomeEntrance data, int position) {
        subtitleView.setText(data.getName());
        iconView.setImageResource(data.getImage());
        // A new listener is made on each bind, so a recycled item reports the position it is bound
        // to now and not an earlier one.
        holder.itemView.setOnClickListener(new EntryClickListener(this, position));
    }
}
