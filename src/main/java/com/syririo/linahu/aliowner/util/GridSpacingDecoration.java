package com.syririo.linahu.aliowner.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;

/**
 * Space around each item of a grid, in pixels, read from the map's keys "top_decoration",
 * "bottom_decoration", "left_decoration" and "right_decoration"; a missing key means no space on
 * that side.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int top;
    private final int bottom;
    private final int left;
    private final int right;

    /**
     * A null map throws NullPointerException on the first lookup.
     */
    public GridSpacingDecoration(HashMap<String, Integer> spaces) {
        top = valueOf(spaces, "top_decoration");
        bottom = valueOf(spaces, "bottom_decoration");
        left = valueOf(spaces, "left_decoration");
        right = valueOf(spaces, "right_decoration");
    }

    private static int valueOf(HashMap<String, Integer> spaces, String key) {
        Integer value = spaces.get(key);
        return value == null ? 0 : value;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the same four offsets, so neighbours are spaced by the sum. E.g. left 10
        // and right 10 give 20 px between columns, while the grid's outer edges get only one side.
        outRect.set(left, top, right, bottom);
    }
}
