/*
 * View delegate for the invite-by-search screen. On init it asks for the contacts permission and,
 * when it is granted, loads the phone book in the background into a list that later supplies
 * contact names. The search button validates the typed mobile and asks the presenter for a match,
 * and showCustomer stores that result for the invite button to read when it builds its request.
 * The send-message button instead invites the typed number with an empty user id. On destroy the
 * composite disposable is disposed and the contacts task is cancelled.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.invite.search;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.Customer;
import com.syririo.linahu.aliowner.bean.other.MyContacts;
import com.syririo.linahu.aliowner.task.ContactLoadTask;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class InviteFromSearchView extends BaseActivityView<InviteFromSearchUi> implements InviteFromSearchUi {
    InviteFromSearchPresenter presenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.btn_invite)
    Button btnInvite;
    @BindView(R.id.btn_send_msg)
    Button btnSendMsg;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_have_data)
    LinearLayout llHaveData;


    CompositeDisposable disposables;

    /**
     * Last search result; the invite button's dialog title and request body both read it.
     */
    Customer customer;
    /**
     * Starts empty and stays empty when the permission is refused, in which case no contact name
     * is ever set on a found customer.
     */
    List<MyContacts> contacts = new ArrayList<>();

    ContactLoadTask contactsTask;

    public InviteFromSearchView(Activity activity, InviteFromSearchPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        contactsTask = new ContactLoadTask(getActivity());
        // The callback swaps in the loaded list, replacing the empty starting one.
        contactsTask.setCallback(contacts -> this.contacts = contacts);

        // Created before any presenter call, so addDisposable always has a target.
        disposables = new CompositeDisposable();
        requestContactsPermission();
        bindListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_from_seach;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Disposing cancels any search or invite still running, and the task is asked to stop a
        // contacts load in progress.
        disposables.dispose();
        contactsTask.cancel(true);
    }

    public void requestContactsPermission() {
        new RxPermissions(getActivity()).request(Manifest.permission.READ_CONTACTS)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The load starts only when the permission is granted; otherwise contacts
                        // stays empty and searching still works.
                        if (aBoolean) {
                            contactsTask.execute();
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


    @Override
    public InviteFromSearchUi asContractView() {
        return this;
    }

    public void bindListeners() {


        tvSearch.setOnClickListener(v -> {
            // Input is trimmed, then checked for emptiness before the stricter mobile-format
            // check, so each case gets its own toast and only a number passing both reaches the
            // presenter.
            String mobile = etMobile.getText().toString().trim();
            if (mobile.isEmpty()) {
                ToastUtil.show("请输入手机号码");
                return;
            }


            if (!RegexUtils.isMobileExact(mobile)) {
                ToastUtil.show("请输入正确的手机号码");
                return;
            }
            presenter.searchCustomer(mobile);

        });

        ivBack.setOnClickListener(v -> getActivity().finish());

        btnInvite.setOnClickListener(v -> {
            // Only a tap on the sure view sends the request, carrying the mobile and id of the
            // customer stored by showCustomer; any other tap leaves it unsent.
            ConfirmDialog dialog = new ConfirmDialog(getActivity(), "确定", "取消", false);
            dialog.setTitle("是否确认邀请" + customer.getUser_name() + "(" + customer.getMobile() + ")" + "成为你的老客户？");
            dialog.setListener((confirm) -> {
                switch (confirm.getId()) {
                    case R.id.tv_sure:
                        JsonObject data = new JsonObject();
                        data.addProperty("mobile", customer.getMobile());
                        data.addProperty("user_id", customer.getId());
                        presenter.inviteCustomer(data);

                        break;
                    default:
                        break;
                }
            });
            dialog.show();
        });

        // Invites the number in the field with an empty user_id, without needing a prior search
        // result and without the format check the search button applies.
        btnSendMsg.setOnClickListener(v -> {
            JsonObject data = new JsonObject();
            data.addProperty("mobile", etMobile.getText().toString().trim());
            data.addProperty("user_id", "");
            presenter.inviteCustomer(data);
        });
    }


    @Override
    public void onInviteSuccess() {
        // A toast is shown first, then the screen is closed.
        ToastUtil.show("邀请发送成功");
        getActivity().finish();
    }

    @Override
    public void hideLoading() {
        getActivity().hideLoadingDialog();
    }

    @Override
    public void showLoading() {
        getActivity().showLoadingDialog();
    }

    @Override
    public void showCustomer(Customer customer) {
        this.customer = customer;
        // Use the phone-book name when the found number is among the contacts
        for (MyContacts contact : contacts) {
            // Matching is exact string equality on the mobile, and the first matching contact
            // supplies the name.
            if (contact.getMobile().equals(customer.getMobile())) {
                customer.setContactName(contact.getName());
                break;
            }
        }


        // A null user_name marks a search with no matching customer: the no-data panel is shown
        // instead of the customer panel, and the head image and name below are left untouched.
        llHaveData.setVisibility(customer.getUser_name() == null ? View.GONE : View.VISIBLE);
        llNoData.setVisibility(customer.getUser_name() == null ? View.VISIBLE : View.GONE);


        if (customer.getUser_name() != null) {
            GlideUtils.loadCircle(getActivity(), customer.getUser_head_image(), ivHeadImg);
            tvRealName.setText(customer.formatName());
        }

    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);

    }
}
