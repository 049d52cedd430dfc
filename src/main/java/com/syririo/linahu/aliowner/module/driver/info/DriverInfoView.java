/*
 * initView reads the {id, status} body from the intent, keeps status for choosing which sections
 * and buttons show, and loads the driver. showDriverInfo stores the result in driverInfo, which
 * every click listener reads, so those listeners depend on a load having succeeded. Actions open a
 * dialog, build a small JsonObject body and call the presenter; onActionSuccess and the
 * insurance-upload EventBus message both reload the driver without the loading screen. Requests
 * are collected in a CompositeDisposable, disposed together with the EventBus unregistration in
 * onDestroy.
 */
package com.syririo.linahu.aliowner.module.driver.info;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.DriverInfo;
import com.syririo.linahu.aliowner.bean.Weight;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.driver.UploadSafePictureActivity;
import com.syririo.linahu.aliowner.module.driver.info.dialog.ContinueTermDialog;
import com.syririo.linahu.aliowner.module.driver.info.dialog.InviteDriverDialog;
import com.syririo.linahu.aliowner.module.driver.info.dialog.SelectFireDateDialog;
import com.syririo.linahu.aliowner.module.driver.workrecord.WorkRecordActivity;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * One driver of the owner. The launching intent carries the JsonObject the driver list built:
 * {id, status} with status the list tab (2 invited, 1 employed, 0 former). An employed driver's
 * contract can be renewed (ContinueTermDialog, from the current end date) or ended on a chosen
 * date (SelectFireDateDialog), and his insurance photo is kept through UploadSafePictureActivity;
 * a driver without a pending invitation who is not employed can be invited (InviteDriverDialog,
 * with the owner's tonnages of his vehicle type). Work records (WorkRecordActivity) are there for
 * employed and former drivers. The phone number dials.
 */
public class DriverInfoView extends BaseActivityView implements DriverInfoContractView {

    MultipleStatusView multiple_status_view;
    ImageView ivHeadImg;
    TextView tvName, tvPhone, tvSkill, tvTonnageModel, tvContract, tvSatisfaction, tvInsurance;
    View clWorkRecord, clInsurance;
    Button btnContinue, btnDismiss, btnInvite;

    DriverInfoPresenter presenter;
    CompositeDisposable disposables;
    /**
     * The intent body, reused for every load, retry and reload of this driver.
     */
    JsonObject params;
    /**
     * The list tab the screen came from: 1 counts as employed, 2 as invited, and any other value
     * as not employed.
     */
    int status;
    /**
     * Null until the first load succeeds; every listener dereferences it.
     */
    DriverInfo driverInfo;

    /**
     * Each dialog is built fresh on every tap and kept in a field so its own listener can dismiss
     * it.
     */
    ContinueTermDialog continueTermDialog;
    SelectFireDateDialog fireDateDialog;
    InviteDriverDialog inviteDriverDialog;

    public DriverInfoView(Activity activity, DriverInfoPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_info;
    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("驾驶员信息");
        toolBar.setBackListener(v -> getActivity().finish());

        View root = getRootView();
        multiple_status_view = root.findViewById(R.id.multiple_status_view);
        ivHeadImg = root.findViewById(R.id.iv_head_img);
        tvName = root.findViewById(R.id.tv_name);
        tvPhone = root.findViewById(R.id.tv_phone);
        tvSkill = root.findViewById(R.id.tv_skill);
        tvTonnageModel = root.findViewById(R.id.tv_tonnage_model);
        tvContract = root.findViewById(R.id.tv_contract);
        tvSatisfaction = root.findViewById(R.id.tv_satisfaction);
        tvInsurance = root.findViewById(R.id.tv_insurance);
        clWorkRecord = root.findViewById(R.id.cl_work_record);
        clInsurance = root.findViewById(R.id.cl_insurance);
        btnContinue = root.findViewById(R.id.btn_continue);
        btnDismiss = root.findViewById(R.id.btn_dismiss);
        btnInvite = root.findViewById(R.id.btn_invite);
        disposables = new CompositeDisposable();
        // Registered here and unregistered in onDestroy; it receives the upload screen's
        // insurance-photo message.
        EventBus.getDefault().register(this);

        // Read back by class: the JsonObject the driver list put in the intent with put2.
        params = IntentHelper.from(getActivity()).get(JsonObject.class);
        // status must be present and numeric; it is read once and reloads never change it.
        status = params.get("status").getAsInt();

        bindListeners();
        // Retry repeats the full load with the loading state, unlike the silent reloads after
        // actions.
        multiple_status_view.setOnRetryClickListener(v -> presenter.loadDriverInfo(true, params));
        presenter.loadDriverInfo(true, params);
    }

    private void bindListeners() {
        // The number is taken from the loaded driver at tap time, not from the text view.
        tvPhone.setOnClickListener(v -> OwnerHelper.callPhone(getActivity(), driverInfo.getPhone()));
        clWorkRecord.setOnClickListener(v -> {
            IntentHelper helper = IntentHelper.from(getActivity());
            // Work records are opened by the driver's own id, while the contract actions below
            // send the owner-driver link id.
            helper.put2(driverInfo.getId());
            helper.to(WorkRecordActivity.class);
            helper.start();
        });
        clInsurance.setOnClickListener(v -> {
            IntentHelper helper = IntentHelper.from(getActivity());
            // The whole DriverInfo goes to the upload screen; its success comes back as the
            // EventBus message handled in onEvent.
            helper.put2(driverInfo);
            helper.to(UploadSafePictureActivity.class);
            helper.start();
        });
        btnContinue.setOnClickListener(v -> {
            continueTermDialog = new ContinueTermDialog(getActivity());
            // The renewal picker starts at the current contract end, so the new end date is chosen
            // from there.
            continueTermDialog.setStartDate(driverInfo.getContractEnd());
            // The dialog is closed before the request; the body pairs the owner-driver link id
            // with the chosen end date.
            continueTermDialog.setListener(endDate -> {
                continueTermDialog.dismiss();
                JsonObject body = new JsonObject();
                body.addProperty("id", driverInfo.getOwnerAndDriverId());
                body.addProperty("contractEndTime", endDate);
                presenter.continueContract(body);
            });
            continueTermDialog.show();
        });
        btnDismiss.setOnClickListener(v -> {
            fireDateDialog = new SelectFireDateDialog(getActivity());
            // The dialog receives the whole driver and hands the chosen termination date to the
            // listener.
            fireDateDialog.setDriverInfo(driverInfo);
            fireDateDialog.setListener(date -> {
                fireDateDialog.dismiss();
                JsonObject body = new JsonObject();
                body.addProperty("id", driverInfo.getOwnerAndDriverId());
                body.addProperty("terminationTime", date);
                presenter.dismissDriver(body);
            });
            fireDateDialog.show();
        });
        // Inviting first fetches the owner's tonnages for the driver's vehicle type; the dialog
        // only opens, from showInviteDialog, if some come back.
        btnInvite.setOnClickListener(v -> {
            JsonObject body = new JsonObject();
            body.addProperty("type", driverInfo.getVehicleTypeId());
            presenter.loadInviteWeights(body);
        });
    }

    @Override
    public void showDriverInfo(DriverInfo driverInfo) {
        this.driverInfo = driverInfo;
        multiple_status_view.showContent();
        // Without a header picture nothing is loaded and the image view keeps what it had.
        if (driverInfo.getHeader() != null) {
            GlideUtils.loadCircle(getActivity(), driverInfo.getHeader(), ivHeadImg);
        }
        tvName.setText(driverInfo.getName());
        tvPhone.setText(driverInfo.getPhone());
        tvSkill.setText(driverInfo.getType());
        tvTonnageModel.setText(driverInfo.getTonnageModel());
        tvContract.setText(driverInfo.getContract());
        // The four satisfaction counts are joined on one line with two spaces between grades, e.g.
        // counts 3, 1, 0, 0 read 非常满意3  满意1  一般0  不满意0.
        tvSatisfaction.setText("非常满意" + driverInfo.getSatisfactionGood() + "  满意" + driverInfo.getSatisfactionNice()
                + "  一般" + driverInfo.getSatisfactionPoor() + "  不满意" + driverInfo.getSatisfactionBad());
        // Only 1 counts as uploaded; any other value shows as not uploaded.
        tvInsurance.setText(driverInfo.getIsInsurance() == 1 ? "已上传" : "未上传");

        // For example, an invited driver (status 2) hides work records, insurance, renew and
        // dismiss; a former driver (0) shows work records but still hides the employed-only parts.
        boolean employed = status == 1;
        clWorkRecord.setVisibility(status == 2 ? View.GONE : View.VISIBLE);
        clInsurance.setVisibility(employed ? View.VISIBLE : View.GONE);
        btnContinue.setVisibility(employed ? View.VISIBLE : View.GONE);
        // A dismissal already on its way is not set twice.
        btnDismiss.setVisibility(employed && driverInfo.getIsDismissal() == 0 ? View.VISIBLE : View.GONE);
        // Invite needs both a non-employed tab and no pending invitation, so status 1 never shows
        // it.
        btnInvite.setVisibility(!employed && driverInfo.getIsInvited() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showInviteDialog(List<Weight> weights) {
        inviteDriverDialog = new InviteDriverDialog(getActivity());
        inviteDriverDialog.setDriverInfo(driverInfo);
        inviteDriverDialog.setWeights(weights);
        // The dialog builds the whole invite body itself; it goes to the presenter unchanged after
        // the dialog closes.
        inviteDriverDialog.setListener(jo -> {
            inviteDriverDialog.dismiss();
            presenter.inviteDriver(jo);
        });
        inviteDriverDialog.show();
    }

    @Override
    public void onActionSuccess(String message) {
        ToastUtil.show(message);
        // Reloading without the loading state refreshes the buttons in place, so they follow the
        // driver's new flags after the action.
        presenter.loadDriverInfo(false, params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Other messages are ignored; equals is called on the event's message, so that message
        // must not be null.
        if (event.getMessage().equals("updateInsurancePhotoSuccess")) {
            presenter.loadDriverInfo(false, params);
        }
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
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void showProgress() {
        // The progress dialog belongs to the activity and covers actions, apart from the status
        // view used by loads.
        getActivity().showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        getActivity().hideLoadingDialog();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        // Disposing stops pending responses from reaching this view after the activity is
        // destroyed.
        super.onDestroy();
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }
}
