/*
 * Screen with two tabs, ally and mine, over a ViewPager whose pages come from the fragments list.
 * Tab clicks move the pager, and TabPageChangeListener moves the tab highlight when the page
 * changes, so the two stay in step. onCreate sets the layout, binds the views and then runs
 * initView. initView reads the AllyInfo passed in the intent and builds the fragments, the adapter
 * and the pager in that order. getPartnerId exposes that ally's partner id.
 */
package com.syririo.linahu.aliowner.module.ally.price.set;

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
import com.syririo.linahu.aliowner.module.ally.price.set.fragment.mine.VehiclePriceMineDelegate;
import com.syririo.linahu.aliowner.module.login.adapter.LoginPagerAdapter;
import com.syririo.linahu.aliowner.util.IntentHelper;

import java.util.ArrayList;
import java.util.List;

public class VehiclePriceWithAllyActivity extends BaseActivitySimple {


    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.tvAlly)
    TextView tvAlly;

    @BindView(R.id.tvMine)
    TextView tvMine;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;


    private String tag = "MyProjectActivity";
    List<Fragment> fragments = new ArrayList<>();   //储存fragments
    FragmentManager fragmentManager;
    LoginPagerAdapter pagerAdapter;
    AllyInfo allyInfo;

    public void initView() {
        // AllyInfo comes from the starting intent; getPartnerId reads it, so it must be present.
        allyInfo = IntentHelper.from(this).get(AllyInfo.class);
        tvAlly.setSelected(true);
        fragmentManager = getSupportFragmentManager();

        // Fragments must be added before the adapter is built, since the adapter receives this
        // list.
        initFragments();//初始化fragments
        pagerAdapter = new LoginPagerAdapter(fragmentManager, fragments);  //设置adapter
        initViewPager();     //Viewpager的相关设置


        tvAlly.setOnClickListener(view -> {
            resetTabSelection();
            tvAlly.setSelected(true);
            mViewPager.setCurrentItem(0);
        });

        tvMine.setOnClickListener(view -> {

            resetTabSelection();
            tvMine.setSelected(true);
            mViewPager.setCurrentItem(1);

        });

        ivBack.setOnClickListener(v -> {
            this.finish();

        });

    }


    /**
     * Clears both tabs, so exactly one is selected once the caller marks the current tab.
     */
    public void resetTabSelection(){
        tvAlly.setSelected(false);
        tvMine.setSelected(false);
    }

    public long getPartnerId(){
        return allyInfo.getPartner_id();
    }


    /**
     * 初始化Fragments
     */
    public void initFragments() {
        Fragment fragment1 = new VehiclePriceMineDelegate();
        fragments.add(fragment1);


    }


    /**
     * 设置Viewpager的关联
     */
    public void initViewPager() {
        // The listener is added before setAdapter, so it is in place for every page change.
        mViewPager.addOnPageChangeListener(new TabPageChangeListener());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
    }


    class TabPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            System.out.println(position + "===========");
            // Position 0 highlights the ally tab; any other position highlights mine.
            if (position == 0) {
                resetTabSelection();
                tvAlly.setSelected(true);
            } else {
                resetTabSelection();
                tvMine.setSelected(true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            Log.d(tag, "onPageScrollStateChanged");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_price_with_ally);
        // Binding must follow setContentView and come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }


}
