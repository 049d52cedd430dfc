package com.syririo.linahu.aliowner.module.enter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.util.GlideUtils;

import java.util.List;

/**
 * Photo grid of the enter, modify and certificate forms. Each item is a local path or a remote URL.
 * While fewer than maxCount images are shown, one more cell at the end shows the add icon; a caller
 * makes a grid read-only by setting maxCount to the number of images it holds.
 * The list passed in is kept, not copied: callers change it and then call notifyDataSetChanged.
 */
public class ImageGridAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    private List<String> items;
    private int maxCount;

    public ImageGridAdapter(Context context, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setImages(List<String> images) {
        setData(images);
    }

    public void setItems(List<String> items) {
        setData(items);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        notifyDataSetChanged();
    }

    public void setCount(int count) {
        setMaxCount(count);
    }

    public List<String> getData() {
        return items;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /**
     * Null items count as no images, so a grid with no data still shows the add cell while
     * maxCount is above zero.
     */
    private int imageCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getCount() {
        // For example, with maxCount 9, three images give 4 cells and the last is the add cell.
        // Nine images give 9 cells and no add cell. With maxCount 0 and no images there are no
        // cells at all.
        int size = imageCount();
        return size < maxCount ? size + 1 : size;
    }

    /**
     * The add cell has no item and returns null.
     */
    @Override
    public Object getItem(int position) {
        return position < imageCount() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused, so every call loads into it again and replaces its earlier
        // image or add icon.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_image_grid, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.iv_image);
        // Any position at or past the image count can only be the add cell.
        if (position < imageCount()) {
            GlideUtils.loadCenterCrop(context, items.get(position), imageView);
        } else {
            GlideUtils.loadResource(context, R.drawable.ic_add_image, imageView);
        }
        return convertView;
    }
}
