package com.syririo.linahu.aliowner.module.main.fragment.home;

import android.view.View;

import com.syririo.linahu.aliowner.R;
import com.stx.xhb.pagemenulibrary.b.a_2;
import com.stx.xhb.pagemenulibrary.b.b_2;

/**
 * Creates the entrance cells. It passes showJobCentre on, so clicks map positions against the
 * right layout.
 */
class EntrancePageFactory implements b_2 {

    final HomeView homeView;
    final int showJobCentre;

    EntrancePageFactory(HomeView homeView, int showJobCentre) {
        this.homeView = homeView;
        this.showJobCentre = showJobCentre;
    }

    @Override
    public a_2 a(View view) {
        return new EntranceViewHolder(this, view);
    }

    @Override
    public int a() {
        return R.layout.main_page_model_home_entrance;
    }
}
