/*
 * Drives the salary list screen: two tabs, payable salaries and salary history, each backed by a
 * fragment in a ViewPager, plus a tip dialog and a back button. initView has to fill the fragments
 * list before it builds the pager adapter, and the adapter has to exist before setupViewPager
 * attaches it. Tab clicks and page swipes keep the two tab labels in step. A click selects its own
 * label and moves the pager; a swipe reaches onPageSelected, which selects the label for the new
 * page. Index 0 is the ready fragment and index 1 the history fragment.
 */
package com.syririo.linahu.aliowner.module.purse.salary.list.carowner;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.module.login.adapter.LoginPagerAdapter;
import com.syririo.linahu.aliowner.module.purse.salary.list.carowner.fragment.history.HistorySalaryFragment;
import com.syririo.linahu.aliowner.module.purse.salary.list.carowner.fragment.ready.SalaryReadyFragment;
import com.syririo.linahu.aliowner.widget.WarnDialog;

import java.util.ArrayList;
import java.util.List;

public class SalaryListView extends BaseActivityView implements SalaryListContractView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_tip)
    ImageView ivTip;
    @BindView(R.id.tv_salary_ready)
    TextView tvSalaryReady;
    @BindView(R.id.tv_salary_history)
    TextView tvSalaryHistory;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    LoginPagerAdapter pagerAdapter;
    FragmentManager fragmentManager;

    /**
     * Log tag used by the page change listener.
     */
    private String tag = "SalaryListView";
    WarnDialog warnDialog;

    public SalaryListView(Activity activity, SalaryListContractPresenter presenter) {
        super(activity);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_salary_list;
    }

    @Override
    protected void initView() {
        super.initView();

        //默认应付薪资选中
        tvSalaryReady.setSelected(true);
        // The fragments are managed through the host activity's support fragment manager.
        fragmentManager = getActivity().getSupportFragmentManager();
        initFragments();
        // initFragments must run first so that the list already holds both pages when the adapter
        // is created.
        pagerAdapter = new LoginPagerAdapter(fragmentManager, fragments);
        setupViewPager();
        // Each tab clears both labels and then selects itself, so exactly one label stays
        // selected. If the page actually changes, setCurrentItem also triggers onPageSelected,
        // which repeats the same selection.
        tvSalaryReady.setOnClickListener(v -> {
            clearTabSelection();
            tvSalaryReady.setSelected(true);
            mViewPager.setCurrentItem(0);
        });
        tvSalaryHistory.setOnClickListener(v -> {
            clearTabSelection();
            tvSalaryHistory.setSelected(true);
            mViewPager.setCurrentItem(1);
        });
        // The dialog is built once here and shown again on every tap of the tip icon.
        warnDialog = new WarnDialog(getActivity(),false);
        // The message says that agreeing to pay driver salaries means the matching amount is
        // deducted automatically from the account on the tenth of each month.
        warnDialog.setMessage("凡同意发放驾驶员薪资，即默认于每月十号从贵账户自动扣除相应金额用于发放薪资。");
        ivTip.setOnClickListener(v->{
            warnDialog.show();
        });
        ivBack.setOnClickListener(v->{
            // Back finishes the host activity itself.
            getActivity().finish();
        });
    }

    @Override
    public BaseView getBaseView() {
        // Returns this same object, typed as the contract view.
        return asContractView();
    }


    /**
     * Clears both labels so the caller can then select exactly one.
     */
    public void clearTabSelection() {
        tvSalaryReady.setSelected(false);
        tvSalaryHistory.setSelected(false);
    }

    /**
     * The order of this list is the pager's page order: index 0 is ready, index 1 is history.
     */
    List<Fragment> fragments = new ArrayList<>();

    public void initFragments() {
        Fragment readyFragment = new SalaryReadyFragment();
        Fragment historyFragment = new HistorySalaryFragment();
        fragments.add(readyFragment);
        fragments.add(historyFragment);
    }

    public void setupViewPager() {
        // The listener is registered before the adapter is set, so it is already in place for
        // every selection made afterwards.
        mViewPager.addOnPageChangeListener(new PageChangeListener());
        mViewPager.setAdapter(pagerAdapter);
        // Starts on the ready page, which matches the label selected at the start of initView.
        mViewPager.setCurrentItem(0);
    }

    public SalaryListContractView asContractView() {
        return this;
    }

    /**
     * Keeps the tab labels in step with swipes; only onPageSelected changes any state.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            Log.d(tag, "onPageSelected");
            System.out.println(position + "===========");
            // Any position other than 0 selects the history label, which fits a pager of exactly
            // two pages.
            if (position == 0) {
                clearTabSelection();
                tvSalaryReady.setSelected(true);
            } else {
                clearTabSelection();
                tvSalaryHistory.setSelected(true);
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            Log.d(tag, "onPageScrollStateChanged");

        }
    }

}
