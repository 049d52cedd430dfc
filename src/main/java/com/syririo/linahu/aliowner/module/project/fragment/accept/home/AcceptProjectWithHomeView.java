package com.syririo.linahu.aliowner.module.project.fragment.accept.home;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.AcceptProjectWithHome;
import com.syririo.linahu.aliowner.module.project.fragment.accept.home.adapter.AcceptProjectWithHomeAdapter;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The market's offers to undertake projects, paged with pull to refresh and load more; a row dials
 * the one offering.
 */
public class AcceptProjectWithHomeView extends BaseActivityView implements AcceptProjectWithHomeContractView {

    MultipleStatusView multiple_status_view;
    SmartRefreshLayout refresh_layout;
    RecyclerView rcv_project;

    AcceptProjectWithHomePresenter presenter;
    AcceptProjectWithHomeAdapter adapter;
    CompositeDisposable disposables;

    int page = 1;
    int totalPage;

    public AcceptProjectWithHomeView(Activity activity, AcceptProjectWithHomePresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_with_home;
    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("承接工程");
        toolBar.setBackListener(v -> getActivity().finish());

        multiple_status_view = getRootView().findViewById(R.id.multiple_status_view);
        refresh_layout = getRootView().findViewById(R.id.refresh_layout);
        rcv_project = getRootView().findViewById(R.id.rcv_project);
        disposables = new CompositeDisposable();

        adapter = new AcceptProjectWithHomeAdapter();
        rcv_project.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_project.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) ->
                OwnerHelper.callPhone(getActivity(), adapter.getItem(position).getPhone_num()));

        multiple_status_view.setOnRetryClickListener(v -> loadData(true));
        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            if (totalPage > page) {
                presenter.loadProjects(false, ++page, 20);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        loadData(true);
    }

    public void loadData(boolean loading) {
        page = 1;
        presenter.loadProjects(loading, page, 20);
    }

    @Override
    public void showProjects(List<AcceptProjectWithHome> projects) {
        if (page == 1) {
            adapter.setNewData(projects);
        } else {
            adapter.addData(projects);
        }
        finishRefresh();
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void finishRefresh() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}
