/*
 * Drives applying for a QR code and paying for it. initView reads the type, plate and vehicle id
 * from the launching intent, sets the labels and asks the presenter for the price; showPrice then
 * builds the pay and password dialogs. The user must pick a shipping address on a result-returning
 * screen before the apply button opens the pay dialog. The dialog routes the payment to Alipay,
 * WeChat or a password-confirmed balance payment. The screen closes on a balance success or when
 * an EventBus message reports a completed payment.
 */
package com.syririo.linahu.aliowner.module.carmanager.applyqrcode;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.ShipAddress;
import com.syririo.linahu.aliowner.bean.WeChatPay;
import com.syririo.linahu.aliowner.pay.AliPayHelper;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.carmanager.applyqrcode.dialog.PayDialog;
import com.syririo.linahu.aliowner.module.carmanager.shipaddress.list.ManagerShipAddressActivity;
import com.syririo.linahu.aliowner.module.purse.recharge.dialog.InputPasswordDialog;
import com.syririo.linahu.aliowner.util.GsonUtils;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.PasswordEncoder;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.WeChatPayHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyQRCodeView extends BaseActivityView implements ApplyQRCodeDisplay{

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.et_plate_no)
    EditText etPlateNo;

    @BindView(R.id.tv_plate_no_pre)
    TextView tvPlateNoPre;

    @BindView(R.id.cl_address)
    ConstraintLayout clAddress;

    @BindView(R.id.tv_real_name)
    TextView tvRealName;

    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_apply)
    TextView tvApply;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    PayDialog payDialog;

    InputPasswordDialog passwordDialog;

    ApplyQRCodePresenter presenter;


    /**
     * A value of 1 selects the first label of each pair in initView, and any other value selects
     * the second.
     */
    private int type;
    String plateNo;
    int vehicleId;
    double price;
    /**
     * onPay builds this object and the password dialog reuses it, so a balance payment carries the
     * vehicle, address and address info chosen in the pay dialog.
     */
    JsonObject payParams;
    /**
     * 0 means no address has been chosen yet; the address screen's result sets it.
     */
    int addressId;


    CompositeDisposable compositeDisposable;

    public ApplyQRCodeView(Activity activity,ApplyQRCodePresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_carmanager_applyqrcode;
    }

    @Override
    protected void initView() {
        super.initView();

        // Registered here and unregistered in onDestroy, so payment messages reach onEvent only
        // while the screen exists.
        EventBus.getDefault().register(this);

        compositeDisposable = new CompositeDisposable();

        // TYPE defaults to 1 and id defaults to 0 when the intent does not carry them.
        type = getActivity().getIntent().getIntExtra("TYPE",1);

        plateNo = getActivity().getIntent().getStringExtra("plateNo");

        vehicleId = getActivity().getIntent().getIntExtra("id",0);

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getContentView());
        toolBar.setTitle(type==1?"申请拖车码":"申请收车码");
        toolBar.setBackListener(v -> getActivity().finish());

        tvPlateNoPre.setText(type==1?"发动机号":"车牌号");
        tvDesc.setText(type==1?"扫码拖车":"扫码收车");
        etPlateNo.setText(plateNo);

        // The price arrives later through showPrice, which also creates the dialogs.
        presenter.loadPayInfo();

        bindListeners();
    }

    @Override
    public BaseView getMvpView() {
        return asView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        compositeDisposable.dispose();
    }

    /**
     * Runs on every showPrice call and replaces both dialogs, so they always carry the latest
     * price.
     */
    public void initPayDialogs(){
        payDialog = new PayDialog(getActivity(),compositeDisposable);
        payDialog.setAmount(price);

        passwordDialog = new InputPasswordDialog(getActivity(),"支付金额",price);
        passwordDialog.setOnConfirmListener(new InputPasswordDialog.OnPasswordConfirmListener() {
            @Override
            public void onConfirm(double amount, String password) {
                try {
                    // The password is encoded, passed with the activity to MoneyFormatter.encrypt,
                    // and added to the params from the pay dialog before the balance request is
                    // sent.
                    payParams.addProperty("pay_password", MoneyFormatter.encrypt(PasswordEncoder.encode(password), getActivity()));
                    presenter.payWithBalance(payParams);
                } catch (Exception e) {
                    e.printStackTrace();
                    hideLoading();
                    ToastUtil.show(e.getMessage());
                }

            }
        });

        payDialog.setCallback(new PayDialog.PayCallback() {
            @Override
            public void onPay(int payType,JsonObject params) {

                // A new object is built for each attempt, so a retried payment keeps no properties
                // from an earlier one.
                payParams = new JsonObject();
                payParams.addProperty("vehicle_id",vehicleId);
                payParams.addProperty("address_id",addressId);
                payParams.add("addressInfo",params);

                // Types 1 and 2 go straight to the presenter; type 0 needs the pay password first,
                // so the pay dialog is swapped for the password dialog.
                if(payType==1){//支付宝
                    presenter.payWithAlipay(payParams);

                }else if(payType==2){//微信
                    presenter.payWithWeChat(payParams);
                }else if(payType==0){//余额
                    payDialog.dismiss();
                    passwordDialog.show();
                }
            }
        });
    }

    public void bindListeners(){

        clAddress.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.to(ManagerShipAddressActivity.class);
            // Uses request code 99; onActivityResult compares the same value with resultCode.
            intentHelper.startForResult(99);

        });

        tvApply.setOnClickListener(v -> {
            // An address is required before paying because address_id goes into the pay params.
            if(addressId==0){
                ToastUtil.show("请选择收货地址");
                return;
            }

            // payDialog is null until showPrice has run, so a tap before the price loads does
            // nothing.
            if(payDialog==null){
                return;
            }
            payDialog.show();
        });
    }

    @Override
    public void showLoading() {
        getActivity().showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        getActivity().hideLoadingDialog();
    }

    @Override
    public void onPaySuccess() {

        passwordDialog.dismiss();
        ToastUtil.show("支付成功");
        getActivity().finish();

    }

    @Override
    public void resetPassword() {

        passwordDialog.clearPassword();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent){
        // A message equal to qrCodePaySuccess closes the screen, and any other message is ignored.
        if(messageEvent.getMessage().equals("qrCodePaySuccess")){
            getActivity().finish();
        }
    }

    @Override
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void showPrice(double price) {
        this.price = price;
        tvPrice.setText(MoneyFormatter.format(price));
        initPayDialogs();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Matched on resultCode 99. The extra holds the chosen address as JSON, and its id
        // satisfies the address check on the apply button.
        if(resultCode ==99){

             ShipAddress shipAddress = GsonUtils.fromJson(data.getStringExtra("addressInfo"), ShipAddress.class);
            addressId = shipAddress.getId();

            tvRealName.setText(shipAddress.getName());
            tvMobile.setText(shipAddress.getMobile());
            tvAddress.setText(shipAddress.getFormatAddress());
        }

    }

    @Override
    public void payWithAlipay(String orderInfo) {

        payDialog.dismiss();
        // The same 6 is set on the WeChat order in payWithWeChat.
        AliPayHelper aliPayHelper = new AliPayHelper(6,getActivity(),orderInfo);
        aliPayHelper.pay();
    }

    @Override
    public void payWithWeChat(WeChatPay weChatPay) {
        weChatPay.setType(6);
        payDialog.dismiss();
        WeChatPayHelper.pay(getActivity(),weChatPay);
    }

    public ApplyQRCodeDisplay asView() {
        return this;
    }
}
