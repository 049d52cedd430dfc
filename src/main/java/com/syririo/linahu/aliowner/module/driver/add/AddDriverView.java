/*
 * Drives the invite-driver list. Five tabs set a skill filter, a search button takes a phone
 * number, and pull to refresh and load more page through the results; each query goes to the
 * presenter with page size 20. The fields page, totalPage, skill and mobile hold the current
 * query. Every fresh load resets page to 1, load more increments it, and a failed load-more steps
 * it back. Presenter callbacks replace or append list data and switch the status view between
 * loading, content, empty, error and no-network.
 */
package com.syririo.linahu.aliowner.module.driver.add;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.LeaveDriver;
import com.syririo.linahu.aliowner.module.driver.add.adapter.LeaveDriverAdapter;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class AddDriverView extends BaseActivityView implements AddDriverMvpView {

    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_WJ)
    TextView tvWJ;
    @BindView(R.id.tv_QCD)
    TextView tvQCD;
    @BindView(R.id.tv_LDD)
    TextView tvLDD;
    @BindView(R.id.tv_TD)
    TextView tvTD;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_driver)
    RecyclerView rcv_driver;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    LeaveDriverAdapter adapter;
    private CompositeDisposable disposables;
    AddDriverPresenter presenter;

    /**
     * page starts at 1. totalPage stays 0 until the first response, so load more does nothing
     * before then.
     */
    private int page = 1;
    private int totalPage = 0;
    /**
     * -1 is the value the tvAll tab sends; each other tab sends its own number.
     */
    private int skill = -1;
    private String mobile="";

    public AddDriverView(Activity activity,AddDriverPresenter addDriverPresenter) {
        super(activity);
        this.presenter=addDriverPresenter;
    }
    /**
     * Checked after the adapter changes: a first page with no drivers shows the empty page, while
     * an empty appended page keeps the content showing.
     */
    private void updateStatusView() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }
    @Override
    protected void onInitView() {
        super.onInitView();
        // Created first, because loadData below makes the presenter add an observer through
        // addDisposable.
        disposables = new CompositeDisposable();
        ToolBarHelper.ToolBar mToolBar = ToolBarHelper.create(getRootView());
        mToolBar.setTitle("邀请驾驶员");
        mToolBar.setBackListener((v -> getActivity().finish()));

        initListeners();
        // Marks the tab that matches the initial skill of -1.
        tvAll.setSelected(true);
        rcv_driver.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LeaveDriverAdapter();
        rcv_driver.setAdapter(adapter);
        // The adapter and listeners are in place before this first load, which passes true and so
        // shows the loading page.
        loadData(true);
        llSearch.setOnClickListener(v->{
            mobile = etMobile.getText().toString().trim();
            // An empty phone is refused only here; tab switches and pull to refresh send whatever
            // the field holds, including an empty string.
            if(mobile.isEmpty()){
                ToastUtil.show("请输入手机号码");
                return;
            }
            loadData(true);
        });
    }


    @Override
    public BaseView getMvpView() {
        return getContractView();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops pending presenter requests, so their callbacks no longer reach these
        // views.
        disposables.dispose();
    }
    /**
     * Clears all five tabs so that only the one selected next stays highlighted.
     */
    public void resetTabs(){
        tvAll.setSelected(false);
        tvWJ.setSelected(false);
        tvLDD.setSelected(false);
        tvQCD.setSelected(false);
        tvTD.setSelected(false);
    }

    public void initListeners() {
        // 还有下一页时加载下一页，否则结束加载
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=",totalPage+"----"+page);
            // Example: with totalPage 3 and page 1 this asks for page 2; at page 3 the test 3 > 3
            // fails and load more just ends.
            if(totalPage>page){
                page++;
                // Passes false, so the list stays visible instead of the loading page.
                presenter.loadDrivers(false, page,20, skill,mobile);
            }else{
                refreshLayout.finishLoadMore();
            }
        });
        // Pull to refresh passes false: it reloads page 1 without the loading page and without
        // ending its own refresh indicator early.
        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));
        tvAll.setOnClickListener(v->{
            resetTabs();
            tvAll.setSelected(true);
            skill = -1;
            loadData(true);
        });
        tvWJ.setOnClickListener(v->{
            resetTabs();
            tvWJ.setSelected(true);
            skill = 3;
            loadData(true);
        });
        tvQCD.setOnClickListener(v->{
            resetTabs();
            tvQCD.setSelected(true);
            skill = 1;
            loadData(true);
        });
        tvLDD.setOnClickListener(v->{
            resetTabs();
            tvLDD.setSelected(true);
            skill = 2;
            loadData(true);
        });
        tvTD.setOnClickListener(v->{
            resetTabs();
            tvTD.setSelected(true);
            skill = 8;
            loadData(true);
        });

    }

    public void loadData(boolean isUseCache) {
        // The field is read again here, so a tab switch also filters by any phone typed but not
        // yet searched.
        mobile = etMobile.getText().toString().trim();
        page = 1;
        // A tab or search load ends a running pull to refresh and resets load-more state; pull to
        // refresh leaves that alone.
        if (isUseCache) {
            refresh_layout.finishRefresh(false);
        }
        // Load more is turned back on for the new query before the request goes out.
        refresh_layout.setEnableLoadMore(true);
        presenter.loadDrivers(isUseCache, page,20, skill,mobile);
    }
    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void finishRefresh() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // A failed load-more gives back its page so the next attempt asks for the same one.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showDrivers(List<LeaveDriver> drivers) {
        // Page 1 replaces the list and any later page appends to it, so the reset to 1 in loadData
        // is what clears old results.
        if(page==1){
            adapter.setData(drivers);
        }else{
            adapter.addData(drivers);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_driver;
    }

    /**
     * getMvpView returns this same object.
     */
    public AddDriverMvpView getContractView() {
        return this;
    }
}
