package com.syririo.linahu.aliowner.module.carmanager.detail.adapter;

import android.app.Activity;
import android.content.Context;

/**
 * Read-only photo grid of the car detail screens: the common remote-image grid, built from the
 * detail screen's activity. Three images fit across the screen after the card margins.
 */
public class ImageGridAdapter extends com.syririo.linahu.aliowner.module.common.adapter.ImageGridAdapter {

    /**
     * Total horizontal margin (dp) around the grid on the detail cards.
     */
    private static final int GRID_MARGIN_DP = 60;

    public ImageGridAdapter(Context context) {
        // The cast needs an Activity; any other Context, such as the application context, throws
        // ClassCastException.
        super((Activity) context, GRID_MARGIN_DP);
    }
}
