/*
 * Drives the detail screen for one truck-crane vehicle in an MVP setup. init reads the vehicle id
 * from the launching intent, builds the pickers, dialogs and adapters, then asks
 * CarDetailQCDPresenter for the vehicle detail and its list of monitors. The presenter answers
 * through the CarDetailQCDMvpView callbacks. showCarDetail caches the VehicleTruck that many click
 * handlers read later, and showMonitors builds one EZUIPlayer per camera inside a ViewPager.
 * Status changes, picker choices and payments go back to the presenter as JsonObject parameter
 * sets, and success callbacks or EventBus messages reload the detail with the same listParams.
 * Lifecycle hooks stop, restart and release the players and dispose the shared
 * CompositeDisposable.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.qcd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import butterknife.BindView;

import cn.qqtheme.framework.picker.SinglePicker;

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
import com.syririo.linahu.aliowner.bean.VehicleTruck;
import com.syririo.linahu.aliowner.bean.WeChatPay;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.carmanager.applyqrcode.ApplyQRCodeActivity;
import com.syririo.linahu.aliowner.module.carmanager.applyqrcode.dialog.PayDialog;
import com.syririo.linahu.aliowner.module.carmanager.detail.adapter.ImageGridAdapter;
import com.syririo.linahu.aliowner.module.carmanager.detail.adapter.ViewPagerAdapter;
import com.syririo.linahu.aliowner.module.carmanager.detail.adapter.WeightAdapter;
import com.syririo.linahu.aliowner.module.carmanager.detail.dialog.SelectAddressDialog;
import com.syririo.linahu.aliowner.module.carmanager.detail.dialog.SelectCarStatusDialog;
import com.syririo.linahu.aliowner.module.carmanager.equipmentfee.EquipmentFeeDeductRecordActivity;
import com.syririo.linahu.aliowner.module.carmanager.selectweight.SelectWeightActivity;
import com.syririo.linahu.aliowner.module.carmanager.uploadevidence.UploadEvidenceActivity;
import com.syririo.linahu.aliowner.module.enter.qichediao.QiCheDiaoEnterActivity;
import com.syririo.linahu.aliowner.module.enter.qichediao.modify.ModifyQCDInfoActivity;
import com.syririo.linahu.aliowner.module.purse.recharge.dialog.InputPasswordDialog;
import com.syririo.linahu.aliowner.pay.AliPayHelper;
import com.syririo.linahu.aliowner.util.GridSpacingDecoration;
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

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves both as the view bound to the activity layout and as the callback target of the
 * presenter, which the constructor receives together with the activity.
 */
public class CarDetailQCDView extends BaseActivityView
        implements CarDetailQCDMvpView {


    /**
     * Every user action that changes server data is routed through this presenter, and its results
     * come back through the overridden view methods below.
     */
    CarDetailQCDPresenter presenter;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.rcv_weight)
    RecyclerView rcv_weight;
    @BindView(R.id.gv_car_picture)
    MyGridView gv_car_picture;
    @BindView(R.id.gv_drivinglicense_picture)
    MyGridView gv_drivinglicense_picture;
    @BindView(R.id.gv_safe_picture)
    MyGridView gv_safe_picture;
    @BindView(R.id.tvDeviceId)
    TextView tvDeviceId;
    @BindView(R.id.tvCarType)
    TextView tvCarType;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvPlateNumber)
    TextView tvPlateNumber;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvIsStart)
    TextView tvIsStart;
    @BindView(R.id.tvIsUpperShelf)
    TextView tvIsUpperShelf;
    @BindView(R.id.tvCarStatus)
    TextView tvCarStatus;
    @BindView(R.id.tvReason)
    TextView tvReason;
    /**
     * Shown only when the loaded auditing state is 2, together with the refusal reason row.
     */
    @BindView(R.id.btnReCheck)
    Button btnReCheck;

    @BindView(R.id.llSelectWeight)
    LinearLayout llSelectWeight;
    @BindView(R.id.llUpdateCarStatus)
    LinearLayout llUpdateCarStatus;
    @BindView(R.id.btnDelete)
    Button btnDelete;
    @BindView(R.id.llRefuseReason)
    LinearLayout llRefuseReason;
    @BindView(R.id.llRecord)
    LinearLayout llRecord;
    @BindView(R.id.llApplyQRCode)
    LinearLayout llApplyQRCode;
    @BindView(R.id.tvSequenceNumber)
    TextView tvSequenceNumber;
    /**
     * Visible only when the auditing state is 1; showCarDetail picks its label from the vehicle
     * data state.
     */
    @BindView(R.id.btnModify)
    Button btnModify;

    /**
     * Shown only when the vehicle data state is 2, and it reuses the same remark text as the
     * refusal row.
     */
    @BindView(R.id.llRefuseWithModifyReason)
    LinearLayout llRefuseWithModifyReason;
    @BindView(R.id.tvReasonWithModify)
    TextView tvReasonWithModify;
    // 设备费相关
    @BindView(R.id.tvEquipmentFee)
    TextView tvEquipmentFee;
    /**
     * showCarDetail hides this button and re-attaches its click listener on every load.
     */
    @BindView(R.id.btnPay)
    Button btnPay;
    @BindView(R.id.tvRecommender)
    TextView tvRecommender;
    @BindView(R.id.tvDeductEquipmentFee)
    TextView tvDeductEquipmentFee;
    @BindView(R.id.tvNoPaiEquipmentFee)
    TextView tvNoPaiEquipmentFee;
    // 监控相关
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Shown only when the monitor list is empty, and always set to the opposite visibility of
     * clMonitorTop.
     */
    @BindView(R.id.llNoMonitor)
    LinearLayout llNoMonitor;
    @BindView(R.id.clMonitorTop)
    ConstraintLayout clMonitorTop;
    /**
     * The selected state of each arrow reflects whether another monitor page exists on that side.
     */
    @BindView(R.id.ivMonitorLeft)
    ImageView ivMonitorLeft;
    @BindView(R.id.ivMonitorRight)
    ImageView ivMonitorRight;
    @BindView(R.id.tvMonitorName)
    TextView tvMonitorName;
    @BindView(R.id.llPlayer)
    LinearLayout llPlayer;

    // 超吊
    @BindView(R.id.tvSuperUp)
    TextView tvSuperUp;

    // 塔况
    @BindView(R.id.tvTowerCondition)
    TextView tvTowerCondition;

    @BindView(R.id.llUpdateSuperUp)
    LinearLayout llUpdateSuperUp;

    @BindView(R.id.llUpdateTowerCondition)
    LinearLayout llUpdateTowerCondition;


    /**
     * Confirming this dialog sends status 1 for the current vehicle id.
     */
    private ConfirmDialog confirmDialog;
    /**
     * Recreated on every tap of the status row so that it starts from the vehicle state that was
     * loaded last.
     */
    private SelectCarStatusDialog carStatusDialog;
    /**
     * Its confirm listener depends on addressJson, which is filled only by onActivityResult.
     */
    private SelectAddressDialog addressDialog;

    CompositeDisposable disposables;
    /**
     * Set only in showCarDetail, so handlers that read it assume a detail load has already
     * finished.
     */
    VehicleTruck vehicle;

    /**
     * Built in initPayDialogs each time the pay button is tapped, so it carries the latest
     * equipmentAmount.
     */
    PayDialog payDialog;

    InputPasswordDialog passwordDialog;
    /**
     * Read once in init from the launching intent, and used as the id in most requests and as
     * vehicle_id in the payment parameters.
     */
    int vehicleId;

    WeightAdapter weightAdapter;

    ImageGridAdapter carPictureAdapter;
    ImageGridAdapter safePictureAdapter;
    ImageGridAdapter drivingLicenseAdapter;

    /**
     * Holds only the id and is reused for the first load, for retries and for every later refresh.
     */
    JsonObject listParams;
    /**
     * Parsed address from the picker activity result. The confirm listener reads its latitude,
     * longitude, prov, city, dist and getTitle keys.
     */
    JsonObject addressJson;

    /**
     * Set by tapping one of the three rows in the status dialog (1, 2 or 0), and read when that
     * dialog's confirm button is pressed.
     */
    private int carStatusChoice;


    /**
     * Created fresh in onPay. The password listener then adds pay_password to this same object, so
     * the wallet path relies on onPay having run first.
     */
    JsonObject payParams;

    /**
     * Copied from the vehicle in showCarDetail and handed to both payment dialogs when they are
     * built.
     */
    double equipmentAmount;

    private String tag = "CarDetailQCDView";

    private SinglePicker<String> superUpPicker;
    /**
     * Starts at -1, is overwritten with the server value on each detail load, and is set to 1 or 0
     * by the picker.
     */
    private int superUpState = -1;
    private SinglePicker<String> towerPicker;
    private int towerState = -1;

    /**
     * Both values are assigned in showMonitors before any player is set up, because playStream
     * reads them to initialise EZUIKit.
     */
    private String monitorAppKey;
    private String monitorAccessToken;

    // 播放变量
    private boolean needResume = true;
    /**
     * The index of each player matches its monitorList entry and its ViewPager page, which lets
     * currentPage select a player directly.
     */
    List<EZUIPlayer> players = new ArrayList<>();
    /**
     * Updated only by PageChangeListener, and read by onResume and by the arrow buttons.
     */
    int currentPage = 0;
    List<MonitorInfo> monitorList = new ArrayList<>();


    public CarDetailQCDView(Activity activity, CarDetailQCDPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_detail_qcd;
    }

    public CarDetailQCDMvpView asCarDetailView() {
        return this;
    }

    /**
     * The order matters here. EventBus is registered and vehicleId is read before listParams and
     * the click handlers use them, and the adapters are attached before the presenter can deliver
     * data.
     */
    @Override
    protected void init() {
        super.init();
        EventBus.getDefault().register(this);
        vehicleId = IntentHelper.from(getActivity()).get(Integer.class);
        disposables = new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("车辆详情");
        toolBar.setBackListener(v -> getActivity().finish());
        initListeners();
        initSuperUpPicker();
        initTowerPicker();
        initDialogs();
        weightAdapter = new WeightAdapter();
        // Job tonnages are laid out four per row, with a bottom spacing of 30 passed to
        // GridSpacingDecoration through the parameter map.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        HashMap<String, Integer> params = new HashMap<>();
        params.put("bottom_decoration", 30);
        rcv_weight.addItemDecoration(new GridSpacingDecoration(params));
        rcv_weight.setLayoutManager(manager);
        rcv_weight.setAdapter(weightAdapter);

        carPictureAdapter = new ImageGridAdapter(getActivity());
        safePictureAdapter = new ImageGridAdapter(getActivity());
        gv_car_picture.setAdapter(carPictureAdapter);
        gv_safe_picture.setAdapter(safePictureAdapter);
        drivingLicenseAdapter = new ImageGridAdapter(getActivity());
        gv_drivinglicense_picture.setAdapter(drivingLicenseAdapter);
        listParams = new JsonObject();
        listParams.addProperty("id", vehicleId);
        // true is passed on the first load and on retry, while false is passed on every refresh
        // triggered by updates or events.
        presenter.loadCarDetail(true, listParams);
        // The monitor list is requested separately from the detail, so showMonitors and
        // showCarDetail may arrive in either order.
        presenter.loadMonitors(vehicleId);
    }

    @Override
    public BaseView asBaseView() {
        return asCarDetailView();
    }

    /**
     * Disposes pending presenter subscriptions, stops receiving events and releases each player so
     * no stream keeps running after the screen is gone.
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
     * Only the player of the visible page is restarted. If the monitors have not arrived yet, the
     * flag is still cleared, and playback then begins from the onPrepared callback in playStream.
     * Example: with three cameras, page 1 showing and a stop that set the flag, this call starts
     * players.get(1).
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(tag, "onResume");
        if (needResume) {
            needResume = false;
            if (players.size() > 0) {
                players.get(currentPage).startPlay();
            }

        }
    }

    /**
     * Stops every player when the screen is no longer visible, and records through needResume
     * whether the next onResume must restart the current one.
     */
    @Override
    public void onStop() {
        super.onStop();
        for (EZUIPlayer player : players) {
            Log.d(tag, "onStop + " + player.getStatus());
            if (player.getStatus() != 2) {
                needResume = true;
            }
            player.stopPlay();
        }
    }

    /**
     * Prepares the two status-change paths. The confirm dialog sends status 1. The address dialog
     * sends status 2 along with the location taken from addressJson.
     */
    public void initDialogs() {
        confirmDialog = new ConfirmDialog(getActivity(), "确定", "取消", true);
        confirmDialog.setTitle("在车辆报修状态将不会产生订单，请在车辆修复完成后及时修改为正常状态！");
        confirmDialog.setSubInfo("注：请在抢险过程中保留好不少于10秒的抢险视频，如有虚假等同偷税漏税，移交司法机关。");
        confirmDialog.setSubInfoColor(R.color.orange);
        confirmDialog.setListener(new OnDialogClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.tv_sure) {
                    JsonObject params = new JsonObject();
                    params.addProperty("id", vehicleId);
                    params.addProperty("status", 1);
                    presenter.updateCarInfo(params);
                }
            }
        });
        new WarnDialog(getActivity(), true);
        addressDialog = new SelectAddressDialog(getActivity());

        // The location argument is the text from the dialog itself. The request is sent only after
        // an address has been picked, and the dialog closes only after sending.
        addressDialog.setListener(location -> {
            if (addressJson == null) {
                ToastUtil.show("请选择抢险地址");
                return;
            }
            JsonObject params = new JsonObject();
            params.addProperty("id", vehicleId);
            params.addProperty("status", 2);
            params.addProperty("latitude", addressJson.get("latitude").getAsDouble());
            params.addProperty("longitude", addressJson.get("longitude").getAsDouble());
            // Server field names differ from the picker keys: prov becomes province, dist becomes
            // area and getTitle becomes address.
            params.addProperty("province", addressJson.get("prov").getAsString());
            params.addProperty("city", addressJson.get("city").getAsString());
            params.addProperty("area", addressJson.get("dist").getAsString());
            params.addProperty("address", addressJson.get("getTitle").getAsString());
            params.addProperty("location", location);
            presenter.updateCarInfo(params);
            addressDialog.dismiss();

        });

    }

    /**
     * Rebuilt on each pay tap. Type 1 requests a QR code, type 2 requests payment info, and type 0
     * switches to the password dialog for a wallet payment. The results arrive in showQrCode,
     * showPayInfo, onStatusUpdated or onStatusUpdateFailed.
     */
    public void initPayDialogs() {
        payDialog = new PayDialog(getActivity(), disposables);
        payDialog.setAmount(equipmentAmount);
        passwordDialog = new InputPasswordDialog(getActivity(), "支付金额", equipmentAmount);
        passwordDialog.setListener(new InputPasswordDialog.OnPasswordConfirmListener() {
            @Override
            public void onConfirm(double amount, String password) {
                try {
                    // The password is encoded first and the result is then encrypted with the
                    // activity context. Any exception here hides the loading indicator and shows
                    // its message instead of sending the request.
                    payParams.addProperty("pay_password", MoneyFormatter.encrypt(PasswordEncoder.encode(password), getActivity()));
                    presenter.updateMonitorStatus(payParams);
                } catch (Exception e) {
                    e.printStackTrace();
                    hideLoading();
                    ToastUtil.show(e.getMessage());
                }
            }
        });
        payDialog.setCallback(new PayDialog.PayCallback() {
            @Override
            public void onPay(int type, JsonObject address) {
                payParams = new JsonObject();
                payParams.addProperty("vehicle_id", vehicleId);
                payParams.add("addressInfo", address);
                if (type == 1) {
                    presenter.applyQrCode(payParams);
                } else if (type == 2) {
                    presenter.requestPay(payParams);
                } else if (type == 0) {
                    payDialog.dismiss();
                    passwordDialog.show();
                }
            }
        });
    }

    /**
     * Wires every click on the screen. Most handlers read the cached vehicle, so they act on
     * whatever detail was loaded last.
     */
    public void initListeners() {

        multiple_status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the first-load request after the status view showed an error or no
                // network.
                presenter.loadCarDetail(true, listParams);

            }
        });

        // Tapping a row only records carStatusChoice, and the confirm button compares it with the
        // current state. Example: from state 0, choice 1 opens confirmDialog and choice 2 opens
        // addressDialog. From state 2, choice 1 shows the refusal toast. Choosing the current
        // state does nothing, and choice 0 from any other state opens the evidence upload.
        llUpdateCarStatus.setOnClickListener(view -> {
            carStatusDialog = new SelectCarStatusDialog(getActivity(), vehicle.getVehicleState());
            carStatusDialog.setListener(view1 -> {
                switch (view1.getId()) {
                    case R.id.btnSure:

                        if (carStatusChoice == 1) {
                            // 如果当前就是报修状态
                            if (vehicle.getVehicleState() == 1) {
                                return;
                            }
                            if (vehicle.getVehicleState() != 0) {
                                ToastUtil.show("抱歉，您当前是抢险状态，无法改为报修状态");
                                return;
                            }
                            confirmDialog.show();

                        } else if (carStatusChoice == 2) {
                            if (vehicle.getVehicleState() == 2) {
                                return;
                            }
                            if (vehicle.getVehicleState() != 0) {
                                ToastUtil.show("抱歉，您当前是报修状态，无法改为抢险状态");
                                return;
                            }
                            addressDialog.show();

                        } else if (carStatusChoice == 0) {
                            if (vehicle.getVehicleState() == 0) {
                                return;
                            }
                            uploadEvidence(0);
                        }

                        break;

                    case R.id.cl_repair:
                        carStatusChoice = 1;
                        break;

                    case R.id.cl_rushdeal:
                        carStatusChoice = 2;
                        break;
                    case R.id.cl_normal:
                        carStatusChoice = 0;
                        break;
                    default:
                        break;
                }
            });
            carStatusDialog.show();
        });

        // Hands the current tonnage and id to the weight picker activity.
        llSelectWeight.setOnClickListener(view -> {
            // 带上当前吨位跳转选择吨位
            String typeStr = vehicle.getTonnage();
            JsonObject params = new JsonObject();
            params.addProperty("tonnage", typeStr);
            params.addProperty("id", vehicleId);
            IntentHelper helper = IntentHelper.from(getActivity());
            helper.put2(params);
            helper.to(SelectWeightActivity.class);
            helper.start();
        });

        // The screen is closed in onDeleteSuccess once the presenter confirms the deletion.
        btnDelete.setOnClickListener(view -> {
            JsonObject params = new JsonObject();
            params.addProperty("id", vehicleId);
            presenter.deleteCar(params);
        });

        // Passes the truck crane id, not vehicleId, to the entry activity.
        btnReCheck.setOnClickListener(view -> {
            IntentHelper helper = IntentHelper.from(getActivity());
            helper.put2(vehicle.getTruckCraneId());
            helper.to(QiCheDiaoEnterActivity.class);
            helper.start();
        });

        // Rebuilds the URL list from the same comma-joined string the adapter was filled from, so
        // the tapped position indexes the right image. Example: "a.jpg,b.jpg,c.jpg" with position
        // 1 opens the preview at b.jpg.
        gv_car_picture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
                List<String> paths = new ArrayList<>();
                String[] urls = vehicle.getPhysicalPhotographs().split(",");
                for (int index = 0; index < urls.length; index++) {
                    paths.add(urls[index]);
                }
                OwnerHelper.previewImagesDirect(getActivity(), position, paths, "null", false);
            }
        });
        gv_drivinglicense_picture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
                List<String> paths = new ArrayList<>();
                String[] urls = vehicle.getDrivingLicense().split(",");
                for (int index = 0; index < urls.length; index++) {
                    paths.add(urls[index]);
                }
                OwnerHelper.previewImagesDirect(getActivity(), position, paths, "null", false);
            }
        });
        gv_safe_picture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
                List<String> paths = new ArrayList<>();
                String[] urls = vehicle.getInsurancePhotos().split(",");
                for (int index = 0; index < urls.length; index++) {
                    paths.add(urls[index]);
                }
                OwnerHelper.previewImagesDirect(getActivity(), position, paths, "null", false);
            }
        });
        // Opens the QR code application with TYPE 2, the plate number and the truck crane id as
        // extras.
        llApplyQRCode.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), ApplyQRCodeActivity.class);
            intent.putExtra("TYPE", 2);
            intent.putExtra("plateNo", vehicle.getPlateNumber());
            intent.putExtra("id", vehicle.getTruckCraneId());
            getActivity().startActivity(intent);
        });

		// Passes the data state along with the id, the same value that chose this button's label
		// in showCarDetail.
		btnModify.setOnClickListener(view -> {
			JsonObject params = new JsonObject();
			params.addProperty("id", vehicleId);
			params.addProperty("state", vehicle.getVehicleDataState());
			IntentHelper helper = IntentHelper.from(getActivity());
			helper.put2(params);
			helper.to(ModifyQCDInfoActivity.class);
			helper.start();
		});

        // The bounds checks keep the pager inside the list, and currentPage itself changes only
        // when PageChangeListener reports the new page. Example: with 3 monitors on page 2, the
        // right arrow does nothing.
        ivMonitorLeft.setOnClickListener(view -> {
            if (monitorList.size() > 0) {
                if (currentPage > 0) {
                    viewPager.setCurrentItem(currentPage - 1);
                }
            }
        });

        ivMonitorRight.setOnClickListener(view -> {
            if (monitorList.size() > 0) {
                if (currentPage < monitorList.size() - 1) {
                    viewPager.setCurrentItem(currentPage + 1);
                }
            }
        });

        // 超吊
        llUpdateSuperUp.setOnClickListener(view -> superUpPicker.show());
        // 塔况
        llUpdateTowerCondition.setOnClickListener(view -> towerPicker.show());

        // Opens the equipment fee deduction records for this vehicle id.
        llRecord.setOnClickListener(view -> {
            IntentHelper helper = IntentHelper.from(getActivity());
            helper.put2(vehicleId);
            helper.to(EquipmentFeeDeductRecordActivity.class);
            helper.start();
        });

    }

    /**
     * Position 0 of the picker maps to 1 and any other position maps to 0. The value is sent as
     * is_superlift through updateRecommender, and the label changes only when the detail is
     * reloaded.
     */
    public void initSuperUpPicker() {
        List<String> items = new ArrayList<>();
        items.add("具备");
        items.add("不具备");
        SinglePicker<String> dialog = new SinglePicker<>(getActivity(), items);
        PickerHelper.applyStyle(dialog, getActivity());
        superUpPicker = dialog;
        superUpPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int position, Object item) {
                if (position == 0) {
                    superUpState = 1;
                } else {
                    superUpState = 0;
                }
                JsonObject params = new JsonObject();
                params.addProperty("is_superlift", superUpState);
                params.addProperty("id", vehicleId);
                presenter.updateRecommender(params);
            }
        });
    }

    /**
     * Uses the same two-item mapping as the super-lift picker, but sends the value as is_takuang.
     */
    public void initTowerPicker() {
        List<String> items = new ArrayList<>();
        items.add("具备");
        items.add("不具备");
        SinglePicker<String> dialog = new SinglePicker<>(getActivity(), items);
        PickerHelper.applyStyle(dialog, getActivity());
        towerPicker = dialog;
        towerPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int position, Object item) {
                if (position == 0) {
                    towerState = 1;
                } else {
                    towerState = 0;
                }
                JsonObject params = new JsonObject();
                params.addProperty("is_takuang", towerState);
                params.addProperty("id", vehicleId);
                presenter.updateRecommender(params);
            }
        });
    }

    /**
     * Runs on the main thread. Only the five listed message strings trigger a refresh, and other
     * messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent message) {
        if (message.getMessage().equals("QCDReEnterSuccess")
                || message.getMessage().equals("SelectWeightWithQCDSuccess")
                || message.getMessage().equals("uploadEvidenceSuccess")
                || message.getMessage().equals("QCDModifySuccess")
                || message.getMessage().equals("qrCodePaySuccess")
        ) {
            presenter.loadCarDetail(false, listParams);
        }
    }

    /**
     * Builds one inflated page and one player per monitor, in list order, so the page index, the
     * player index and the monitor index stay aligned. An empty list shows the no-monitor row,
     * hides the top bar and leaves the pager without an adapter.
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
            // The left arrow starts unselected because page 0 comes first. The right arrow is
            // selected only when a second page exists.
            ivMonitorRight.setSelected(monitors.size() > 1);
            monitorAppKey = AppConfig.MONITOR_APP_KEY;
            // 开始播放
            monitorAccessToken = monitors.get(0).getAccessToken();
            // 元素绑定
            List<View> views = new ArrayList<>();
            for (MonitorInfo info : monitors) {
                View view = getActivity().getLayoutInflater().inflate(R.layout.view_monitor, null);
                EZUIPlayer player = view.findViewById(R.id.player_ui);
                players.add(player);
                // The play address is built from the device code, the device serial and the number
                // of the first channel, so only the first channel of each device is played.
                String playUrl = "ezopen://" + info.getDeviceCode() + "@open.ys7.com/" + info.getDeviceSerial() + "/" + info.getChannels().get(0).getChannelNo() + ".live";
                Log.e("playUrl", playUrl);
                // setupPlayer leads to playStream, which initialises EZUIKit with monitorAppKey
                // and the first monitor's token. That is why both values are assigned before this
                // loop.
                setupPlayer(player, playUrl);
                views.add(view);
            }

            viewPager.setAdapter(new ViewPagerAdapter(views));
            viewPager.addOnPageChangeListener(new PageChangeListener());


        }
    }

    /**
     * Hides the activity-wide loading indicator, which is separate from the states of
     * multiple_status_view.
     */
    @Override
    public void hideLoading() {
        getActivity().hideLoading();
    }

    /**
     * Sends the target status, the current state and the truck crane id to the evidence upload
     * screen.
     */
    public void uploadEvidence(int status) {
        JsonObject params = new JsonObject();
        params.addProperty("id", vehicle.getTruckCraneId());
        params.addProperty("status", status);
        params.addProperty("oldStatus", vehicle.getVehicleState());
        IntentHelper helper = IntentHelper.from(getActivity());
        helper.put2(params);
        helper.to(UploadEvidenceActivity.class);
        helper.start();
    }

    /**
     * Caches the vehicle and refreshes every field from it. The two-state fields show one text for
     * 1 and the other text for any other value.
     */
    @Override
    public void showCarDetail(VehicleTruck vehicle) {
        this.vehicle = vehicle;
        tvDeviceId.setText(vehicle.getDeviceID() == null ? "无" : vehicle.getDeviceID());
        tvCarType.setText("汽车吊");
        tvWeight.setText(vehicle.getTonnage());
        tvPlateNumber.setText(vehicle.getPlateNumber());
        tvAddress.setText(vehicle.getParkAddress());
        if (vehicle.getOpenState() == 1) {
            tvIsStart.setText("开启中");
        } else {
            tvIsStart.setText("关闭中");
        }
        if (vehicle.getShelfState() == 1) {
            tvIsUpperShelf.setText("上架中");
        } else {
            tvIsUpperShelf.setText("下架中");
        }
        if (vehicle.getIsSuperlift() == 1) {
            tvSuperUp.setText("具备");
        } else {
            tvSuperUp.setText("不具备");
        }
        if (vehicle.getIsTower() == 1) {
            tvTowerCondition.setText("具备");
        } else {
            tvTowerCondition.setText("不具备");
        }
        // Keeps the picker state fields in sync with the server values after each load.
        superUpState = vehicle.getIsSuperlift();
        towerState = vehicle.getIsTower();

        tvIsStart.setSelected(vehicle.getOpenState() == 1);
        tvIsUpperShelf.setSelected(vehicle.getShelfState() == 1);
        tvCarStatus.setText(OwnerHelper.getVehicleStateText(vehicle.getVehicleState()));
        // State 0 uses the stage colour, and any other state uses orange.
        tvCarStatus
                .setTextColor(vehicle.getVehicleState() == 0 ? getActivity().getResources().getColor(R.color.stage) : getActivity().getResources().getColor(R.color.orange));
        // An empty job tonnage string still yields one empty entry, because String.split returns
        // the original string when no separator matches.
        String loadTypes[] = vehicle.getJobTonnage().split(",");
        List<String> tList = new ArrayList<>();
        for (int i = 0; i < loadTypes.length; i++) {
            tList.add(loadTypes[i]);
        }
        weightAdapter.setData(tList);
        // 车头证件图片地址
        if (!vehicle.getPhysicalPhotographs().isEmpty()) {
            String url[] = vehicle.getPhysicalPhotographs().split(",");
            List<Image> images = new ArrayList<>();
            for (int i = 0; i < url.length; i++) {
                images.add(new Image(url[i]));
            }
            carPictureAdapter.setImages(images);
        }
        // 行驶证
        if (!vehicle.getDrivingLicense().isEmpty()) {
            String url[] = vehicle.getDrivingLicense().split(",");
            List<Image> images = new ArrayList<>();
            for (int i = 0; i < url.length; i++) {
                images.add(new Image(url[i]));
            }
            drivingLicenseAdapter.setImages(images);
        }
        // 安全保险图片地址
        if (!vehicle.getInsurancePhotos().isEmpty()) {
            String url[] = vehicle.getInsurancePhotos().split(",");
            List<Image> images = new ArrayList<>();
            for (int i = 0; i < url.length; i++) {
                images.add(new Image(url[i]));
            }
            safePictureAdapter.setImages(images);
        }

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
		// Data states 0, 1 and 2 each set their own label. Any other value keeps the label from
		// the previous load.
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
        llRefuseWithModifyReason.setVisibility(vehicle.getVehicleDataState() == 2 ? View.VISIBLE : View.GONE);
        tvReasonWithModify.setText(vehicle.getRemark());

        equipmentAmount = vehicle.getEquipmentAmount();
        btnPay.setVisibility(View.GONE);

        btnPay.setOnClickListener(view -> {
            initPayDialogs();
            payDialog.show();
        });

        // All three fee amounts are formatted by MoneyFormatter.format with a yuan sign in front.
        tvEquipmentFee.setText("¥" + MoneyFormatter.format(vehicle.getEquipmentAmount()));
        tvRecommender.setText(vehicle.getRecommenderInfo() == null ? "无" : vehicle.getRecommenderInfo());
        tvDeductEquipmentFee.setText("¥" + MoneyFormatter.format(vehicle.getDeductEquipmentAmount()));
        tvNoPaiEquipmentFee.setText("¥" + MoneyFormatter.format(vehicle.getNoPaidEquipmentAmount()));
    }

    /**
     * Refreshes without the first-load flag after the presenter reports a successful update.
     */
    @Override
    public void onUpdateSuccess() {
        presenter.loadCarDetail(false, listParams);
    }

    /**
     * Only clears the typed password, so the dialog stays open for a new attempt.
     */
    @Override
    public void onStatusUpdateFailed() {
        passwordDialog.clearPassword();
    }

    /**
     * Called when the wallet payment succeeds; it closes the password dialog and reloads the fees.
     */
    @Override
    public void onStatusUpdated() {
        passwordDialog.dismiss();
        ToastUtil.show("支付成功");
        presenter.loadCarDetail(false, listParams);
    }

    /**
     * Switches the status view to its content state.
     */
    @Override
    public void showContent() {
        multiple_status_view.showContent();
    }

    @Override
    public void onDeleteSuccess() {
        getActivity().finish();
    }

    @Override
    public void showProgress() {
        getActivity().showLoading();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    /**
     * The order matters: the loading view and the 16:9 ratio are set before playStream assigns the
     * URL.
     */
    public void setupPlayer(EZUIPlayer player, String playUrl) {
        // 设置加载等待view
        player.setLoadingView(createLoadingView());
        // 设置播放的画面比例
        player.setRatio(16f / 9);
        // 设置播放url
        playStream(player, playUrl);
    }

    /**
     * Builds a black, full-size layout with an indeterminate progress bar centred in it, drawn
     * with shape_video_loading.
     */
    private View createLoadingView() {
        RelativeLayout loadingView = new RelativeLayout(getActivity());
        loadingView.setBackgroundColor(Color.parseColor("#000000"));
        RelativeLayout.LayoutParams viewlayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewlayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingView.setLayoutParams(viewlayoutParams);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        ProgressBar progressBar = new ProgressBar(getActivity());
        progressBar.setIndeterminateDrawable(getActivity().getResources().getDrawable(R.drawable.shape_video_loading));

        loadingView.addView(progressBar, layoutParams);

        return loadingView;
    }

    /**
     * EZUIKit is initialised with the app key and token on each call, which happens once per
     * player. The callback is attached before setUrl, so onPrepared starts playback as soon as the
     * stream is ready.
     */
    private void playStream(EZUIPlayer player, String playUrl) {


        EZUIKit.setDebug(true);
        EZUIKit.initWithAppKey(getActivity().getApplication(), monitorAppKey);
        EZUIKit.setAccessToken(monitorAccessToken);

        player.setCallBack(new EZUIPlayer.EZUIPlayerCallBack() {
            @Override
            public void onPrepared() {
                Log.d(tag, "onPrepared");
                player.startPlay();
            }

            @Override
            public void onPlayFail(EZUIError errCode) {
                Log.d(tag, "onPlayFail");
                // Only these two error strings produce a toast. The first is matched exactly and
                // the second ignoring case; any other failure is only logged.
                if (errCode.getErrorString().equals("UE104")) {
                    // 监控画面播放失败
                    ToastUtil.show("监控画面播放失败");
                } else if (errCode.getErrorString().equalsIgnoreCase("UE108")) {
                    //未发现录像文件
                    ToastUtil.show("未发现录像文件");
                }
            }

            @Override
            public void onPlayFinish() {
                Log.d(tag, "onPlayFinish");
            }

            @Override
            public void onPlayTime(Calendar time) {
            }

            @Override
            public void onPlaySuccess() {
                Log.d(tag, "onPlaySuccess");
            }

            @Override
            public void onVideoSizeChange(int videoWidth, int videoHeight) {
                Log.d(tag, "onVideoSizeChange  width = " + videoWidth + "   height = " + videoHeight);
            }
        });

        //开始播放
        player.setUrl(playUrl);
    }

    /**
     * Collects presenter subscriptions so that onDestroy can dispose all of them at once.
     */
    @Override
    public void bindDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Shows the error state, whose retry button reloads the detail through the listener in
     * initListeners.
     */
    @Override
    public void showLoadFailed() {
        multiple_status_view.showError();
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    /**
     * Only result code 99 is handled. It carries an addressInfo JSON string, and the parsed object
     * is kept for the address dialog's confirm listener. Other results leave addressJson
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 99) {// 有效数据
            Bundle bundle = data.getExtras();
            String addressInfo = bundle.getString("addressInfo");

            JsonObject object = new JsonParser().parse(addressInfo).getAsJsonObject();
            addressJson = object;
            String address = object.get("getTitle").getAsString();
            addressDialog.setAddress(address);
        }
    }

    /**
     * Closes the payment choice dialog and passes the QR code string to the Alipay helper, which
     * is tagged with 7 just as the WeChat payment below is.
     */
    @Override
    public void showQrCode(String qrCode) {
        payDialog.dismiss();
        new AliPayHelper(7, getActivity(), qrCode).pay();
    }

    /**
     * Tags the WeChat payment with type 7 before passing it to the helper, after the choice dialog
     * is closed.
     */
    @Override
    public void showPayInfo(WeChatPay weChatPay) {
        weChatPay.setType(7);
        payDialog.dismiss();
        WeChatPayHelper.pay(getActivity(), weChatPay);

    }

    /**
     * 页卡切换监听
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            Log.d(tag, "onPageScrollStateChanged");
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * Records the new page, updates the camera name and arrows, starts only the matching
         * player and stops all the others. Example: with 3 monitors, selecting page 2 selects the
         * left arrow, deselects the right arrow and stops players 0 and 1.
         */
        @Override
        public void onPageSelected(int arg0) {
            Log.d(tag, "onPageSelected");
            System.out.println(arg0 + "===========");
            currentPage = arg0;
            tvMonitorName.setText(monitorList.get(arg0).getDeviceName());
            ivMonitorLeft.setSelected(arg0 != 0);
            ivMonitorRight.setSelected(arg0 != monitorList.size() - 1);
            for (int i = 0; i < players.size(); i++) {
                EZUIPlayer player = players.get(i);
                if (arg0 == i) {
                    player.startPlay();
                } else {
                    player.stopPlay();
                }
            }

        }
    }

}
