// Stand-in for Banner (com.youth.banner:banner:1.4.10), which no registry serves here: makes the
// ImageView of a banner page and loads one image into it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
