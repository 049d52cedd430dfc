/*
 * Shows an emergency page and a repair page in a ViewPager, with two text tabs kept in step with
 * it. Tapping a tab clears both tabs, selects the tapped one and moves the pager. Swiping moves
 * the pager, and PageChangeListener then updates the tabs. Page index 0 is emergency and 1 is
 * repair, following the order in which initFragments adds them. onCreate must bind the views
 * before initView uses them.
 */
package com.syririo.linahu.aliowner.module.repairandemergency;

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
import com.syririo.linahu.aliowner.module.login.adapter.LoginPagerAdapter;
import com.syririo.linahu.aliowner.module.repairandemergency.fragment.emergency.EmergencyFragment;
import com.syririo.linahu.aliowner.module.repairandemergency.fragment.repair.RepairFragment;

import java.util.ArrayList;
import java.util.List;

public class RepairAndEmergencyActivity extends BaseActivitySimple {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_emergency)
    TextView tvEmergency;
    @BindView(R.id.tv_repair)
    TextView tvRepair;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    LoginPagerAdapter pagerAdapter;
    FragmentManager fragmentManager;
    /**
     * The insertion order in initFragments fixes which page has which index, and the tab listeners
     * and onPageSelected rely on that mapping.
     */
    List<Fragment> fragments = new ArrayList<>();

    public void initView() {
        // The emergency tab starts selected to match page 0, which setupViewPager shows first.
        tvEmergency.setSelected(true);
        fragmentManager = getSupportFragmentManager();
        //初始化Fragments
        initFragments();
        // The adapter is built after initFragments, so the list already holds both pages when it
        // is handed over.
        pagerAdapter = new LoginPagerAdapter(fragmentManager, fragments);
        setupViewPager();

        tvEmergency.setOnClickListener(v -> {
            // Both tabs are cleared first so that only one is ever selected; a page change from
            // setCurrentItem also runs onPageSelected, which applies the same selection again.
            resetTabs();
            tvEmergency.setSelected(true);
            mViewPager.setCurrentItem(0);
        });

        tvRepair.setOnClickListener(v -> {
            resetTabs();
            tvRepair.setSelected(true);
            mViewPager.setCurrentItem(1);
        });

        ivBack.setOnClickListener(v -> finish());
    }

    public void resetTabs() {
        tvEmergency.setSelected(false);
        tvRepair.setSelected(false);
    }

    public void initFragments() {
        EmergencyFragment emergencyFragment = new EmergencyFragment();
        RepairFragment repairFragment = new RepairFragment();
        fragments.add(emergencyFragment);
        fragments.add(repairFragment);
    }

    public void setupViewPager() {
        mViewPager.addOnPageChangeListener(new PageChangeListener());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);
        // Binding must come before initView, because initView reads the bound view fields and they
        // are null until bind assigns them.
        ButterKnife.bind(this);
        initView();
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
            Log.d("RepairAndEmergency", "onPageScrollStateChanged");
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            Log.d("RepairAndEmergency", "onPageSelected");
            System.out.println(position + "===========");
            // Any position other than 0 selects the repair tab; with the two pages built in
            // initFragments, that can only be position 1.
            if (position == 0) {
                resetTabs();
                tvEmergency.setSelected(true);
            } else {
                resetTabs();
                tvRepair.setSelected(true);
            }
        }
    }
}
