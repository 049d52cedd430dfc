/*
 * Hosts two invite lists in a ViewPager, with AcceptInviteFragment at index 0 and
 * SendInviteFragment at index 1, and keeps two text tabs in step with the pager. A tab click
 * clears both tabs, selects the clicked one and moves the pager. A swipe goes the other way:
 * PageChangeListener selects the tab that matches the new page. onCreate sets the layout and binds
 * the views before it runs initView, because initView reads the bound fields. Activity results go
 * to whichever fragment is on screen.
 */
package com.syririo.linahu.aliowner.module.ally.invite.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.syririo.linahu.aliowner.module.ally.invite.list.fragment.accept.AcceptInviteFragment;
import com.syririo.linahu.aliowner.module.ally.invite.list.fragment.send.SendInviteFragment;
import com.syririo.linahu.aliowner.module.login.adapter.LoginPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MineInviteWithAllyActivity extends BaseActivitySimple {
    @BindView(R.id.iv_back)ImageView ivBack;
    @BindView(R.id.tv_send)TextView tvSend;
    @BindView(R.id.tv_accept)TextView tvAccept;
    @BindView(R.id.mViewPager)ViewPager mViewPager;


    /**
     * Log tag used by PageChangeListener.
     */
    private String tag = "MyComplainActivity";
    FragmentManager fragmentManager;
    /**
     * Pages in pager order; the indexes must match the setCurrentItem values used by the tabs and
     * the position check in onPageSelected.
     */
    List<Fragment> fragments = new ArrayList<>();

    LoginPagerAdapter pagerAdapter;

    /**
     * Must run after ButterKnife.bind, since every step reads a bound view. The accept tab starts
     * selected to match page 0, which initViewPager shows first.
     */
    public  void initView(){
        tvAccept.setSelected(true);
        fragmentManager = this.getSupportFragmentManager();
        initFragments();
        // Built after initFragments so the adapter is given the filled list.
        pagerAdapter = new LoginPagerAdapter(fragmentManager, fragments);
        initViewPager();
        tvAccept.setOnClickListener(view -> {
            resetTabs();
            tvAccept.setSelected(true);
            mViewPager.setCurrentItem(0);
        });

        tvSend.setOnClickListener(view -> {
            resetTabs();
            tvSend.setSelected(true);
            mViewPager.setCurrentItem(1);
        });

        ivBack.setOnClickListener(view->finish());
    }

    /**
     * Clears both tabs so that callers can then select exactly one.
     */
    public void resetTabs() {
        tvSend.setSelected(false);
        tvAccept.setSelected(false);
    }

    /**
     * The accept page is added first and the send page second; index 0 and index 1 elsewhere in
     * this class depend on this order.
     */
    public void initFragments() {
        SendInviteFragment sendFragment = new SendInviteFragment();
        AcceptInviteFragment acceptFragment = new AcceptInviteFragment();
        fragments.add(acceptFragment);
        fragments.add(sendFragment);
    }


    public void initViewPager() {
        mViewPager.addOnPageChangeListener(new PageChangeListener());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Keeps the tab selection matching the visible page when the user swipes instead of tapping a
     * tab.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            Log.d(tag, "onPageSelected");
            System.out.println(position + "===========");
            // Position 0 selects the accept tab; any other position selects the send tab.
            if (position == 0) {
                resetTabs();
                tvAccept.setSelected(true);
            } else {
                resetTabs();
                tvSend.setSelected(true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            Log.d(tag, "onPageScrollStateChanged");
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment at the pager's current index receives the result; the other page never
        // sees it.
        fragments.get(mViewPager.getCurrentItem()).onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_complain);
        ButterKnife.bind(this);

        initView();
    }
}
