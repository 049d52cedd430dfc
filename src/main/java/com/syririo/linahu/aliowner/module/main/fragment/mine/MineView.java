/*
 * Builds the "mine" profile screen: it binds the header, badges and menu rows, wires each row to
 * open a screen, and refreshes everything from the current session. loadData asks
 * PermissionHelper.requestData to fetch data and, on success, updateUserInfo reads the User held
 * by UserSession to fill the header, the count badges and the rows shown for each role. Most rows
 * open their screen only when the user's authState is 2; for any other state they call
 * checkAuthState, which picks a dialog by role and state. Data reloads on init, on every resume,
 * on pull-to-refresh and on certain EventBus messages, and initView must run before any of these
 * because it creates the disposable, registers for events and builds warnDialog.
 */
package com.syririo.linahu.aliowner.module.main.fragment.mine;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;
import com.syririo.linahu.aliowner.bean.User;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.ally.list.MineAllyActivity;
import com.syririo.linahu.aliowner.module.ally.order.AllyOrderActivity;
import com.syririo.linahu.aliowner.module.ally.price.audit.VehiclePriceWithAllyApplyActivity;
import com.syririo.linahu.aliowner.module.breakfaithuser.BreakFaithUserActivity;
import com.syririo.linahu.aliowner.module.carmanager.list.CarListActivity;
import com.syririo.linahu.aliowner.module.carowner.MyCarOwnerActivity;
import com.syririo.linahu.aliowner.module.certificate.carowner.certificate.CertificateCarOwnerActivity;
import com.syririo.linahu.aliowner.module.certificate.carowner.userinfo.UserInfoCarownerActivity;
import com.syririo.linahu.aliowner.module.certificate.driver.certificate.CertificateDriverActivity;
import com.syririo.linahu.aliowner.module.certificate.driver.userinfo.UserInfoDriverActivity;
import com.syririo.linahu.aliowner.module.complain.list.MyComplainActivity;
import com.syririo.linahu.aliowner.module.customerservice.MyCustomerServiceActivity;
import com.syririo.linahu.aliowner.module.driver.list.DriverListActivity;
import com.syririo.linahu.aliowner.module.employ.employ.MyEmploymentActivity;
import com.syririo.linahu.aliowner.module.employ.jobwanted.MyJobWantedActivity;
import com.syririo.linahu.aliowner.module.invite.MyInviteActivity;
import com.syririo.linahu.aliowner.module.leave.carowner.LeaveManagerActivity;
import com.syririo.linahu.aliowner.module.leave.driver.LeaveManagerDriverActivity;
import com.syririo.linahu.aliowner.module.login.SwitchIdentityActivity;
import com.syririo.linahu.aliowner.module.oldcustomer.list.MineOldCustomerActivity;
import com.syririo.linahu.aliowner.module.order.coupon.CouponActivity;
import com.syririo.linahu.aliowner.module.order.invoice.manager.InvoiceManagerActivity;
import com.syririo.linahu.aliowner.module.order.makeup.MakeUpOrderActivity;
import com.syririo.linahu.aliowner.module.order.userinvoice.apply.UserInvoiceApplyActivity;
import com.syririo.linahu.aliowner.module.project.MyProjectActivity;
import com.syririo.linahu.aliowner.module.purse.MyPurseActivity;
import com.syririo.linahu.aliowner.module.qrcode.MineQRCodeActivity;
import com.syririo.linahu.aliowner.module.qrcode.salesman.info.SalesmanInfoActivity;
import com.syririo.linahu.aliowner.module.repairandemergency.RepairAndEmergencyActivity;
import com.syririo.linahu.aliowner.module.salecarnew.MySaleCarsNewActivity;
import com.syririo.linahu.aliowner.module.set.SetActivity;
import com.syririo.linahu.aliowner.module.tools.ToolsActivity;
import com.syririo.linahu.aliowner.module.video.MyVideoActivity;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.PermissionHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.UserSession;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;
import com.syririo.linahu.aliowner.widget.WarnDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen view for the profile tab; its views are injected from fragment_mine through the BindView
 * fields, so they are only usable after binding in the base class.
 */
public class MineView extends BaseMvpView implements MineViewContract {

    /**
     * Avatar; updateUserInfo loads it through Glide only when the user has a non-null head image,
     * so a null image leaves whatever was shown before.
     */
    @BindView(R.id.ivHeadImg)
    ImageView ivHeadImg;
    /**
     * Group of header views shown when a token exists; updateUserInfo and the "logout" event
     * always toggle it opposite to tvLogin.
     */
    @BindView(R.id.groupUserInfo)
    Group groupUserInfo;
    /**
     * Badge for the leave count, shown only when the count is above zero.
     */
    @BindView(R.id.tvLeaveNum)
    TextView tvLeaveNum;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    /**
     * Identity label whose text, colour and background are chosen by authState in updateUserInfo.
     */
    @BindView(R.id.tvIdentity)
    TextView tvIdentity;
    /**
     * Badge for the user's operate count; visible only when the count is positive.
     */
    @BindView(R.id.tvCarNum)
    TextView tvCarNum;
    /**
     * Pull-to-refresh container; both loadData callbacks call finishRefresh so the indicator stops
     * whether the request succeeds or fails.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tvInviteNum)
    TextView tvInviteNum;
    @BindView(R.id.tvCarOwnerName)
    TextView tvCarOwnerName;
    /**
     * Driver count for car owners, written as "共N人" and hidden when N is zero.
     */
    @BindView(R.id.tvDriverNum)
    TextView tvDriverNum;
    @BindView(R.id.clSaleCar)
    ConstraintLayout clSaleCar;
    /**
     * Snapshot of the session user taken in updateUserInfo; the click handlers do not use it and
     * re-read UserSession at click time instead.
     */
    User user;

    @BindView(R.id.cl_user_invoice)
    ConstraintLayout cl_user_invoice;//用户开票
    @BindView(R.id.tvApplyNum)
    TextView tvApplyNum;

    @BindView(R.id.cl_ally)
    ConstraintLayout cl_ally;//合作伙伴
    @BindView(R.id.tvAllyNum)
    TextView tvAllyNum;


    @BindView(R.id.cl_coupon)
    ConstraintLayout cl_coupon;//优惠券

    @BindView(R.id.cl_dishonest_user)
    ConstraintLayout cl_dishonest_user;//失信用户
    @BindView(R.id.tvBreakFaithUser)
    TextView tvBreakFaithUser;

    @BindView(R.id.cl_invoice)
    ConstraintLayout cl_invoice;//账号开票
    @BindView(R.id.cl_make_up_order)
    ConstraintLayout cl_make_up_order;//补单

    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.cl_ally_order)
    ConstraintLayout cl_ally_order;
    @BindView(R.id.cl_ally_price_apply)
    ConstraintLayout cl_ally_price_apply;

    @BindView(R.id.cl_old_customer)
    ConstraintLayout cl_old_customer;
    @BindView(R.id.tvCustomerNum)
    TextView tvCustomerNum;

    @BindView(R.id.tvAllyPriceApplyNum)
    TextView tvAllyPriceApplyNum;//合作伙伴报价申请

    @BindView(R.id.cl_userInfo)
    ConstraintLayout cl_userInfo;

    @BindView(R.id.cl_car)
    ConstraintLayout cl_car;

    @BindView(R.id.cl_driver)
    ConstraintLayout cl_driver;

    @BindView(R.id.cl_purse)
    ConstraintLayout cl_purse;
    @BindView(R.id.cl_leave)
    ConstraintLayout cl_leave;

    /**
     * Shows the user's mobile number, set on each successful load.
     */
    @BindView(R.id.tvMobile)
    TextView tvMobile;

    /**
     * Row that opens the identity switch screen, gated on authState 2 like most rows.
     */
    @BindView(R.id.cl_switch_identity)
    ConstraintLayout cl_switch_identity;

    /**
     * Label for the switch row; updateUserInfo sets it to the role the user can switch to.
     */
    @BindView(R.id.tvSwitchTitle)
    TextView tvSwitchTitle;

    /**
     * Shows the current role name as chosen by the role branch in updateUserInfo.
     */
    @BindView(R.id.tvIdentity2)
    TextView tvIdentity2;

    @BindView(R.id.cl_invite)
    ConstraintLayout cl_invite;

    @BindView(R.id.cl_carowner)
    ConstraintLayout cl_carowner;

    @BindView(R.id.cl_employ)
    ConstraintLayout cl_employ;

    @BindView(R.id.cl_job_want)
    ConstraintLayout cl_job_want;

    @BindView(R.id.cl_project)
    ConstraintLayout cl_project;

    @BindView(R.id.cl_emergencyorrepair)
    ConstraintLayout cl_emergencyorrepair;

    @BindView(R.id.cl_video)
    ConstraintLayout cl_video;

    @BindView(R.id.cl_tools)
    ConstraintLayout cl_tools;
    @BindView(R.id.cl_service)
    ConstraintLayout cl_service;
    @BindView(R.id.cl_set)
    ConstraintLayout cl_set;
    @BindView(R.id.cl_complain)
    ConstraintLayout cl_complain;//我的投诉

    @BindView(R.id.cl_salesman)
    ConstraintLayout cl_salesman;//业务员

    /**
     * Holds the subscriptions from PermissionHelper.requestData; created in initView before the
     * first load and disposed in onDestroy.
     */
    CompositeDisposable disposable;
    /**
     * One shared dialog for the "still under review" case (authState 1), built in initView and
     * reused by every checkAuthState call.
     */
    WarnDialog warnDialog;

    /**
     * The base class gets its presenter from here, and this returns the view itself through
     * getView.
     */
    @Override
    public BaseView getPresenter() {
        return getView();
    }

    /**
     * Only passes the context up; views and listeners are set up later in initView.
     */
    public MineView(Context context) {
        super(context);
    }

    /**
     * Order matters here: the disposable is created before the first loadData, which passes it to
     * requestData. EventBus is registered so onEvent can trigger reloads. The toolbar and all
     * click listeners are then attached.
     */
    @Override
    protected void initView() {
        super.initView();
        disposable = new CompositeDisposable();
        // Paired with the guarded unregister in onDestroy; registering twice without unregistering
        // would make EventBus throw.
        EventBus.getDefault().register(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getContentView());
        toolBar.setTitle("我的");
        // The QR code page needs authState 2; any other state goes to checkAuthState for the
        // matching prompt.
        toolBar.setQRCodeListener(v -> {
            if (UserSession.getUser().getAuthState() == 2) {
                ActivityUtils.startActivity(MineQRCodeActivity.class);
            } else {
                checkAuthState();
            }

        });
        // First load shows the loading indicator; later pull-to-refresh and event reloads pass
        // false.
        loadData(true);


        // Built before any row can be tapped, because checkAuthState shows this dialog when
        // authState is 1.
        warnDialog = new WarnDialog(getContext(), true);
        warnDialog.setContent("抱歉，您的身份还在审核中");
        warnDialog.setButtonText("知道了");

        // The only row that checks for a token rather than authState: with no token it starts the
        // auth flow from the host activity, and otherwise it opens the car-owner or the driver
        // info screen based on the role name.
        cl_userInfo.setOnClickListener(v -> {
            if (UserSession.getToken() == null) {
                OwnerHelper.startAuth((Activity) getContext());
            } else {
                if (UserSession.getUser().getRoleName().equals("车主")) {
                    IntentHelper intentHelper = IntentHelper.from(getContext());
                    intentHelper.to(UserInfoCarownerActivity.class);
                    intentHelper.start();
                } else {
                    IntentHelper intentHelper = IntentHelper.from(getContext());
                    intentHelper.to(UserInfoDriverActivity.class);
                    intentHelper.start();
                }

            }
        });

        // Pattern shared by the gated rows: authState is read from UserSession on each tap, so a
        // state changed elsewhere takes effect at once; with state 2 the screen opens, and with
        // any other state checkAuthState decides the prompt.
        cl_car.setOnClickListener(v -> {
            if (UserSession.getUser().getAuthState() == 2) {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.to(CarListActivity.class);
                intentHelper.start();
            } else {
                checkAuthState();
            }
        });

        cl_driver.setOnClickListener(v -> {
            if (UserSession.getUser().getAuthState() == 2) {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.to(DriverListActivity.class);
                intentHelper.start();
            } else {
                checkAuthState();
            }
        });

        cl_purse.setOnClickListener(v -> {
            if (UserSession.getUser().getAuthState() == 2) {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.to(MyPurseActivity.class);
                intentHelper.start();
            } else {
                checkAuthState();
            }
        });

        // Leave management is gated on authState 2 and then split by role: the 车主 role gets
        // LeaveManagerActivity and every other role gets the driver variant.
        cl_leave.setOnClickListener(v -> {
            if (UserSession.getUser().getAuthState() == 2) {
                if (UserSession.getUser().getRoleName().equals("车主")) {
                    IntentHelper intentHelper = IntentHelper.from(getContext());
                    intentHelper.to(LeaveManagerActivity.class);
                    intentHelper.start();
                } else {
                    IntentHelper intentHelper = IntentHelper.from(getContext());
                    intentHelper.to(LeaveManagerDriverActivity.class);
                    intentHelper.start();
                }
            } else {
                checkAuthState();
            }
        });

        cl_switch_identity.setOnClickListener(v -> {
            if (UserSession.getUser().getAuthState() == 2) {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.to(SwitchIdentityActivity.class);
                intentHelper.start();
            } else {
                checkAuthState();
            }
        });

        cl_invite.setOnClickListener(v -> {
            if (UserSession.getUser().getAuthState() == 2) {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.to(MyInviteActivity.class);
                intentHelper.start();
            } else {
                checkAuthState();
            }
        });

        cl_carowner.setOnClickListener(v -> {
            if (UserSession.getUser().getAuthState() == 2) {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.to(MyCarOwnerActivity.class);
                intentHelper.start();
            } else {
                checkAuthState();
            }
        });

        // Sale-car entry; the same auth gate as the rows above.
        clSaleCar.setOnClickListener(v -> {
            if (UserSession.getUser().getAuthState() == 2) {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.to(MySaleCarsNewActivity.class);
                intentHelper.start();
            } else {
                checkAuthState();
            }
        });


        cl_employ.setOnClickListener(v -> {
            if (UserSession.getUser().getAuthState() == 2) {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.to(MyEmploymentActivity.class);
                intentHelper.start();
            } else {
                checkAuthState();
            }
        });

        cl_job_want.setOnClickListener(v -> {
            if (UserSession.getUser().getAuthState() == 2) {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.to(MyJobWantedActivity.class);
                intentHelper.start();
            } else {
                checkAuthState();
            }
        });

        cl_project.setOnClickListener(v -> {
            if (UserSession.getUser().getAuthState() == 2) {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.to(MyProjectActivity.class);
                intentHelper.start();
            } else {
                checkAuthState();
            }
        });


        // Customer service and settings open with no auth or token check, so they work for any
        // user.
        cl_service.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.to(MyCustomerServiceActivity.class);
            intentHelper.start();
        });

        cl_set.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.to(SetActivity.class);
            intentHelper.start();
        });


        // Complaints list, gated on authState 2.
        cl_complain.setOnClickListener(v -> {
            if (UserSession.getUser().getAuthState() == 2) {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.to(MyComplainActivity.class);
                intentHelper.start();
            } else {
                checkAuthState();
            }
        });

        cl_video.setOnClickListener(v -> {
            if (UserSession.getUser().getAuthState() == 2) {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.to(MyVideoActivity.class);
                intentHelper.start();
            } else {
                checkAuthState();
            }
        });
        cl_emergencyorrepair.setOnClickListener(v -> {
            if (UserSession.getUser().getAuthState() == 2) {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.to(RepairAndEmergencyActivity.class);
                intentHelper.start();
            } else {
                checkAuthState();
            }
        });

        // Pull-to-refresh reloads without the loading dialog, since the refresh header already
        // shows progress.
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });

        // Old-customer list; the count badge for it is tvCustomerNum, filled in updateUserInfo.
        cl_old_customer.setOnClickListener(v -> {
            if (UserSession.getUser().getAuthState() == 2) {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.to(MineOldCustomerActivity.class);
                intentHelper.start();
            } else {
                checkAuthState();
            }
        });

        cl_ally.setOnClickListener(v -> {
            if (UserSession.getUser().getAuthState() == 2) {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.to(MineAllyActivity.class);
                intentHelper.start();
            } else {
                checkAuthState();
            }
        });

        cl_ally_order.setOnClickListener(v -> {
            if (UserSession.getUser().getAuthState() == 2) {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.to(AllyOrderActivity.class);
                intentHelper.start();
            } else {
                checkAuthState();
            }
        });

        cl_tools.setOnClickListener(v -> {
            if (UserSession.getUser().getAuthState() == 2) {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.to(ToolsActivity.class);
                intentHelper.start();
            } else {
                checkAuthState();
            }
        });

        // Salesman info screen, gated on authState 2.
        cl_salesman.setOnClickListener(v -> {
            if (UserSession.getUser().getAuthState() == 2) {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.to(SalesmanInfoActivity.class);
                intentHelper.start();
            } else {
                checkAuthState();
            }
        });


        // The ally price-apply row opens with no auth check, unlike the ally and ally-order rows
        // above.
        cl_ally_price_apply.setOnClickListener(v -> {
            ActivityUtils.startActivity(VehiclePriceWithAllyApplyActivity.class);
        });


        // These rows start their screens through ActivityUtils with no extras, under the same
        // authState 2 gate.
        cl_make_up_order.setOnClickListener(v -> {
            if (UserSession.getUser().getAuthState() == 2) {
                ActivityUtils.startActivity(MakeUpOrderActivity.class);
            } else {
                checkAuthState();
            }
        });

        cl_invoice.setOnClickListener(v -> {
            if (UserSession.getUser().getAuthState() == 2) {
                ActivityUtils.startActivity(InvoiceManagerActivity.class);
            } else {
                checkAuthState();
            }
        });

        cl_dishonest_user.setOnClickListener(v -> {
            if (UserSession.getUser().getAuthState() == 2) {
                ActivityUtils.startActivity(BreakFaithUserActivity.class);
            } else {
                checkAuthState();
            }
        });

        cl_coupon.setOnClickListener(v -> {
            if (UserSession.getUser().getAuthState() == 2) {
                ActivityUtils.startActivity(CouponActivity.class);
            } else {
                checkAuthState();
            }

        });

        cl_user_invoice.setOnClickListener(v -> {
            if (UserSession.getUser().getAuthState() == 2) {
                ActivityUtils.startActivity(UserInvoiceApplyActivity.class);
            } else {
                checkAuthState();
            }

        });


    }

    /**
     * Unregisters only if registered, and disposes only if initView created the disposable, so a
     * destroy with no init does nothing here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        if (disposable != null)
            disposable.dispose();
    }

    /**
     * Reloads with the loading dialog each time the view resumes, so counts changed on other
     * screens show when returning.
     */
    @Override
    public void onResume() {
        super.onResume();


        loadData(true);

    }

    /**
     * Only logs; it does no loading or state work.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.e("MineView", "======onStart====");

    }

    /**
     * Layout whose ids the BindView fields are bound to.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    // Tells the user why an action is blocked, based on the current certification state
    public void checkAuthState() {
        // Branches first on role: the 车主 role sends the user to the car-owner certification screen
        // and any other role to the driver one. Inside each branch, authState 0 offers to start
        // certification, 1 shows warnDialog, and 3 offers to certify again. Any other value,
        // including 2, shows nothing.
        if (UserSession.getUser().getRoleName().equals("车主")) {

            if (UserSession.getUser().getAuthState() == 0) {
                ConfirmDialog dialog = new ConfirmDialog(getContext(), "前往认证身份", "取消", true);
                dialog.setTitle("抱歉，您还未进行身份认证！");
                dialog.setListener(v -> {
                    // Only the confirm button (tv_sure) opens the certification screen; a tap on
                    // any other view id does nothing here.
                    if (v.getId() == R.id.tv_sure) {
                        IntentHelper intentHelper = IntentHelper.from(getContext());
                        // The car-owner screen receives the raw authState int as its extra; in
                        // this branch that value is 0.
                        intentHelper.put2(UserSession.getUser().getAuthState());
                        intentHelper.to(CertificateCarOwnerActivity.class);
                        intentHelper.start();
                    }
                });
                dialog.show();
            } else if (UserSession.getUser().getAuthState() == 1) {
                // Reuses the shared warnDialog rather than building a new dialog per tap.
                warnDialog.show();
            } else if (UserSession.getUser().getAuthState() == 3) {

                ConfirmDialog dialog = new ConfirmDialog(getContext(), "前往重新认证", "取消", true);
                dialog.setTitle("抱歉，您的身份认证没有审核通过！");
                dialog.setListener(v -> {
                    if (v.getId() == R.id.tv_sure) {
                        IntentHelper intentHelper = IntentHelper.from(getContext());
                        // Same extra as the first-time path, but here the state passed is 3, read
                        // again when the button is tapped.
                        intentHelper.put2(UserSession.getUser().getAuthState());
                        intentHelper.to(CertificateCarOwnerActivity.class);
                        intentHelper.start();
                    }
                });
                dialog.show();

            }

        } else {
            if (UserSession.getUser().getAuthState() == 0) {
                ConfirmDialog dialog = new ConfirmDialog(getContext(), "前往认证身份", "取消", true);
                dialog.setTitle("抱歉，您还未进行身份认证！");
                dialog.setListener(v -> {
                    if (v.getId() == R.id.tv_sure) {
                        // The driver screen takes a JsonObject instead of an int: isSwitch false
                        // and authState 0, which matches the state that selected this branch.
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("isSwitch", false);
                        jsonObject.addProperty("authState", 0);
                        IntentHelper intentHelper = IntentHelper.from(getContext());
                        intentHelper.put2(jsonObject);
                        intentHelper.to(CertificateDriverActivity.class);
                        intentHelper.start();
                    }
                });
                dialog.show();
            } else if (UserSession.getUser().getAuthState() == 1) {
                warnDialog.show();
            } else if (UserSession.getUser().getAuthState() == 3) {

                ConfirmDialog dialog = new ConfirmDialog(getContext(), "前往重新认证", "取消", true);
                dialog.setTitle("抱歉，您的身份认证没有审核通过！");
                dialog.setListener(v -> {
                    if (v.getId() == R.id.tv_sure) {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("isSwitch", false);
                        // Unlike the first-time branch, authState is read from the session when
                        // the button is tapped, so it is 3 unless the state changed while the
                        // dialog was open.
                        jsonObject.addProperty("authState", UserSession.getUser().getAuthState());
                        IntentHelper intentHelper = IntentHelper.from(getContext());
                        intentHelper.put2(jsonObject);
                        intentHelper.to(CertificateDriverActivity.class);
                        intentHelper.start();
                    }
                });
                dialog.show();
            }
        }

    }

    /**
     * Redraws the whole screen from UserSession. With no token it only swaps the header for the
     * login prompt and leaves every other view as it was. With a token it fills the header, the
     * identity label, the count badges and the role-specific rows.
     */
    private void updateUserInfo() {
        if (UserSession.getToken() == null) {
            groupUserInfo.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
        } else {
            groupUserInfo.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
            user = UserSession.getUser();
            tvMobile.setText(user.getMobile());
            // The break-faith marker is shown only when isBreakFaith is exactly 1; any other value
            // hides it.
            tvBreakFaithUser.setVisibility(user.getIsBreakFaith()==1?View.VISIBLE:View.GONE);
            if (user.getHeadImage() != null) {
                GlideUtils.loadImage(getContext(), user.getHeadImage(), ivHeadImg);
            }
            // Unverified users (authState 0) get an empty real name and the uncertified style;
            // every other state fills the name through updateRealName first.
            if (user.getAuthState() == 0) {
                tvRealName.setText("");
                tvIdentity.setText("未认证");
                tvIdentity.setTextColor(getContext().getResources().getColor(R.color.green_10));
                tvIdentity.setBackground(getContext().getResources().getDrawable(R.drawable.certificate_background_uncertify));
            } else {
                // For a state outside 1 to 3 only the name is set, and the identity label keeps
                // its previous text and style.
                updateRealName();
                if (user.getAuthState() == 1) {
                    tvRealName.setVisibility(View.VISIBLE);
                    updateRealName();
                    tvIdentity.setText("待审核");
                    tvIdentity.setTextColor(getContext().getResources().getColor(R.color.green_10));
                    tvIdentity.setBackground(getContext().getResources().getDrawable(R.drawable.certificate_background_uncertify));

                } else if (user.getAuthState() == 2) {
                    tvRealName.setVisibility(View.VISIBLE);
                    updateRealName();
                    // When verified (state 2), a 车主 user's label shows the role name itself, and
                    // other roles show their current skill.
                    if (user.getRoleName().equals("车主")) {
                        tvIdentity.setText(user.getRoleName());
                    } else {
                        tvIdentity.setText(user.getCurrentSkill());
                    }
                    tvIdentity.setTextColor(getContext().getResources().getColor(R.color.blue_10));
                    tvIdentity.setBackground(getContext().getResources().getDrawable(R.drawable.certificate_background_authed));

                } else if (user.getAuthState() == 3) {
                    tvRealName.setVisibility(View.VISIBLE);
                    updateRealName();
                    tvIdentity.setText("未通过");
                    tvIdentity.setTextColor(getContext().getResources().getColor(R.color.red_10));
                    tvIdentity.setBackground(getContext().getResources().getDrawable(R.drawable.certificate_background_certifyfail));
                }
            }
            // The leave badge appears only for a positive count; for example, a leave of 2 shows
            // "2", while 0 hides the badge.
            if (user.getLeave() > 0) {
                tvLeaveNum.setVisibility(View.VISIBLE);
                tvLeaveNum.setText(user.getLeave() + "");
            } else {
                tvLeaveNum.setVisibility(View.GONE);
            }

            // Each badge is hidden at zero but its text is still set, so a count of 0 writes "0"
            // into a hidden view and a count of 3 shows "3".
            tvCarNum.setVisibility(user.getOpreateCount() > 0 ? View.VISIBLE : View.GONE);
            tvCarNum.setText(user.getOpreateCount() + "");

            tvAllyNum.setVisibility(user.getPartnerCount() > 0 ? View.VISIBLE : View.GONE);
            tvAllyNum.setText(user.getPartnerCount() + "");

            tvCustomerNum.setVisibility(user.getCustomerCount() > 0 ? View.VISIBLE : View.GONE);
            tvCustomerNum.setText(user.getCustomerCount() + "");

            tvAllyPriceApplyNum.setVisibility(user.getPriceApplyCount() > 0 ? View.VISIBLE : View.GONE);
            tvAllyPriceApplyNum.setText(user.getPriceApplyCount() + "");

            tvApplyNum.setVisibility(user.getUserInvoiceApplyCount() > 0 ? View.VISIBLE : View.GONE);
            tvApplyNum.setText(user.getUserInvoiceApplyCount() + "");


            //车主
            if (user.getRoleName().equals("车主")) {
                // Car-owner layout: the car and driver rows are shown, employment shows only when
                // the recruit switch is 1, and the job-wanted, invite and car-owner rows are
                // hidden. The driver branch below mirrors this.
                tvDriverNum.setVisibility(user.getDriverNum() > 0 ? View.VISIBLE : View.GONE);
                // For example, a driverNum of 4 shows "共4人", while 0 hides the view.
                tvDriverNum.setText("共" + user.getDriverNum() + "人");
                cl_car.setVisibility(View.VISIBLE);
                cl_driver.setVisibility(View.VISIBLE);
                if (UserSession.getRecruitSwitch() == 1) {
                    cl_employ.setVisibility(View.VISIBLE);
                } else {
                    cl_employ.setVisibility(View.GONE);
                }
                cl_job_want.setVisibility(View.GONE);
                cl_invite.setVisibility(View.GONE);
                cl_carowner.setVisibility(View.GONE);
                tvIdentity2.setText("车主");
                tvSwitchTitle.setText("切换为驾驶员");
            } else {//司机
                // Owner name is written only when non-null, so a null keeps the previous text in
                // the view.
                if (user.getOwnerName() != null) {
                    tvCarOwnerName.setText(user.getOwnerName());
                }
                // Invite badge follows the same rule as the other badges: visible with the count
                // only when it is positive.
                if (user.getInviteInfo() > 0) {
                    tvInviteNum.setVisibility(View.VISIBLE);
                    tvInviteNum.setText(user.getInviteInfo() + "");
                } else {
                    tvInviteNum.setVisibility(View.GONE);
                }

                cl_car.setVisibility(View.GONE);
                cl_driver.setVisibility(View.GONE);
                cl_employ.setVisibility(View.GONE);
                // For drivers the recruit switch controls the job-wanted row instead of the
                // employment row, which is always hidden here.
                if (UserSession.getRecruitSwitch() == 1) {
                    cl_job_want.setVisibility(View.VISIBLE);
                } else {
                    cl_job_want.setVisibility(View.GONE);
                }
                cl_invite.setVisibility(View.VISIBLE);
                cl_carowner.setVisibility(View.VISIBLE);
                tvIdentity2.setText("驾驶员");
                tvSwitchTitle.setText("切换为车主");
            }

        }
    }

    /**
     * Picks the displayed name by current role: role code 5 shows the company name (coName), and
     * every other code shows userName.
     */
    public void updateRealName() {
        if (UserSession.getUser().getCurrentRole() == 5) {
            tvRealName.setText(UserSession.getUser().getCoName());
        } else {
            tvRealName.setText(UserSession.getUser().getUserName());
        }
    }

    /**
     * Delivered on the main thread, so it can touch views directly. Five messages trigger a reload
     * without the loading dialog. "logout" only swaps the header for the login prompt without
     * clearing its fields, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("refresh") || messageEvent.getMessage().equals("certificateWithCarOwnerSuccess")
                || messageEvent.getMessage().equals("certificateWithDriverSuccess") || messageEvent.getMessage().equals("dealInviteSuccess")
                || messageEvent.getMessage().equals("refreshMine")) {
            loadData(false);
        } else if (messageEvent.getMessage().equals("logout")) {
            groupUserInfo.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns this view as the contract type; getPresenter relies on it.
     */
    public MineViewContract getView() {
        return this;
    }

    /**
     * The host context is cast to BaseActivity, so this view must sit inside one or the cast
     * throws ClassCastException. The shared disposable lets onDestroy cancel the request in
     * flight.
     */
    public void loadData(boolean isShowLoading) {
        PermissionHelper.requestData((BaseActivity) getContext(), disposable, isShowLoading, new PermissionHelper.LoadCallback() {
            @Override
            public void onSuccess() {
                // The refresh indicator stops before the UI update, even when the load did not
                // come from a pull.
                refresh_layout.finishRefresh();
                updateUserInfo();
            }

            @Override
            public void onFailure() {
                // On failure the screen keeps the data from the last successful load, and only the
                // indicator is stopped.
                refresh_layout.finishRefresh();
            }
        });
    }


}
