/*
 * Supplies the page menu with the entrance item layout and one holder per item. It keeps the home
 * view and the job-centre flag so that each holder's click listener can read them when an item is
 * tapped.
 */
package com.syririo.linahu.aliowner.module.main.fragment.home;

import android.view.View;

import com.syririo.linahu.aliowner.R;
import com.stx.xhb.pagemenulibrary.holder.AbstractHolder;
import com.stx.xhb.pagemenulibrary.holder.PageMenuViewHolderCreator;

class EntrancePageFactory implements PageMenuViewHolderCreator {

    final HomeView homeView;
    final int showJobCentre;

    EntrancePageFactory(HomeView homeView, int showJobCentre) {
        this.homeView = homeView;
        this.showJobCentre = showJobCentre;
    }

    @Override
    public AbstractHolder createHolder(View view) {
        return new EntranceViewHolder(this, view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_page_model_home_entrance;
    }
}
