package com.syririo.linahu.aliowner.module.project.fragment.send.home;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.SendProjectWithHome;
import com.syririo.linahu.aliowner.module.project.fragment.send.home.adapter.SendProjectWithHomeAdapter;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The market's posted projects, paged with pull to refresh and load more. A row dials the poster;
 * its "承接" action undertakes the project after a confirmation.
 */
public class SendProjectWithHomeView extends BaseActivityView implements SendProjectWithHomeContractView {

    MultipleStatusView multiple_status_view;
    SmartRefreshLayout refresh_layout;
    RecyclerView rcv_project;

    SendProjectWithHomePresenter presenter;
    SendProjectWithHomeAdapter adapter;
    CompositeDisposable disposables;

    int page = 1;
    int totalPage;

    public SendProjectWithHomeView(Activity activity, SendProjectWithHomePresenter presenter) {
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
        toolBar.setTitle("发包工程");
        toolBar.setBackListener(v -> getActivity().finish());

        multiple_status_view = getRootView().findViewById(R.id.multiple_status_view);
        refresh_layout = getRootView().findViewById(R.id.refresh_layout);
        rcv_project = getRootView().findViewById(R.id.rcv_project);
        disposables = new CompositeDisposable();

        adapter = new SendProjectWithHomeAdapter();
        rcv_project.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_project.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) ->
                OwnerHelper.callPhone(getActivity(), adapter.getItem(position).getPhone_num()));
        adapter.setOnItemChildClickListener((a, view, position) -> {
            SendProjectWithHome project = adapter.getItem(position);
            ConfirmDialog dialog = new ConfirmDialog(getActivity(), "确定", "取消", false);
            dialog.setTitle("确定要承接该工程吗？");
            dialog.setListener(v -> {
                if (v.getId() == R.id.tv_sure) {
                    presenter.acceptProject(project.getId());
                }
            });
            dialog.show();
        });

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
    public void showProjects(List<SendProjectWithHome> projects) {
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
    public void onAcceptSuccess() {
        ToastUtil.show("承接成功");
        loadData(false);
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
    public void showProgress() {
        getActivity().showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        getActivity().hideLoadingDialog();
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
