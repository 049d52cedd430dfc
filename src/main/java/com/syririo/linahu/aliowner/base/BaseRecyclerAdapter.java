/*
 * Keeps its own list of rows. When the RecyclerView asks for a holder, it wraps the subclass's row
 * in an ItemHolder. When it binds a holder, it passes that row the item and its position. setData
 * refreshes every row, while addData reports only the newly added range.
 */
package com.syririo.linahu.aliowner.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, each row a BaseViewHolder2 made by the subclass.
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseViewHolder2<T>> extends RecyclerView.Adapter<BaseViewHolder2.ItemHolder<T, VH>> {

    /**
     * getData returns this same list, so changes made to it directly skip the notify calls.
     */
    private final List<T> data = new ArrayList<>();

    /**
     * Adapters override one of the four row factories; each passes on to the next.
     */
    protected VH createViewHolder(ViewGroup parent) {
        return onCreateViewHolder(parent);
    }

    protected VH onCreateViewHolder(ViewGroup parent) {
        return createHolder(parent);
    }

    protected VH createHolder(ViewGroup parent) {
        return onCreateHolder(parent);
    }

    /**
     * This is the default end of the factory chain, so an adapter must override one factory,
     * because ItemHolder reads the row's view from the result.
     */
    protected VH onCreateHolder(ViewGroup parent) {
        return null;
    }

    @NonNull
    @Override
    public BaseViewHolder2.ItemHolder<T, VH> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The two-argument framework override calls the one-argument factory chain and ignores
        // viewType.
        return new BaseViewHolder2.ItemHolder<>(createViewHolder(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2.ItemHolder<T, VH> holder, int position) {
        holder.getHolder().bind(getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Replaces the rows.
     */
    public void setData(List<T> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setItems(List<T> list) {
        setData(list);
    }

    public void setNewData(List<T> list) {
        setData(list);
    }

    /**
     * Appends a page of rows.
     */
    public void addData(List<T> list) {
        // start is the size before appending, so with 20 rows and a page of 20 the insertion is
        // reported at position 20 with a count of 20.
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void addItems(List<T> list) {
        addData(list);
    }
}
