/*
 * Shows one crawler-crane vehicle's details and handles the owner's actions on it, as the view
 * half of a presenter pair. initViews reads the car id from the launching intent, binds listeners
 * and builds the pickers and dialogs, then asks the presenter for the detail and the monitor list;
 * the presenter answers through showCarDetail, showMonitors and the other CarDetailView callbacks.
 * User actions build JsonObject bodies keyed by carId and pass them to the presenter, and success
 * callbacks or EventBus messages reload the detail with the shared requestParams. Live camera
 * feeds run one EZUIPlayer per monitor inside a ViewPager, with currentPage shared by the page
 * listener, the arrow buttons and the lifecycle methods that start and stop playback. Handlers
 * that read vehicle only work after showCarDetail has stored it.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.ldd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.ezvizuikit.open.EZUIPlayer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syririo.linahu.aliowner.AppConfig;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.Image;
import com.syririo.linahu.aliowner.bean.MonitorInfo;
import com.syririo.linahu.aliowner.bean.VehicleCrawlerCrane;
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
import com.syririo.linahu.aliowner.module.enter.vehicle.LvDaiDiaoEnterActivity;
import com.syririo.linahu.aliowner.module.enter.lvdadiao.modify.ModifyLDDInfoActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarDetailLDDView extends BaseActivityView implements CarDetailView {
  @BindView(R.id.btn_delete) Button btnDelete;
  @BindView(R.id.btn_re_enter) Button btnReCheck;
  @BindView(R.id.btn_modify) Button btnModify;
  @BindView(R.id.tv_car_type) TextView tvCarType;
  @BindView(R.id.tv_weight) TextView tvWeight;
  @BindView(R.id.tv_plate_number) TextView tvPlateNumber;
  @BindView(R.id.tv_address) TextView tvAddress;
  @BindView(R.id.tv_is_upper_shelf_status) TextView tvIsUpperShelf;
  @BindView(R.id.tv_device_id) TextView tvDeviceId;
  @BindView(R.id.tv_car_status) TextView tvCarStatus;
  @BindView(R.id.tv_reason) TextView tvReason;
  @BindView(R.id.multiple_status_view) MultipleStatusView multiple_status_view;
  @BindView(R.id.ll_refuse_reason) LinearLayout llRefuseReason;
  @BindView(R.id.gv_car_picture) MyGridView gv_car_picture;
  @BindView(R.id.gv_certificate_picture) MyGridView gv_certificate_picture;
  @BindView(R.id.gv_check_picture) MyGridView gv_check_picture;
  @BindView(R.id.gv_safe_picture) MyGridView gv_safe_picture;
  @BindView(R.id.gv_special_picture) MyGridView gv_special_picture;
  @BindView(R.id.ll_update_car_status) LinearLayout llUpdateCarStatus;
  @BindView(R.id.ll_apply_qr_code) LinearLayout llApplyQRCode;
  @BindView(R.id.ll_refuse_with_modify_reason) LinearLayout llRefuseWithModifyReason;
  @BindView(R.id.tv_reason_with_modify) TextView tvReasonWithModify;
  @BindView(R.id.tv_is_start) TextView tvIsStart;
  @BindView(R.id.tv_car_number) TextView tvSequenceNumber;
  @BindView(R.id.tv_monitor_name) TextView tvMonitorName;
  @BindView(R.id.iv_monitor_left) ImageView ivMonitorLeft;
  @BindView(R.id.iv_monitor_right) ImageView ivMonitorRight;
  @BindView(R.id.cl_monitor_top) ConstraintLayout clMonitorTop;
  @BindView(R.id.viewPager) ViewPager viewPager;
  @BindView(R.id.tv_equip_status) TextView tvSuperUp;
  @BindView(R.id.ll_equip_status) LinearLayout llUpdateSuperUp;
  @BindView(R.id.tv_tower_status) TextView tvTowerCondition;
  @BindView(R.id.tv_equipment_fee) TextView tvEquipmentFee;
  @BindView(R.id.tv_deduct_equipment_fee) TextView tvDeductEquipmentFee;
  @BindView(R.id.tv_no_pai_equipment_fee) TextView tvNoPaiEquipmentFee;
  @BindView(R.id.ll_tower_status) LinearLayout llUpdateTowerCondition;
  @BindView(R.id.btn_pay) Button btnPay;
  @BindView(R.id.ll_monitor_empty) LinearLayout llNoMonitor;
  @BindView(R.id.ll_player) LinearLayout llPlayer;
  @BindView(R.id.ll_record)
  LinearLayout llRecord;
  @BindView(R.id.tv_recommender)
  TextView tvRecommender;
  /**
   * Shown before switching the vehicle to status 1; its sure button sends the update directly.
   */
  private ConfirmDialog confirmDialog;
  private SelectCarStatusDialog carStatusDialog;
  /**
   * Used for switching to status 2; it can only submit once addressInfo has been filled by
   * onActivityResult.
   */
  private SelectAddressDialog addressDialog;
  /**
   * Each picker offers two options and sends its choice to the server as soon as one is picked.
   */
  private SinglePicker<String> statusOptionPicker, towerOptionPicker;
  /**
   * -1 until showCarDetail copies the server values; a pick sets 1 for the first option and 0 for
   * the second.
   */
  private int superLiftState = -1;
  private int towerState = -1;
  /**
   * Null until the first showCarDetail, so click handlers that read it need the detail to have
   * loaded.
   */
  VehicleCrawlerCrane vehicle;
  int carId;
  private String tag = "CarDetailLDDView";
  /**
   * Parsed from the result extras in onActivityResult; the address listener reads its latitude,
   * longitude, prov, city, dist and getTitle keys.
   */
  JsonObject addressInfo;
  /**
   * Set when a row of the status dialog is tapped and read when its sure button is pressed; as a
   * field it keeps the last choice across dialog openings and starts at 0.
   */
  private int selectedStatus;
  /**
   * Created in the pay dialog callback; the password listener adds pay_password to this same
   * object, so it must be set by onPay before the password is confirmed.
   */
  JsonObject payRequest;
  io.reactivex.disposables.CompositeDisposable disposables;
  // 播放器监控
  List<EZUIPlayer> players = new ArrayList<>();
  PayDialog payDialog;
  double amount;
  CarDetailPresenter presenter;
  InputPasswordDialog passwordDialog;
  /**
   * Holds only {"id": carId} and is reused for the first load and every later reload.
   */
  JsonObject requestParams;
  private boolean shouldResumePlay = true; // 页面生命周期期间是否应该重新播放
  private String appKey;
  private String accessToken;
  /**
   * Index of the selected ViewPager page, updated only by onPageSelected and read by the arrows
   * and onResume.
   */
  int currentPage =0;
  ImageGridAdapter carPictureAdapter, certificateAdapter, safePictureAdapter, checkPictureAdapter, specialPictureAdapter;

  List<MonitorInfo> monitors=new ArrayList<>();


  public CarDetailLDDView(Activity activity, CarDetailPresenter presenter) {
    super(activity);
    this.presenter = presenter;


  }


  /**
   * carId has to be read before requestParams is built, and the adapters have to exist before the
   * presenter can deliver a detail that calls setImages on them.
   */
  @Override protected void initViews() {
    super.initViews();
    // Registered here and unregistered in onDestroy so onEvent only runs while this view is alive.
    EventBus.getDefault().register(this);
    carId = IntentHelper.from(getActivity()).get(Integer.class);
    disposables = new io.reactivex.disposables.CompositeDisposable();
    ToolBarHelper.ToolBar bar = ToolBarHelper.create(getRootView());
    bar.setTitle("车辆详情");
    bar.setBackListener(v -> getActivity().finish());
    disposables = new io.reactivex.disposables.CompositeDisposable();
    ToolBarHelper.ToolBar bar1 = ToolBarHelper.create(getRootView());
    bar1.setTitle("车辆详情");
    bar1.setBackListener(v -> getActivity().finish());

    bindListeners();
    initStatusPicker();
    initTowerPicker();
    initDialogs();
    carPictureAdapter = new ImageGridAdapter(getActivity());
    certificateAdapter = new ImageGridAdapter(getActivity());
    gv_certificate_picture.setAdapter(certificateAdapter);

    gv_car_picture.setAdapter(carPictureAdapter);
    safePictureAdapter = new ImageGridAdapter(getActivity());
    gv_safe_picture.setAdapter(safePictureAdapter);
    checkPictureAdapter = new ImageGridAdapter(getActivity());
    gv_check_picture.setAdapter(checkPictureAdapter);
    specialPictureAdapter = new ImageGridAdapter(getActivity());
    gv_special_picture.setAdapter(specialPictureAdapter);


    requestParams = new JsonObject();
    requestParams.addProperty("id", carId);
    // The first load passes true while every reload in this class passes false, with the same
    // request body.
    presenter.loadCarDetail(true, requestParams);
    // Monitors load separately from the detail; their players are built in showMonitors when the
    // presenter replies.
    presenter.loadMonitors(carId);

  }

  @Override public BaseView getView() {

    return getCarDetailView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Disposing the composite cancels any presenter requests added through addDisposable.
    disposables.dispose();
    EventBus.getDefault().unregister(this);
    // On destroy every player is released, not just the visible one.
    for (EZUIPlayer player : players) {
      player.releasePlayer();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  /**
   * shouldResumePlay starts true, so the first resume starts the player of the current page if any
   * exist; it then stays false until onStop sets it again. With no players yet nothing happens
   * here, and new players start themselves from their onPrepared callback.
   */
  @Override
  public void onResume() {
    super.onResume();
    Log.d(tag, "onResume");
    if (shouldResumePlay) {
      shouldResumePlay = false;
      if (players.size()>0){
      players.get(currentPage).startPlay();
      }
    }
  }

  /**
   * Every player is stopped; if any of them reports a status other than 2, shouldResumePlay is set
   * so the next onResume restarts the current page's player.
   */
  @Override
  public void onStop() {
    super.onStop();
    for (EZUIPlayer player : players) {
      Log.d(tag, "onStop + " + player.getStatus());
      if (player.getStatus() != 2) {
        shouldResumePlay = true;
      }

      player.stopPlay();
    }
  }

  /**
   * Builds the dialogs once per view, so their listeners read carId and addressInfo at click time
   * rather than at creation.
   */
  public void initDialogs() {
    confirmDialog = new ConfirmDialog(getActivity(), "确定", "取消", true);
    confirmDialog.setTitle("在车辆报修状态将不会产生订单，请在车辆修复完成后及时修改为正常状态！");
    confirmDialog.setSubInfo("注：请在抢险过程中保留好不少于10秒的抢险视频，如有虚假等同偷税漏税，移交司法机关。");
    confirmDialog.setSubInfoColor(R.color.red);
    confirmDialog.setListener(new OnDialogClickListener() {
      @Override public void onClick(View view) {
        // Only the sure button sends anything; the request sets status 1 for this car.
        if (view.getId() == R.id.tv_sure) {
          JsonObject body = new JsonObject();
          body.addProperty("id", carId);
          body.addProperty("status", 1);
          presenter.updateCarInfo(body);
        }
      }
    });

    new WarnDialog(getActivity(), true);

    addressDialog = new SelectAddressDialog(getActivity());
    // The dialog supplies only the typed location text; coordinates and region come from
    // addressInfo. Example: with addressInfo {latitude 30.1, longitude 120.2, prov P, city C, dist
    // D, getTitle T} and location "L", the body becomes id, status 2, latitude 30.1, longitude
    // 120.2, province P, city C, area D, address T, location L.
    addressDialog.setListener(location -> {
      if (addressInfo == null) {
        ToastUtil.show("请选择抢险地址");
        return;
      }
      JsonObject body = new JsonObject();
      body.addProperty("id", carId);
      body.addProperty("status", 2);
      body.addProperty("latitude", addressInfo.get("latitude").getAsDouble());
      body.addProperty("longitude", addressInfo.get("longitude").getAsDouble());
      body.addProperty("province", addressInfo.get("prov").getAsString());
      body.addProperty("city", addressInfo.get("city").getAsString());
      body.addProperty("area", addressInfo.get("dist").getAsString());
      body.addProperty("address", addressInfo.get("getTitle").getAsString());
      body.addProperty("location", location);
      presenter.updateCarInfo(body);
      addressDialog.dismiss();
    });
  }

  /**
   * Builds a fresh pay dialog and password dialog on each call, both using the amount cached by
   * showCarDetail.
   */
  public void showPayDialog() {
    payDialog = new PayDialog(getActivity(), disposables);
    payDialog.setAmount(amount);
    passwordDialog = new InputPasswordDialog(getActivity(), "支付金额", amount);
    passwordDialog.setListener(new InputPasswordDialog.OnPasswordConfirmListener() {
      // The password is encoded and then encrypted before being added to payRequest; any exception
      // on the way hides the loading dialog and shows the exception message instead of sending the
      // request.
      @Override public void onConfirm(double amount, String password) {
        try {
          payRequest.addProperty("pay_password",
              MoneyFormatter.encrypt(PasswordEncoder.encode(password), getActivity()));
          presenter.recheckCar(payRequest);
        } catch (Exception e) {
          e.printStackTrace();
          hideLoading();
          ToastUtil.show(e.getMessage());
        }
      }
    });
    payDialog.setCallback(new PayDialog.PayCallback() {
      // Each payment choice starts a new request holding vehicle_id and the chosen address. Type 1
      // asks for a QR code, type 2 for payment info, and type 0 switches from the pay dialog to
      // the password dialog; for types 1 and 2 the pay dialog stays open until showQRCode or
      // showPayInfo dismisses it.
      @Override public void onPay(int type, JsonObject address) {
        payRequest = new JsonObject();
        payRequest.addProperty("vehicle_id", carId);
        payRequest.add("addressInfo", address);
        if (type == 1) {
          presenter.getQRCode(payRequest);
        } else if (type == 2) {
          presenter.requestPay(payRequest);
        } else if (type == 0) {
          payDialog.dismiss();
          passwordDialog.show();
        }
      }
    });
  }

  public void bindListeners() {
    llUpdateCarStatus.setOnClickListener(v -> {
      // A new status dialog is built on every tap so it starts from the vehicle's current state.
      carStatusDialog = new SelectCarStatusDialog(getActivity(), vehicle.getVehicleState());
      carStatusDialog.setListener(view -> {
        switch (view.getId()) {
          // Status values follow the note below. From 0, choosing 1 goes through confirmDialog and
          // choosing 2 through addressDialog; any non-zero state can go back to 0 only by
          // uploading evidence. Choosing the current state does nothing, and any other change from
          // a non-zero state is refused with a toast; for example state 2 with choice 1 hits the
          // first toast.
          case R.id.btnSure:
            // 0 正常，1 报修，2 抢险
            if (selectedStatus == 1) {
              if (vehicle.getVehicleState() == 1) {
                return;
              }
              if (vehicle.getVehicleState() != 0) {
                ToastUtil.show("抱歉，您当前是抢险状态，无法改为报修状态");
                return;
              }
              confirmDialog.show();
            } else if (selectedStatus == 2) {
              if (vehicle.getVehicleState() == 2) {
                return;
              }
              if (vehicle.getVehicleState() != 0) {
                ToastUtil.show("抱歉，您当前是报修状态，无法改为抢险状态");
                return;
              }
              addressDialog.show();
            } else if (selectedStatus == 0) {
              if (vehicle.getVehicleState() == 0) {
                return;
              }
              jumpToUploadEvidence(0);
            }
            break;
          // Row taps only record the choice; nothing is sent until the sure button is pressed.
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
      carStatusDialog.show();
    });
    // A successful delete reaches onDeleteSuccess, which closes the screen.
    btnDelete.setOnClickListener(v -> {
      JsonObject body = new JsonObject();
      body.addProperty("id", carId);
      presenter.deleteCar(body);
    });
    // Re-entry opens the entry screen with the crane id, not carId.
    btnReCheck.setOnClickListener(v -> {
      IntentHelper helper = IntentHelper.from(getActivity());
      helper.put2(vehicle.getCrawlerCraneId());
      helper.to(LvDaiDiaoEnterActivity.class);
      helper.start();
    });
    // Each grid rebuilds the full URL list from the vehicle's comma-separated string, in the same
    // order showCarDetail fed to its adapter, so the tapped position selects the matching image.
    // Example: "a.jpg,b.jpg" with position 1 opens the preview at b.jpg.
    gv_car_picture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<String> list = new ArrayList<>();
        String[] split = vehicle.getPhysicalPhotographs().split(",");
        for (int i = 0; i <split.length ; i++)
        {
          list.add(split[i]);
        }

        OwnerHelper.previewImagesDirect(getActivity(), position, list, "null",false);
      }
    });

    // Same preview flow, reading the certificate string.
    gv_certificate_picture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<String> list = new ArrayList<>();
        String[] split = vehicle.getCertificate().split(",");
        for (int i = 0; i <split.length ; i++)
        {
          list.add(split[i]);
        }

        OwnerHelper.previewImagesDirect(getActivity(), position, list, "null",false);
      }
    });
    // Same preview flow, reading the annual survey string that fills this grid.
    gv_check_picture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<String> list = new ArrayList<>();
        String[] split = vehicle.getAnnualSurvey().split(",");
        for (int i = 0; i <split.length ; i++)
        {
          list.add(split[i]);
        }

        OwnerHelper.previewImagesDirect(getActivity(), position, list, "null",false);
      }
    });
    // Same preview flow, reading the commercial insurance string that fills this grid.
    gv_safe_picture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<String> list = new ArrayList<>();
        String[] split = vehicle.getCommercialInsurance().split(",");
        for (int i = 0; i <split.length ; i++)
        {
          list.add(split[i]);
        }

        OwnerHelper.previewImagesDirect(getActivity(), position, list, "null",false);
      }
    });
    // Same preview flow, reading the registration certificate string that fills this grid.
    gv_special_picture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<String> list = new ArrayList<>();
        String[] split = vehicle.getRegistrationCertificate().split(",");
        for (int i = 0; i <split.length ; i++)
        {
          list.add(split[i]);
        }

        OwnerHelper.previewImagesDirect(getActivity(), position, list, "null",false);
      }
    });

    // Passes TYPE 1 along with the plate number and crane id to the QR code application screen.
    llApplyQRCode.setOnClickListener(v -> {
      Intent intent = new Intent(getActivity(), ApplyQRCodeActivity.class);
      intent.putExtra("TYPE", 1);
      intent.putExtra("plateNo", vehicle.getCrawlerCraneNumber());
      intent.putExtra("id", vehicle.getCrawlerCraneId());
      getActivity().startActivity(intent);
    });
    // The modify screen receives the car id and the current data state, which also decides the
    // button's label in showCarDetail.
    btnModify.setOnClickListener(v -> {
      JsonObject body = new JsonObject();
      body.addProperty("id", carId);
      body.addProperty("state", vehicle.getVehicleDataState());
      IntentHelper helper = IntentHelper.from(getActivity());
      helper.put2(body);
      helper.to(ModifyLDDInfoActivity.class);
      helper.start();
    });
// Only asks the pager to move; currentPage and the arrow highlight change in onPageSelected when
// the page actually changes.
ivMonitorLeft.setOnClickListener(v -> {
        if (monitors.size()>0) {
          if (currentPage>0) {
            viewPager.setCurrentItem(currentPage - 1);
          }
        }
});
    // Stops at the last page: with 3 monitors and currentPage 2, 2 < 2 is false and nothing moves.
    ivMonitorRight.setOnClickListener(v -> {
      if (monitors.size()>0) {
        if (currentPage<monitors.size()-1) {
          viewPager.setCurrentItem(currentPage + 1);
        }
      }
    });
    llUpdateSuperUp.setOnClickListener(v -> {
      statusOptionPicker.show();
    });
    llUpdateTowerCondition.setOnClickListener(v -> {
      towerOptionPicker.show();
    });

    llRecord.setOnClickListener(v -> {
      IntentHelper helper = IntentHelper.from(getActivity());
      helper.put2(carId);
      helper.to(EquipmentFeeDeductRecordActivity.class);
      helper.start();
    });
  }


  /**
   * Position 0 sends is_superlift 1 and any other position sends 0, together with the car id.
   */
  public void initStatusPicker() {
    List<String> optionList = new ArrayList<>();
    optionList.add("具备");
    optionList.add("不具备");
    statusOptionPicker = new SinglePicker<>(getActivity(), optionList);
    PickerHelper.show(statusOptionPicker, getActivity());
    statusOptionPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
      @Override public void onItemPicked(int position, Object item) {
        if (position == 0) {
          superLiftState = 1;
        } else {
          superLiftState = 0;
        }

        JsonObject body = new JsonObject();
        body.addProperty("is_superlift", superLiftState);
        body.addProperty("id", carId);
        presenter.updateCarStatus(body);
      }
    });
  }

  /**
   * Same mapping as the status picker, but sent as is_takuang.
   */
  public void initTowerPicker() {
    List<String> optionList = new ArrayList<>();
    optionList.add("具备");
    optionList.add("不具备");
    towerOptionPicker = new SinglePicker<>(getActivity(), optionList);
    PickerHelper.show(towerOptionPicker, getActivity());
    towerOptionPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
      @Override public void onItemPicked(int position, Object item) {
        if (position == 0) {
          towerState = 1;
        } else {
          towerState = 0;
        }

        JsonObject body = new JsonObject();
        body.addProperty("is_takuang", towerState);
        body.addProperty("id", carId);
        presenter.updateCarStatus(body);
      }
    });
  }

  /**
   * Only these four messages trigger a reload; any other message is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(MessageEvent event) {
    if (event.getMessage().equals("LDDReEnterSuccess") || event.getMessage().equals("uploadEvidenceSuccess") ||
        event.getMessage().equals("LDDModifySuccess") || event.getMessage().equals("qrCodePaySuccess")) {
      presenter.loadCarDetail(false, requestParams);
    }
  }

  /**
   * Replaces the monitor list and rebuilds one page and one player per monitor. The app key and
   * the first monitor's access token are used by every player, since startPlay applies them
   * globally before each URL. With an empty list only the empty view is shown and no pager adapter
   * is set.
   */
  @Override
  public void showMonitors(List<MonitorInfo> list) {
    players.clear();
monitors=list;
    llNoMonitor.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
    clMonitorTop.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
    if (list.size() > 0) {
      tvMonitorName.setText(list.get(0).getDeviceName());
      ivMonitorLeft.setSelected(false);
      // The right arrow is highlighted only when a second page exists to move to.
      ivMonitorRight.setSelected(list.size() > 1);
      appKey = AppConfig.EZVIZ_APP_KEY;
      accessToken=list.get(0).getAccessToken();
      List<View> lists = new ArrayList<>();
      for (MonitorInfo monitor : list) {
        View layout = getActivity().getLayoutInflater().inflate(R.layout.item_video, null);
        EZUIPlayer player = layout.findViewById(R.id.player_ui);
        players.add(player);
        // The live URL combines the device code, serial and the first channel's number, so each
        // monitor needs at least one channel.
        String replace = "ezopen://" + monitor.getDeviceCode() + "@open.ys7.com/" + monitor.getDeviceSerial() + "/"
                        + monitor.getChannels()
                        .get(0)
                        .getChannelNo() + ".live";
        // 日志中隐去设备验证码
        Log.e("playUrl", replace.replace(monitor.getDeviceCode() + "@", "***@"));
        setupPlayer(player, replace);
        lists.add(layout);
      }
      // Pages are added in the same order as players, which keeps page index and player index
      // aligned.
      viewPager.setAdapter(new ViewPagerAdapter(lists));
      viewPager.addOnPageChangeListener(new PageChangeListener());
    }
  }

  /**
   * Keeps the title, the arrow highlights and playback in step with the visible page.
   */
  class PageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
      Log.d(tag, "onPageSelected");
      System.out.println(position + "===========");
      currentPage = position;
      tvMonitorName.setText(monitors.get(position).getDeviceName());
      ivMonitorLeft.setSelected(position != 0);
      ivMonitorRight.setSelected(position != monitors.size() - 1);

      for (int i=0;i<players.size();i++) {
        EZUIPlayer player = players.get(i);
        if (position == i) {
          player.startPlay();
        } else {
          player.stopPlay();
        }
      }
    }


    @Override
    public void onPageScrollStateChanged(int state) {
      Log.d(tag, "onPageScrollStateChanged");

    }
}

  /**
   * Carries the target status and the current state as oldStatus to the evidence upload screen,
   * keyed by crane id.
   */
  public void jumpToUploadEvidence(int status) {
    JsonObject body = new JsonObject();
    body.addProperty("id", vehicle.getCrawlerCraneId());
    body.addProperty("status", status);
    body.addProperty("oldStatus", vehicle.getVehicleState());
    IntentHelper helper = IntentHelper.from(getActivity());
    helper.put2(body);
    helper.to(UploadEvidenceActivity.class);
    helper.start();
  }

  /**
   * Reloads without the first-load flag so the shown state matches the server after a change.
   */
  @Override public void onUpdateSuccess() {
    presenter.loadCarDetail(false, requestParams);
  }

  /**
   * Fills every field from the server data and stores it for the click handlers.
   */
  @Override public void showCarDetail(VehicleCrawlerCrane data) {
    this.vehicle = data;

    // A missing device id or recommender is shown as the fallback text instead of leaving the
    // field empty.
    tvDeviceId.setText(data.getDeviceID()==null?"无":data.getDeviceID());
    tvCarType.setText("履带吊");
    tvWeight.setText(data.getTonnage());
    tvPlateNumber.setText(data.getCrawlerCraneNumber());
    tvAddress.setText(data.getParkAddress());
    if (data.getOpenState() == 1) {
      tvIsStart.setText("开启中");
    } else {
      tvIsStart.setText("关闭中");
    }
    if (data.getShelfState() == 1) {
      tvIsUpperShelf.setText("上架中");
    } else {
      tvIsUpperShelf.setText("下架中");
    }
    superLiftState = data.getIsSuperlift();
    towerState = data.getIsTower();
    // The selected state mirrors the open and shelf flags so the labels can be styled by their
    // selectors.
    tvIsStart.setSelected(data.getOpenState() == 1);
    tvIsUpperShelf.setSelected(data.getShelfState() == 1);
    tvSuperUp.setText(data.getIsSuperlift() == 1 ? "具备" : "不具备");
    tvTowerCondition.setText(data.getIsTower() == 1 ? "具备" : "不具备");
    // State 0 uses the normal text color and every other state uses red.
    tvCarStatus.setTextColor(
        data.getVehicleState() == 0 ? getActivity().getResources().getColor(R.color.stress_system_text)
            : getActivity().getResources().getColor(R.color.red));
    tvCarStatus.setText(OwnerHelper.getVehicleStateText(data.getVehicleState()));

    // Each non-empty comma-separated string becomes one Image per entry; an empty string leaves
    // that adapter's earlier images in place.
    if (!data.getPhysicalPhotographs().isEmpty()) {
        String[] split = data.getPhysicalPhotographs().split(",");
        List<Image> images=new ArrayList <>();
      for (int i = 0; i < split.length; i++) {
        images.add(new Image(split[i]));
      }
      carPictureAdapter.setImages(images);
    }
  // 处理资格证照片
    if (!data.getCertificate().isEmpty()) {
      String[] split = data.getCertificate().split(",");
      List<Image> images=new ArrayList <>();
      for (int i = 0; i < split.length; i++) {
        images.add(new Image(split[i]));
      }
      certificateAdapter.setImages(images);
    }

  if (!data.getCommercialInsurance().isEmpty()) {

    String[] split = data.getCommercialInsurance().split(",");
    List<Image> images=new ArrayList <>();
      for (int i = 0; i < split.length; i++) {
        images.add(new Image(split[i]));
    }
    safePictureAdapter.setImages(images);
  }

    if (!data.getAnnualSurvey().isEmpty()) {
      String[] split = data.getAnnualSurvey().split(",");
      List<Image> images=new ArrayList <>();
      for (int i = 0; i < split.length; i++) {
        images.add(new Image(split[i]));
      }
      checkPictureAdapter.setImages(images);
    }
    if (!data.getRegistrationCertificate().isEmpty()) {
      String[] split = data.getRegistrationCertificate().split(",");
      List<Image> images=new ArrayList <>();
      for (int i = 0; i < split.length; i++) {
        images.add(new Image(split[i]));
      }
      specialPictureAdapter.setImages(images);
    }



    // Audit state 2 shows the re-enter button and the reason; any other state hides both.
    if (data.getAuditingState() == 2) {
      btnReCheck.setVisibility(View.VISIBLE);
      llRefuseReason.setVisibility(View.VISIBLE);
      tvReason.setText(data.getRemark());
    } else {
      btnReCheck.setVisibility(View.GONE);
      llRefuseReason.setVisibility(View.GONE);
    }
    tvSequenceNumber.setText(data.getSequenceNumber());
    // The modify button only appears for audit state 1.
    btnModify.setVisibility(data.getAuditingState() == 1 ? View.VISIBLE : View.GONE);
    // Data states other than 0, 1 and 2 keep the button's previous text.
    switch (data.getVehicleDataState()) {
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
    // The reason text is always set but only shown for data state 2.
    llRefuseWithModifyReason.setVisibility(
        data.getVehicleDataState() == 2 ? View.VISIBLE : View.GONE);
    tvReasonWithModify.setText(data.getRemark());
    // Cached so a later showPayDialog shows the amount from the latest load.
    amount = data.getEquipmentAmount();
    btnPay.setVisibility(
        View.GONE);
    // The listener is reattached on each load and builds new dialogs before showing the pay
    // dialog.
    btnPay.setOnClickListener(v -> {
      showPayDialog();
      payDialog.show();
    });
    tvEquipmentFee.setText("¥"+ MoneyFormatter.format(data.getEquipmentAmount()));
    tvRecommender.setText(data.getRecommenderInfo()==null?"无":data.getRecommenderInfo());
    tvDeductEquipmentFee.setText("¥"+MoneyFormatter.format(data.getDeductEquipmentAmount()));
    tvNoPaiEquipmentFee.setText("¥"+MoneyFormatter.format(data.getNoPaidEquipmentAmount()));
  }

  @Override public void showNoNetwork() {
    multiple_status_view.showNoNetwork();
  }

  /**
   * hideLoading and showProgress drive the activity's blocking dialog, while showLoading,
   * showContent, showNoNetwork and showLoadError switch the page's status view.
   */
  @Override public void hideLoading() {
    getActivity().dismissLoadingDialog();
  }
  @Override public void showContent() {
    multiple_status_view.showContent();
  }



  /**
   * Only clears the typed password and leaves the dialog open for another try.
   */
  @Override public void onRecheckError() {
    passwordDialog.clear();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_car_detail;
  }

  public CarDetailView getCarDetailView() {
    return this;
  }
  /**
   * Builds a full-screen black layout with a spinner centred in it; -1, -2 and rule 13 are the
   * platform's MATCH_PARENT, WRAP_CONTENT and CENTER_IN_PARENT.
   */
  private View createLoadingView() {
    RelativeLayout layout = new RelativeLayout(getActivity());
    layout.setBackgroundColor(Color.parseColor("#000000"));
    ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
    ((RelativeLayout.LayoutParams) layoutParams).addRule(13);
    layout.setLayoutParams(layoutParams);
    RelativeLayout.LayoutParams pbParams = new RelativeLayout.LayoutParams(-2, -2);
    pbParams.addRule(13);
    ProgressBar pb = new ProgressBar(getActivity());
    Drawable drawable = getActivity().getResources().getDrawable(R.drawable.progressbar_rotate);
    pb.setIndeterminateDrawable(drawable);
    layout.addView(pb, pbParams);
    return layout;
  }

  @Override public void onDeleteSuccess() {
    getActivity().finish();
  }

  @Override public void showProgress() {
    getActivity().showLoadingDialog();
  }

  @Override public void showLoading() {
    multiple_status_view.showLoading();
  }

  @Override public void addDisposable(io.reactivex.disposables.Disposable disposable) {
    disposables.add(disposable);
  }

  @Override public void showLoadError() {
    multiple_status_view.showError();
  }

  /**
   * Only result code 99 is handled; its extras must hold an addressInfo JSON string, which is kept
   * for the address listener and whose getTitle is shown in the address dialog.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == 99) {
      Bundle bundle = data.getExtras();
      String addressInfoStr = bundle.getString("addressInfo");
      JsonObject addressJson = new JsonParser().parse(addressInfoStr).getAsJsonObject();
      addressInfo = addressJson;
      String address = addressJson.get("getTitle").getAsString();
      addressDialog.setAddress(address);
    }
  }

  /**
   * Closes the password dialog and reloads so the fee fields reflect the payment.
   */
  @Override public void onRecheckSuccess() {
    passwordDialog.dismiss();
    ToastUtil.show("支付成功");
    presenter.loadCarDetail(false, requestParams);
  }

  @Override public void showQRCode(String url) {
    payDialog.dismiss();
    // The same payment type value 7 is also set on WeChatPay data in showPayInfo.
    AliPayHelper aliPayHelper = new AliPayHelper(7,getActivity(),url);
    aliPayHelper.pay();

  }
  @Override public void showPayInfo(WeChatPay data) {
    data.setType(7);
    payDialog.dismiss();
    WeChatPayHelper.pay(getActivity(), data);
  }
  /**
   * Each player gets its own loading view and a 16:9 ratio before its URL is set.
   */
  public void setupPlayer(EZUIPlayer player, String url) {
    player.setLoadingView(createLoadingView());
    player.setRatio(16.0f / 9);
    startPlay(player,url);

  }
  /**
   * The SDK is initialised with the app key and access token on every call before the URL is set.
   * onPrepared starts playback, so every new player begins playing once prepared, until
   * onPageSelected or onStop stops it.
   */
  private void startPlay(EZUIPlayer player, String url) {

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
      public void onPlayFinish() {
        Log.d(tag, "onPlayFinish");
      }

      @Override
      public void onPlaySuccess() {
        Log.d(tag, "onPlaySuccess");
      }

      @Override
      public void onPlayFail(com.ezvizuikit.open.EZUIError e) {
        Log.d(tag, "onPlayFail");
        // Only UE104 and UE108 produce a toast; other errors are only logged.
        if (e.getErrorString().equals("UE104")) {
          ToastUtil.show("监控画面播放失败");
        }
        else if(e.getErrorString().equalsIgnoreCase("UE108"))
        {
          ToastUtil.show("未发现录像文件");
        }
      }

      @Override
      public void onVideoSizeChange(int i, int i1) {
        Log.d(tag, "onVideoSizeChange  width = " + i + "   height = " + i1);
      }

      @Override
      public void onPlayTime(Calendar osd) {

      }
    });

    player.setUrl(url);

  }

}
