package com.syririo.linahu.aliowner.module.ally.invite;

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
import com.syririo.linahu.aliowner.bean.AllyWithInvited;
import com.syririo.linahu.aliowner.bean.other.ContactWithAdapter;
import com.syririo.linahu.aliowner.bean.other.MyContacts;
import com.syririo.linahu.aliowner.module.ally.invite.search.InviteAllyFromSearchActivity;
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
 * The phone's contacts grouped by index letter; those already bound or invited as allies are
 * marked and cannot be picked. The picked ones are invited together. "搜索" invites one user by
 * mobile number instead.
 */
public class InviteAllyView extends BaseActivityView implements InviteAllyContractView {

    InviteAllyPresenter presenter;
    MultipleStatusView multipleStatusView;
    RecyclerView rcvContact;
    Button btnInvite;

    InviteFromContactAdapter adapter;
    List<MyContacts> contacts = new ArrayList<>();
    ContactLoadTask contactsLoader;
    CompositeDisposable disposables;

    public InviteAllyView(Activity activity, InviteAllyPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_ally;
    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("邀请盟友");
        toolBar.setBackListener(v -> getActivity().finish());
        toolBar.setTextWithListener("搜索", v -> ActivityUtils.startActivity(InviteAllyFromSearchActivity.class));

        multipleStatusView = getRootView().findViewById(R.id.multiple_status_view);
        rcvContact = getRootView().findViewById(R.id.rcv_contact);
        btnInvite = getRootView().findViewById(R.id.btn_invite);
        disposables = new CompositeDisposable();

        adapter = new InviteFromContactAdapter(new ArrayList<>());
        adapter.setCheckChangeListener((pos, isChecked) -> adapter.getItem(pos).getMyContacts().setChecked(isChecked));
        rcvContact.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvContact.setAdapter(adapter);

        multipleStatusView.setOnRetryClickListener(v -> presenter.loadInvitedAllies());
        btnInvite.setOnClickListener(v -> invite());

        // The invited marks need both lists: the server list is asked for once the contacts are
        // read.
        contactsLoader = new ContactLoadTask(getActivity());
        contactsLoader.setOnLoadListener(contactList -> {
            contacts = contactList;
            presenter.loadInvitedAllies();
        });
        requestContactsPermission();
    }

    public void requestContactsPermission() {
        Disposable d = new RxPermissions(getActivity()).request(Manifest.permission.READ_CONTACTS)
                .subscribe(granted -> {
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
        for (ContactWithAdapter item : adapter.getData()) {
            if (item.getItemType() == ContactWithAdapter.CONTENT && item.getMyContacts().isChecked()
                    && !item.getMyContacts().isInvited()) {
                mobiles.add(item.getMyContacts().getMobile());
            }
        }
        if (mobiles.size() == 0) {
            ToastUtil.show("请选择要邀请的联系人");
            return;
        }
        JsonObject params = new JsonObject();
        params.add("mobiles", mobiles);
        presenter.inviteAllies(params);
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
    public void showInvitedAllies(List<AllyWithInvited> allies) {
        for (MyContacts contact : contacts) {
            contact.setChecked(false);
            contact.setInvited(false);
            for (AllyWithInvited ally : allies) {
                if (contact.getMobile().equals(ally.getMobile())) {
                    contact.setInvited(true);
                    contact.setStatus(ally.getStatus());
                    break;
                }
            }
        }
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
        presenter.loadInvitedAllies();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        contactsLoader.cancel(true);
    }
}
