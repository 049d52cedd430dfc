/*
 * Accept-invite list: loads invites page by page through the presenter, marks senders found in the
 * device contacts, and lets the user filter by status, reject, accept or call. initView first
 * requests READ_CONTACTS. If granted, ContactLoadTask runs and its listener starts the first load;
 * if refused, the load starts at once without contacts. Results arrive through showInvites, which
 * matches mobiles against contacts and then either replaces the list on page 1 or appends to it.
 * The refresh, load-more and tab handlers share pageNo, totalPage and statusFilter. position
 * carries the row being accepted into showAcceptDialog.
 */
package com.syririo.linahu.aliowner.module.ally.invite.list.fragment.accept;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;
import com.syririo.linahu.aliowner.bean.InviteWithAlly;
import com.syririo.linahu.aliowner.bean.other.MyContacts;
import com.syririo.linahu.aliowner.task.ContactLoadTask;
import com.syririo.linahu.aliowner.module.ally.invite.list.fragment.MineInviteWithAllyAdapter;
import com.syririo.linahu.aliowner.module.ally.invite.list.fragment.accept.dialog.AcceptInviteDialog;
import com.syririo.linahu.aliowner.util.PermissionHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;
import com.syririo.linahu.aliowner.widget.CallPhoneDialog;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AcceptInviteView extends BaseMvpView implements AcceptInviteViewContract {
    BaseActivitySimple activity;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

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

    /**
     * Filled by ContactLoadTask; stays empty when the permission is refused, so no invite gets
     * marked as a contact.
     */
    private List<MyContacts> contacts = new ArrayList<>();

    MineInviteWithAllyAdapter adapter;

    /**
     * Latest page from the presenter, read by updateInviteList.
     */
    List<InviteWithAlly> inviteList;

    ContactLoadTask contactsLoader;

    AcceptInviteDialog acceptDialog;

    /**
     * Parking address parsed in onActivityResult; while it is null, accepting with a vehicle stops
     * at a toast.
     */
    JsonObject addressJson;

    /**
     * Page last requested: reset to 1 on every full reload, incremented before each load-more, and
     * stepped back by finishRefresh on failure.
     */
    int pageNo = 1;
    int totalPage;

    CompositeDisposable disposable;

    /**
     * Status sent to the presenter: -1 all, 0 waiting, 1 agreed, 2 refused, the same numbers the
     * adapter reads as item state.
     */
    int statusFilter = -1;

    AcceptInvitePresenter presenter;
    /**
     * Adapter index of the row whose accept button was tapped, read later inside
     * showAcceptDialog's callbacks.
     */
    int position;

    public AcceptInviteView(Context context, AcceptInvitePresenter presenter){
        super(context);
        this.presenter = presenter;
    }

    /**
     * Runs after each successful page and shows the empty state only when the adapter holds no
     * rows at all, so an empty later page keeps the content visible.
     */
    private void updateEmptyView() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_mine_invite;
    }

    @Override
    protected void initView() {
        super.initView();

        // The context is cast to BaseActivitySimple, whose progress methods back showEmpty and
        // hideLoading.
        activity = (BaseActivitySimple) getContext();
        contactsLoader = new ContactLoadTask(getContext());
        // The first load waits until contacts are read, so rows can be matched against them.
        contactsLoader.setOnLoadedListener((List<MyContacts> list)->{
            contacts = list;
            loadInvites(true);
        });
         // Created before any request goes out, because every presenter call passes its observer
         // to addDisposable.
         disposable = new CompositeDisposable();
         tvAll.setSelected(true);

         adapter = new MineInviteWithAllyAdapter();
         // Type 1 makes the adapter show accept and reject buttons on rows still waiting for a
         // reply.
         adapter.setType(1);
         rcvInvite.setAdapter(adapter);
         // Starts the first load indirectly, through the permission result.
         checkContactsPermission();
         bindListeners();
    }


    @Override
    public BaseView getBaseView() {
        return getViewContract();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disposes of every request still in flight, so no callback reaches this view after it is
        // destroyed.
        disposable.dispose();
    }

    public void resetTabs(){
        tvAll.setSelected(false);
        tvAgree.setSelected(false);
        tvRefuse.setSelected(false);
        tvWait.setSelected(false);
    }

    public void  checkContactsPermission(){
        Log.e("mineInviteView","getPermission=======");

        //判断通讯录权限
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions((BaseActivitySimple) getContext());
        // On grant the contact loader runs and its listener loads the list; on refusal the list
        // loads straight away and a toast asks the user to enable the permission in settings.
        rxPermissions.request( new String[]{Manifest.permission.READ_CONTACTS}).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean value) {
                if(value){
                    contactsLoader.execute();
                }else{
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

    public void  showAcceptDialog(){
        // The accept flow runs only from PermissionHelper's onSuccess callback.
        PermissionHelper.check((BaseActivitySimple) getContext(), disposable, new PermissionHelper.PermissionCallback() {
            @Override
            public void onSuccess() {
                // A user with at least one paired vehicle only confirms and replies with state 1.
                // A user with none must give a device count and parking address through
                // AcceptInviteDialog.
                if (UserSession.getUserInfo().getVehiclePairCount()>0){
                    JsonObject params = new JsonObject();
                    params.addProperty("id",adapter.getItem(position).getId());
                    params.addProperty("state",1);
                    ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),"确定","取消",false);
                    confirmDialog.setTitle("是否确认接受"+adapter.getItem(position).getUser_name()+"("+adapter.getItem(position).getMobile()+")的邀请成为他盟友？");
                    confirmDialog.setListener((View view)->{
                        if (view.getId() == R.id.tv_sure){
                            presenter.updateInviteState(params);
                        }
                    });
                    confirmDialog.show();
                }else{
                    acceptDialog = new AcceptInviteDialog(getContext());
                    acceptDialog.setSubmitListener((deviceCount,location)->{
                        // addressJson is set by onActivityResult after the address pick; until
                        // then, submitting stops with a toast and the dialog stays open.
                        if (addressJson == null){
                            ToastUtil.show("请选择车辆停放地址");
                            return;
                        }
                        JsonObject params = new JsonObject();
                        params.addProperty("id",adapter.getItem(position).getId());
                        params.addProperty("device_count",deviceCount);
                        // The picker JSON must hold latitude, longitude, prov, city, dist and
                        // getTitle; a missing key makes get return null and the call throws.
                        params.addProperty("latitude",addressJson.get("latitude").getAsDouble());
                        params.addProperty("longitude",addressJson.get("longitude").getAsDouble());
                        params.addProperty("province",addressJson.get("prov").getAsString());
                        params.addProperty("city",addressJson.get("city").getAsString());
                        params.addProperty("area",addressJson.get("dist").getAsString());
                        params.addProperty("address",addressJson.get("getTitle").getAsString());
                        params.addProperty("location",location);
                        presenter.acceptWithVehicle(params);
                        // The dialog closes only after the request is sent, which needs a chosen
                        // address.
                        acceptDialog.dismiss();
                    });
                    acceptDialog.show();
                }

            }
        });
    }


    /**
     * Full reload from page 1 with the current filter, 20 rows a page. When showLoading is set,
     * any running pull-to-refresh is ended as unsuccessful and the status view's loader takes
     * over. Load-more is re-enabled on every call.
     */
    public void loadInvites(boolean showLoading){
        pageNo = 1;
        if (showLoading){
            refresh_layout.finishRefresh(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.loadInvites(showLoading,pageNo, 20, statusFilter,1);
    }

    public void  bindListeners(){
        // Reject asks for confirmation and then replies with state 2. Accept stores the row index
        // in position for showAcceptDialog. Call opens a dialog with the sender's mobile.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            switch (view.getId()){
                case R.id.tv_reject:
                    JsonObject params = new JsonObject();
                    params.addProperty("id",adapter.getItem(i).getId());
                    params.addProperty("state",2);
                    ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),"确定","取消",false);
                    confirmDialog.setTitle("是否确认拒绝"+adapter.getItem(i).getUser_name()+"("+adapter.getItem(i).getMobile()+")的邀请成为他盟友？");
                    confirmDialog.setListener((View view1)->{
                        if (view1.getId() == R.id.tv_sure){
                            presenter.updateInviteState(params);
                        }
                    });
                    confirmDialog.show();
                    break;
                case R.id.tv_accept:
                    position = i;
                    showAcceptDialog();
                    break;
                case R.id.iv_call:
                    CallPhoneDialog callPhoneDialog = new CallPhoneDialog(getContext());
                    callPhoneDialog.setPhone(adapter.getItem(i).getMobile());
                    callPhoneDialog.show();
                    break;
            }
        });

        multiple_status_view.setOnRetryClickListener((View view)->{
            loadInvites(true);
        });

        // Asks for the next page only while pages remain. Example: with totalPage 3 and pageNo 2
        // it requests page 3; with pageNo 3 it just stops the spinner.
        refresh_layout.setOnLoadMoreListener(refreshLayout->{
            Log.e("totalPage=",totalPage+"----"+pageNo);
            if (totalPage > pageNo){
                presenter.loadInvites(false,++pageNo,20,statusFilter,1);
            }else{
                refreshLayout.finishLoadMore();
            }
        });

        // Pull-to-refresh reloads page 1 without the status view's loader.
        refresh_layout.setOnRefreshListener(refreshLayout->{
            loadInvites(false);
        });

        // Each status tab clears the others, selects itself, sets statusFilter and reloads from
        // page 1.
        tvAll.setOnClickListener((View view)->{
            resetTabs();
            tvAll.setSelected(true);
            statusFilter = -1;
            loadInvites(true);
        });
        tvAgree.setOnClickListener((View view)->{
            resetTabs();
            tvAgree.setSelected(true);
            statusFilter = 1;
            loadInvites(true);
        });
        tvRefuse.setOnClickListener((View view)->{
            resetTabs();
            tvRefuse.setSelected(true);
            statusFilter = 2;
            loadInvites(true);
        });
        tvWait.setOnClickListener((View view)->{
            resetTabs();
            tvWait.setSelected(true);
            statusFilter = 0;
            loadInvites(true);
        });

    }

    /**
     * Each invite whose mobile equals a contact's mobile is marked as a contact user with that
     * contact's name; the inner loop stops at the first match. The page then replaces the list
     * when pageNo is 1 and is appended otherwise.
     */
    public void updateInviteList(){
        for (InviteWithAlly invite:inviteList){
            for (MyContacts contact:contacts){
                if (invite.getMobile().equals(contact.getMobile())){
                    invite.setContactUser(true);
                    invite.setContactName(contact.getName());
                    break;
                }
            }
        }
        if (pageNo == 1){
            adapter.replaceData(inviteList);
        }else{
            adapter.addData(inviteList);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateEmptyView();
    }

    public AcceptInviteViewContract getViewContract() {
        return this;
    }

    @Override
    public void finishRefresh() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // A failed load-more gives back its page so the next attempt asks for the same one.
        if (pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void reloadData() {
        loadInvites(false);
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void hideLoading() {
        activity.hideProgress();
    }

    @Override
    public void showEmpty() {
        activity.showProgress();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showInvites(List<InviteWithAlly> inviteList) {
        this.inviteList = inviteList;
        updateInviteList();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        this.disposable.add(disposable);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }


    /**
     * resultCode 99 carries an addressInfo extra holding a JSON string. The JSON is kept in
     * addressJson, and its getTitle value is shown in acceptDialog, so this branch expects the
     * dialog that showAcceptDialog builds.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 99){//停车地点选择成功
            String addressInfo = data.getExtras().getString("addressInfo");
            addressJson = new JsonParser().parse(addressInfo).getAsJsonObject();
            String address = addressJson.get("getTitle").getAsString();
            acceptDialog.setAddress(address);
        }
    }
}
