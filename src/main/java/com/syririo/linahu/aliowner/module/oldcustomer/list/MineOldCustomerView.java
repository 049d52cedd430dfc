/*
 * View delegate for the old-customer list, which pages through customers 20 at a time using a
 * current page and a total page count. The first page loads once the contacts permission result is
 * known: after the phone book finishes loading when the permission is granted, and at once when it
 * is refused. Phone-book names are merged into each page before it is shown. Page 1 replaces the
 * adapter data, later pages are appended, and a failed load-more steps the page back. The user
 * profile is reloaded on init and on every resume to update the new-customer badge, and
 * subscriptions are disposed when the view is destroyed.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.list;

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
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.OldCustomerWithList;
import com.syririo.linahu.aliowner.bean.User;
import com.syririo.linahu.aliowner.bean.other.MyContacts;
import com.syririo.linahu.aliowner.task.ContactLoadTask;
import com.syririo.linahu.aliowner.module.oldcustomer.invite.InviteOldCustomerActivity;
import com.syririo.linahu.aliowner.module.oldcustomer.invite.list.MineInviteActivity;
import com.syririo.linahu.aliowner.module.oldcustomer.list.adapter.MineOldCustomerAdapter;
import com.syririo.linahu.aliowner.module.oldcustomer.price.VehiclePriceActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.widget.CallPhoneDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineOldCustomerView extends BaseActivityView<MineOldCustomerUi> implements MineOldCustomerUi {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.rcv_customer)
    RecyclerView rcvCustomer;
    @BindView(R.id.cl_mine_invite)
    ConstraintLayout clMineInvite;
    @BindView(R.id.iv_new_customer)
    ImageView ivNewCustomer;
    @BindView(R.id.cl_invite_customer)
    ConstraintLayout clInviteCustomer;

    CompositeDisposable disposables;

    MineOldCustomerAdapter adapter;

    MineOldCustomerPresenter presenter;
    /**
     * Holds only the latest page from the presenter; the adapter holds the accumulated rows.
     */
    List<OldCustomerWithList> customers;

    private List<MyContacts> contacts = new ArrayList<>();

    /**
     * Total page count from the last successful page response. It is 0 until one arrives, so a
     * load-more before then just finishes, since 0 is not greater than 1.
     */
    int totalPage;

    /**
     * 1-based page last requested. loadData resets it to 1, and load-more raises it before sending
     * the request.
     */
    int currentPage = 1;
    ContactLoadTask contactsTask;

    public MineOldCustomerView(Activity activity, MineOldCustomerPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_old_customer;
    }

    private void updateEmptyState() {
        // Runs after each successful page, so an empty first page shows the empty state instead of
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

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("我的老客户");
        toolBar.setBackListener(v -> getActivity().finish());

        contactsTask = new ContactLoadTask(getActivity());

        // The first load waits for the contacts so the first page can already show phone-book
        // names.
        contactsTask.setCallback(contacts -> {
            this.contacts = contacts;
            loadData(true);
        });

        // Must exist before loadUserInfo below registers its observer through addDisposable.
        disposables = new CompositeDisposable();

        adapter = new MineOldCustomerAdapter();
        rcvCustomer.setAdapter(adapter);

        requestContactsPermission();
        // Does not wait for the permission result; the profile request runs alongside it.
        presenter.loadUserInfo();
        bindListeners();
    }

    @Override
    public MineOldCustomerUi asContractView() {
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
        // Disposes any pending page and profile requests.
        disposables.dispose();
    }

    @Override
    public void onResumeView() {
        super.onResumeView();
        // Refreshes the badge each time the screen comes back to the foreground.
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
                        // Either way the first load starts: through the task callback when
                        // granted, or directly here when refused, with a toast about enabling the
                        // permission.
                        if (aBoolean) {
                            contactsTask.execute();
                        } else {
                            loadData(true);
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

        clMineInvite.setOnClickListener(v -> ActivityUtils.startActivity(MineInviteActivity.class));
        multiple_status_view.setOnRetryClickListener(v -> {
            loadData(true);
        });

        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + currentPage);
            // Example: with totalPage 3 and currentPage 1 it requests page 2; at currentPage 3 it
            // only ends the load-more indicator.
            if (totalPage > currentPage) {
                currentPage++;
                presenter.loadCustomers(false, currentPage, 20);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        // Pull-to-refresh restarts from page 1 without the full-screen loading state.
        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));

        // A child-view tap in a row opens a call dialog for that row's mobile.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            CallPhoneDialog dialog = new CallPhoneDialog(getActivity());
            dialog.setPhone(this.adapter.getItem(position).getMobile());
            dialog.show();
        });

        clInviteCustomer.setOnClickListener(v -> ActivityUtils.startActivity(InviteOldCustomerActivity.class));
    }


    public void refreshList() {

        // Use the phone-book name for customers whose number is among the contacts
        for (OldCustomerWithList customer : customers) {
            for (MyContacts myContact : contacts) {
                // Exact string comparison: the first matching contact supplies the name, and
                // customers without a match are left unchanged.
                if (customer.getMobile().equals(myContact.getMobile())) {
                    customer.setContactName(myContact.getName());
                    break;
                }
            }
        }

        // currentPage 1 means a fresh load, so replaceData drops earlier pages; any higher page is
        // appended to them.
        if (currentPage == 1) {
            adapter.replaceData(customers);
        } else {
            adapter.addData(customers);
        }

        // Both indicators are ended because the same success path serves pull-to-refresh and
        // load-more.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateEmptyState();

    }

    @Override
    public void finishRefresh() {
        // Both indicators are ended, since either kind of load may have failed.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // A failed load-more gives back its page so the next attempt asks for the same one.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    /**
     * Always restarts at page 1 and re-enables load-more; firstTime ends a running pull-to-refresh and
     * shows the loading state.
     */
    public void loadData(boolean firstTime) {

        currentPage = 1;
        if (firstTime) {
            refresh_layout.finishRefresh(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.loadCustomers(firstTime, currentPage, 20);

        // The row click handler is set again on each load, replacing the previous one; a row tap
        // opens VehiclePriceActivity carrying that row's item.
        adapter.setOnItemClickListener((adapter, view, position) -> {

            IntentHelper helper = IntentHelper.from(getActivity());
            helper.put2(this.adapter.getItem(position));
            helper.to(VehiclePriceActivity.class);
            helper.start();
        });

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
    public void showNewCustomerBadge(User user) {

        // The badge shows only when the profile's customer count is above 0.
        ivNewCustomer.setVisibility(user.getCustomerCount() > 0 ? View.VISIBLE : View.GONE);

    }

    @Override
    public void showCustomers(List<OldCustomerWithList> customers) {
        // refreshList uses currentPage to choose between replacing and appending, so currentPage
        // must still hold the page that was requested.
        this.customers = customers;
        refreshList();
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
}
