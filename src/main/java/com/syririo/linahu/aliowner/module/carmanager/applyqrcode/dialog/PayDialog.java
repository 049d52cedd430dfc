/*
 * Bottom dialog that shows an amount and lets the user pick a pay way; on confirmation it gathers
 * location and IP and then hands the chosen way and a JsonObject of parameters to a PayCallback,
 * without issuing any payment itself. onCreate builds the list (tax balance and balance in tax
 * mode, otherwise balance, Alipay and WeChat), and loadUserInfo then fills in the balances. A
 * confirm click runs the balance checks and then requestLocationPermission, startLocating,
 * submitPayment and callback.onPay, each step started from the previous step's async callback. The
 * params object is shared across confirmations.
 */
package com.syririo.linahu.aliowner.module.carmanager.applyqrcode.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.bean.PayWay;
import com.syririo.linahu.aliowner.bean.User;
import com.syririo.linahu.aliowner.module.login.SetPayPasswordActivity;
import com.syririo.linahu.aliowner.module.pay.adapter.PayWayAdapter;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.ClickUtil;
import com.syririo.linahu.aliowner.util.IpHelper;
import com.syririo.linahu.aliowner.util.LocationHelper;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;
import com.syririo.linahu.aliowner.widget.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PayDialog extends Dialog {
    private Context context;

    @BindView(R.id.iv_Close)
    ImageView ivClose;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    LoadingDialog loadingDialog;
    @BindView(R.id.rcv_payway)
    RecyclerView rcv_payway;
    private PayWayAdapter adapter;
    private List<PayWay> payWays = new ArrayList<>();
    /**
     * Shown in tvTotalAmount, and it may be set through setAmount before or after creation.
     */
    private double amount;
    /**
     * Tax mode adds code 8 for tax balance. The field starts as the default selection set in
     * onCreate and then follows the adapter's onSelected.
     */
    int payWay = 0;//0，余额1支付宝2微信
    private LocationHelper locationHelper;
    PayCallback callback;
    CompositeDisposable disposables;
    /**
     * Collects location, ip and userFrom. Gson's addProperty replaces a key that is already
     * present, so a later confirmation overwrites the values of an earlier one.
     */
    JsonObject params = new JsonObject();
    BaseActivity activity;


    /**
     * The context must be a BaseActivity or the cast throws, and it is also used as the Activity
     * for the permission request. The caller's disposables receive the user info request.
     */
    public PayDialog(Context context, CompositeDisposable disposables) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        activity = (BaseActivity) context;
        this.disposables = disposables;
    }

    public void bindListeners() {
        ivClose.setOnClickListener(view -> dismiss());
        adapter.setOnPayWayListener(new PayWayAdapter.OnPayWayListener() {
            @Override
            public void onSelected(PayWay payWay) {
                PayDialog.this.payWay = payWay.getPayWay();
            }
        });


        tvSure.setOnClickListener(v -> {
            // Proceeds only when ClickUtil.isFastClick returns true; otherwise the click is only
            // logged.
            if (ClickUtil.isFastClick(v)) {
                Log.e("pay", "click");
                // Only plain balance (0) is checked against wallet state and pay password, while
                // tax balance (8), Alipay and WeChat go straight to the location step.
                if (payWay == 0 ) {
                    // A wallet state of 0 stops the click with a toast.
                    if (UserSession.getUser().getWalletState() == 0) {
                        ToastUtils.showShort("您的钱包已冻结,请选择其他支付方式");
                        return;
                    }

                    // Without a pay password the user is offered SetPayPasswordActivity and this
                    // click ends, so payment needs another confirmation afterwards.
                    if (UserSession.getUser().getIsSetPayPassword() == 0) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(context, "去设置", "取消", false);
                        confirmDialog.setTitle(context.getString(R.string.set_pay_password));
                        confirmDialog.setListener(vv -> {
                            if (vv.getId() == R.id.tv_sure) {
                                com.blankj.utilcode.util.ActivityUtils.startActivity(SetPayPasswordActivity.class);
                            }
                        });
                        confirmDialog.show();
                        return;
                    }



                }
                requestLocationPermission();
            } else {
                Log.e("pay", "repeat click");
            }

        });
    }


    public void submitPayment() {

        // Runs after location whether or not the fix succeeded. The IP callback dismisses the
        // loadingDialog shown in startLocating, completes params and calls callback, which must
        // already be set.
        IpHelper.fetchIp(s -> {
            loadingDialog.dismiss();
            params.addProperty("ip", s);
            params.addProperty("userFrom", 4);
            callback.onPay(payWay, params);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        // Anchors the dialog at the bottom, full width, with its own animation.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.MyDialogAnimation);
        loadingDialog = new LoadingDialog(context);


        // setTaxMode must be called before show(), because onCreate reads it only once; setAmount
        // also updates the total of a dialog already created.
        tvTotalAmount.setText("￥" + MoneyFormatter.format(amount));
        rcv_payway.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PayWayAdapter();
        // The default selection matches the first row initPayWays adds: 8 in tax mode, 0
        // otherwise.
        if (taxMode) {
            payWay = 8;
            adapter.setSelectedPayWay(8);
        } else {
            payWay = 0;
            adapter.setSelectedPayWay(0);
        }
        rcv_payway.setAdapter(adapter);
        // Order matters here. The adapter must exist before bindListeners and initPayWays use it,
        // and initPayWays fills payWays before loadUserInfo indexes it.
        bindListeners();
        initPayWays();
        loadUserInfo();
    }

    public void loadUserInfo() {
        // Uses the host activity's loading indicator, not loadingDialog, and both callbacks hide
        // it.
        activity.showLoading();
        Observable observable = ApiClient.getInstance().getUserInfo(UserSession.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<User>() {
            @Override
            public void onNext(User user) {
                activity.hideLoading();
                // Saving the fresh user means the wallet and pay password checks in the confirm
                // click read current values.
                UserSession.saveUser(user);

                // Indexes follow initPayWays. In tax mode the list is [8, 0], so index 0 shows the
                // tax balance and index 1 the money balance; otherwise index 0 is the balance row,
                // and the Alipay and WeChat rows keep their labels.
                if (taxMode) {
                    payWays.get(0).setDesc("税金余额(剩余￥" + MoneyFormatter.format(user.getTaxBalance()) + ")");
                    payWays.get(1).setDesc("余额支付(剩余￥" + MoneyFormatter.format(user.getMoney()) + ")");
                } else {
                    payWays.get(0).setDesc("余额支付(剩余￥" + MoneyFormatter.format(user.getMoney()) + ")");
                }


                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                activity.hideLoading();
                // Errors are treated as ApiException: code 401 starts the auth flow, and any other
                // code shows its message.
                ApiException exception = (ApiException) e;
                if (exception.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                } else {
                    ToastUtil.show(exception.getMsg());
                }

            }
        };
        observable.subscribe(observer);
        disposables.add((Disposable) observer);
    }


    public void requestLocationPermission() {
        // Requests coarse location through RxPermissions on the host activity. Only a grant
        // continues to startLocating, and a denial shows a toast and submits nothing.
        new com.tbruyelle.rxpermissions2.RxPermissions(((Activity) context))
                .request(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            startLocating();
                        } else {
                            ToastUtil.show("定位权限被禁用，请在设置中打开权限再使用");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void initPayWays() {

        if (taxMode) {
            payWays.add(new PayWay(8, R.drawable.taxbalance, "税金余额支付", false));
        }
        payWays.add(new PayWay(0, R.drawable.balance, "余额支付", false));
        if (!taxMode) {
            payWays.add(new PayWay(1, R.drawable.alipay, "支付宝支付", false));
            payWays.add(new PayWay(2, R.drawable.wechat, "微信支付", false));
        }


        adapter.setItems(payWays);
    }

    private boolean taxMode = false;

    /**
     * Shows loadingDialog, which submitPayment dismisses once the IP arrives. The helper is
     * created once and reused, but init and start run again on each confirmation.
     */
    public void startLocating() {
        loadingDialog.show();
        if (locationHelper == null) {
            locationHelper = new LocationHelper(context);
        }
        locationHelper.init();
        locationHelper.start();
        locationHelper.setLocationCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationResult(double longitude, double latitude, AMapLocation aMapLocation, boolean isSucdess, String address) {
                // Both outcomes submit, but only a successful fix adds longitude, latitude, prov,
                // city, area and address to params.
                if (isSucdess) {
                    Log.e("--->", "longitude" + longitude + "\nlatitude" + latitude + "\nisSucdess" + isSucdess + "\naddress" + address);
                    Log.e("--->", aMapLocation.getProvince() + "\n" + aMapLocation.getCity() + "\n" + aMapLocation.getDistrict());
                    params.addProperty("longitude", longitude);
                    params.addProperty("latitude", latitude);
                    params.addProperty("prov", aMapLocation.getProvince());
                    params.addProperty("city", aMapLocation.getCity());
                    params.addProperty("area", aMapLocation.getDistrict());
                    params.addProperty("address", aMapLocation.getAddress());
                    submitPayment();

                } else {
                    submitPayment();
                }
                // Stopped after the first result, so each confirmation leads to one submission.
                locationHelper.stop();
            }
        });
    }

    public void setAmount(double amount) {
        this.amount = amount;
        // Before onCreate the view is still null, so only the field is stored and onCreate
        // displays it later.
        if (tvTotalAmount != null) tvTotalAmount.setText("￥" + MoneyFormatter.format(amount));
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    /**
     * Also decides which balance labels loadUserInfo writes.
     */
    public void setTaxMode(boolean b) {
        taxMode = b;
    }

    /**
     * payType is one of the codes 0, 1, 2 or 8, and params holds the location, ip and userFrom
     * values gathered so far.
     */
    public interface PayCallback {
        void onPay(int payType, JsonObject params);
    }
}
