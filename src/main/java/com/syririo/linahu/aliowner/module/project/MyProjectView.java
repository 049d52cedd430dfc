package com.syririo.linahu.aliowner.module.project;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.AcceptProject;
import com.syririo.linahu.aliowner.bean.SendProject;
import com.syririo.linahu.aliowner.module.project.adapter.AcceptProjectAdapter;
import com.syririo.linahu.aliowner.module.project.adapter.SendProjectAdapter;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Two tabs, "我发布的" (projects the user posted) and "我承接的" (projects the user undertook), each
 * paged with pull to refresh and load more; a row's delete action removes it after a
 * confirmation.
 */
public class MyProjectView extends BaseActivityView implements MyProjectContractView {

    MultipleStatusView multiple_status_view;
    SmartRefreshLayout refresh_layout;
    RecyclerView rcv_project;
    TextView tvSend, tvAccept;

    MyProjectPresenter presenter;
    SendProjectAdapter sendAdapter;
    AcceptProjectAdapter acceptAdapter;
    CompositeDisposable disposables;

    boolean sendTab = true;
    int page = 1;
    int totalPage;

    public MyProjectView(Activity activity, MyProjectPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_project;
    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("我的工程");
        toolBar.setBackListener(v -> getActivity().finish());

        multiple_status_view = getRootView().findViewById(R.id.multiple_status_view);
        refresh_layout = getRootView().findViewById(R.id.refresh_layout);
        rcv_project = getRootView().findViewById(R.id.rcv_project);
        tvSend = getRootView().findViewById(R.id.tv_send);
        tvAccept = getRootView().findViewById(R.id.tv_accept);
        disposables = new CompositeDisposable();

        sendAdapter = new SendProjectAdapter();
        sendAdapter.setOnItemChildClickListener((a, view, position) ->
                confirmDelete(() -> presenter.deleteSendProject(sendAdapter.getItem(position).getId())));
        acceptAdapter = new AcceptProjectAdapter();
        acceptAdapter.setOnItemChildClickListener((a, view, position) ->
                confirmDelete(() -> presenter.deleteAcceptProject(acceptAdapter.getItem(position).getId())));
        rcv_project.setLayoutManager(new LinearLayoutManager(getActivity()));

        tvSend.setOnClickListener(v -> selectTab(true));
        tvAccept.setOnClickListener(v -> selectTab(false));
        multiple_status_view.setOnRetryClickListener(v -> loadData(true));
        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            if (totalPage > page) {
                page++;
                if (sendTab) {
                    presenter.loadSendProjects(false, page, 20);
                } else {
                    presenter.loadAcceptProjects(false, page, 20);
                }
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        selectTab(true);
    }

    private void confirmDelete(Runnable delete) {
        ConfirmDialog dialog = new ConfirmDialog(getActivity(), "确定", "取消", false);
        dialog.setTitle("确定要删除该工程吗？");
        dialog.setListener(v -> {
            if (v.getId() == R.id.tv_sure) {
                delete.run();
            }
        });
        dialog.show();
    }

    private void selectTab(boolean send) {
        sendTab = send;
        tvSend.setSelected(send);
        tvAccept.setSelected(!send);
        rcv_project.setAdapter(send ? sendAdapter : acceptAdapter);
        loadData(true);
    }

    public void loadData(boolean loading) {
        page = 1;
        if (sendTab) {
            presenter.loadSendProjects(loading, page, 20);
        } else {
            presenter.loadAcceptProjects(loading, page, 20);
        }
    }

    @Override
    public void showSendProjects(List<SendProject> projects) {
        if (page == 1) {
            sendAdapter.setNewData(projects);
        } else {
            sendAdapter.addData(projects);
        }
        showState(sendAdapter.getItemCount());
    }

    @Override
    public void showAcceptProjects(List<AcceptProject> projects) {
        if (page == 1) {
            acceptAdapter.setNewData(projects);
        } else {
            acceptAdapter.addData(projects);
        }
        showState(acceptAdapter.getItemCount());
    }

    private void showState(int count) {
        finishRefresh();
        if (count == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    public void reload() {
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
