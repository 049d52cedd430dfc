/*
 * Renders the paged list with a status view, pull-to-refresh and load-more. initView creates the
 * adapter and the disposable container and then loads page 1. Load-more asks for the next page
 * while pages remain, and showList replaces or appends depending on pageNum. pageNum and totalPage
 * hold the shared paging state: the presenter sets totalPage, the listeners advance pageNum, and
 * finishRefresh rolls pageNum back after a failure.
 */
package com.syririo.linahu.aliowner.module.breakfaithuser;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.BreakFaithUser;
import com.syririo.linahu.aliowner.module.breakfaithuser.adapter.BreakFaithUserAdapter;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class BreakFaithUserView extends BaseActivityView implements BreakFaithUserListView {

    private BreakFaithUserPresenter presenter;

    /**
     * Current page, counted from 1; every refresh resets it to 1.
     */
    int pageNum = 1;
    int totalPage;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.rcv_user)
    RecyclerView rcv_user;

    BreakFaithUserAdapter adapter;

    private CompositeDisposable compositeDisposable;


    public BreakFaithUserView(Activity activity, BreakFaithUserPresenter presenter) {
        super(activity);
        this.presenter = presenter;

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_break_faith_user;
    }

    /**
     * Picks the empty or content state from the adapter's item count after data arrives, so an
     * empty first page shows the empty view.
     */
    private void refreshStatusView(){

        if(adapter.getItemCount()==0){
            multiple_status_view.showEmpty();
        }else {
            multiple_status_view.showContent();
        }

    }

    @Override
    protected void initView() {
        super.initView();

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getContentView());
        toolBar.setTitle("失信用户");
        toolBar.setBackListener(v -> getActivity().finish());

        // Must exist before refreshData runs, because the presenter adds its subscription to it
        // during that call.
        compositeDisposable = new CompositeDisposable();

        adapter = new BreakFaithUserAdapter();
        rcv_user.setAdapter(adapter);

        // Passing true switches the status view to its loading state for the first load.
        refreshData(true);

        bindListeners();
    }

    @Override
    public BaseView getMvpView() {
        return asView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    public void bindListeners() {

        multiple_status_view.setOnRetryClickListener(v -> {

            refreshData(true);
        });

        refresh_layout.setOnLoadMoreListener(refreshLayout -> {

            Log.e("totalPage=",totalPage+"----"+pageNum);

            // Example: with totalPage 3 and pageNum 2, page 3 is requested; at pageNum 3 nothing
            // is requested and only the spinner is stopped.
            if(totalPage>pageNum){
                pageNum += 1;
                presenter.loadData(false,pageNum,20);
            }else {
                refreshLayout.finishLoadMore();
            }

        });

        // Pull-to-refresh reloads page 1 without switching the status view to loading.
        refresh_layout.setOnRefreshListener(refreshLayout -> refreshData(false));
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
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void showNoNetwork() {

        multiple_status_view.showNoNetwork();
    }

    public void refreshData(boolean refresh){
        // Page 1 must be set before the request so that showList replaces the list instead of
        // appending to it.
        pageNum = 1;
        if(refresh)
        refresh_layout.finishRefresh(false);
        // Load-more is enabled again for the new first page.
        refresh_layout.setEnableLoadMore(true);
        presenter.loadData(refresh,pageNum,20);
    }

    @Override
    public void showList(List<BreakFaithUser> list) {

        // pageNum still holds the page that was requested, so a refresh replaces the list and a
        // load-more appends its page.
        if(pageNum==1){
            adapter.replaceData(list);
        }else {
            adapter.addData(list);
        }

        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();

        refreshStatusView();

    }

    @Override
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void setTotalPage(int total) {
        this.totalPage = total;
    }

    public BreakFaithUserListView asView() {
        return this;
    }
}
