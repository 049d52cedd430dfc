/*
 * Screen for the user's own invites: a paged list filtered by four status tabs, where invitees who
 * also appear in the phone's contacts are marked and named. Startup asks for contact permission.
 * If it is granted, the contacts load first and their listener starts the first request; otherwise
 * the request starts at once without matching. Requests go through the presenter, which calls back
 * showInvites, setTotalPage or an error method. pageIndex, totalPage and statusFilter are shared
 * by the tab, refresh and load-more handlers and those callbacks. Pages hold 20 items; page 1
 * replaces the list and later pages append.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.invite.list;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.InviteWithOldCustomer;
import com.syririo.linahu.aliowner.bean.other.MyContacts;
import com.syririo.linahu.aliowner.module.oldcustomer.invite.list.adapter.MineInviteAdapter;
import com.syririo.linahu.aliowner.task.ContactLoadTask;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.widget.CallPhoneDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineInviteView extends BaseActivityView<InviteListView> implements InviteListView {

    @BindView(R.id.rcv_invite)
    RecyclerView rcvInvite;

    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_wait)
    TextView tvWait;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    MineInviteAdapter adapter;

    ContactLoadTask contactLoader;

    /**
     * Starts empty, so invites can still be rendered, with no matches, when permission is denied.
     */
    private List<MyContacts> contactList = new ArrayList<>();

    int totalPage;
    int pageIndex = 1;
    /**
     * -1 means all; the tabs set 1, 2 and 0 for agree, refuse and wait.
     */
    int statusFilter = -1;

    List<InviteWithOldCustomer> inviteList;


    InviteListPresenter presenter;

    CompositeDisposable disposables;

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("我的邀请");
        toolBar.setBackListener(v -> getActivity().finish());
        contactLoader = new ContactLoadTask(getActivity());
        // The loader's callback replaces the contact list and only then requests invites, so
        // matching sees the loaded contacts.
        contactLoader.setOnContactsLoadedListener(contacts -> {
            contactList = contacts;
            loadInvites(true);
        });
        // Must exist before checkContactPermission, whose denied branch requests invites and so
        // calls setDisposable.
        disposables = new CompositeDisposable();
        tvAll.setSelected(true);
        adapter = new MineInviteAdapter();
        rcvInvite.setAdapter(adapter);
        checkContactPermission();
        bindListeners();
    }

    @Override
    public BaseView getMvpView() {
        asListView();
        return this;
    }

    public MineInviteView(Activity activity, InviteListPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }


    public InviteListView asListView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_invite;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disposing the composite cancels any invite request still in flight.
        disposables.dispose();
    }

    public void resetTabSelection() {
        tvAll.setSelected(false);
        tvAgree.setSelected(false);
        tvRefuse.setSelected(false);
        tvWait.setSelected(false);
    }

    public void checkContactPermission() {
        Log.e("mineInviteView", "getPermission=======");
        new com.tbruyelle.rxpermissions2.RxPermissions(getActivity()).request(new String[]{"android.permission.READ_CONTACTS"}).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    contactLoader.execute();
                } else {
                    loadInvites(true);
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
        multiple_status_view.setOnRetryClickListener(v -> loadInvites(true));
        refresh_layout.setOnLoadMoreListener(refreshlayout -> {
            Log.e("totalPage=", totalPage + "----" + pageIndex);
            // For example, with totalPage 3 and pageIndex 1 this asks for page 2. At pageIndex 3
            // it only ends the load-more indicator.
            if (totalPage > pageIndex) {
                pageIndex++;
                presenter.requestInvites(false, pageIndex, 20, statusFilter);
            } else {
                refreshlayout.finishLoadMore();
            }
        });

        // Pull-to-refresh passes false, so the full-screen loading view is not shown over the
        // refresh header.
        refresh_layout.setOnRefreshListener(refreshlayout -> loadInvites(false));

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            CallPhoneDialog callPhoneDialog = new CallPhoneDialog(getActivity());
            // The phone number comes from the invite at the clicked position.
            callPhoneDialog.setPhone(adapter.getItem(position).getMobile());
            callPhoneDialog.show();
        });

        tvAll.setOnClickListener(view -> {
            resetTabSelection();
            tvAll.setSelected(true);
            statusFilter = -1;
            loadInvites(true);
        });

        tvAgree.setOnClickListener(view -> {
            resetTabSelection();
            tvAgree.setSelected(true);
            statusFilter = 1;
            loadInvites(true);
        });

        tvRefuse.setOnClickListener(view -> {
            resetTabSelection();
            tvRefuse.setSelected(true);
            statusFilter = 2;
            loadInvites(true);
        });

        tvWait.setOnClickListener(view -> {
            resetTabSelection();
            tvWait.setSelected(true);
            statusFilter = 0;
            loadInvites(true);
        });
    }

    /**
     * Always restarts at page 1, so renderInvites replaces the list rather than appending to it.
     */
    public void loadInvites(boolean showLoading) {
        pageIndex = 1;
        if (showLoading) {
            // When the loading view will be shown, any running pull-refresh is ended as failed so
            // the two indicators do not overlap.
            refresh_layout.finishRefresh(false);
        }

        refresh_layout.setEnableLoadMore(true);
        presenter.requestInvites(showLoading, pageIndex, 20, statusFilter);
    }

    private void updateStatusView() {
        // Counts the adapter's rows after the data change, so an empty first page shows the empty
        // screen.
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    /**
     * Matches every invite against every contact by exact mobile string, and the first matching
     * contact supplies the name. The cost grows with invites times contacts.
     */
    public void renderInvites() {
        // Mark invitees that are also in the phone's contact list
        for (InviteWithOldCustomer inviteWithAdapter : inviteList) {
            for (MyContacts myContacts : contactList) {
                if (inviteWithAdapter.getMobile().equals(myContacts.getMobile())) {
                    inviteWithAdapter.setContactUser(true);
                    inviteWithAdapter.setContactName(myContacts.getName());
                    break;
                }
            }
        }

        if (pageIndex == 1) {
            adapter.replaceData(inviteList);
        } else {
            adapter.addData(inviteList);
        }

        // Both indicators are ended because this render may answer either a refresh or a
        // load-more.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
    }


    @Override
    public void showError() {
        if (!rollBackLoadMore()) {
            multiple_status_view.showError();
        }
    }

    /**
     * After a failed load-more, steps pageIndex back so the next load-more retries the same page;
     * for example, a failed page 3 leaves pageIndex at 2. It then returns true, so callers keep
     * the loaded rows instead of showing a full error screen. On page 1 it returns false.
     */
    private boolean rollBackLoadMore() {
        if (pageIndex <= 1) {
            return false;
        }
        pageIndex--;
        refresh_layout.finishLoadMore();
        return true;
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public void setDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showInvites(List<InviteWithOldCustomer> list) {
        // Kept in a field because renderInvites reads it rather than taking a parameter.
        inviteList = list;
        renderInvites();
    }

    @Override
    public void showNetworkError() {
        if (!rollBackLoadMore()) {
            multiple_status_view.showNoNetwork();
        }
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void finishRefresh() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }
}
