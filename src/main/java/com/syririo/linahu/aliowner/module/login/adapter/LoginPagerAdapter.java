/*
 * Supplies a FragmentPagerAdapter with a caller-supplied list of fragments, one page per entry in
 * list order, and reports zero pages when the list is null.
 */
package com.syririo.linahu.aliowner.module.login.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LoginPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public LoginPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The caller's list is kept by reference, not copied, so later changes to that list change
        // the pages this adapter serves.
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
