/*
 * Turns a tap on an entrance item into navigation, keyed by the item's position and the job-centre
 * flag stored in the factory. The positions must follow the order in which initEntrances in
 * HomeView builds the list. In this class the talent-market item is the only one routed through
 * the presenter; the others start activities with IntentHelper from the home view's context.
 */
package com.syririo.linahu.aliowner.module.main.fragment.home;

import android.view.View;

import com.syririo.linahu.aliowner.module.carmanager.list.CarListActivity;
import com.syririo.linahu.aliowner.module.project.fragment.accept.home.AcceptProjectWithHomeActivity;
import com.syririo.linahu.aliowner.module.project.fragment.send.home.SendProjectWithHomeActivity;
import com.syririo.linahu.aliowner.module.salecarnew.home.list.SaleCarNewActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;

class EntryClickListener implements View.OnClickListener {
    final EntranceViewHolder viewHolder;
    final int position;

    EntryClickListener(EntranceViewHolder viewHolder, int position) {
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The flag is read from the holder's factory at click time, so it is the same value the
        // menu was built with.
        EntrancePageFactory factory = viewHolder.factory;
        // With the flag at 1 there are five items: 0 car list, 1 new-car sales, 2 talent market, 3
        // send project and 4 accept project. Any other position does nothing.
        if (factory.showJobCentre == 1) {
            switch (position) {
                case 0:
                    IntentHelper intentHelper = IntentHelper.from(factory.homeView.getContext());
                    intentHelper.to(CarListActivity.class);
                    intentHelper.start();
                    break;
                case 1:
                    IntentHelper helper = IntentHelper.from(factory.homeView.getContext());
                    helper.to(SaleCarNewActivity.class);
                    helper.start();
                    break;
                case 2:
                    factory.homeView.presenter.openTalentMarket();
                    break;
                case 3:
                    IntentHelper intentHelper1 = IntentHelper.from(factory.homeView.getContext());
                    intentHelper1.to(SendProjectWithHomeActivity.class);
                    intentHelper1.start();
                    break;
                case 4:
                    IntentHelper intentHelper2 = IntentHelper.from(factory.homeView.getContext());
                    intentHelper2.to(AcceptProjectWithHomeActivity.class);
                    intentHelper2.start();
                    break;
            }

        } else {
            // Without the talent market there are four items, so the project screens move up to 2
            // and 3. For example, position 2 opens send project here, but it opens the talent
            // market in the branch above.
            switch (position) {
                case 0:
                    IntentHelper intentHelper = IntentHelper.from(factory.homeView.getContext());
                    intentHelper.to(CarListActivity.class);
                    intentHelper.start();
                    break;
                case 1:
                    IntentHelper intentHelper3 = IntentHelper.from(factory.homeView.getContext());
                    intentHelper3.to(SaleCarNewActivity.class);
                    intentHelper3.start();
                    break;
                case 2:
                    IntentHelper intentHelper2 = IntentHelper.from(factory.homeView.getContext());
                    intentHelper2.to(SendProjectWithHomeActivity.class);
                    intentHelper2.start();
                    break;
                case 3:
                    IntentHelper intentHelper4 = IntentHelper.from(factory.homeView.getContext());
                    intentHelper4.to(AcceptProjectWithHomeActivity.class);
                    intentHelper4.start();
                    break;
            }
        }
    }
}
