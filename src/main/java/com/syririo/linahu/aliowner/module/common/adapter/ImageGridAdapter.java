/*
 * Feeds a grid of remote images where each cell is a square one third as wide as the screen minus
 * a dp margin. setImages swaps in the list and refreshes the grid. getView reuses cells through a
 * ViewHolder kept in the view tag, loads each image URL with a center crop, and applies the
 * computed square size to the image view.
 */
package com.syririo.linahu.aliowner.module.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.Image;
import com.syririo.linahu.aliowner.util.GlideUtils;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
    private Activity activity;
    private List<Image> images;
    private LayoutInflater inflater;
    /**
     * A dp amount that is converted to pixels and taken off the screen width before the width is
     * split into three columns.
     */
    private int imageSize;


    public ImageGridAdapter(Activity activity, int imageSize) {
        super();
        this.activity = activity;
        this.imageSize = imageSize;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setImages(List<Image> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid can be attached before setImages is called.
        return images == null ? 0 : images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with no parent drops the root layout params from the XML, which is why
            // explicit params are set on the image view further down.
            convertView = inflater.inflate(R.layout.item_image_grid, null);
            holder = new ViewHolder();
            holder.imageView = convertView.findViewById(R.id.iv_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //动态设定显示宽度
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int img1 = dm.widthPixels;
        // For example, on a 1080 px wide screen at density 3 with imageSize 20, the margin is 60
        // px and each cell is (1080 - 60) / 3 = 340 px square.
        int img = (img1 - dp2px(activity, imageSize)) / 3;
        GlideUtils.loadCenterCrop(activity, images.get(position).getImgUrl(), holder.imageView);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(img, img);

        holder.imageView.setLayoutParams(params);
        return convertView;
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 7 dp at density 1.5 gives 10.5 +
        // 0.5 = 11 px.
        return (int) (dpValue * scale + 0.5f);
    }

    class ViewHolder {
        ImageView imageView;
    }
}
