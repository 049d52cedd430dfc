/*
 * Runs the vehicle detail screen as the view half of an MVP pair: initView reads the vehicle id
 * from the launching intent, wires listeners and dialogs, then asks the presenter for the detail
 * and the camera list. The presenter answers through showCarDetail and showMonitors, which fill
 * the layout and build one EZUIPlayer page per camera. The vehicleTower field, set only by
 * showCarDetail, is read by almost every click listener, so those handlers assume the detail has
 * loaded. Status changes, payment and deletion go out through the presenter, and the presenter's
 * callbacks or EventBus messages trigger a reload that reuses the same requestParams.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.td;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.ezvizuikit.open.EZUIPlayer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syririo.linahu.aliowner.AppConfig;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.Image;
import com.syririo.linahu.aliowner.bean.MonitorInfo;
import com.syririo.linahu.aliowner.bean.VehicleTower;
import com.syririo.linahu.aliowner.bean.WeChatPay;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.carmanager.applyqrcode.dialog.PayDialog;
import com.syririo.linahu.aliowner.module.carmanager.detail.adapter.ImageGridAdapter;
import com.syririo.linahu.aliowner.module.carmanager.detail.adapter.ViewPagerAdapter;
import com.syririo.linahu.aliowner.module.carmanager.detail.dialog.SelectAddressDialog;
import com.syririo.linahu.aliowner.module.carmanager.detail.dialog.SelectCarStatusDialog;
import com.syririo.linahu.aliowner.module.carmanager.equipmentfee.EquipmentFeeDeductRecordActivity;
import com.syririo.linahu.aliowner.module.carmanager.uploadevidence.UploadEvidenceActivity;
import com.syririo.linahu.aliowner.module.enter.tadiao.TaDiaoEnterActivity;
import com.syririo.linahu.aliowner.module.enter.tadiao.modify.ModifyTDInfoActivity;
import com.syririo.linahu.aliowner.module.purse.recharge.dialog.InputPasswordDialog;
import com.syririo.linahu.aliowner.pay.AliPayHelper;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.PasswordEncoder;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements CarDetailTDMvpView so the presenter can push results back, and uses BaseActivityView
 * lifecycle hooks to pause, resume and release the camera players.
 */
public class CarDetailTDView extends BaseActivityView implements CarDetailTDMvpView {
    @BindView(R.id.tv_car_status)
    TextView tvCarStatus;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_device_id)
    TextView tvDeviceId;
    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_is_start)
    TextView tvIsStart;
    @BindView(R.id.tv_is_upper_shelf)
    TextView tvIsUpperShelf;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_sequence_number)
    TextView tvSequenceNumber;
    @BindView(R.id.gv_car_picture)
    MyGridView gv_car_picture;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_re_check)
    Button btnReCheck;
    @BindView(R.id.btn_modify)
    Button btnModify;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.ll_update_car_status)
    LinearLayout llUpdateCarStatus;
    @BindView(R.id.ll_refuse_reason)
    LinearLayout llRefuseReason;
    @BindView(R.id.ll_refuse_reason_modify)
    LinearLayout llRefuseWithModifyReason;
    @BindView(R.id.ll_player)
    LinearLayout llPlayer;
    @BindView(R.id.tv_equipment_fee)
    TextView tvEquipmentFee;
    @BindView(R.id.tv_recommender)
    TextView tvRecommender;
    @BindView(R.id.tv_deduct_equipment_fee)
    TextView tvDeductEquipmentFee;
    @BindView(R.id.tv_no_pai_equipment_fee)
    TextView tvNoPaiEquipmentFee;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.tv_reason_modify)
    TextView tvReasonWithModify;

    /**
     * Log tag used by the lifecycle and player callbacks below.
     */
    private String tag = "CarDetailTDView";

    CarDetailTDPresenter presenter;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    /**
     * Created in initView before any presenter call so that addSubscription never sees null; it is
     * shared with every PayDialog and disposed in onDestroy.
     */
    io.reactivex.disposables.CompositeDisposable compositeDisposable;
    private ConfirmDialog confirmDialog;
    private SelectAddressDialog addressDialog;
    private SelectCarStatusDialog statusDialog;
    /**
     * Written when the user taps a row in the status dialog and read when they press its confirm
     * button; being a field, it keeps the last selection across dialog instances and starts at 0.
     */
    private int selectedStatus;
    /**
     * Stays null until onActivityResult parses an address with result code 99; the address dialog
     * listener refuses to submit while it is null.
     */
    JsonObject addressInfo;

    /**
     * Read once from the launching intent; used as "id" or "vehicle_id" in most requests.
     */
    int vehicleId;
    ImageGridAdapter carPictureAdapter;
    ImageGridAdapter certificateAdapter;

    @BindView(R.id.gv_certificate_picture)
    MyGridView gv_certificate_picture;

    @BindView(R.id.cl_monitor_top)
    ConstraintLayout clMonitorTop;

    @BindView(R.id.iv_monitor_left)
    ImageView ivMonitorLeft;

    @BindView(R.id.iv_monitor_right)
    ImageView ivMonitorRight;

    @BindView(R.id.tv_monitor_name)
    TextView tvMonitorName;

    @BindView(R.id.ll_no_monitor)
    LinearLayout llNoMonitor;
    /**
     * Null until the first showCarDetail call, and replaced on every reload, so listeners always
     * read the latest detail.
     */
    VehicleTower vehicleTower;

    /**
     * Built once in initView with only the vehicle id; every later reload passes this same object.
     */
    JsonObject requestParams;
    /**
     * Starts true so the first onResume starts the current camera; onStop sets it again when any
     * player had a status other than 2.
     */
    private boolean needPlayerRestart = true;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Index j of players matches index j of monitorList, and currentPlayerIndex points into both.
     */
    List<EZUIPlayer> players = new ArrayList<>();
    int currentPlayerIndex = 0;
    List<MonitorInfo> monitorList = new ArrayList<>();
    PayDialog payDialog;
    /**
     * Copied from the detail in showCarDetail; the pay and password dialogs read it only when
     * showPayDialog builds them.
     */
    double equipmentAmount;
    InputPasswordDialog passwordDialog;
    /**
     * Both are set in showMonitors before setupPlayer passes them to EZUIKit; the token comes from
     * the first monitor and is used for every player.
     */
    private String appKey;
    private String accessToken;
    /**
     * Recreated on each PayDialog onPay call; the password listener adds pay_password to it, so
     * that listener depends on onPay having run first.
     */
    JsonObject payParams;

    public CarDetailTDView(Activity activity, CarDetailTDPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }


    /**
     * Order matters: EventBus and the disposable container are ready before the first request,
     * listeners and dialogs exist before any data arrives, and both grid adapters are attached
     * before loadCarDetail so showCarDetail can fill them.
     */
    @Override
    protected void initView() {
        super.initView();

        // Balanced by the unregister in onDestroy; it lets onEvent reload the detail when other
        // screens report success.
        EventBus.getDefault().register(this);

        // The id travels as an Integer through IntentHelper and is unboxed here, so the launching
        // screen must have put one.
        vehicleId = IntentHelper.from(getActivity()).get(Integer.class);
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

        ToolBarHelper.ToolBar bar = ToolBarHelper.create(getRootView());
        bar.setTitle("车辆详情");
        bar.setBackListener(view -> {
            getActivity().finish();
        });

        initListeners();
        initDialogs();


        carPictureAdapter = new ImageGridAdapter(getActivity());

        certificateAdapter = new ImageGridAdapter(getActivity());


        gv_car_picture.setAdapter(carPictureAdapter);
        gv_certificate_picture.setAdapter(certificateAdapter);

        requestParams = new JsonObject();
        requestParams.addProperty("id", vehicleId);

        // True is passed only on this first load; every reload elsewhere in this class passes
        // false.
        presenter.loadCarDetail(true, requestParams);
        presenter.loadMonitors(vehicleId);
    }

    @Override
    public BaseView getView() {

        getDetailView();
        return this;
    }





    /**
     * Cancels pending presenter subscriptions, stops event delivery, and releases every player
     * created by showMonitors.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        compositeDisposable.dispose();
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
     * Restarts only the player at currentPlayerIndex, and only when onStop or the initial value
     * asked for it; the flag is cleared first so a second onResume does nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(tag, "onResume");
        if (needPlayerRestart) {
            needPlayerRestart = false;

            if (players.size() > 0) {
                players.get(currentPlayerIndex).startPlay();
            }
        }
    }

    /**
     * Stops every player when the screen leaves view; a player whose status is anything but 2
     * marks the flag so onResume restarts the current camera.
     */
    @Override
    public void onStop() {
        super.onStop();

        for (EZUIPlayer player : players) {
            Log.d(tag, "onStop + " + player.getStatus());
            if (player.getStatus() != 2) {
                needPlayerRestart = true;
            }
            player.stopPlay();
        }

    }



    public void initDialogs() {
        // Shown from the status dialog when the user moves from state 0 to state 1; pressing
        // tv_sure sends status 1 through modifyCarInfo, and onModifySuccess then reloads the
        // detail.
        confirmDialog = new ConfirmDialog(getActivity(), "确定", "取消", true);

        confirmDialog.setTitle("在车辆报修状态将不会产生订单，请在车辆修复完成后及时修改为正常状态！");
        confirmDialog.setSubInfo("注：请在抢险过程中保留好不少于10秒的抢险视频，如有虚假等同偷税漏税，移交司法机关。");
        confirmDialog.setSubInfoColor(R.color.red);

        confirmDialog.setListener(new OnDialogClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_sure:
                        // 更新车辆状态到报修状态
                        JsonObject params = new JsonObject();
                        params.addProperty("id", vehicleId);
                        params.addProperty("status", 1);
                        presenter.modifyCarInfo(params);

                        break;
                }
            }
        });


        new WarnDialog(getActivity(), true);


        // Shown when moving from state 0 to state 2; the user's location text is combined with the
        // address picked in another activity and returned through onActivityResult.
        addressDialog = new SelectAddressDialog(getActivity());
        addressDialog.setListener((address) -> {
            // Without a picked address the listener shows a toast and returns, leaving the dialog
            // open.
            if (addressInfo == null) {
                ToastUtil.show("请选择抢险地址");
                return;
            }
            // 网络请求 提交车辆状态更新
            JsonObject params = new JsonObject();
            params.addProperty("id", vehicleId);
            params.addProperty("status", 2);
            params.addProperty("latitude", addressInfo.get("latitude").getAsDouble());
            params.addProperty("longitude", addressInfo.get("longitude").getAsDouble());
            params.addProperty("province", addressInfo.get("prov").getAsString());
            params.addProperty("city", addressInfo.get("city").getAsString());
            params.addProperty("area", addressInfo.get("dist").getAsString());
            params.addProperty("address", addressInfo.get("getTitle").getAsString());
            params.addProperty("location", address);

            presenter.modifyCarInfo(params);
            addressDialog.dismiss();
        });

    }

    /**
     * Builds a fresh PayDialog and InputPasswordDialog on each pay button tap, both holding the
     * current equipmentAmount.
     */
    public void showPayDialog() {
        payDialog = new PayDialog(getActivity(), compositeDisposable);
        payDialog.setAmount(equipmentAmount);
        passwordDialog = new InputPasswordDialog(getActivity(), "支付金额", equipmentAmount);
        passwordDialog.setListener(new InputPasswordDialog.OnPasswordConfirmListener() {
            @Override
            public void onConfirm(double amount, String password) {
                // The password is encoded, then encrypted, before being added to payParams and
                // sent through presenter.deleteCar; onDeleteSuccess or onDeleteError reports the
                // outcome.
                try {
                    payParams.addProperty("pay_password",
                            MoneyFormatter.encryptPassword(PasswordEncoder.encode(password), getActivity()));
                    presenter.deleteCar(payParams);
                } catch (Exception e) {
                    // Any exception from encoding or encryption hides the loading dialog and shows
                    // the exception message as a toast.
                    e.printStackTrace();
                    hideProgress();
                    ToastUtil.show(e.getMessage());
                }
            }
        });

        payDialog.setCallback(new PayDialog.PayCallback() {
            @Override
            public void onPay(int payType, JsonObject addressInfo) {

                // A new object per tap means a pay_password from an earlier attempt is never
                // carried into this request.
                payParams = new JsonObject();
                payParams.addProperty("vehicle_id", vehicleId);
                payParams.add("addressInfo", addressInfo);

                // payType 1 calls updateCarStatus, 2 calls requestPay, and 0 swaps the pay dialog
                // for the password dialog; any other value does nothing.
                if(payType == 1){
                    presenter.updateCarStatus(payParams);
                }else if(payType == 2) {
                    presenter.requestPay(payParams);
                }else if(payType == 0){
                    payDialog.dismiss();
                    passwordDialog.show();
                }
            }
        });
    }


    public void initListeners() {

        // Each tap builds a new SelectCarStatusDialog seeded with the current vehicle state, so
        // vehicleTower must already be loaded.
        llUpdateCarStatus.setOnClickListener(view -> {

            // 展示修改车辆状态Dialog

            statusDialog = new SelectCarStatusDialog(getActivity(), vehicleTower.getVehicleState());
            statusDialog.setListener((view1) -> {
                switch (view1.getId()) {
                    case R.id.btnSure:
                        // Targets 1 and 2 can only be reached from state 0, and picking the
                        // current state returns silently; for example, state 2 with selection 1
                        // only shows a toast, while state 0 with selection 1 opens the confirm
                        // dialog.
                        if (selectedStatus == 1) {
                            if (vehicleTower.getVehicleState() == 1) return;
                            if (vehicleTower.getVehicleState() != 0) {
                                ToastUtil.show("抱歉，您当前是抢险状态，无法改为报修状态");
                                return;
                            }
                            confirmDialog.show();
                        } else if (selectedStatus == 2) {
                            if (vehicleTower.getVehicleState() == 2) return;
                            if (vehicleTower.getVehicleState() != 0) {
                                ToastUtil.show("抱歉，您当前是报修状态，无法改为抢险状态");
                                return;
                            }
                            addressDialog.show();
                        } else if (selectedStatus == 0) {
                            if (vehicleTower.getVehicleState() == 0) return;
                            goUploadEvidence(0);
                        }
                        break;
                    case R.id.cl_normal:
                        selectedStatus = 0;
                        break;
                    case R.id.cl_repair:
                        selectedStatus = 1;
                        break;
                    case R.id.cl_rushdeal:
                        selectedStatus = 2;
                        break;
                }
            });
            statusDialog.show();

        });


        // Sends only the vehicle id to presenter.onCarInfoEmpty.
        btnDelete.setOnClickListener(view -> {
            // 删除车辆请求
            JsonObject params = new JsonObject();
            params.addProperty("id", vehicleId);
            presenter.onCarInfoEmpty(params);
        });


        // The URL list is split from the comma-separated field at tap time and the tapped position
        // picks the first image shown; for "a,b,c" a tap on position 1 opens b.
        gv_car_picture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<String> list = new ArrayList<>();
                String[] imageList = vehicleTower.getPhysicalPhotographs().split(",");
                for (int i = 0; i < imageList.length; i++) {
                    list.add(imageList[i]);
                }
                OwnerHelper.previewImagesDirect(getActivity(), position, list, "null", false);
            }
        });


        // Same preview flow as the car pictures, using the certificate URLs.
        gv_certificate_picture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                List<String> list = new ArrayList<>();
                String[] imageList = vehicleTower.getCertificate().split(",");
                for (int i = 0; i < imageList.length; i++) {
                    list.add(imageList[i]);
                }
                OwnerHelper.previewImagesDirect(getActivity(), position, list, "null", false);
            }
        });

        // Passes the crawler crane id, not vehicleId, to the re-entry screen, which posts
        // TDReEnterSuccess when done.
        btnReCheck.setOnClickListener(view -> {
            //跳转重新入驻页面

            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.put(vehicleTower.getCrawlerCraneId());
            intentHelper.to(TaDiaoEnterActivity.class);
            intentHelper.start();
        });

        // Sends the id and the current data state, which ModifyTDInfoActivity receives as one JSON
        // object.
        btnModify.setOnClickListener(view -> {
            JsonObject params = new JsonObject();
            params.addProperty("id", vehicleId);
            params.addProperty("state", vehicleTower.getVehicleDataState());
            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.put(params);
            intentHelper.to(ModifyTDInfoActivity.class);
            intentHelper.start();
        });


        //跳转前一个摄像头
        ivMonitorLeft.setOnClickListener(view -> {

            // Only moves the pager; MonitorPageListener then updates currentPlayerIndex, the
            // camera name and which player is playing.
            if (monitorList.size() > 0 && currentPlayerIndex > 0) {
                viewPager.setCurrentItem(currentPlayerIndex - 1);
            }


        });

        //跳转后一个摄像头
        ivMonitorRight.setOnClickListener(view -> {
            // The upper bound keeps the index inside monitorList; with 3 monitors, index 2 ignores
            // the tap.
            if (monitorList.size() > 0 && currentPlayerIndex < monitorList.size() - 1) {
                viewPager.setCurrentItem(currentPlayerIndex + 1);

            }
        });

        //跳转记录
        llRecord.setOnClickListener(view -> {

            // Passes the vehicle id to the equipment fee deduction record screen.
            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.put(vehicleId);
            intentHelper.to(EquipmentFeeDeductRecordActivity.class);
            intentHelper.start();
        });
    }

    /**
     * Rebuilds the camera pager from scratch: the lists are replaced, the empty placeholder or
     * camera header is shown, and one inflated player view per monitor is added as a ViewPager
     * page.
     */
    @Override
    public void showMonitors(List<MonitorInfo> monitors) {
        players.clear();
        monitorList = monitors;

        llNoMonitor.setVisibility(monitors.size() > 0 ? View.GONE : View.VISIBLE);
        clMonitorTop.setVisibility(monitors.size() > 0 ? View.VISIBLE : View.GONE);

        if (monitors.size() > 0) {
            tvMonitorName.setText(monitors.get(0).getDeviceName());
            ivMonitorLeft.setSelected(false);
            // The right arrow is highlighted only when at least two cameras exist, since page 0 is
            // shown first.
            ivMonitorRight.setSelected(monitors.size() > 1);

            // These must be set before playMonitor, because setupPlayer hands them to EZUIKit for
            // every player.
            appKey = AppConfig.appKey;
            accessToken = monitors.get(0).getAccessToken();

            List<View> list = new ArrayList<>();

            for (MonitorInfo monitorInfo : monitors) {
                View mView = getActivity().getLayoutInflater().inflate(R.layout.layout_player_view, null);
                EZUIPlayer player = mView.findViewById(R.id.player);
                players.add(player);
                String playUrl;

                // Builds an ezopen live URL from the device code, serial and the number of the
                // first channel, so each monitor needs at least one channel.
                playUrl = "ezopen://" + monitorInfo.getDeviceCode() + "@open.ys7.com/" +
                        monitorInfo.getDeviceSerial() + "/" + monitorInfo.getChannels().get(0).getChannelNo() + ".live";

                Log.e("playUrl", playUrl);

                // Playback starts later, from the player's onPrepared callback set in setupPlayer.
                playMonitor(player, playUrl);

                list.add(mView);
            }


            ViewPagerAdapter adapter = new ViewPagerAdapter(list);

            viewPager.setAdapter(adapter);

            viewPager.addOnPageChangeListener(new MonitorPageListener());

        }

    }

    /**
     * Keeps currentPlayerIndex, the header and the arrow highlights in step with the visible page,
     * and keeps only that page's player running.
     */
    class MonitorPageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            Log.d(tag, "onPageSelected");
            System.out.println(i + "===========");
            currentPlayerIndex = i;

            tvMonitorName.setText(monitorList.get(i).getDeviceName());

            // With 3 cameras and page 2 selected, the left arrow is highlighted and the right is
            // not.
            ivMonitorLeft.setSelected(i != 0);
            ivMonitorRight.setSelected(i != monitorList.size() - 1);

            // Starting the selected player and stopping all others limits playback to the visible
            // stream.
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
            Log.d(tag, "onPageScrollStateChanged");
        }


    }

    /**
     * Called after a successful deleteCar request from the password flow: closes the password
     * dialog, shows a payment success toast and reloads the detail.
     */
    @Override
    public void onDeleteSuccess() {
        passwordDialog.dismiss();
        ToastUtil.show("支付成功");
        presenter.loadCarDetail(false, requestParams);

    }

    /**
     * Clears the typed password so the user can retry in the same dialog.
     */
    @Override
    public void onDeleteError() {
        passwordDialog.clearPassword();

    }

    /**
     * Closes the screen once the presenter reports the vehicle deleted.
     */
    @Override
    public void onCarDeleted() {
        getActivity().finish();
    }

    /**
     * Runs on the main thread so the reload can touch views; any of the four success events from
     * other screens refreshes the detail, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {

        if (messageEvent.getType().equals("TDReEnterSuccess") ||
                messageEvent.getType().equals("uploadEvidenceSuccess") ||
                messageEvent.getType().equals("TDModifySuccess") ||
                messageEvent.getType().equals("qrCodePaySuccess")) {
            presenter.loadCarDetail(false, requestParams);
        }

    }


    /**
     * Passes the crawler crane id, the requested status and the current state as oldStatus; the
     * upload screen posts uploadEvidenceSuccess, which triggers the reload in onEvent.
     */
    public void goUploadEvidence(int status) {
        JsonObject params = new JsonObject();
        params.addProperty("id", vehicleTower.getCrawlerCraneId());
        params.addProperty("status", status);
        params.addProperty("oldStatus", vehicleTower.getVehicleState());
        IntentHelper intentHelper = IntentHelper.from(getActivity());
        intentHelper.put(params);
        intentHelper.to(UploadEvidenceActivity.class);
        intentHelper.start();
    }


    /**
     * Saves the detail for the click listeners, then renders it; it runs on the first load and on
     * every reload.
     */
    @Override
    public void showCarDetail(VehicleTower vehicleTower) {
        //展示相应内容

        this.vehicleTower = vehicleTower;

        // A missing device id is shown as the placeholder text.
        tvDeviceId.setText(vehicleTower.getDeviceID() == null ? "无" : vehicleTower.getDeviceID());
        tvCarType.setText("塔吊");
        tvPlateNumber.setText(vehicleTower.getCertificateNumber());
        tvWeight.setText(vehicleTower.getTonnage());
        tvAddress.setText(vehicleTower.getParkAddress());


        // Only the value 1 counts as open or listed; every other value shows the off text.
        if (vehicleTower.getOpenState() == 1) {
            tvIsStart.setText("开启中");
        } else {
            tvIsStart.setText("关闭中");
        }

        if (vehicleTower.getShelfState() == 1) {
            tvIsUpperShelf.setText("上架中");
        } else {
            tvIsUpperShelf.setText("下架中");
        }


        tvIsStart.setSelected(vehicleTower.getOpenState() == 1);
        tvIsUpperShelf.setSelected(vehicleTower.getShelfState() == 1);

        // State 0 is drawn in green and every other state in red; the label itself comes from
        // OwnerHelper.
        tvCarStatus.setTextColor(getActivity().getResources().getColor(
                vehicleTower.getVehicleState() == 0 ? R.color.green : R.color.red));
        tvCarStatus.setText(OwnerHelper.vehicleStateText(vehicleTower.getVehicleState()));

        // An empty string skips the adapter update, so the grid keeps whatever images it showed
        // before.
        if (!vehicleTower.getPhysicalPhotographs().isEmpty()) {
            String[] imageList = vehicleTower.getPhysicalPhotographs().split(",");
            List<Image> images = new ArrayList<>();
            for (int i = 0; i < imageList.length; i++) {
                images.add(new Image(imageList[i]));
            }
            carPictureAdapter.setImages(images);
        }


        if (!vehicleTower.getCertificate().isEmpty()) {
            String[] imageList = vehicleTower.getCertificate().split(",");
            List<Image> images = new ArrayList<>();
            for (int i = 0; i < imageList.length; i++) {
                images.add(new Image(imageList[i]));
            }
            certificateAdapter.setImages(images);
        }

        // Audit state 2 shows the re-entry button and the refusal reason from the remark field;
        // other states hide both.
        if (vehicleTower.getAuditingState() == 2) {
            btnReCheck.setVisibility(View.VISIBLE);
            llRefuseReason.setVisibility(View.VISIBLE);
            tvReason.setText(vehicleTower.getRemark());
        } else {
            btnReCheck.setVisibility(View.GONE);
            llRefuseReason.setVisibility(View.GONE);
        }

        tvSequenceNumber.setText(vehicleTower.getSequenceNumber());
        // The modify button shows only for audit state 1, and its label follows the data state 0,
        // 1 or 2; other values keep the previous label.
        btnModify.setVisibility(vehicleTower.getAuditingState() == 1 ? View.VISIBLE : View.GONE);
        switch (vehicleTower.getVehicleDataState()) {
            case 0:
                btnModify.setText("更改资料");
                break;
            case 1:
                btnModify.setText("查看资料");
                break;
            case 2:
                btnModify.setText("重新更改资料");
                break;
        }
        // The second reason row reuses the same remark and is shown only for data state 2.
        llRefuseWithModifyReason.setVisibility(vehicleTower.getVehicleDataState() == 2 ? View.VISIBLE : View.GONE);
        tvReasonWithModify.setText(vehicleTower.getRemark());

        equipmentAmount = vehicleTower.getEquipmentAmount();
        // The button is hidden here, but its listener is still set so a tap builds fresh pay
        // dialogs with the amount read above.
        btnPay.setVisibility(View.GONE);

        btnPay.setOnClickListener(view -> {
            showPayDialog();
            payDialog.show();
        });

        // Amounts are formatted by MoneyFormatter and prefixed with the currency sign.
        tvEquipmentFee.setText("¥" + MoneyFormatter.format(vehicleTower.getEquipmentAmount()));
        tvRecommender.setText(vehicleTower.getRecommenderInfo() != null ? vehicleTower.getRecommenderInfo() : "无");
        tvDeductEquipmentFee.setText("¥" + MoneyFormatter.format(vehicleTower.getDeductEquipmentAmount()));
        tvNoPaiEquipmentFee.setText("¥" + MoneyFormatter.format(vehicleTower.getNoPaidEquipmentAmount()));
    }

    /**
     * Dismisses the activity loading dialog from showProgressDialog, not the in-layout loading
     * state from showProgress.
     */
    @Override
    public void hideProgress() {
        getActivity().dismissLoadingDialog();
    }

    @Override
    public void onModifySuccess() {

        //展示信息
        presenter.loadCarDetail(false, requestParams);


    }

    /**
     * The next four methods switch the MultipleStatusView between content, loading, error and
     * no-network layouts.
     */
    @Override
    public void showContent() {
        multiple_status_view.showContent();
    }


    @Override
    public void showProgress() {
        multiple_status_view.showLoading();
    }

    /**
     * Collects presenter subscriptions so onDestroy can dispose them together.
     */
    @Override
    public void addSubscription(io.reactivex.disposables.Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void showProgressDialog() {
        getActivity().showLoadingDialog();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    /**
     * Only result code 99 is handled; the intent must carry an addressInfo JSON string, whose
     * getTitle value is shown in the address dialog and whose other fields are read later when the
     * user submits.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 99) {

            String addressJson = data.getExtras().getString("addressInfo");
            JsonParser jsonParser = new JsonParser();
            addressInfo = jsonParser.parse(addressJson).getAsJsonObject();
            String address = addressInfo.get("getTitle").getAsString();
            addressDialog.setAddress(address);

        }
    }

    /**
     * Closes the pay dialog and starts AliPayHelper with the payment string from the presenter and
     * type 7.
     */
    @Override
    public void showUpdateResult(String payData) {
        payDialog.dismiss();
        AliPayHelper aliPay = new AliPayHelper(7, getActivity(), payData);
        aliPay.pay();
    }

    /**
     * Tags the order with type 7, closes the pay dialog and hands the order to WeChatPayHelper.
     */
    @Override
    public void showPayInfo(WeChatPay weChatPay) {
        weChatPay.setType(7);
        payDialog.dismiss();
        WeChatPayHelper.pay(getActivity(), weChatPay);
    }

    /**
     * EZUIKit is initialized with the app key and token again for each player; the callback is set
     * before setUrl so onPrepared can start playback.
     */
    private void setupPlayer(EZUIPlayer player, String playUrl) {
        com.ezvizuikit.open.EZUIKit.setDebug(true);
        com.ezvizuikit.open.EZUIKit.initWithAppKey(getActivity().getApplication(), appKey);
        com.ezvizuikit.open.EZUIKit.setAccessToken(accessToken);
        player.setCallBack(new EZUIPlayer.EZUIPlayerCallBack() {
            @Override
            public void onPrepared() {
                Log.d(tag, "onPrepared");
                player.startPlay();
            }

            @Override
            public void onPlayFail(com.ezvizuikit.open.EZUIError errorInfo) {
                Log.d(tag, "onPlayFail");
                // Only UE104 and UE108 produce a toast; other play errors are only logged.
                if (errorInfo.getErrorString().equals("UE104")) {
                    ToastUtil.show("监控画面播放失败");
                } else if (errorInfo.getErrorString().equalsIgnoreCase("UE108")) {
                    ToastUtil.show("未发现录像文件");
                }

            }

            @Override
            public void onPlayFinish() {
                Log.d(tag, "onPlayFinish");

            }

            @Override
            public void onVideoSizeChange(int width, int height) {
                Log.d(tag, "onVideoSizeChange  width = " + width + "   height = " + height);

            }

            @Override
            public void onPlayTime(Calendar calendar) {

            }

            @Override
            public void onPlaySuccess() {
                Log.d(tag, "onPlaySuccess");
                //播放成功回调


            }
        });

        //设置播放地址
        player.setUrl(playUrl);


    }


    /**
     * Builds a black, full-size RelativeLayout with an indeterminate ProgressBar centred in it,
     * using the loading drawable as the spinner.
     */
    private View createLoadingView() {

        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
        relativeLayout.setBackgroundColor(Color.parseColor("#000000"));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.setLayoutParams(params);

        RelativeLayout.LayoutParams progressParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        progressParam.addRule(RelativeLayout.CENTER_IN_PARENT);

        ProgressBar progressBar = new ProgressBar(getActivity());
        progressBar.setIndeterminateDrawable(getActivity().getResources().getDrawable(R.drawable.loading));

        relativeLayout.addView(progressBar, progressParam);

        return relativeLayout;

    }

    /**
     * Attaches the loading view and a 16:9 ratio before setupPlayer assigns the URL, so both are
     * in place when the stream begins loading.
     */
    public void playMonitor(EZUIPlayer player, String playUrl) {
        player.setLoadingView(createLoadingView());

        player.setRatio(16.0f / 9.0f);
        setupPlayer(player, playUrl);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_d_car_detail_tdview;
    }

    /**
     * Returns this object typed as the MVP view interface; getView calls it before returning
     * itself.
     */
    public CarDetailTDMvpView getDetailView() {
        return this;
    }
}
