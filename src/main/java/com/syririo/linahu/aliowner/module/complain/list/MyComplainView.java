package com.syririo.linahu.aliowner.module.complain.list;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.Complain;
import com.syririo.linahu.aliowner.module.complain.list.adapter.MyComplainAdapter;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Two tabs, "我发起的" (complaints the user made) and "我收到的" (complaints about the user), each a
 * paged list with pull to refresh and load more.
 */
public class MyComplainView extends BaseActivityView implements MyComplainContractView {

    MultipleStatusView multiple_status_view;
    SmartRefreshLayout refresh_layout;
    RecyclerView rcv_complain;
    TextView tvEmit, tvReceived;

    MyComplainPresenter presenter;
    MyComplainAdapter adapter;
    CompositeDisposable disposables;

    boolean emitted = true;
    int page = 1;
    int totalPage;

    public MyComplainView(Activity activity, MyComplainPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_complain;
    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("我的投诉");
        toolBar.setBackListener(v -> getActivity().finish());

        multiple_status_view = getRootView().findViewById(R.id.multiple_status_view);
        refresh_layout = getRootView().findViewById(R.id.refresh_layout);
        rcv_complain = getRootView().findViewById(R.id.rcv_complain);
        tvEmit = getRootView().findViewById(R.id.tv_emit);
        tvReceived = getRootView().findViewById(R.id.tv_received);
        disposables = new CompositeDisposable();

        adapter = new MyComplainAdapter();
        rcv_complain.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_complain.setAdapter(adapter);

        tvEmit.setSelected(true);
        tvEmit.setOnClickListener(v -> selectTab(true));
        tvReceived.setOnClickListener(v -> selectTab(false));
        multiple_status_view.setOnRetryClickListener(v -> loadData(true));
        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            if (totalPage > page) {
                presenter.loadComplains(false, emitted, ++page, 20);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        loadData(true);
    }

    private void selectTab(boolean emitted) {
        this.emitted = emitted;
        tvEmit.setSelected(emitted);
        tvReceived.setSelected(!emitted);
        loadData(true);
    }

    public void loadData(boolean loading) {
        page = 1;
        presenter.loadComplains(loading, emitted, page, 20);
    }

    @Override
    public void showComplains(List<Complain> complains) {
        if (page == 1) {
            adapter.setNewData(complains);
        } else {
            adapter.addData(complains);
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
