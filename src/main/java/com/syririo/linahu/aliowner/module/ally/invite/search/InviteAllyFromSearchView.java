/*
 * Drives the screen that looks up a user by mobile number and sends that user, or a typed number,
 * an ally invitation. Clicks are checked here and passed to the presenter, which answers through
 * showAlly, onInviteSuccess and the loading methods and hands its request subscriptions to
 * addDisposable so onDestroy can dispose them. Device contacts are loaded in the background once
 * READ_CONTACTS is granted, so a user found by search can be labelled with the matching contact's
 * name.
 */
package com.syririo.linahu.aliowner.module.ally.invite.search;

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
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.Ally;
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

public class InviteAllyFromSearchView extends BaseActivityView implements InviteSearchView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.ivHeadImg)
    ImageView ivHeadImg;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.btnInvite)
    Button btnInvite;
    @BindView(R.id.btnSendMsg)
    Button btnSendMsg;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.llHaveData)
    LinearLayout llHaveData;

    InviteSearchPresenter presenter;
    /**
     * Result of the latest search; stays null until showAlly runs, and the invite dialog reads its
     * name, mobile and id.
     */
    Ally ally;

    /**
     * Starts empty and is replaced whole by the loader callback, so a search answered before
     * loading ends gets no contact name.
     */
    List<MyContacts> contacts = new ArrayList<>();
    ContactLoadTask contactsLoader;

    CompositeDisposable disposables;

    /**
     * Only stores the presenter; the loader, disposables and click listeners are created later in
     * initView.
     */
    public InviteAllyFromSearchView(Activity activity, InviteSearchPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void initView() {
        super.initView();
        contactsLoader = new ContactLoadTask(getActivity());
        contactsLoader.setOnLoadListener(contactList -> {
            contacts = contactList;
        });

        // Created here, so addDisposable and onDestroy both rely on initView having run first.
        disposables = new CompositeDisposable();
        // The loader starts only if the permission is granted; on denial contacts stays empty and
        // search still works without contact names.
        requestContactsPermission();


        bindListeners();
    }

    @Override
    public BaseView getView() {
        // Returns this object typed as InviteSearchView.
        return asView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops pending search or invite requests so their callbacks no longer reach a
        // closed screen.
        disposables.dispose();
        // Stops the contact loader in case it is still running when the screen closes.
        contactsLoader.cancel(true);
    }

    public void requestContactsPermission(){
        // RxPermissions emits one Boolean for the single permission; only true starts the loader,
        // and errors are ignored.
        new RxPermissions(getActivity()).request(Manifest.permission.READ_CONTACTS)
                .subscribe( new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean){
                            contactsLoader.execute();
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
        tvSearch.setOnClickListener(v -> {
            // Trimmed first, so input of only spaces hits the empty check and gets the prompt to
            // enter a number rather than the invalid-number message.
            String mobile = etMobile.getText().toString().trim();
            if (mobile.isEmpty()) {
                ToastUtil.show("请输入手机号码");
                return;
            }
            // Numbers failing RegexUtils' exact mobile pattern never reach the presenter.
            if (!RegexUtils.isMobileExact(mobile)) {
                ToastUtil.show("请输入正确的手机号码");
                return;
            }
            presenter.searchByMobile(mobile);
        });
        ivBack.setOnClickListener(v -> getActivity().finish());

        // Builds the confirmation from the searched user's name and mobile; only the sure button
        // sends the invite with that user's mobile and id.
        btnInvite.setOnClickListener(v -> {
            ConfirmDialog dialog = new ConfirmDialog(getActivity(), "确定", "取消", false);
            dialog.setTitle("是否确认邀请" + ally.getUser_name() + "(" + ally.getMobile() + ")成为你的盟友？");
            dialog.setListener(v1 -> {
                if (v1.getId() == R.id.tv_sure) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("mobile", ally.getMobile());
                    jsonObject.addProperty("user_id", ally.getId());
                    presenter.inviteAlly(jsonObject);
                }
            });
            dialog.show();
        });

        btnSendMsg.setOnClickListener(v -> {
            // Uses the field's current trimmed text and an empty user_id, so it needs no search
            // result and skips the format checks used by search.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("mobile", etMobile.getText().toString().trim());
            jsonObject.addProperty("user_id", "");
            presenter.inviteAlly(jsonObject);
        });
    }

    @Override
    public void onInviteSuccess() {
        ToastUtil.show("邀请发送成功");
        // Closes the screen after a successful invite.
        getActivity().finish();
    }

    @Override
    public void hideLoading() {
        getActivity().hideLoading();
    }

    @Override
    public void showLoading() {
        getActivity().showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_ally_from_search;
    }

    public InviteSearchView asView(){
        return this;
    }


    @Override
    public void showAlly(Ally ally) {
        // Keeps the result so the invite dialog can use it later.
        this.ally=ally;
        // Takes the first contact whose mobile string equals the user's exactly; a number stored
        // with spaces or a prefix does not match.
        for (MyContacts contact : contacts) {
            if (contact.getMobile().equals(ally.getMobile())) {
                ally.setContactName(contact.getName());
                break;
            }
        }

        // A non-null user_name marks a found user: it shows the user panel with avatar and
        // formatted name, otherwise the no-data panel.
        llHaveData.setVisibility(ally.getUser_name()!=null?View.VISIBLE:View.GONE);
        llNoData.setVisibility(ally.getUser_name()!=null?View.GONE:View.VISIBLE);
        if (ally.getUser_name()!=null) {
            GlideUtils.loadCircle(getActivity(), ally.getUser_head_image(), ivHeadImg);
            tvRealName.setText(ally.formatName());
        }
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
