/*
 * Drives the invite list screen: it binds the status view, refresh layout and RecyclerView, loads
 * the first page on init and reacts to presenter callbacks. Paging lives in page and totalPage.
 * Refresh and retry reset to page 1, load-more advances page before asking the presenter, and
 * finishRefreshing steps it back after a failure. A parallel invites list mirrors the adapter rows
 * so that a row position can become an invite id for accept or reject. Every presenter
 * subscription goes into one CompositeDisposable, which is disposed in onDestroy.
 */
package com.syririo.linahu.aliowner.module.invite;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.Invite;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.invite.adapter.MyInviteAdapter;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyInviteView extends BaseActivityView<MyInviteViewContract> implements MyInviteViewContract {

    /**
     * Created in initView, so addDisposable must not be called before initView.
     */
    CompositeDisposable disposables;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.rcv_invite)
    RecyclerView rcv_invite;

    MyInviteAdapter adapter;
    MyInvitePresenter presenter;
    /**
     * Mirrors the adapter rows in order: rebuilt when page 1 arrives and appended to for later
     * pages.
     */
    List<Invite> invites;

    private int page = 1;
    /**
     * Total page count last reported by the server; at 0 before the first load, load-more just
     * ends its spinner.
     */
    private int totalPage = 0;

    public MyInviteView(Activity activity, MyInvitePresenter myInvitePresenter) {
        super(activity);
        this.presenter = myInvitePresenter;
    }

    private void updateStatusView() {
        // Shows the empty state when no rows are listed, for example when the first page comes
        // back with no invites.
        if (adapter.getItemCount() == 0) multiple_status_view.showEmpty();
        else multiple_status_view.showContent();
    }

    @Override
    protected void initView() {
        super.initView();
        disposables = new CompositeDisposable();

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("我的邀请");
        toolBar.setBackListener((v) -> getActivity().finish());

        adapter = new MyInviteAdapter();
        rcv_invite.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_invite.setAdapter(adapter);

        // The first load uses the full loading state, and listeners are bound only after the
        // adapter exists.
        loadInvites(true);

        bindListeners();
    }

    public void loadInvites(boolean showProgress) {
        // Every full reload restarts paging at page 1 with a page size of 20.
        page = 1;
        // Only a full reload ends a running refresh, as it shows its own progress.
        if (showProgress) refresh_layout.finishRefresh(false);
        refresh_layout.setEnableLoadMore(true);
        presenter.loadInvites(showProgress, page, 20);
    }

    @Override
    public void loadInvites(List<Invite> invites) {
        // Keep every loaded page so that adapter positions map to the right invite
        if (page == 1) {
            this.invites = new ArrayList<>();
            adapter.setData(invites);
        } else {
            adapter.addData(invites);
        }
        // A null page adds nothing to the mirror list.
        if (invites != null) this.invites.addAll(invites);
        // Both spinners are ended because the result may answer either a refresh or a load-more.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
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
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public void addDisposable(Disposable d) {
        disposables.add(d);
    }

    @Override
    public void showProgress() {
        getActivity().showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        getActivity().dismissLoadingDialog();
    }

    @Override
    public void finishRefreshing() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // A failed load-more gives back its page so the next attempt asks for the same one.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onDealSuccess() {
        // After a decision, the list reloads from page 1 without the loading state so the row
        // shows its new status, and an EventBus event tells other listeners.
        loadInvites(false);
        EventBus.getDefault().post(new MessageEvent("dealInviteSuccess"));
    }

    public void bindListeners() {

        multiple_status_view.setOnRetryClickListener((v) -> loadInvites(true));

        refresh_layout.setOnLoadMoreListener((refreshlayout -> {
            Log.e("totalPage=", totalPage + "----" + page);
            // Example: with totalPage 3 and page 2, page becomes 3 before the request; at page 3
            // the spinner just ends.
            if (totalPage > page) {
                presenter.loadInvites(false, ++page, 20);
            } else {
                refreshlayout.finishLoadMore();
            }
        }));

        refresh_layout.setOnRefreshListener((refreshlayout -> {
            // Pull-to-refresh reloads page 1 without the full loading state.
            loadInvites(false);
        }));

        // The invite type picks the request; the state field carries the decision
        adapter.setListener(new MyInviteAdapter.InviteActionListener() {
            @Override
            public void onReject(int position, int type) {
                JsonObject jsonObject = new JsonObject();
                // The position indexes the invites mirror, which matches the adapter only while
                // both hold the same pages.
                jsonObject.addProperty("id",invites.get(position).getId());
                // State 2 marks a rejection and onAccept sends 1, the same values the adapter
                // reads back through getInvititation to show the decided label.
                jsonObject.addProperty("state",2);
                if (type == 0) presenter.rejectInvite(jsonObject);
                else presenter.acceptInvite(jsonObject);
            }

            @Override
            public void onAccept(int position, int type) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("id",invites.get(position).getId());
                jsonObject.addProperty("state",1);
                if (type == 0) presenter.rejectInvite(jsonObject);
                else presenter.acceptInvite(jsonObject);
            }
        });
    }

    @Override
    public BaseView getBaseView() {
        // Returns this instance, through asView, as its BaseView.
        return asView();
    }

    public MyInviteViewContract asView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_invite;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops callbacks from requests that are still running after the screen is gone.
        disposables.dispose();
    }
}
