package com.syririo.linahu.aliowner.module.enter.adapter;

import android.content.Context;

import java.util.List;

/**
 * The photo grid fed with local file paths (the complaint form's evidence images).
 */
public class ImagePathGridAdapter extends ImageGridAdapter {

    public ImagePathGridAdapter(Context context, int maxCount) {
        super(context, maxCount);
    }

    /**
     * Same as setData; the name only marks the items as local paths.
     */
    public void setPaths(List<String> paths) {
        setData(paths);
    }
}
