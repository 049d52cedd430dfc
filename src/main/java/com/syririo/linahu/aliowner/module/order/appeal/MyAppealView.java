/*
 * Runs the appeal screen: two tabs over a two-page ViewPager, plus a filter overlay whose panel
 * depends on the current page. Page 0 filters by user name and date range, and page 1 by user name
 * and appeal state. Submitting either filter hides the overlay and posts an event on the default
 * EventBus. The tab clicks and AppealPageChangeListener keep the tab highlight and the pager page
 * in step. The filter values live in the userName, startDate, endDate and selectedState fields.
 * initData builds the fragments, pager, state adapter and date pickers before setListeners, which
 * uses all of them.
 */
package com.syririo.linahu.aliowner.module.order.appeal;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.AppealState;
import com.syririo.linahu.aliowner.event.AppealFilterEvent;
import com.syririo.linahu.aliowner.event.OrderFilterEvent;
import com.syririo.linahu.aliowner.module.login.adapter.LoginPagerAdapter;
import com.syririo.linahu.aliowner.module.order.appeal.fragments.appealed.AppealedFragment;
import com.syririo.linahu.aliowner.module.order.appeal.fragments.appealed.adapter.AppealStateAdapter;
import com.syririo.linahu.aliowner.module.order.appeal.fragments.unappeal.UnAppealActivity;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.PickerHelper;
import com.syririo.linahu.aliowner.util.DateUtil;
import com.syririo.linahu.aliowner.util.ToastUtil;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * description ：我的申诉
 */
public class MyAppealView extends BaseActivityView implements MyAppealViewContract {
    private String tag = "MyAppealView";
    @BindView(R.id.tvUnAppeal)
    TextView tvUnAppeal;
    @BindView(R.id.tvAppealed)
    TextView tvAppealed;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.cl_filter)
    ConstraintLayout cl_filter;
    @BindView(R.id.cl_filter_unappeal)
    ConstraintLayout cl_filter_unappeal;
    @BindView(R.id.cl_filter_appealed)
    ConstraintLayout cl_filter_appealed;
    @BindView(R.id.v_space)
    View v_space;

    //未申诉筛选区域
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etStartDate)
    EditText etStartDate;
    @BindView(R.id.etEndDate)
    EditText etEndDate;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;


    //已申诉筛选区域
    @BindView(R.id.etUserNameWithAppealed)
    EditText etUserNameWithAppealed;
    @BindView(R.id.rcvState)
    RecyclerView rcvState;
    @BindView(R.id.tvResetWithAppealed)
    TextView tvResetWithAppealed;
    @BindView(R.id.tvSubmitWithAppealed)
    TextView tvSubmitWithAppealed;

    //adapter
    LoginPagerAdapter pagerAdapter;
    FragmentManager fragmentManager;

    /**
     * Index 0 is the UnAppealActivity page and index 1 the AppealedFragment page; the tab clicks
     * and the overlay's getCurrentItem checks depend on this order.
     */
    List<Fragment> fragments = new ArrayList<>();


    /**
     * One picker per date field; setupDatePicker uses the id of the field it was given to decide
     * where a pick is written.
     */
    DatePicker startDatePicker;
    DatePicker endDatePicker;


    /**
     * Last submitted filter values. Both panels write userName, so it holds whichever submit ran
     * most recently.
     */
    String userName = "";
    String startDate = "";
    String endDate = "";
    /**
     * -1 matches the code of the first entry in createAppealStates and the value the reset handler
     * restores.
     */
    int selectedState = -1;

    AppealStateAdapter appealStateAdapter;

    public MyAppealView(Activity activity, MyAppealPresenter presenter) {
        super(activity);
    }

    @Override
    protected void initData() {
        super.initData();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setBackListener(view -> {
            getActivity().finish();
        });
        toolBar.setTitle("我的申诉");
        // The overlay shows only the panel for the current page: at item 0 the unappealed panel is
        // visible and the appealed one GONE, and at item 1 the reverse.
        toolBar.setTextWithListener("筛选", view -> {
            cl_filter.setVisibility(View.VISIBLE);
            cl_filter_unappeal.setVisibility(mViewPager.getCurrentItem() == 0 ? View.VISIBLE :View.GONE);
            cl_filter_appealed.setVisibility(mViewPager.getCurrentItem() == 1 ? View.VISIBLE :View.GONE);
        });

        tvUnAppeal.setSelected(true);
        fragmentManager = getActivity().getSupportFragmentManager();
        initFragments();
        // The list passed to the adapter must already hold both pages, which is why initFragments
        // runs first.
        pagerAdapter = new LoginPagerAdapter(fragmentManager, fragments);
        initViewPager();

        appealStateAdapter = new AppealStateAdapter();
        // Three columns with spacing 8 and no edge spacing lay the seven states out in rows of 3,
        // 3 and 1.
        rcvState.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rcvState.addItemDecoration(new GridSpacingItemDecoration(3, 8, false));
        rcvState.setAdapter(appealStateAdapter);

        // The first state starts selected, so the chips match selectedState's initial -1.
        appealStateAdapter.replaceData(createAppealStates());


        startDatePicker = new DatePicker(getActivity());
        endDatePicker = new DatePicker(getActivity());
        // Passing the target field lets the shared callback tell a start pick from an end pick by
        // view id.
        setupDatePicker(startDatePicker, etStartDate);
        setupDatePicker(endDatePicker, etEndDate);
        setListeners();
    }

    @Override
    public BaseView getView() {
        return getAppealView();
    }

    public void resetTabSelection() {
        // Clears both highlights; every caller then selects exactly one tab.
        tvUnAppeal.setSelected(false);
        tvAppealed.setSelected(false);
    }

    public void initFragments() {
        UnAppealActivity unAppealFragment = new UnAppealActivity();
        AppealedFragment appealedFragment = new AppealedFragment();
        fragments.add(unAppealFragment);
        fragments.add(appealedFragment);
    }

    public List<AppealState> createAppealStates(){
        // Seven states in fixed order, each pairing a numeric code with a label and a selected
        // flag. Only the first, code -1, starts selected.
        List<AppealState> appealStates = new ArrayList<>();
        appealStates.add(new AppealState(-1, "全部", true));
        appealStates.add(new AppealState(0, "待受理", false));
        appealStates.add(new AppealState(1, "受理中", false));
        appealStates.add(new AppealState(2, "已立案", false));
        appealStates.add(new AppealState(3, "已撤销", false));
        appealStates.add(new AppealState(4, "已拒绝", false));
        appealStates.add(new AppealState(5, "已结案", false));
        return appealStates;
    }

    public void initViewPager(){
        // This listener keeps the tab highlight in step when the user swipes between pages rather
        // than tapping a tab.
        mViewPager.addOnPageChangeListener(new AppealPageChangeListener());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Mirrors the pager position onto the tab highlights. It holds no state of its own and reads
     * the outer tag and tab views.
     */
    class AppealPageChangeListener implements ViewPager.OnPageChangeListener{
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            Log.d(tag, "onPageSelected");
            System.out.println(position+"===========");
            // Any position other than 0 highlights the appealed tab; with two pages, that means
            // position 1.
            if(position == 0){
                resetTabSelection();
                tvUnAppeal.setSelected(true);
            }else {
                resetTabSelection();
                tvAppealed.setSelected(true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            Log.d(tag, "onPageScrollStateChanged");
        }
    }

    public void setListeners(){
        // A tab tap sets the highlight directly and moves the pager. If the page actually changes,
        // onPageSelected then applies the same highlight again.
        tvUnAppeal.setOnClickListener(v -> {
            resetTabSelection();
            tvUnAppeal.setSelected(true);
            mViewPager.setCurrentItem(0);
        });

        tvAppealed.setOnClickListener(v -> {
            resetTabSelection();
            tvAppealed.setSelected(true);
            mViewPager.setCurrentItem(1);
        });

        // Tapping v_space dismisses the overlay without applying or clearing any filter.
        v_space.setOnClickListener(v -> {
            cl_filter.setVisibility(View.GONE);
        });

        etStartDate.setOnClickListener(v -> {
            startDatePicker.show();
        });

        etEndDate.setOnClickListener(v -> {
            endDatePicker.show();
        });

        //点击"重置"
        tvReset.setOnClickListener(v -> {
            // Reset clears only the text fields; userName, startDate and endDate keep their last
            // submitted values until the next submit.
            etUserName.setText("");
            etStartDate.setText("");
            etEndDate.setText("");
        });

        //点击"查询"
        tvSubmit.setOnClickListener(v -> {
            // Values are trimmed, so whitespace-only input counts as empty in the checks below.
            userName = etUserName.getText().toString().trim();
            startDate = etStartDate.getText().toString().trim();
            endDate = etEndDate.getText().toString().trim();

            // A half-filled range is rejected with a toast and nothing is posted. With the start
            // set and the end blank, the toast asks for the end date; with the reverse, it asks
            // for the start date. Both blank or both set go through.
            if (!startDate.isEmpty() && endDate.isEmpty()) {
                ToastUtils.showShort("请选择结束日期");
                return;
            }

            if (startDate.isEmpty() && !endDate.isEmpty()) {
                ToastUtils.showShort("请选择开始日期");
                return;
            }
            // Only a submit that passes the checks hides the keyboard and the overlay. The event
            // carries the name and both dates, and any of them may be empty.
            KeyboardUtils.hideSoftInput(getActivity());
            cl_filter.setVisibility(View.GONE);
            EventBus.getDefault().post(new OrderFilterEvent(userName, startDate, endDate));
        });


        appealStateAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Single selection: the tapped state's code is stored, every item is cleared, the
            // tapped one is marked, and the whole list is redrawn. Tapping the chip with code 3,
            // for example, sets selectedState to 3 and leaves only that chip selected.
            selectedState = appealStateAdapter.getItem(position).getState();
            for(AppealState appealState : appealStateAdapter.getData()){
                appealState.setSelected(false);
            }
            appealStateAdapter.getItem(position).setSelected(true);
            appealStateAdapter.notifyDataSetChanged();
        });

        tvResetWithAppealed.setOnClickListener(v -> {
            etUserNameWithAppealed.setText("");
            for(AppealState appealState : appealStateAdapter.getData()){
                appealState.setSelected(false);
            }
            // Reset goes back to the entry at index 0, code -1, matching the initial state from
            // createAppealStates.
            appealStateAdapter.getItem(0).setSelected(true);
            selectedState = -1;
            appealStateAdapter.notifyDataSetChanged();
        });

        tvSubmitWithAppealed.setOnClickListener(v -> {
            // Posts the trimmed name and selectedState with no checks. selectedState stays -1
            // unless a chip was tapped since the last reset.
            userName = etUserNameWithAppealed.getText().toString().trim();
            KeyboardUtils.hideSoftInput(getActivity());
            cl_filter.setVisibility(View.GONE);
            EventBus.getDefault().post(new AppealFilterEvent(userName, selectedState));

        });
    }

    public void setupDatePicker(DatePicker datePicker, View view) {
        // Both pickers get the same setup: a bottom popup animation, a range from 1971-1-1 to
        // 2100-12-31, and today preselected through DateUtil.
        datePicker.setAnimationStyle(R.style.PopupBottomAnimation);
        datePicker.setUseWeight(true);
        datePicker.setTopPadding(ConvertUtils.toPx(getActivity(), 10.0F));
        datePicker.setRangeEnd(2100, 12, 31);
        datePicker.setRangeStart(1971, 1, 1);
        datePicker.setSelectedItem(DateUtil.getCurrentYear(), DateUtil.getCurrentMonth(), DateUtil.getCurrentDay());
        datePicker.setResetWhileWheel(false);
        PickerHelper.style(datePicker, getActivity());
        datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The callback branches on which field this picker belongs to. The picked parts
                // are joined with dashes and read back with the yyyy-MM-dd pattern.
                if (view.getId() == R.id.etStartDate) {
                    String startDate = year + "-" + month + "-" + day;
                    // If an end date is already filled, the new start is parsed and compared with
                    // it. When DateUtil.compare returns zero or less, a toast is shown and the
                    // start field is left unchanged. Otherwise, or when there is no end date, the
                    // start text is replaced.
                    if(!etEndDate.getText().toString().trim().isEmpty()){
                        Date startDate1 = DateUtil.parse("yyyy-MM-dd",  startDate);
                        Date endDate = DateUtil.parse("yyyy-MM-dd", etEndDate.getText().toString().trim());
                        if(DateUtil.compare(startDate1, endDate) <= 0){
                            ToastUtil.show("结束时间不能小于开始时间");
                            return ;
                        }else {
                            etStartDate.setText(startDate);
                        }
                    }else {
                        etStartDate.setText(startDate);
                    }
                }

                if (view.getId() == R.id.etEndDate) {
                    String endDate = year + "-" + month + "-" + day;
                    // Mirrors the start branch: if a start date is present and compare(start, end)
                    // returns zero or less, the toast is shown and the method returns before the
                    // end text is written.
                    if(!etStartDate.getText().toString().trim().isEmpty()){
                        Date endDate1 = DateUtil.parse("yyyy-MM-dd", endDate);
                        Date startDate = DateUtil.parse("yyyy-MM-dd", etStartDate.getText().toString());
                        if(DateUtil.compare(startDate, endDate1) <= 0){
                            ToastUtil.show("结束时间不能小于开始时间");
                            return ;
                        }
                    }
                    etEndDate.setText(endDate);
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_appeal;
    }

    public MyAppealViewContract getAppealView() {
        return this;
    }
}
