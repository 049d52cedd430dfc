// Stand-in for Blankj AndroidUtilCode (com.blankj:utilcode:1.23.7), which no registry serves here: adds
// fragments to a container and shows one of them while hiding the others (android.support.v4 types).
package com.blankj.utilcode.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public final class FragmentUtils {

    private FragmentUtils() {
    }

    public static void add(FragmentManager fm, List<Fragment> adds, int containerId, String[] tags, int showIndex) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < adds.size(); i++) {
            Fragment fragment = adds.get(i);
            ft.add(containerId, fragment, tags == null ? null : tags[i]);
            if (i != showIndex) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    public static void showHide(int showIndex, List<Fragment> fragments) {
        FragmentManager fm = fragments.get(showIndex).getFragmentManager();
        if (fm == null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == showIndex) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }
}
