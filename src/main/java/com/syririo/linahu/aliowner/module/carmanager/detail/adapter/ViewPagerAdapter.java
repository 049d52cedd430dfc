/*
 * Every page is a view built in advance and kept in the list. The pager attaches and detaches
 * these same objects, so each view also serves as its own page key.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages over ready-made views, one per monitor camera on the car detail screens.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private final List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A plain identity check is enough because instantiateItem returns the view itself as the
        // key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view has to be removed here, because a View can have only one parent and could not
        // be added again when its page comes back.
        container.removeView((View) object);
    }
}
