/*
 * Shows the invites the user has sent as a paged, pull-to-refresh list with four status tabs, and
 * marks invites whose mobile number matches a phone contact. On init it asks for the contacts
 * permission. If granted, a ContactLoadTask loads contacts and its callback stores them and
 * reloads; if denied, the list reloads at once with no contacts. Each load goes through the
 * presenter, which calls back showInvites, setTotalPage or the state methods. pageNum, totalPage
 * and statusFilter are shared by the load-more handler, reload and renderInvites, and they decide
 * whether a page replaces or extends the adapter data.
 */
package com.syririo.linahu.aliowner.module.ally.invite.list.fragment.send;

import android.Manifest;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;
import com.syririo.linahu.aliowner.bean.InviteWithAlly;
import com.syririo.linahu.aliowner.bean.other.MyContacts;
import com.syririo.linahu.aliowner.module.ally.invite.list.fragment.MineInviteWithAllyAdapter;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.widget.CallPhoneDialog;
import com.syririo.linahu.aliowner.task.ContactLoadTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SendInviteView extends BaseMvpView implements SendInviteContractView {

    /**
     * Starts empty so renderInvites works before contacts load or when the permission is denied.
     */
    private List<MyContacts> contacts = new ArrayList<>();
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.rcv_invite)
    RecyclerView rcvInvite;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_wait)
    TextView tvWait;
    CompositeDisposable disposables;
    int pageNum = 1;
    /**
     * -1 means all statuses. The tabs set 1, 2 and 0 instead.
     */
    int statusFilter = -1;
    /**
     * A fixed invite type that is sent with every load and also given to the adapter.
     */
    int inviteType = 2;
    MineInviteWithAllyAdapter adapter;
    SendInvitePresenter presenter;
    List<InviteWithAlly> invites;
    ContactLoadTask contactsLoader;
    /**
     * Set from each response. Load more stops once pageNum reaches this value.
     */
    int totalPage;

    public SendInviteView(Context context, SendInvitePresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    private void updateStatusView() {
        // Runs after the data is applied, so an empty first page shows the empty state instead of
        // a blank list.
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        BaseActivitySimple activity = (BaseActivitySimple) getContext();
        contactsLoader = new ContactLoadTask(getContext());
        contactsLoader.setCallback(contacts -> {
            SendInviteView.this.contacts = contacts;
            // The contacts are stored before the reload, so the first rendered page can already be
            // matched against them.
            SendInviteView.this.reload(true);
        });
        disposables = new CompositeDisposable();
        // The All tab starts selected to match the initial statusFilter of -1.
        tvAll.setSelected(true);
        adapter = new MineInviteWithAllyAdapter();
        adapter.setType(inviteType);
        rcvInvite.setAdapter(adapter);
        // The permission is requested after the adapter and the disposable set exist, because both
        // answers lead to reload and then renderInvites, which use them.
        SendInviteView.this.requestContactsPermission();
        bindListeners();
    }

    @Override
    public BaseView asBaseView() {
        getView();
        return this;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Disposing the set cancels any running load, so no callback reaches the torn-down views.
        disposables.dispose();
    }

    public void resetTabs() {
        tvAll.setSelected(false);
        tvAgree.setSelected(false);
        tvRefuse.setSelected(false);
        tvWait.setSelected(false);
    }

    public void requestContactsPermission() {
        Log.e("mineInviteView", "getPermission=======");
        new RxPermissions((BaseActivitySimple) getContext()).request(Manifest.permission.READ_CONTACTS)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A denied permission still loads the list; the invites are just not
                        // matched to contacts.
                        if (aBoolean) {
                            contactsLoader.execute();
                        } else {
                            SendInviteView.this.reload(true);
                            ToastUtil.show("读取通讯录的权限被禁用，请在设置中打开权限再使用");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void bindListeners() {
        multiple_status_view.setOnRetryClickListener(view -> {
            reload(true);
        });
        // Example: with totalPage 3, successive pulls move pageNum from 1 to 2 to 3 and request
        // pages 2 and 3. A fourth pull finds 3 > 3 false and only ends the load-more animation.
        // Passing false skips the loading state, so the list stays visible.
        refresh_layout.setOnLoadMoreListener(r -> {
            Log.e("totalPage=", totalPage + "" + "----" + pageNum);
            if (totalPage > pageNum) {
                pageNum += 1;
                presenter.loadInvites(false, pageNum, 20, statusFilter, inviteType);
            } else {
                r.finishLoadMore();
            }
        });
        // Pull-to-refresh passes false, so the list stays on screen instead of switching to the
        // loading state.
        refresh_layout.setOnRefreshListener(r -> {
            reload(false);
        });
        adapter.setOnItemChildClickListener((instance, view, position) -> {
            CallPhoneDialog callPhoneDialog = new CallPhoneDialog(getContext());
            // The mobile number of the tapped row is handed to a call dialog.
            callPhoneDialog.setPhone(adapter.getItem(position).getMobile());
            callPhoneDialog.show();
        });
        // Each tab clears the other tabs, sets its own status code and reloads from page 1 with
        // the loading state.
        tvAll.setOnClickListener(view -> {
            resetTabs();
            tvAll.setSelected(true);
            statusFilter = -1;
            reload(true);
        });
        tvAgree.setOnClickListener(view -> {
            resetTabs();
            tvAgree.setSelected(true);
            statusFilter = 1;
            reload(true);
        });
        tvRefuse.setOnClickListener(view -> {
            resetTabs();
            tvRefuse.setSelected(true);
            statusFilter = 2;
            reload(true);
        });
        tvWait.setOnClickListener(view -> {
            resetTabs();
            tvWait.setSelected(true);
            statusFilter = 0;
            reload(true);
        });
    }

    public void reload(boolean clearList) {
        // Clearing cancels an in-flight page request, so an older response is not rendered after
        // the filter changes. Unlike dispose, clear leaves the set usable for new requests.
        disposables.clear();
        // Resetting to page 1 before the request makes renderInvites replace the data instead of
        // appending to it.
        pageNum = 1;
        if (clearList) {
            // A full reload ends any pull-refresh animation as unsuccessful.
            refresh_layout.finishRefresh(false);
        }
        // Load more is enabled for the new page sequence.
        refresh_layout.setEnableLoadMore(true);
        presenter.loadInvites(clearList, pageNum, 20, statusFilter, inviteType);
    }

    public void renderInvites() {
        // Each invite is matched against the contacts by exact mobile string. The first match sets
        // the contact flag and name and stops the inner loop, so duplicate contact numbers use the
        // earliest entry. The cost is the number of invites times the number of contacts.
        for (InviteWithAlly ally : invites) {
            for (MyContacts contact : contacts) {
                if (ally.getMobile().equals(contact.getMobile())) {
                    ally.setContactUser(true);
                    ally.setContactName(contact.getName());
                    break;
                }
            }
        }
        // pageNum 1 means a fresh load, so the data is replaced; later pages are appended.
        if (pageNum == 1) {
            adapter.replaceData(invites);
        } else {
            adapter.addData(invites);
        }
        // Both animations are ended because this same method handles refresh and load-more
        // responses.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
    }

    @Override
    public void finishRefresh() {
        // Called on error so that neither spinner keeps running.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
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
    public void showInvites(List<InviteWithAlly> invites) {
        // Stored in a field because renderInvites reads the list from there.
        this.invites = invites;
        renderInvites();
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
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_send_invite_list;
    }

    public SendInviteContractView getView() {
        return this;
    }
}
