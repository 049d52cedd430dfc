/*
 * Hosts the login screen as a ViewPager with a password-login page at index 0 and a code-login
 * page at index 1. The two tab labels and the pager stay in sync both ways: a tab click sets the
 * page, and a swipe reaches onPageSelected, which reselects the matching tab. The activity
 * registers with the default EventBus in onCreate and unregisters in onDestroy. While registered,
 * a "safeLoginSuccess" message closes it.
 */
package com.syririo.linahu.aliowner.module.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.login.adapter.LoginPagerAdapter;
import com.syririo.linahu.aliowner.module.login.fragment.LoginByPwdFragment;
import com.syririo.linahu.aliowner.module.login.fragment.LoginByYZCodeFragment;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivitySimple {

    String logTag = "LoginActivity";
    @BindView(R.id.tv_pwd)
    TextView tvPwd;

    @BindView(R.id.tv_YZCode)
    TextView tvYZCode;

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;


    FragmentManager fragmentManager;

    LoginPagerAdapter pagerAdapter;

    List<Fragment> fragments = new ArrayList<>();


    /**
     * Every close path goes through this override and gets the same transition animation,
     * including the toolbar back arrow and the success event.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
    }

    public void initView() {

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getWindow().getDecorView());
        toolBar.setBackListener(v -> finish());
        toolBar.setTitle("登录");

        // The password tab is preselected to match page 0, which initViewPager selects.
        tvPwd.setSelected(true);
        fragmentManager = getSupportFragmentManager();

        initFragments();
        // The adapter is built only after initFragments fills the list, because the list order
        // decides the page indices.
        pagerAdapter = new LoginPagerAdapter(fragmentManager, fragments);

        initViewPager();

        tvPwd.setOnClickListener(v->{
            resetTabs();
            tvPwd.setSelected(true);
            // Index 0 is the password page (see initFragments).
            mViewPager.setCurrentItem(0);
        });

        tvYZCode.setOnClickListener(v->{
            resetTabs();
            tvYZCode.setSelected(true);
            mViewPager.setCurrentItem(1);
        });
    }

    /**
     * Clearing both labels first keeps exactly one tab selected once the caller selects its own.
     */
    public void resetTabs() {
        tvPwd.setSelected(false);
        tvYZCode.setSelected(false);
    }

    public void initFragments() {
        LoginByYZCodeFragment loginByYZCodeFragment = new LoginByYZCodeFragment();
        LoginByPwdFragment loginByPwdFragment = new LoginByPwdFragment();
        // Add order fixes the indices: password page at 0, code page at 1. The tab click handlers
        // and onPageSelected depend on these indices.
        fragments.add(loginByPwdFragment);
        fragments.add(loginByYZCodeFragment);
    }


    public void initViewPager() {
        mViewPager.addOnPageChangeListener(new PageListener());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
    }

    class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            Log.d(logTag, "onPageSelected");
            System.out.println(position+"===========");
            // Any position other than 0 is treated as the code tab, which matches the two-page
            // list.
            if (position == 0) {
                resetTabs();
                tvPwd.setSelected(true);
            } else {
                resetTabs();
                tvYZCode.setSelected(true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            Log.d(logTag, "onPageScrollStateChanged");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // Registration must be paired with the unregister in onDestroy so the bus does not keep a
        // destroyed activity.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {

        // Only this exact message string closes the screen; other messages are ignored.
        if (event.getMessage().equals("safeLoginSuccess")) {
            finish();
        }

    }
}
