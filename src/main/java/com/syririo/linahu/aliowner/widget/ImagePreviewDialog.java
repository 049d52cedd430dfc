package com.syririo.linahu.aliowner.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.event.ImageSelectEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures of a form or a record, swiped through from the one tapped; a tap on a
 * picture closes it. When deletable, the shown picture can be deleted: the preview then posts an
 * ImageSelectEvent with type and the remaining paths (the form replaces its list with them), and
 * closes once none is left. The caller's list itself is not changed.
 */
public class ImagePreviewDialog extends Dialog {

    private final List<String> images;
    private final int startPosition;
    private final String type;
    private final boolean deletable;
    private ViewPager viewPager;
    private TextView tvIndex;

    public ImagePreviewDialog(Context context, List<String> images, int position, String type, boolean deletable) {
        // A full-screen theme without a title bar, so the pictures cover the whole screen.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // A copy, so deletions here leave the caller's list unchanged.
        this.images = new ArrayList<>(images);
        this.startPosition = position;
        this.type = type;
        this.deletable = deletable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_preview);
        viewPager = findViewById(R.id.vp_image_preview);
        tvIndex = findViewById(R.id.tv_image_index);
        ImageView ivDelete = findViewById(R.id.iv_image_delete);
        ivDelete.setVisibility(deletable ? View.VISIBLE : View.GONE);
        ivDelete.setOnClickListener(v -> deleteCurrent());
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex();
            }
        });
        // Must come after setAdapter, because without an adapter the position is ignored.
        viewPager.setCurrentItem(startPosition);
        // onPageSelected does not fire when the start position is already the current one (0), so
        // the counter is set here too.
        showIndex();
    }

    private void showIndex() {
        // The position is 1-based for display: the third of five pictures shows "3/5".
        tvIndex.setText((viewPager.getCurrentItem() + 1) + "/" + images.size());
    }

    private void deleteCurrent() {
        images.remove(viewPager.getCurrentItem());
        // Posted before the empty check, so the form also learns when the last picture is gone, as
        // an empty list.
        EventBus.getDefault().post(new ImageSelectEvent(type, new Gson().toJsonTree(images)));
        // Nothing is left to show, so the preview closes instead of leaving an empty pager.
        if (images.isEmpty()) {
            dismiss();
            return;
        }
        // ViewPager keeps the current index, clamped to the new last page when the last picture
        // was deleted; showIndex then reads that index.
        viewPager.getAdapter().notifyDataSetChanged();
        showIndex();
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A tap anywhere on the picture closes the preview.
            imageView.setOnClickListener(v -> dismiss());
            Glide.with(container.getContext()).load(images.get(position)).into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pages are rebuilt after a delete, so each shows the picture now at its position.
            return POSITION_NONE;
        }
    }
}
