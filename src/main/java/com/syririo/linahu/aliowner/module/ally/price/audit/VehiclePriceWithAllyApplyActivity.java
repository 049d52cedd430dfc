/*
 * Shows a two-tab screen, ally and mine, backed by a ViewPager of two fragments. onCreate inflates
 * the layout and binds the views, then initView builds the fragment list, the pager adapter and
 * the pager in that order, since the adapter takes the list and the pager takes the adapter. Tab
 * clicks and page swipes keep the tab highlight and the current page in step. Clicking a tab
 * selects its page, and selecting a page highlights its tab. resetTabs clears both highlights
 * before one is set.
 */
package com.syririo.linahu.aliowner.module.ally.price.audit;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.bean.AllyInfo;
import com.syririo.linahu.aliowner.module.ally.price.audit.ally.VehiclePriceAllyApplyPresenterFactory;
import com.syririo.linahu.aliowner.module.ally.price.audit.mine.VehiclePriceMineApplyDelegate;
import com.syririo.linahu.aliowner.module.login.adapter.LoginPagerAdapter;
import com.syririo.linahu.aliowner.util.IntentHelper;

import java.util.ArrayList;
import java.util.List;

public class VehiclePriceWithAllyApplyActivity extends BaseActivitySimple {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_ally)
    TextView tvAlly;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Log tag used by the page-change listener.
     */
    private String tag = "MyProjectActivity";
    FragmentManager fragmentManager;

    List<Fragment> fragments = new ArrayList<>();
    LoginPagerAdapter pagerAdapter;


    public void initView() {

        AllyInfo allyInfo = IntentHelper.from(this).get(AllyInfo.class);

        // Tab 0 starts highlighted to match the pager's first page.
        tvAlly.setSelected(true);
        fragmentManager = getSupportFragmentManager();
        initFragments();

        // The list must already hold both fragments here, because the adapter is built from it.
        pagerAdapter = new LoginPagerAdapter(fragmentManager, fragments);
        initViewPager();


        // Clicking selects page 0; if the page actually changes, onPageSelected then sets the same
        // highlight again.
        tvAlly.setOnClickListener(view -> {
            resetTabs();
            tvAlly.setSelected(true);
            mViewPager.setCurrentItem(0);
        });

        tvMine.setOnClickListener(view -> {
            resetTabs();
            tvMine.setSelected(true);
            mViewPager.setCurrentItem(1);
        });


        ivBack.setOnClickListener(view -> finish());
    }

    /**
     * Both highlights are cleared so that exactly one tab is selected after each caller sets its
     * own.
     */
    public void resetTabs() {
        tvAlly.setSelected(false);
        tvMine.setSelected(false);
    }

    /**
     * The ally page is added first and the mine delegate second, matching tab pages 0 and 1.
     */
    public void initFragments() {

        fragments.add(new VehiclePriceAllyApplyPresenterFactory());

        VehiclePriceMineApplyDelegate mineDelegate = new VehiclePriceMineApplyDelegate();

        fragments.add(mineDelegate);


    }

    public void initViewPager() {
        mViewPager.addOnPageChangeListener(new PageChangeListener());
        mViewPager.setAdapter(pagerAdapter);

        // Starts on the ally page, matching the highlight set in initView.
        mViewPager.setCurrentItem(0);
    }


    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
            Log.d(tag, "onPageScrollStateChanged");
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            return;
        }

        @Override
        public void onPageSelected(int arg0) {

            System.out.println(arg0 + "===========");
            // Any index other than 0 counts as the mine tab, which fits the two pages added in
            // initFragments.
            if (arg0 == 0) {
                resetTabs();
                tvAlly.setSelected(true);
            } else {

                resetTabs();
                tvMine.setSelected(true);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up the views, and binding must come
        // before initView uses them.
        setContentView(R.layout.activity_ally_price_apply);
        ButterKnife.bind(this);
        initView();
    }
}
