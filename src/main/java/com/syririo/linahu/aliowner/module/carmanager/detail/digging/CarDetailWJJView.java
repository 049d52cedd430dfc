/*
 * Shows the detail screen for one vehicle, whose id comes from the launching intent, and lets the
 * owner act on it through the presenter. onViewCreated wires the listeners and dialogs, then asks
 * the presenter for the vehicle and its monitors. The presenter answers through showCarDetail,
 * which fills labels, image grids and buttons, and through showMonitors, which builds one
 * EZUIPlayer page per monitor in a ViewPager. Status changes, the broken flag, payment, deletion
 * and edits are all sent back through the presenter. Success callbacks and EventBus messages
 * reload the same id through the shared requestParams. Until showCarDetail has run, vehicle is
 * null and the click handlers that read it cannot be used.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.digging;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.SinglePicker;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.ezvizuikit.open.EZUIError;
import com.ezvizuikit.open.EZUIKit;
import com.ezvizuikit.open.EZUIPlayer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syririo.linahu.aliowner.AppConfig;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.Image;
import com.syririo.linahu.aliowner.bean.MonitorInfo;
import com.syririo.linahu.aliowner.bean.VehicleDigging;
import com.syririo.linahu.aliowner.bean.WeChatPay;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.carmanager.applyqrcode.ApplyQRCodeActivity;
import com.syririo.linahu.aliowner.module.carmanager.applyqrcode.dialog.PayDialog;
import com.syririo.linahu.aliowner.module.carmanager.detail.adapter.ImageGridAdapter;
import com.syririo.linahu.aliowner.module.carmanager.detail.adapter.ViewPagerAdapter;
import com.syririo.linahu.aliowner.module.carmanager.detail.dialog.SelectAddressDialog;
import com.syririo.linahu.aliowner.module.carmanager.detail.dialog.SelectCarStatusDialog;
import com.syririo.linahu.aliowner.module.carmanager.equipmentfee.EquipmentFeeDeductRecordActivity;
import com.syririo.linahu.aliowner.module.carmanager.uploadevidence.UploadEvidenceActivity;
import com.syririo.linahu.aliowner.module.enter.waji.WaJiEnterActivity;
import com.syririo.linahu.aliowner.module.enter.waji.modify.ModifyWaJiInfoActivity;
import com.syririo.linahu.aliowner.module.purse.recharge.dialog.InputPasswordDialog;
import com.syririo.linahu.aliowner.pay.AliPayHelper;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.PasswordEncoder;
import com.syririo.linahu.aliowner.util.PickerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.WeChatPayHelper;
import com.syririo.linahu.aliowner.view.MyGridView;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;
import com.syririo.linahu.aliowner.widget.WarnDialog;
import com.syririo.linahu.aliowner.widget.click.OnDialogClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarDetailWJJView extends BaseActivityView implements CarDetailWJJMvpView {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_car_status)
    TextView tvCarStatus;
    @BindView(R.id.btn_re_check)
    Button btnReCheck;
    @BindView(R.id.gv_car_picture)
    MyGridView gv_car_picture;
    @BindView(R.id.gv_certificate_picture)
    MyGridView gv_certificate_picture;
    @BindView(R.id.tv_sequence_number)
    TextView tvSequenceNumber;
    @BindView(R.id.btn_delete)
    Button btnDelete;

    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.ll_update_car_status)
    LinearLayout llUpdateCarStatus;

    @BindView(R.id.ll_apply_qr_code)
    LinearLayout llApplyQRCode;
    @BindView(R.id.btn_modify)
    Button btnModify;

    @BindView(R.id.ll_refuse_reason)
    LinearLayout llRefuseReason;

    @BindView(R.id.tv_reason)
    TextView tvReason;

    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.ll_refuse_with_modify_reason)
    LinearLayout llRefuseWithModifyReason;
    @BindView(R.id.tv_reason_with_modify)
    TextView tvReasonWithModify;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_broken)
    TextView tvBroken;
    @BindView(R.id.ll_update_broken)
    LinearLayout llUpdateBroken;
    @BindView(R.id.tv_isStart)
    TextView tvIsStart;
    @BindView(R.id.tv_isUpperShelf)
    TextView tvIsUpperShelf;
    @BindView(R.id.llplayer)
    LinearLayout llPlayer;
    @BindView(R.id.tv_deviceId)
    TextView tvDeviceId;
    @BindView(R.id.llnomonitor)
    LinearLayout llNoMonitor;
    @BindView(R.id.ivMonitorLeft)
    ImageView ivMonitorLeft;
    @BindView(R.id.ivMonitorRight)
    ImageView ivMonitorRight;
    @BindView(R.id.clMonitorTop)
    ConstraintLayout clMonitorTop;

    @BindView(R.id.tv_recommender)
    TextView tvRecommender;
    @BindView(R.id.tv_equipmentFee)
    TextView tvEquipmentFee;
    @BindView(R.id.tv_deductEquipmentFee)
    TextView tvDeductEquipmentFee;
    @BindView(R.id.tv_noPaidEquipmentFee)
    TextView tvNoPaiEquipmentFee;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.tv_monitorname)
    TextView tvMonitorName;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    /**
     * Starts at -1 until a detail is shown or the picker is used. showCarDetail copies
     * vehicle.getBroken() into it, and the picker sets 1 for the first option and 0 for the
     * second.
     */
    int brokenState = -1;//1为具备，0为不具备
    /**
     * Set in showMonitors before any player is built, and read by initPlayer when the EZUIKit SDK
     * is initialised.
     */
    private String appKey;
    /**
     * Taken from the first monitor only, and then applied to every player that showMonitors
     * creates.
     */
    private String accessToken;

    /**
     * Kept parallel to monitors: page i of viewPager holds players.get(i). The list is cleared at
     * the start of every showMonitors call.
     */
    List<EZUIPlayer> players = new ArrayList<>();
    /**
     * Index of the visible monitor page. MonitorPageListener updates it, and onResume and the
     * arrow buttons read it.
     */
    int currentMonitorIndex = 0;
    List<MonitorInfo> monitors = new ArrayList<>();
    int vehicleId;
    /**
     * Filled only by onActivityResult when the result code is 99. The address dialog will not
     * submit while it is null.
     */
    JsonObject addressInfo;
    /**
     * Last option tapped in the status dialog: 2, 1 or 0. It is a field, so it survives across the
     * dialog instances created on each click, and it starts at 0.
     */
    int carStatusOption;
    private SelectCarStatusDialog carStatusDialog;
    private SelectAddressDialog addressDialog;
    private ConfirmDialog confirmDialog;
    SinglePicker brokenPicker;
    PayDialog payDialog;

    /**
     * Null until showCarDetail runs, and replaced on every reload.
     */
    VehicleDigging vehicle;
    double equipmentAmount;
    /**
     * Rebuilt on every PayDialog callback; the password listener later adds the encoded password
     * to it.
     */
    JsonObject payParams;
    InputPasswordDialog passwordDialog;

    /**
     * Holds only the vehicle id. It is reused for every loadCarDetail call, so retries and
     * refreshes always reload the same vehicle.
     */
    JsonObject requestParams;


    ImageGridAdapter picturesAdapter;
    ImageGridAdapter certificateAdapter;

    CarDetailWJJPresenter presenter;

    public CarDetailWJJView(Activity activity, CarDetailWJJPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    CompositeDisposable disposables;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Registration is paired with the unregister in onDestroy; onEvent receives nothing before
        // this line.
        EventBus.getDefault().register(this);
        vehicleId = IntentHelper.from(getActivity()).get(Integer.class);
        // Created before the presenter is first called, so subscriptions passed to addSubscription
        // have a container.
        disposables = new CompositeDisposable();
        ToolBarHelper.ToolBar t = ToolBarHelper.create(getRootView());
        t.setTitle("车辆详情");
        t.setBackListener(view -> getActivity().finish());
        // Listeners and dialogs are built before the first load, so the callbacks that follow can
        // reach every dialog field.
        initListeners();
        initBrokenPicker();
        initConfirmDialogs();
        picturesAdapter = new ImageGridAdapter(getActivity());
        certificateAdapter = new ImageGridAdapter(getActivity());
        gv_car_picture.setAdapter(picturesAdapter);
        gv_certificate_picture.setAdapter(certificateAdapter);
        requestParams = new JsonObject();
        requestParams.addProperty("id", vehicleId);
        // The first load and the retry button pass true; every refresh after a change passes
        // false.
        presenter.loadCarDetail(true, requestParams);
        presenter.loadMonitors(vehicleId);
    }

    @Override
    public BaseView getBaseView() {
        return getCarDetailView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_detailwjj;
    }

    /**
     * Disposes pending subscriptions, stops EventBus delivery and releases every player, in that
     * order.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        EventBus.getDefault().unregister(this);
        for (EZUIPlayer player : players) {
            player.releasePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Only the player on the visible page is restarted. The size check covers the time before
     * monitors arrive and vehicles that have no monitors.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("CarDetailWJJView", "onResume");
        if (players.size() > 0) {
            players.get(currentMonitorIndex).startPlay();
        }
    }

    /**
     * Stops every player, not just the visible one, so no stream keeps running while the screen is
     * hidden.
     */
    @Override
    public void onStop() {
        super.onStop();
        for (EZUIPlayer player : players) {
            Log.d("CarDetailWJJView", "onStop + " + player.getStatus());
            player.getStatus();
            player.stopPlay();
        }
    }

    @Override
    public void addSubscription(Disposable subscription) {
        disposables.add(subscription);
    }

    /**
     * Builds a two-option picker. A pick is turned into brokenState and sent at once as is_broken
     * with the id through presenter.applyQrCode. For example, picking the second option sends
     * {"is_broken":0,"id":vehicleId}.
     */
    public void initBrokenPicker() {
        List<String> options = new ArrayList<>();
        options.add("具备");
        options.add("不具备");
        brokenPicker = new SinglePicker(getActivity(), options);
        PickerHelper.init(brokenPicker, getActivity());
        brokenPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                if (index == 0) {
                    brokenState = 1;
                } else {
                    brokenState = 0;
                }
                JsonObject p = new JsonObject();
                p.addProperty("is_broken", brokenState);
                p.addProperty("id", vehicleId);
                presenter.applyQrCode(p);
            }
        });
    }

    /**
     * Builds the confirm dialog that sets status 1 and the address dialog that sets status 2. The
     * status dialog opens one of them from its confirm button.
     */
    public void initConfirmDialogs() {
        confirmDialog = new ConfirmDialog(getActivity(), "确定", "取消", true);
        confirmDialog.setTitle("在车辆报修状态将不会产生订单，请在车辆修复完成后及时修改为正常状态！");
        confirmDialog.setSubInfo("注：请在抢险过程中保留好不少于10秒的抢险视频，如有虚假等同偷税漏税，移交司法机关。");
        confirmDialog.setSubInfoColor(R.color.colorAccent);
        confirmDialog.setListener(new OnDialogClickListener() {
            @Override
            public void onClick(View view) {
                // Only the tv_sure button sends a request; any other view id in the dialog does
                // nothing here.
                switch (view.getId()) {
                    case R.id.tv_sure:
                        JsonObject requestParams = new JsonObject();
                        requestParams.addProperty("id", vehicleId);
                        requestParams.addProperty("status", 1);
                        presenter.modifyCarInfo(requestParams);
                        break;
                }
            }
        });
        WarnDialog warnDialog = new WarnDialog(getActivity(), true);
        addressDialog = new SelectAddressDialog(getActivity());
        // The location string comes from the dialog, and the coordinates and region come from
        // addressInfo, which the address-picking screen returns through onActivityResult.
        addressDialog.setListener(location -> {
            if (addressInfo == null) {
                ToastUtil.show("请选择抢险地址");
                return;
            }
            JsonObject requestParams = new JsonObject();
            requestParams.addProperty("id", vehicleId);
            requestParams.addProperty("status", 2);
            // Each key read here (latitude, longitude, prov, city, dist, getTitle) must be present
            // in the JSON returned by the address screen.
            requestParams.addProperty("latitude", addressInfo.get("latitude").getAsDouble());
            requestParams.addProperty("longitude", addressInfo.get("longitude").getAsDouble());
            requestParams.addProperty("province", addressInfo.get("prov").getAsString());
            requestParams.addProperty("city", addressInfo.get("city").getAsString());
            requestParams.addProperty("area", addressInfo.get("dist").getAsString());
            requestParams.addProperty("address", addressInfo.get("getTitle").getAsString());
            requestParams.addProperty("location", location);
            presenter.modifyCarInfo(requestParams);
            // The dialog is dismissed only after a request is sent; the early return above leaves
            // it open so the user can pick an address.
            addressDialog.dismiss();
        });
    }

    /**
     * Builds new pay and password dialogs on every call, both showing equipmentAmount. The code
     * reported by PayDialog chooses one of three payment requests.
     */
    public void showPayDialog() {
        payDialog = new PayDialog(getActivity(), disposables);
        payDialog.setAmount(equipmentAmount);
        passwordDialog = new InputPasswordDialog(getActivity(), "支付金额", equipmentAmount);
        passwordDialog.setOnPasswordConfirmListener(new InputPasswordDialog.OnPasswordConfirmListener() {
            @Override
            public void onConfirm(double amount, String password) {
                try {
                    // The password is encoded and then encrypted with the activity before it is
                    // added to the parameters that onPay built. Any exception hides the loading
                    // dialog and shows its message.
                    payParams.addProperty("pay_password", MoneyFormatter.encrypt(PasswordEncoder.encode(password), getActivity()));
                    // The outcome comes back through onDeleteSuccess, which closes the dialog, or
                    // onDeleteError, which clears the entry.
                    presenter.deleteCar(payParams);
                } catch (Exception e) {
                    e.printStackTrace();
                    hideProgress();
                    ToastUtil.show(e.getMessage());
                }
            }
        });
        payDialog.setCallback(new PayDialog.PayCallback() {
            @Override
            public void onPay(int code, JsonObject addressInfo) {
                // Rebuilt on each onPay, so a pay_password from an earlier attempt is not carried
                // into a new request.
                payParams = new JsonObject();
                payParams.addProperty("vehicle_id", vehicleId);
                payParams.add("addressInfo", addressInfo);
                // Code 1 goes to updateCarStatus and code 2 to requestPay. Code 0 swaps the pay
                // dialog for the password dialog, whose confirm sends the request. Any other code
                // does nothing.
                if (code == 1) {
                    presenter.updateCarStatus(payParams);
                } else if (code == 2) {
                    presenter.requestPay(payParams);
                } else if (code == 0) {
                    payDialog.dismiss();
                    passwordDialog.show();
                }
            }
        });
    }

    public void initListeners() {
        multiple_status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying uses the same full-screen load as the first request.
                presenter.loadCarDetail(true, requestParams);
            }
        });
        //重新报备
        btnReCheck.setOnClickListener(view -> {
            IntentHelper h = IntentHelper.from(getActivity());
            h.put2(vehicle.getDiggingMachineId());
            h.to(WaJiEnterActivity.class);
            h.start();
        });

        // A new status dialog is built on each click with the current vehicle state. The confirm
        // button allows changes only from state 0 to 1 or 2, and a return to 0 goes through
        // evidence upload. For example, with state 2 and option 1, a toast is shown and nothing is
        // sent. Choosing the current state returns silently.
        llUpdateCarStatus.setOnClickListener(view -> {
            carStatusDialog = new SelectCarStatusDialog(getActivity(), vehicle.getVehicleState());
            carStatusDialog.setListener(view1 -> {
                switch (view1.getId()) {
                    case R.id.cl_rushdeal:
                        carStatusOption = 2;
                        break;
                    case R.id.cl_repair:
                        carStatusOption = 1;
                        break;
                    case R.id.cl_normal:
                        carStatusOption = 0;
                        break;
                    case R.id.btnSure:
                        // Repair (option 1) is allowed only from state 0, and it asks for
                        // confirmation before anything is sent.
                        if (carStatusOption == 1) {
                            if (vehicle.getVehicleState() == 1) {
                                return;
                            }
                            if (vehicle.getVehicleState() != 0) {
                                ToastUtil.show("抱歉，您当前是抢险状态，无法改为报修状态");
                                return;
                            }
                            confirmDialog.show();
                        } else if (carStatusOption == 2) {
                            if (vehicle.getVehicleState() == 2) {
                                return;
                            }
                            if (vehicle.getVehicleState() != 0) {
                                ToastUtil.show("抱歉，您当前是报修状态，无法改为抢险状态");
                                return;
                            }
                            addressDialog.show();
                        } else if (carStatusOption == 0) {
                            if (vehicle.getVehicleState() == 0) {
                                return;
                            }
                            // Going back to state 0 is not sent directly; it opens the evidence
                            // screen with the target status.
                            uploadEvidence(0);
                        }
                }
            });
            carStatusDialog.show();
        });

        // Sends only the id through presenter.onCarInfoEmpty.
        btnDelete.setOnClickListener(view -> {
            JsonObject requestParams = new JsonObject();
            requestParams.addProperty("id", vehicleId);
            presenter.onCarInfoEmpty(requestParams);
        });

        // The preview list is rebuilt from the same comma-separated string that showCarDetail
        // split, so the tapped position matches the grid order.
        gv_car_picture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<String> images = new ArrayList<>();
                // The string "null" passed below is a literal four-letter string, not a null
                // reference.
                String[] photographPictures = vehicle.getPhysicalPhotographs().split(",");
                for (int i = 0; i < photographPictures.length; i++) {
                    images.add(photographPictures[i]);
                }
                OwnerHelper.previewImagesDirect(getActivity(), position, images, "null", false);
            }
        });

        gv_certificate_picture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<String> images = new ArrayList<>();
                String[] certificatePictures = vehicle.getCertificate().split(",");
                for (int i = 0; i < certificatePictures.length; i++) {
                    images.add(certificatePictures[i]);
                }
                OwnerHelper.previewImagesDirect(getActivity(), position, images, "null", false);
            }
        });

        // Opens the QR code screen with TYPE 1, the machine number and the machine id taken from
        // the loaded vehicle.
        llApplyQRCode.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), ApplyQRCodeActivity.class);
            intent.putExtra("TYPE", 1);
            intent.putExtra("plateNo", vehicle.getDiggingMachineNumber());
            intent.putExtra("id", vehicle.getDiggingMachineId());
            getActivity().startActivity(intent);
        });
        // Passes the id and the current data state, so the edit screen receives the same state
        // that chose the button label.
        btnModify.setOnClickListener(view -> {
            JsonObject requestParams = new JsonObject();
            requestParams.addProperty("id", vehicleId);
            requestParams.addProperty("state", vehicle.getVehicleDataState());
            IntentHelper h = IntentHelper.from(getActivity());
            h.put2(requestParams);
            h.to(ModifyWaJiInfoActivity.class);
            h.start();
        });
        // The arrows only move the pager, and the bounds checks keep the index in range. For
        // example, with 3 monitors at index 2, the right arrow does nothing. currentMonitorIndex
        // itself changes in onPageSelected.
        ivMonitorLeft.setOnClickListener(view -> {
            if (monitors.size() > 0 && currentMonitorIndex > 0) {
                viewPager.setCurrentItem(currentMonitorIndex - 1);
            }
        });
        ivMonitorRight.setOnClickListener(view -> {
            if (monitors.size() > 0 && currentMonitorIndex < monitors.size() - 1) {
                viewPager.setCurrentItem(currentMonitorIndex + 1);
            }
        });
        llUpdateBroken.setOnClickListener(view -> {
            brokenPicker.show();
        });

        llRecord.setOnClickListener(view -> {
            IntentHelper h = IntentHelper.from(getActivity());
            h.put2(vehicleId);
            h.to(EquipmentFeeDeductRecordActivity.class);
            h.start();
        });
    }

    /**
     * Replaces the player list and builds one inflated page per monitor. An empty list hides the
     * monitor header and shows the no-monitor layout instead.
     */
    @Override
    public void showMonitors(List<MonitorInfo> monitors) {
        players.clear();
        this.monitors = monitors;
        llNoMonitor.setVisibility(monitors.size() > 0 ? View.GONE : View.VISIBLE);
        clMonitorTop.setVisibility(monitors.size() > 0 ? View.VISIBLE : View.GONE);
        if (monitors.size() > 0) {
            tvMonitorName.setText(monitors.get(0).getDeviceName());
            ivMonitorLeft.setSelected(false);
            // The right arrow is shown as selected only when there is a second page to move to.
            ivMonitorRight.setSelected(monitors.size() > 1);
            appKey = AppConfig.EZVIZ_APP_KEY;
            accessToken = monitors.get(0).getAccessToken();
            List<View> viewList = new ArrayList<>();
            for (MonitorInfo i : monitors) {
                View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_monitor, null);
                EZUIPlayer monitor = (EZUIPlayer) v.findViewById(R.id.ezuiPlayer);
                players.add(monitor);
                // The URL is built from the device code, the serial and the first channel's
                // number, so each monitor must have at least one channel.
                String url = "ezopen://" + i.getDeviceCode() + "@open.ys7.com/" + i.getDeviceSerial() + "/" + i.getChannels().get(0).getChannelNo() + ".live";
                Log.e("playUrl", url);
                setupPlayer(monitor, url);
                viewList.add(v);
            }
            viewPager.setAdapter(new ViewPagerAdapter(viewList));
            viewPager.addOnPageChangeListener(new MonitorPageListener());
        }
    }

    /**
     * The loading view covers the player while it connects. The ratio 1.7777778 is 16/9, so a
     * 360-pixel-wide player is about 202 pixels tall.
     */
    public void setupPlayer(EZUIPlayer player, String url) {
        player.setLoadingView(createLoadingView());
        player.setRatio(1.7777778F);
        initPlayer(player, url);
    }

    /**
     * Initialises EZUIKit with the app key and token before the URL is set. Each player starts
     * itself once it is prepared, whichever page is showing.
     */
    private void initPlayer(EZUIPlayer player, String url) {
        EZUIKit.setDebug(true);
        EZUIKit.initWithAppKey(getActivity().getApplication(), appKey);
        EZUIKit.setAccessToken(accessToken);
        player.setCallBack(new EZUIPlayer.EZUIPlayerCallBack() {
            @Override
            public void onPlayTime(Calendar calendar) {

            }

            @Override
            public void onPrepared() {
                Log.d("CarDetailWJJView", "onPrepared");
                player.startPlay();
            }

            @Override
            public void onPlayFinish() {
                Log.d("CarDetailWJJView", "onPlayFinish");
            }

            @Override
            public void onPlaySuccess() {
                Log.d("CarDetailWJJView", "onPlaySuccess");
            }

            @Override
            public void onPlayFail(EZUIError error) {
                Log.d("CarDetailWJJView", "onPlayFail");
                // Only UE104 and UE108 produce a toast; other errors are only logged.
                if (error.getErrorString().equals("UE104")) {
                    ToastUtil.show("监控画面播放失败");
                } else if (error.getErrorString().equalsIgnoreCase("UE108")) {
                    ToastUtil.show("未发现录像文件");
                }
            }

            @Override
            public void onVideoSizeChange(int width, int height) {
                Log.d("CarDetailWJJView", "onVideoSizeChange  width = " + width + "   height = " + height);
            }
        });
        player.setUrl(url);
    }

    /**
     * Builds a black, full-size layout with a centred indeterminate progress bar using the app's
     * loading drawable.
     */
    private View createLoadingView() {
        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
        relativeLayout.setBackgroundColor(Color.parseColor("#000000"));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ProgressBar progressBar = new ProgressBar(getActivity());
        progressBar.setIndeterminateDrawable(getActivity().getResources().getDrawable(R.drawable.loading_progress_bg));
        relativeLayout.addView(progressBar, buttonLayoutParams);
        return relativeLayout;
    }

    @Override
    public void showContent() {
        multiple_status_view.showContent();
    }

    @Override
    public void showProgress() {
        multiple_status_view.showLoading();
    }

    @Override
    public void showProgressDialog() {
        getActivity().showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        getActivity().hideLoadingDialog();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    /**
     * Result code 99 carries the chosen address as a JSON string under addressInfo. It is parsed
     * into addressInfo and its title is shown in the address dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 99) {
            Bundle extras = data.getExtras();
            String inputJson = extras.getString("addressInfo");
            JsonParser parser = new JsonParser();
            addressInfo = parser.parse(inputJson).getAsJsonObject();
            String address = addressInfo.get("getTitle").getAsString();
            addressDialog.setAddress(address);
        }
    }

    /**
     * Reloads without the full-screen loading state and posts refreshCarList so other EventBus
     * subscribers can refresh.
     */
    @Override
    public void onModifySuccess() {
        presenter.loadCarDetail(false, requestParams);
        EventBus.getDefault().post(new MessageEvent("refreshCarList"));
    }

    @Override
    public void showUpdateResult(String paramJson) {
        // Closes the pay dialog before handing paramJson to AliPayHelper with type 7, the same
        // type showPayInfo sets on WeChat payments.
        payDialog.dismiss();
        AliPayHelper helper = new AliPayHelper(7, getActivity(), paramJson);
        helper.pay();
    }

    /**
     * Closes the whole screen instead of updating any label.
     */
    @Override
    public void showBrokenState() {
        getActivity().finish();
    }

    @Override
    public void showPayInfo(WeChatPay pay) {
        pay.setType(7);
        payDialog.dismiss();
        WeChatPayHelper.pay(getActivity(), pay);
    }

    /**
     * Runs on the main thread. All four listed messages trigger the same quiet reload, and any
     * other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getMessage().equals("WJJReEnterSuccess") || event.getMessage().equals("uploadEvidenceSuccess") || event.getMessage().equals("WJJModifySuccess")) {
            presenter.loadCarDetail(false, requestParams);
        } else if (event.getMessage().equals("qrCodePaySuccess")) {
            presenter.loadCarDetail(false, requestParams);
        }
    }

    /**
     * Dismisses the password dialog, confirms the payment with a toast and reloads the detail.
     */
    @Override
    public void onDeleteSuccess() {
        passwordDialog.dismiss();
        ToastUtil.show("支付成功");
        presenter.loadCarDetail(false, requestParams);
    }

    /**
     * Clears the entered password but leaves the dialog open, so the user can try again.
     */
    @Override
    public void onDeleteError() {
        passwordDialog.clearPassword();
    }

    /**
     * Stores vehicle for the click handlers, then renders it. The open state is compared as the
     * string "1" and the shelf state as the int 1. The status text is green only for state 0.
     */
    @Override
    public void showCarDetail(VehicleDigging vehicle) {
        this.vehicle = vehicle;
        tvDeviceId.setText(vehicle.getDeviceID() == null ? "无" : vehicle.getDeviceID());
        tvCarType.setText("挖机");
        tvWeight.setText(vehicle.getModel());
        tvPlateNumber.setText(vehicle.getDiggingMachineNumber());
        tvAddress.setText(vehicle.getParkAddress());
        tvBroken.setText(vehicle.getBroken() == 1 ? "具备" : "不具备");
        if (vehicle.getOpenState().equals("1")) {
            tvIsStart.setText("开启中");
        } else {
            tvIsStart.setText("关闭中");
        }
        if (vehicle.getShelfState() == 1) {
            tvIsUpperShelf.setText("上架中");
        } else {
            tvIsUpperShelf.setText("下架中");
        }
        brokenState = vehicle.getBroken();
        tvIsStart.setSelected(vehicle.getOpenState().equals("1"));
        tvIsUpperShelf.setSelected(vehicle.getShelfState() == 1);
        tvCarStatus.setTextColor(vehicle.getVehicleState() == 0 ? getActivity().getResources().getColor(R.color.colorGreen) : getActivity().getResources().getColor(R.color.colorAccent));
        tvCarStatus.setText(OwnerHelper.getVehicleStateText(vehicle.getVehicleState()));

        // The grid is replaced only when the string is non-empty; an empty value leaves the
        // previous images in place. For example, "a.jpg,b.jpg" becomes two Image items.
        if (!vehicle.getPhysicalPhotographs().isEmpty()) {
            String[] photographPictures = vehicle.getPhysicalPhotographs().split(",");
            List<Image> images = new ArrayList<>();
            for (int i = 0; i < photographPictures.length; i++) {
                Image img = new Image(photographPictures[i]);
                images.add(img);
            }
            picturesAdapter.setImages(images);
        }
        if (!vehicle.getCertificate().isEmpty()) {
            String[] certificatePictures = vehicle.getCertificate().split(",");
            List<Image> images = new ArrayList<>();
            for (int i = 0; i < certificatePictures.length; i++) {
                Image img = new Image(certificatePictures[i]);
                images.add(img);
            }
            certificateAdapter.setImages(images);
        }
        // Auditing state 2 shows the recheck button and the remark; the modify button below
        // appears only for auditing state 1.
        if (vehicle.getAuditingState() == 2) {
            btnReCheck.setVisibility(View.VISIBLE);
            llRefuseReason.setVisibility(View.VISIBLE);
            tvReason.setText(vehicle.getRemark());
        } else {
            btnReCheck.setVisibility(View.GONE);
            llRefuseReason.setVisibility(View.GONE);
        }
        tvSequenceNumber.setText(vehicle.getSequenceNumber());
        btnModify.setVisibility(vehicle.getAuditingState() == 1 ? View.VISIBLE : View.GONE);
        // The label follows data state 0, 1 or 2; any other value keeps whatever text the button
        // already had.
        switch (vehicle.getVehicleDataState()) {
            case 0:
                btnModify.setText("更改资料");
                break;
            case 1:
                btnModify.setText("查看资料");
                break;
            case 2:
                btnModify.setText("重新更改资料");
                break;
            default:
                break;
        }
        // The same remark fills both reason views; this one is shown only for data state 2.
        llRefuseWithModifyReason.setVisibility(vehicle.getVehicleDataState() == 2 ? View.VISIBLE : View.GONE);
        tvReasonWithModify.setText(vehicle.getRemark());
        equipmentAmount = vehicle.getEquipmentAmount();
        // The pay button is kept hidden. Its listener is still reattached on every load, and each
        // click builds fresh dialogs before showing the pay dialog.
        btnPay.setVisibility(View.GONE);
        btnPay.setOnClickListener(view -> {
            showPayDialog();
            payDialog.show();
        });
        // Each amount is formatted by MoneyFormatter and prefixed with a yuan sign.
        tvEquipmentFee.setText("¥" + MoneyFormatter.format(vehicle.getEquipmentAmount()));
        tvRecommender.setText(vehicle.getRecommenderInfo() != null ? vehicle.getRecommenderInfo() : "无");
        tvDeductEquipmentFee.setText("¥" + MoneyFormatter.format(vehicle.getDeductEquipmentAmount()));
        tvNoPaiEquipmentFee.setText("¥" + MoneyFormatter.format(vehicle.getNoPaidEquipmentAmount()));
    }

    /**
     * Supplies the BaseView that getBaseView returns.
     */
    public CarDetailWJJMvpView getCarDetailView() {
        return this;
    }

    /**
     * Sends the machine id rather than vehicleId, together with the target status and the current
     * state, to the evidence screen. The uploadEvidenceSuccess event triggers a reload in onEvent.
     */
    public void uploadEvidence(int option) {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("id", vehicle.getDiggingMachineId());
        requestParams.addProperty("status", option);
        requestParams.addProperty("oldStatus", vehicle.getVehicleState());
        IntentHelper h = IntentHelper.from(getActivity());
        h.put2(requestParams);
        h.to(UploadEvidenceActivity.class);
        h.start();
    }

    /**
     * Keeps the index, name label and arrows in step with the visible page, and lets only that
     * page's player stream.
     */
    class MonitorPageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int i) {
            Log.d("CarDetailWJJView", "onPageSelected");
            System.out.println(i + "===========");
            // The index is updated first so that onResume and the arrows use the new page. Then
            // only player i starts and every other player stops.
            currentMonitorIndex = i;
            tvMonitorName.setText(monitors.get(i).getDeviceName());
            ivMonitorLeft.setSelected(i != 0);
            ivMonitorRight.setSelected(i != monitors.size() - 1);
            // 只播放当前页的监控，其余停止
            for (int j = 0; j < players.size(); j++) {
                EZUIPlayer player = players.get(j);
                if (i == j) {
                    player.startPlay();
                } else {
                    player.stopPlay();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            Log.d("CarDetailWJJView", "onPageScrollStateChanged");
        }
    }
}
