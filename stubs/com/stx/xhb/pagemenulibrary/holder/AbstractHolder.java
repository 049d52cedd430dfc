// Stand-in for PageMenuLayout (com.github.xiaohaibin:PageMenuLayout:1.1.6), which no registry serves
// here: the holder of one menu cell; initView() runs once on creation, bindView() on every bind.
package com.stx.xhb.pagemenulibrary.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class AbstractHolder<T> extends RecyclerView.ViewHolder {

    public AbstractHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void bindView(RecyclerView.ViewHolder holder, T data, int pos);
}
