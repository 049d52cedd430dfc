/*
 * Shows the appeal list as a pull-to-refresh list with load-more, plus a status layout for the
 * loading, empty, error and no-network pages, and cancel and open-order actions on each row. The
 * view drives the presenter with the page number and the filter held in its fields. The presenter
 * answers through setTotalPage, showAppeals or finishRefreshing. Filter changes arrive as
 * AppealFilterEvent on the main thread. The event registration made in initView and the request
 * disposables are released in onDestroyView.
 */
package com.syririo.linahu.aliowner.module.order.appeal.fragments.appealed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;
import com.syririo.linahu.aliowner.bean.Appeal;
import com.syririo.linahu.aliowner.event.AppealFilterEvent;
import com.syririo.linahu.aliowner.module.order.appeal.fragments.appealed.adapter.AppealAdapter;
import com.syririo.linahu.aliowner.module.order.appeal.fragments.order.AppealOrderActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppealedView extends BaseMvpView<AppealedContractView> implements AppealedContractView {

    /**
     * Given by the constructor; every load and cancel goes through it.
     */
    private AppealedPresenter presenter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.rcvAppealed)
    RecyclerView rcvAppealed;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    AppealAdapter appealAdapter;

    /**
     * Current page, starting at 1. loadData resets it to 1, load-more raises it, and a failure
     * above page 1 lowers it again.
     */
    int page = 1;
    /**
     * Set from each successful response. Load-more asks for another page only while this value
     * exceeds page.
     */
    int totalPage;

    private BaseActivity activity;

    /**
     * Holds the presenter's observers. It is created in initView, so addDisposable must not be
     * called before initView.
     */
    CompositeDisposable disposables;

    public AppealedView(Context context, AppealedPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        // The host context must be a BaseActivity, whose loading dialog backs showProgress and
        // hideProgress.
        activity = (BaseActivity) getContext();
        disposables = new CompositeDisposable();

        appealAdapter = new AppealAdapter();
        rcvAppealed.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvAppealed.setAdapter(appealAdapter);

        // The first load runs before the listeners are attached and passes true, so the loading
        // page is shown.
        loadData(true);
        setListeners();
    }

    public AppealedContractView getView() {
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops pending requests so their callbacks no longer reach these views.
        disposables.dispose();
        EventBus.getDefault().unregister(this);

    }

    public void setListeners() {

        //状态布局重试
        multiple_status_view.setOnRetryClickListener(view -> loadData(true));
        //上拉加载更多
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + page);
            // Example: with totalPage 3 and page 1, page 2 is requested; at page 3, only the
            // load-more animation ends.
            if (totalPage > page) {
                page++;
                // Passes false, so the list stays on screen instead of the loading page.
                presenter.getAppeals(false, page, 20, userName, appealState);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        //刷新
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            loadData(false);

        });

        appealAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            if (view.getId() == R.id.tv_order_item) {

                IntentHelper helper = IntentHelper.from(getContext());
                // The appeal id of the clicked row is handed to the order screen.
                helper.put2(appealAdapter.getItem(position).getId());
                helper.to(AppealOrderActivity.class);
                helper.start();

            } else if (view.getId() == R.id.tv_cancel_top || view.getId() == R.id.tv_cancel_bottom) {
                ConfirmDialog dialog = new ConfirmDialog(getContext(), "确定", "取消", false);
                dialog.setTitle("您确定要撤销该申诉吗");
                // Only the confirm button sends the cancel, and the row's appeal id is read when
                // that button is pressed.
                dialog.setListener(view12 -> {
                    if (view12.getId() == R.id.tv_sure) {
                        JsonObject object = new JsonObject();
                        object.addProperty("appealId", appealAdapter.getItem(position).getId());
                        presenter.cancelAppeal(object);
                    }
                });
                dialog.show();
            }

        });

    }


    private void updateStatusView() {

        // Runs after each successful load, so an empty first page shows the empty page.
        if (appealAdapter.getItemCount() == 0) {

            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_appealed_items;
    }


    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();

    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showProgress() {
        activity.showLoadingDialog();

    }

    @Override
    public void hideProgress() {
        activity.hideLoadingDialog();
    }

    @Override
    public void setTotalPage(int total) {
        this.totalPage = total;
    }

    @Override
    public void finishRefreshing() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();//收起加载布局
        // A failed load-more gives back its page so the next attempt asks for the same one.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showAppeals(List<Appeal> appealList) {
        // Page 1 replaces the rows, as after a refresh or filter change, and later pages append to
        // them.
        if (page == 1) {

            appealAdapter.replaceData(appealList);
        } else {
            appealAdapter.addData(appealList);
        }

        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();

    }

    @Override
    public void refreshData() {
        loadData(false);
    }


    /**
     * The filter sent with every request. It starts as an empty name and -1 and changes only
     * through onEvent.
     */
    String userName = "";
    int appealState = -1;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppealFilterEvent event) {
        // A new filter restarts from page 1 with the loading page shown.
        userName = event.getUserName();
        appealState = event.getAppealState();
        loadData(true);

    }

    @Override
    public BaseView getMvpView() {
        return getView();
    }

    public void loadData(boolean needError) {

        // Every reload restarts paging, so showAppeals replaces the rows rather than appending.
        page = 1;

        // When the loading page is to be shown, any running pull-refresh is first ended as
        // unsuccessful.
        if(needError)
            refresh_layout.finishRefresh(false);
        refresh_layout.setEnableLoadMore(true);
        presenter.getAppeals(needError, page, 20, userName, appealState);

    }
}
