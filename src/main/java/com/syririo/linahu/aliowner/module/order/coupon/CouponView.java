/*
 * Drives the coupon list screen: status tabs, a filter panel, pull-to-refresh and load-more, plus
 * a status view for the loading, empty, error and no-network states. The filter values and the
 * current page live in fields here and are passed to the presenter on every request. The presenter
 * answers through the CouponViewContract methods. A fresh load starts from page 1 and replaces the
 * list, while load-more raises the page first and appends. Request subscriptions collect in one
 * CompositeDisposable that onDestroy disposes.
 */
package com.syririo.linahu.aliowner.module.order.coupon;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.SinglePicker;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.BrandDealer;
import com.syririo.linahu.aliowner.bean.Coupon;
import com.syririo.linahu.aliowner.bean.Tab;
import com.syririo.linahu.aliowner.util.DateUtil;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.PickerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CouponView extends BaseActivityView implements CouponViewContract {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.rcv_coupon)
    RecyclerView rcv_coupon;
    @BindView(R.id.cl_filter)
    ConstraintLayout cl_filter;
    @BindView(R.id.v_space)
    View v_space;
    @BindView(R.id.etBrand)
    EditText etBrand;
    @BindView(R.id.etExpireDate)
    EditText etExpireDate;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvTotalCouponAmount)
    TextView tvTotalCouponAmount;
    CouponAdapter adapter;
    /**
     * Last total page count reported by the presenter. Load-more compares it with page to decide
     * whether to send a request.
     */
    int totalPage;
    /**
     * 1-based page of the last request. showCoupons replaces the list when it is 1 and appends
     * otherwise.
     */
    int page = 1;

    private CompositeDisposable disposables;
    private CouponPresenter presenter;
    DatePicker datePicker;
    SinglePicker<BrandDealer> dealerPicker;
    /**
     * -1 means all states and is left out of the request. The tabs set it to -1, 1, 2 or 0.
     */
    private int state = -1;
    /**
     * 0 means no dealer filter. It is set by the dealer picker and cleared by Reset.
     */
    private long brandDealerId = 0;
    /**
     * Empty until a date is picked. It is sent as it stands, even when empty.
     */
    private String expireDate = "";

    public CouponView(Activity activity, CouponPresenter couponPresenter) {
        super(activity);
        this.presenter = couponPresenter;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("我的现金券");
        toolBar.setBackListener(v -> getBaseActivity().finish());
        toolBar.setTextWithListener("筛选", v -> cl_filter.setVisibility(View.VISIBLE));

        // The disposables and the adapter are created before the first load, because that load
        // registers its observer through addDisposable and its results land in the adapter.
        disposables = new CompositeDisposable();
        adapter = new CouponAdapter();
        rcv_coupon.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rcv_coupon.setAdapter(adapter);
        setupTabs();
        setupDatePicker();
        // The first load uses the default filters: state -1, no dealer and an empty date.
        loadCoupons(true);

        setupListeners();
    }

    @Override
    public BaseView getMvpView() {
        return getCouponView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels any request still running, so no callback reaches views that are gone.
        // This assumes setupViews has already created the set.
        disposables.dispose();
    }

    public void setupTabs() {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();

        tabs.add(new Tab("全部"));
        tabs.add(new Tab("未使用"));
        tabs.add(new Tab("已使用"));
        tabs.add(new Tab("已失效"));
        tabLayout.setTabData(tabs);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab positions map to states out of order: position 3 sends 0, and position 0
                // clears the filter with -1. Every selection reloads from page 1.
                switch (position) {
                    case 0:
                        state = -1;
                        break;
                    case 1:
                        state = 1;
                        break;
                    case 2:
                        state = 2;
                        break;
                    case 3:
                        state = 0;
                        break;
                }
                loadCoupons(true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    public void setupDatePicker() {
        datePicker = new DatePicker(getBaseActivity());
        datePicker.setAnimationStyle(R.style.Animation_CustomPopup);
        datePicker.setUseWeight(true);
        datePicker.setTopPadding(cn.qqtheme.framework.util.ConvertUtils.toPx(getBaseActivity(), 10.0F));
        // Selectable dates run from 1971-01-01 to 2100-12-31, and the picker starts on today's
        // date taken from DateUtil.
        datePicker.setRangeEnd(2100, 12, 31);

        datePicker.setRangeStart(1971, 1, 1);
        datePicker.setSelectedItem(DateUtil.getYear(), DateUtil.getMonth(), DateUtil.getDay());
        datePicker.setResetWhileWheel(false);
        PickerHelper.setupPicker(datePicker, getBaseActivity());


        datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked date is joined as year-month-day and only stored. Nothing reloads
                // until Submit.
                String date = year + "-" + month + "-" + day;
                etExpireDate.setText(date);
                expireDate = date;
            }
        });


    }

    public void setupListeners() {
        v_space.setOnClickListener(v -> cl_filter.setVisibility(View.GONE));
        multiple_status_view.setOnRetryClickListener(v -> loadCoupons(true));

        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + page);
            // Load-more raises page before asking. For example, with totalPage 3 and page 1 it
            // requests page 2; once page reaches 3 it only ends the load-more animation.
            if (totalPage > page) {
                page++;
                presenter.loadCoupons(false, page, 20, brandDealerId, expireDate, state);

            } else {
                refreshLayout.finishLoadMore();
            }
        });
        // Pull-to-refresh reloads page 1 without the full-screen loading state.
        refresh_layout.setOnRefreshListener(refreshLayout -> loadCoupons(false));

        etBrand.setOnClickListener(v -> presenter.fetchBrandDealers());

        etExpireDate.setOnClickListener(v -> {
            datePicker.show();

        });

        // Reset clears the dealer and date filters but keeps the tab's state, and it does not
        // reload.
        tvReset.setOnClickListener(v-> {
            etBrand.setText("");
            etExpireDate.setText("");
            brandDealerId=0;
            expireDate="";
        });

        tvSubmit.setOnClickListener(v->{

            // Submit closes the panel and reloads page 1 with whatever filters are set now.
            cl_filter.setVisibility(View.GONE);
            loadCoupons(true);
        });
    }

    @Override
    public void showBrandDealers(List<BrandDealer> brandDealers) {
        // An empty dealer list shows a toast and opens no picker.
        if (brandDealers.isEmpty()) {
            ToastUtil.show("没有数据");
            return;
        }

        // A new picker is built on each fetch, so it lists the latest response. The chosen
        // dealer's toString fills the field, and its id becomes the filter.
        dealerPicker = new SinglePicker<>(getBaseActivity(), brandDealers);


        PickerHelper.setupPicker(dealerPicker, getBaseActivity());

        dealerPicker.setOnItemPickListener((index, o) -> {
            etBrand.setText(o.toString());
            brandDealerId = o.getBrandDealerId();
        });

        dealerPicker.show();


    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void hideProgress() {
        getBaseActivity().hideLoadingDialog();
    }

    @Override
    public void showProgress() {
        getBaseActivity().showLoadingDialog();
    }

    @Override
    public void finishRefreshing() {
        // Both animations are ended because the failed request may have been either a refresh or a
        // load-more.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // A failed load-more gives back its page so the next attempt asks for the same one.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showTotalAmount(double total) {

        tvTotalCouponAmount.setText("¥" + MoneyFormatter.format(total));
    }


    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    public void loadCoupons(boolean showLoading) {
        page = 1;
        // When the full-screen loading state is used, a running pull-refresh is ended as
        // unsuccessful. Load-more is turned back on for the new first page.
        if (showLoading) refresh_layout.finishRefresh(false);
        refresh_layout.setEnableLoadMore(true);
        presenter.loadCoupons(showLoading, page, 20, brandDealerId, expireDate, state);
    }

    @Override
    public void showCoupons(List<Coupon> coupons) {
        // page was set by the caller before the request: 1 for a fresh load, higher for load-more.
        if (page == 1) {
            adapter.replaceData(coupons);
        } else {
            adapter.addData(coupons);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // The status view is chosen from the adapter's whole list, so an empty later page still
        // shows content when earlier pages had rows.
        updateStatusView();
    }

    @Override
    public void addDisposable(Disposable d) {
        disposables.add(d);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    private void updateStatusView() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    /**
     * getMvpView returns this, so the base class receives this object as its view.
     */
    public CouponViewContract getCouponView() {
        return this;
    }
}
