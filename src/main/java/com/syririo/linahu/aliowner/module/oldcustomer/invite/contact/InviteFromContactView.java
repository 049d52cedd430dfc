/*
 * Drives the contact invite screen in a fixed order. initView builds the toolbar, list and
 * buttons, then asks for the contacts permission; once it is granted, ContactLoadTask reads the
 * phone book, stores it in contacts and only then calls loadInvited. The presenter's answer
 * arrives in showInvited, which marks matching contacts and rebuilds the grouped list, and the
 * invite button sends the checked, unmarked numbers. Every subscription goes into one
 * CompositeDisposable that onDestroy disposes, along with cancelling the contact task.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.invite.contact;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.blankj.utilcode.util.ActivityUtils;
import com.classic.common.MultipleStatusView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.other.ContactWithAdapter;
import com.syririo.linahu.aliowner.bean.other.MyContacts;
import com.syririo.linahu.aliowner.module.oldcustomer.invite.contact.adapter.InviteFromContactAdapter;
import com.syririo.linahu.aliowner.task.ContactLoadTask;
import com.syririo.linahu.aliowner.util.ContactIndexUtil;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The phone's contacts grouped by index letter; those already bound or invited (T, the screen's
 * own user type) are marked and cannot be picked. The picked ones are invited together. "搜索"
 * invites one user by mobile number instead. Each screen gives its title, search screen,
 * presenter calls and how to read a user's number and state.
 */
public abstract class InviteFromContactView<T, V extends InviteFromContactContractView<T>>
        extends BaseActivityView<V> implements InviteFromContactContractView<T> {

    private final String title;
    /**
     * Started with no extras by the toolbar's search action.
     */
    private final Class<? extends Activity> searchActivity;

    MultipleStatusView multipleStatusView;
    RecyclerView rcvContact;
    Button btnInvite;

    InviteFromContactAdapter adapter;
    /**
     * Empty until the contact task finishes, so a retry before then makes showInvited show the
     * empty page.
     */
    List<MyContacts> contacts = new ArrayList<>();
    ContactLoadTask contactsLoader;
    CompositeDisposable disposables;

    protected InviteFromContactView(Activity activity, String title, Class<? extends Activity> searchActivity) {
        super(activity);
        this.title = title;
        this.searchActivity = searchActivity;
    }

    /** Asks the presenter for the users already bound or invited. */
    protected abstract void loadInvited();

    /** Hands the body ("mobiles", an array of the chosen contacts' numbers) to the presenter. */
    protected abstract void sendInvite(JsonObject params);

    protected abstract String mobileOf(T user);

    protected abstract int statusOf(T user);

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle(title);
        toolBar.setBackListener(v -> getActivity().finish());
        toolBar.setTextWithListener("搜索", v -> ActivityUtils.startActivity(searchActivity));

        multipleStatusView = getRootView().findViewById(R.id.multiple_status_view);
        rcvContact = getRootView().findViewById(R.id.rcv_contact);
        btnInvite = getRootView().findViewById(R.id.btn_invite);
        // Created before the permission request below, which adds its subscription to it at once.
        disposables = new CompositeDisposable();

        adapter = new InviteFromContactAdapter(new ArrayList<>());
        // The check state is stored on the contact itself, which invite() reads later; the
        // listener only reports a position and the new state.
        adapter.setCheckChangeListener((pos, isChecked) -> adapter.getItem(pos).getMyContacts().setChecked(isChecked));
        rcvContact.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvContact.setAdapter(adapter);

        // Retry reloads only the server list and reuses the contacts already read.
        multipleStatusView.setOnRetryClickListener(v -> loadInvited());
        btnInvite.setOnClickListener(v -> invite());

        // The invited marks need both lists: the server list is asked for once the contacts are
        // read.
        contactsLoader = new ContactLoadTask(getActivity());
        contactsLoader.setOnLoadListener(contactList -> {
            contacts = contactList;
            loadInvited();
        });
        // Comes last, so the loader's listener and the status view are ready before the task can
        // finish.
        requestContactsPermission();
    }

    public void requestContactsPermission() {
        Disposable d = new RxPermissions(getActivity()).request(Manifest.permission.READ_CONTACTS)
                .subscribe(granted -> {
                    // When the permission is denied the loader never runs, so loadInvited is not
                    // reached and the list stays empty.
                    if (granted) {
                        multipleStatusView.showLoading();
                        contactsLoader.execute();
                    } else {
                        multipleStatusView.showEmpty();
                        ToastUtil.show("读取通讯录的权限被禁用，请在设置中打开权限再使用");
                    }
                });
        disposables.add(d);
    }

    private void invite() {
        JsonArray mobiles = new JsonArray();
        // Walks the adapter's rows rather than the raw contacts; rows of other types are skipped
        // by the type check, and already invited contacts are skipped even if checked.
        for (ContactWithAdapter item : adapter.getData()) {
            if (item.getItemType() == ContactWithAdapter.CONTENT && item.getMyContacts().isChecked()
                    && !item.getMyContacts().isInvited()) {
                mobiles.add(item.getMyContacts().getMobile());
            }
        }
        // Example: three checked contacts, one of them already invited, send a body of two
        // numbers; with zero numbers nothing is sent and the user is asked to pick.
        if (mobiles.size() == 0) {
            ToastUtil.show("请选择要邀请的联系人");
            return;
        }
        JsonObject params = new JsonObject();
        params.add("mobiles", mobiles);
        sendInvite(params);
    }

    @Override
    public void showLoading() {
        multipleStatusView.showLoading();
    }

    @Override
    public void showError() {
        multipleStatusView.showError();
    }

    @Override
    public void showNoNetwork() {
        multipleStatusView.showNoNetwork();
    }

    @Override
    public void showProgress() {
        getActivity().showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        getActivity().hideLoadingDialog();
    }

    /**
     * Marks every contact whose number is among the bound or invited users, keeping the server's
     * state (1 = waiting for the answer), then shows the grouped list.
     */
    @Override
    public void showInvited(List<T> users) {
        // Each contact is reset first, so a number no longer in the server list loses its mark and
        // all picks are cleared after a reload. The inner loop stops at the first user with an
        // equal mobile, so with duplicates the first one's status wins.
        for (MyContacts contact : contacts) {
            contact.setChecked(false);
            contact.setInvited(false);
            for (T user : users) {
                if (contact.getMobile().equals(mobileOf(user))) {
                    contact.setInvited(true);
                    contact.setStatus(statusOf(user));
                    break;
                }
            }
        }
        // Grouping runs after the marks are set, so the rows show the new state.
        adapter.setNewData(ContactIndexUtil.group(contacts));
        if (contacts.isEmpty()) {
            multipleStatusView.showEmpty();
        } else {
            multipleStatusView.showContent();
        }
    }

    @Override
    public void onInviteSuccess() {
        ToastUtil.show("邀请发送成功");
        // The reload re-marks the just-invited numbers and clears all picks through showInvited.
        loadInvited();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        // Cancels a contact read that may still be running when the screen closes.
        contactsLoader.cancel(true);
    }
}
