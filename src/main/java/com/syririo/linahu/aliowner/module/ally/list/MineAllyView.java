/*
 * Shows the user's allies in a paged, pull-to-refresh list, each labelled with a matching device
 * contact name when one exists. The first load waits for the READ_CONTACTS answer: if granted, the
 * contact loader's callback starts it; if denied, it starts at once. Pages come back through
 * showAllies, which advances page only for a load-more request, merges contact names and then
 * replaces or appends adapter data. User info is requested on init and each resume to set the
 * new-invite badge, and an EventBus event reloads the list after an ally is unbound.
 */
package com.syririo.linahu.aliowner.module.ally.list;

import android.Manifest;
import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.AllyWithList;
import com.syririo.linahu.aliowner.bean.User;
import com.syririo.linahu.aliowner.bean.other.MyContacts;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.task.ContactLoadTask;
import com.syririo.linahu.aliowner.module.ally.info.AllyInfoActivity;
import com.syririo.linahu.aliowner.module.ally.invite.InviteAllyActivity;
import com.syririo.linahu.aliowner.module.ally.invite.list.MineInviteWithAllyActivity;
import com.syririo.linahu.aliowner.module.ally.list.adpater.MineAllyAdapter;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineAllyView extends BaseActivityView implements MineAllyListView {

    @BindView(R.id.clMineInvite)
    ConstraintLayout clMineInvite;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.ivNewAlly)
    ImageView ivNewAlly;
    @BindView(R.id.rcvAlly)
    RecyclerView rcvAlly;

    /**
     * Replaced whole by the contact loader; stays empty when the permission is denied, so no
     * contact names are added.
     */
    private List<MyContacts> contacts = new ArrayList<>();

    MineAllyPresenter presenter;
    CompositeDisposable disposables;
    MineAllyAdapter adapter;
    ContactLoadTask contactsLoader;

    /**
     * Last page shown; 1 after any refresh and raised by showAllies only after a load-more
     * response arrives.
     */
    int page = 1;
    /**
     * Set by the presenter from each response and compared with page to decide whether more pages
     * exist.
     */
    int totalPage;
    /**
     * Marks the pending request as load more so showAllies advances page and appends rather than
     * replaces.
     */
    boolean loadingMore;

    public MineAllyView(Activity activity, MineAllyPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    /**
     * The page just received; updateAllyList labels it and passes it to the adapter.
     */
    List<AllyWithList> allyList;


    // 更新空界面状态
    private void updateEmptyState() {
        // Uses the adapter's total item count, so an empty later page appended to existing rows
        // still shows content.
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Unregistered in onDestroy; needed for onEvent to receive the unbind event.
        EventBus.getDefault().register(this);

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("我的盟友");
        toolBar.setBackListener(v -> getActivity().finish());
        toolBar.setTextWithListener("邀请", v -> {
            ActivityUtils.startActivity(InviteAllyActivity.class);
        });

        contactsLoader = new ContactLoadTask(getActivity());
        // Stores the contacts, then does the full reload so the first page is matched against
        // them.
        contactsLoader.setOnLoadListener(contactList -> {
            contacts = contactList;
            refreshData(true);
        });

        // Must exist before loadUserInfo or any refreshData, since the presenter passes each
        // subscription to addDisposable at once.
        disposables = new CompositeDisposable();
        adapter = new MineAllyAdapter();
        rcvAlly.setAdapter(adapter);
        requestContactsPermission();

        bindListeners();
        presenter.loadUserInfo();


    }

    @Override
    public BaseView getView() {
        return asView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        disposables.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadUserInfo();
    }

    public void requestContactsPermission() {
        new RxPermissions(getActivity()).request(Manifest.permission.READ_CONTACTS)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Denial still loads the list, only without contact names, and the toast
                        // tells the user to enable the permission in settings.
                        if (aBoolean) {
                            contactsLoader.execute();
                        } else {
                            refreshData(true);
                            ToastUtil.show("读取通讯录的权限被禁用，请在设置中打开权限再使用");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void bindListeners() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            IntentHelper helper = IntentHelper.from(getActivity());
            // this.adapter is used because the lambda's own adapter parameter shadows the field;
            // the ally id is passed to AllyInfoActivity.
            helper.putData(this.adapter.getItem(position).getId());
            helper.to(AllyInfoActivity.class);
            helper.start();
        });

        clMineInvite.setOnClickListener(v -> {
            ActivityUtils.startActivity(MineInviteWithAllyActivity.class);
        });
        multiple_status_view.setOnRetryClickListener(v -> {
            // Retry does the full reload, so the loading page shows again.
            refreshData(true);

        });

        // 加载更多
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + page);
            // Example: page 1 of 3 requests page 2 and sets loadingMore; once page reaches 3, 3 >
            // 3 fails and the load-more animation just ends.
            if (totalPage > page) {
                loadingMore = true;
                presenter.loadAllies(false, page + 1, 20);
            } else {
                refreshLayout.finishLoadMore();
            }
        });

        // 下拉刷新
        refresh_layout.setOnRefreshListener(refreshLayout -> refreshData(false));

    }


    public void updateAllyList() {
        // For each ally, the first contact whose mobile equals it exactly supplies the name;
        // allies with no match keep their previous contact name.
        for (AllyWithList allyWithList : allyList) {
            for (MyContacts contact : contacts) {
                if (allyWithList.getMobile().equals(contact.getMobile())) {
                    allyWithList.setContactName(contact.getName());
                    break;
                }
            }
        }

        // showAllies has already raised page for load-more results, so any page other than 1 is
        // appended and page 1 replaces the list.
        if (page == 1) {
            adapter.replaceData(allyList);
        } else {
            adapter.addData(allyList);
        }
        // Both are ended because the same path serves pull to refresh and load more.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateEmptyState();
    }

    @Override
    public void finishRefreshing() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Only this event type triggers a reload; other MessageEvent types are ignored.
        if (messageEvent.getType().equals("unBindWithAllySuccess")) {
            refreshData(false);
        }
    }

    /**
     * Resets to page 1 and re-enables load more; passing true also ends a running pull to refresh (as
     * unsuccessful) and makes the presenter show the loading state.
     */
    public void refreshData(boolean isRefreshContacts) {
        page = 1;
        // Cleared so the page-1 result replaces the list instead of advancing page.
        loadingMore = false;
        if (isRefreshContacts) {
            // Only the full reload path ends a running pull to refresh.
            refresh_layout.finishRefresh(false);
        }
        // Turned back on for every refresh, so load more works again after the list is reloaded.
        refresh_layout.setEnableLoadMore(true);
        presenter.loadAllies(isRefreshContacts, page, 20);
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
    public void updateInviteBadge(User user) {
        // The badge shows only when the user's partner count is above zero.
        ivNewAlly.setVisibility(user.getPartnerCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAllies(List<AllyWithList> allies) {
        // Example: page is 1, load more requests page 2; the response raises page to 2 before
        // updateAllyList, which then appends.
        if (loadingMore) {
            loadingMore = false;
            page++;
        }
        allyList = allies;
        updateAllyList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_ally;
    }

    public MineAllyListView asView() {
        return this;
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
    public void setTotalPage(int total) {
        totalPage = total;
    }
}
