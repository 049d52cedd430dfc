/*
 * Drives the employment list screen, with status states, pull-to-refresh, load-more paging and a
 * delete action, and asks the presenter for data. currentPage and totalPage are shared by the
 * load-more listener, showEmployments and finishRefresh. Every fresh load resets currentPage to 1,
 * so its results replace the list instead of being appended. initView registers with EventBus and
 * onDestroy unregisters, and onDestroy also disposes pending requests.
 */
package com.syririo.linahu.aliowner.module.employ.employ;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.Employment;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.employ.employ.adapter.MyEmploymentAdapter;
import com.syririo.linahu.aliowner.module.employ.employ.add.AddEmployActivity;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyEmploymentView extends BaseActivityView implements EmploymentListView {


    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.rcv_employ)
    RecyclerView rcv_employ;

    MyEmploymentPresenter presenter;

    MyEmploymentAdapter adapter;
    CompositeDisposable disposables;

    @BindView(R.id.tv_add_employ)
    TextView tvAddEmploy;


    /**
     * Page last requested; load-more raises it, loadData resets it to 1 and finishRefresh rolls it
     * back.
     */
    int currentPage = 1;
    /**
     * Page count from the latest response. It is 0 until the first load succeeds, which blocks
     * load-more.
     */
    int totalPage;

    public MyEmploymentView(Activity activity, MyEmploymentPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }


    /**
     * Runs after each successful load, so an empty first page shows the empty state.
     */
    private void updateEmptyState() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }


    @Override
    protected void initView() {
        super.initView();
        // Must be created before loadData, because the presenter passes its observer to
        // addDisposable as soon as the request is subscribed.
        disposables = new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("我的招聘");
        toolBar.setBackListener(v -> getActivity().finish());
        EventBus.getDefault().register(this);

        // The adapter must exist before setListeners, which attaches the delete listener to it.
        adapter = new MyEmploymentAdapter();
        rcv_employ.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_employ.setAdapter(adapter);

        //加载数据
        loadData(true);
        //设置监听
        setListeners();

    }

    public EmploymentListView asEmploymentListView() {
        return this;
    }

    @Override
    public BaseView asLifecycleView() {

        return asEmploymentListView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing keeps pending requests from calling back into a destroyed view.
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_my_employment;
    }

    public void setListeners() {
        adapter.setOnDeleteListener(new MyEmploymentAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int id) {
                presenter.deleteEmployment(id);
            }
        });
        multiple_status_view.setOnRetryClickListener(v -> {
            loadData(true);
        });
        //上拉加载更多
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + currentPage);
            // Asks for the next page only while pages remain. With totalPage 3, pages 2 and 3 are
            // fetched, and a further pull just ends the load-more animation. The page size 20 must
            // match the one in loadData.
            if (totalPage > currentPage) {
                currentPage += 1;
                presenter.loadEmployments(false, currentPage, 20);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        //下拉刷新
        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));
        tvAddEmploy.setOnClickListener(v -> {
            IntentHelper helper = IntentHelper.from(getActivity());
            helper.to(AddEmployActivity.class);
            helper.start();
        });
    }

    @Override
    public void hideProgress() {
        getActivity().hideLoadingDialog();
    }

    @Override
    public void showProgress() {
        getActivity().showLoadingDialog();
    }

    @Override
    public void finishRefresh() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // A failed load-more gives back its page so the next attempt asks for the same one.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    public void reload() {
        loadData(false);
    }

    /**
     * Each EditEmploySuccess message, delivered on the main thread, reloads page 1 without the
     * full-screen loading state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getMessage().equals("EditEmploySuccess")) {
            loadData(false);
        }

    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    /**
     * 网络异常
     */
    @Override
    public void showNetworkError() {
        multiple_status_view.showNoNetwork();
    }


    public void loadData(boolean loading) {
        // Resetting to page 1 makes showEmployments replace the list. When loading is true, any
        // running pull-to-refresh is ended and marked unsuccessful.
        currentPage = 1;
        if (loading) {
            refresh_layout.finishRefresh(false);
        }
        // Load-more is turned on again for every fresh load.
        refresh_layout.setEnableLoadMore(true);
        presenter.loadEmployments(loading, currentPage, 20);
    }

    @Override
    public void showEmployments(List<Employment> employments) {
        // Page 1 replaces the adapter's data and later pages are appended. Both refresh indicators
        // are stopped, whichever gesture started the load.
        if (currentPage == 1) {
            adapter.setData(employments);
        } else {
            adapter.addData(employments);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateEmptyState();
    }

    @Override
    public void addDisposable(Disposable d) {
        disposables.add(d);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }


    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
