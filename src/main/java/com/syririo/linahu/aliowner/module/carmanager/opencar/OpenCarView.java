/*
 * Renders a vehicle's open state and lets the user open it. initView reads the vehicle id from the
 * launching intent, asks the presenter for details and wires the open button. The presenter
 * answers through the contract methods, which switch the status view between loading, content,
 * error and empty, or toggle the activity's loading dialog. Requests are collected in a
 * CompositeDisposable that is disposed with the page.
 */
package com.syririo.linahu.aliowner.module.carmanager.opencar;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.VehicleDetail;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class OpenCarView extends BaseActivityView implements OpenCarContractView {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.tv_deviceId)
    TextView tvDeviceId;
    @BindView(R.id.tv_sequenceNumber)
    TextView tvSequenceNumber;
    @BindView(R.id.tv_carInfo)
    TextView tvCarInfo;
    @BindView(R.id.tv_carStatus)
    TextView tvCarStatus;
    @BindView(R.id.btn_open)
    Button btnOpen;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    /**
     * Holds every request the presenter registers via addDisposable; disposed in onDestroy.
     */
    CompositeDisposable disposables;
    OpenCarPresenter presenter;
    int vehicleId;

    public OpenCarView(Activity mActivity, OpenCarPresenter presenter) {
        super(mActivity);
        this.presenter = presenter;
    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("开启车辆");
        toolBar.setCloseListener(view -> {
            closePage();
        });
        // Created before loadDetail, because the presenter registers its request through
        // addDisposable during that call.
        disposables = new CompositeDisposable();
        vehicleId = IntentHelper.from(getActivity()).get(Integer.class);
        presenter.loadDetail(true, vehicleId);
        bindOpenClick();
    }

    @Override
    public BaseView getMvpView() {
        return asOpenCarView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_car;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    public void bindOpenClick() {
        btnOpen.setOnClickListener(view -> {
            presenter.openCar(vehicleId);
        });
    }


    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void hideLoading() {
        // Dismisses only the activity dialog opened by showLoadingDialog; the status view's
        // loading state ends through showContentView, showErrorView or showEmptyView.
        getActivity().hideLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        getActivity().showLoadingDialog();
    }

    @Override
    public void refreshDetail() {
        presenter.loadDetail(false, vehicleId);
    }

    @Override
    public void showContentView() {
        multiple_status_view.showContent();
    }

    public void closePage() {
        getActivity().finish();
    }

    @Override
    public void showVehicleDetail(VehicleDetail detail) {
        tvDeviceId.setText(detail.getDeviceID());
        tvSequenceNumber.setText(detail.getSequenceNumber());
        String tonnage = "";
        String carNumber = "";
        // Type 1 pairs tonnage with the plate number, type 2 with the crawler crane number and
        // type 8 with the certificate number. Type 3 uses the model in place of tonnage, paired
        // with the digging machine number. Any other type leaves both strings empty, so the info
        // line becomes the type name followed by "--".
        switch (detail.getVehicleTypeId()) {
            case 1:
                tonnage = detail.getTonnage();
                carNumber = detail.getPlateNumber();
                break;
            case 2:
                tonnage = detail.getTonnage();
                carNumber = detail.getCrawlerCraneNumber();
                break;
            case 3:
                tonnage = detail.getModel();
                carNumber = detail.getDiggingMachineNumber();
                break;
            case 8:
                tonnage = detail.getTonnage();
                carNumber = detail.getCertificateNumber();
                break;
        }
        tvCarInfo.setText(OwnerHelper.vehicleTypeName(detail.getVehicleTypeId()) + "-" + carNumber + "-" + tonnage);
        // Open state "0" means closed, and the button is then enabled and selected; any other
        // value shows the vehicle as open and disables the button.
        String carStatus = detail.getOpenState().equals("0") ? "已关闭" : "开启中";
        tvCarStatus.setText("车辆状态：" + carStatus);
        btnOpen.setEnabled(detail.getOpenState().equals("0"));
        btnOpen.setSelected(detail.getOpenState().equals("0"));
        // Remaining opens are 4 minus the day's open count; for example, an open count of 1 shows
        // 3.
        tvRemark.setText("注：车辆一天最多只能扫码开启4次，每次时长为半小时,当前还可开启" + (4 - detail.getOpenCount()) + "次");
    }

    @Override
    public void showErrorView() {
        multiple_status_view.showError();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showEmptyView() {
        multiple_status_view.showEmpty();
    }

    public OpenCarContractView asOpenCarView() {
        return this;
    }

}
