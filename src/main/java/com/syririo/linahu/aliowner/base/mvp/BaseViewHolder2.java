package com.syririo.linahu.aliowner.base.mvp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * One list row of a BaseRecyclerAdapter: inflates getLayoutId() for the parent list, binds it with
 * ButterKnife and fills it for each item. The RecyclerView itself holds the row in an ItemHolder.
 */
public abstract class BaseViewHolder2<T> {

    private final View itemView;

    public BaseViewHolder2(ViewGroup parent) {
        // getLayoutId is called from this constructor, before subclass fields are set, so it must
        // not read them. The row is not attached, because RecyclerView adds it itself.
        itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        ButterKnife.bind(this, itemView);
    }

    public abstract int getLayoutId();

    /**
     * Rows override this or bindData.
     */
    public void bind(T item, int position) {
        // position is where the row is at bind time. The row can move later without being bound
        // again.
        bindData(item, position);
    }

    public void bindData(T item, int position) {
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * The RecyclerView holder for one row; an adapter's onBindViewHolder receives it.
     */
    public static class ItemHolder<T, VH extends BaseViewHolder2<T>> extends RecyclerView.ViewHolder {

        private final VH holder;

        public ItemHolder(VH holder) {
            super(holder.getItemView());
            this.holder = holder;
        }

        public VH getHolder() {
            return holder;
        }
    }
}
