/*
 * Drives the ally detail screen. initView reads the ally id from the launching intent and asks for
 * the contacts permission; when it is granted, the contact task runs and its callback stores the
 * contacts and loads the ally, and when it is refused the ally loads at once with no contacts.
 * showAllyInfo then fills the views and copies a matching contact name into the ally. Buttons
 * unbind after confirmation, open the ally's car list or open price setting, each reading the
 * allyInfo field that only showAllyInfo sets.
 */
package com.syririo.linahu.aliowner.module.ally.info;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.AllyInfo;
import com.syririo.linahu.aliowner.bean.other.MyContacts;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.ally.car.CarListWithAllyActivity;
import com.syririo.linahu.aliowner.module.ally.price.set.VehiclePriceWithAllyActivity;
import com.syririo.linahu.aliowner.task.ContactLoadTask;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllyInfoView extends BaseActivityView<AllyInfoUi> implements AllyInfoUi {

    @BindView(R.id.tvToDetail)
    TextView tvToDetail;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.ivHeadImg)
    ImageView ivHeadImg;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.tvCarCount)
    TextView tvCarCount;
    @BindView(R.id.btnUnBind)
    Button btnUnBind;

    @BindView(R.id.clSetPrice)
    ConstraintLayout clSetPrice;
    AllyInfoPresenter presenter;
    /**
     * Starts empty, so when the permission is refused the name match in showAllyInfo finds
     * nothing.
     */
    private List<MyContacts> contacts = new ArrayList<>();
    ContactLoadTask contactsTask;
    int allyId;
    AllyInfo allyInfo;
    /**
     * Holds every presenter observer passed to addDisposable; created in initView and disposed in
     * onDestroy.
     */
    CompositeDisposable compositeDisposable;

    public AllyInfoView(Activity activity, AllyInfoPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getContentView());
        toolBar.setTitle("详细信息");
        toolBar.setBackListener(v -> getBaseActivity().finish());
        compositeDisposable = new CompositeDisposable();

        contactsTask = new ContactLoadTask(getBaseActivity());
        // Loading waits for the contacts so that showAllyInfo can match a phone number to a
        // contact name.
        contactsTask.setCallback(contcs -> {
            contacts = contcs;
            presenter.loadAllyInfo(true, allyId);
        });
        // Read before the permission request, because the refused branch loads with allyId
        // straight away.
        allyId = IntentHelper.from(getBaseActivity()).get(Integer.class);
        requestContactsPermission();
        setListeners();


    }

    @Override
    public BaseView getBaseView() {
        return asAllyInfoUi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the contact task and disposes every registered request.
        contactsTask.cancel(true);
        compositeDisposable.dispose();
    }

    public void requestContactsPermission() {
        RxPermissions rxPermissions = new RxPermissions(getBaseActivity());
        rxPermissions.request(Manifest.permission.READ_CONTACTS)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only true triggers the contact read; its callback then loads the ally.
                        if (aBoolean) {
                            contactsTask.execute();
                        } else {
                            com.syririo.linahu.aliowner.util.ToastUtil.show("读取通讯录的权限被禁用，请在设置中打开权限再使用");
                            presenter.loadAllyInfo(true, allyId);
                        }
                    }

                    // Errors from the permission request are ignored, and in that case no load is
                    // started here.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


    public void setListeners() {
        multiple_status_view.setOnRetryClickListener(v -> presenter.loadAllyInfo(true, allyId));
        btnUnBind.setOnClickListener(v -> {
            JsonObject jsonObject = new JsonObject();
            // The request body is {"id": ally id}, built from the ally shown at the moment the
            // button is tapped.
            jsonObject.addProperty("id", allyInfo.getId());
            ConfirmDialog dialog = new ConfirmDialog(getBaseActivity(), "确定", "取消", false);
            dialog.setTitle("确定要解绑该盟友吗？");
            dialog.setListener(view -> {
                // Only the confirm view id sends the unbind; any other tap in the dialog does
                // nothing to the presenter.
                switch (view.getId()) {
                    case R.id.tv_sure:
                        presenter.unbindAlly(jsonObject);
                        break;
                }
            });
            dialog.show();
        });
        tvToDetail.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The car list receives the partner id and the user name under the keys id and name.
            bundle.putInt("id",  allyInfo.getPartner_id());
            bundle.putString("name",  allyInfo.getUser_name());
            ActivityUtils.startActivity(bundle, CarListWithAllyActivity.class);
        });
        clSetPrice.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getBaseActivity());
            // Hands over the whole AllyInfo, including any contact name that showAllyInfo copied
            // in.
            intentHelper.put2(allyInfo);
            intentHelper.to(VehiclePriceWithAllyActivity.class);
            intentHelper.start();
        });


    }

    public void showEmpty2() {
        multiple_status_view.showEmpty();
    }

    @Override
    public void showProgress() {
        // Blocking dialog on the activity, separate from the status view; hideLoading dismisses
        // it.
        getBaseActivity().showLoadingDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ally_info;
    }

    @Override
    public void onUnBindSuccess() {
        // Posts the event before finishing so EventBus subscribers can react to the unbind.
        EventBus.getDefault().post(new MessageEvent("unBindWithAllySuccess"));
        getBaseActivity().finish();
    }


    public void showContent() {
        multiple_status_view.showContent();
    }

    @Override
    public void hideLoading() {
        getBaseActivity().dismissLoadingDialog();
    }

    @Override
    public void showAllyInfo(AllyInfo allyInfo) {
        // A response without a user name shows the empty state and leaves allyInfo unchanged, so
        // the buttons keep any earlier value.
        if (allyInfo.getUser_name() == null) {
            showEmpty2();
            return;
        }
        this.allyInfo = allyInfo;
        showContent();
        // The first contact whose number equals the ally's mobile wins; for example, contacts
        // A:123 and B:456 with mobile 456 set the contact name to B. getMobile must not be null
        // here, since equals is called on it.
        for (MyContacts myContact : contacts) {
            if (allyInfo.getMobile().equals(myContact.getMobile())) {
                allyInfo.setContactName(myContact.getName());
                break;
            }
        }
        GlideUtils.loadCircle(getBaseActivity(), allyInfo.getUser_head_image(), ivHeadImg);
        tvAccount.setText(allyInfo.getMobile());
        // Role id 4 labels the name field as a real name, and every other role labels it as a
        // company name.
        tvName.setText(allyInfo.getRole_id() == 4 ? "真实姓名" : "公司名称");
        tvRealName.setText(allyInfo.getName());
        tvCarCount.setText(allyInfo.getVehicle_count() + "辆");

        // The unbind button shows only when show_state is 1.
        btnUnBind.setVisibility(allyInfo.getShow_state() == 1 ? View.VISIBLE : View.GONE);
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
    public void addDisposable(Disposable disposable) {
        // Fails if called before initView creates compositeDisposable.
        compositeDisposable.add(disposable);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    public AllyInfoUi asAllyInfoUi() {
        return this;
    }
}
