/*
 * Drives the main tabbed screen. initView lays out role-specific tabs, registers for EventBus
 * messages and adds all six tab fragments to one container at once, then switches between them by
 * show and hide. It also asks the presenter for pending status, unread count and a version report,
 * and starts location if permission is already granted. The shown tab is tracked by currentTab and
 * each tab TextView's selected flag; the static fragments list is indexed by the same numbers (0
 * home to 5 mine). A location fix is enriched with the IP and submitted through the presenter, and
 * an update dialog can download and install a new APK.
 */
package com.syririo.linahu.aliowner.module.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.FragmentUtils;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.User;
import com.syririo.linahu.aliowner.bean.Version;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.certificate.carowner.certificate.CertificateCarOwnerActivity;
import com.syririo.linahu.aliowner.module.main.fragment.enter.EnterViewDelegate;
import com.syririo.linahu.aliowner.module.main.fragment.home.HomeFragment;
import com.syririo.linahu.aliowner.module.main.fragment.message.MessageFragment;
import com.syririo.linahu.aliowner.module.main.fragment.mine.MineFragment;
import com.syririo.linahu.aliowner.module.main.fragment.order.carowner.CarOwnerOrderDelegate;
import com.syririo.linahu.aliowner.module.main.fragment.order.driver.OrderDriverFragment;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.BadgeUtil;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.IpHelper;
import com.syririo.linahu.aliowner.util.LoadingDialogUtil;
import com.syririo.linahu.aliowner.util.LocationHelper;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.PermissionHelper;
import com.syririo.linahu.aliowner.util.SpUtil;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;
import com.syririo.linahu.aliowner.widget.UpdateDialog;
import com.syririo.linahu.aliowner.widget.WarnDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the activity's view delegate and as the MainMvpView the presenter calls back into.
 */
public class MainView extends BaseActivityView implements MainMvpView {

    /**
     * Tab buttons filled in by MainView_ViewBinding; their selected state marks the one active
     * tab.
     */
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.tv_order_driver)
    TextView tvOrderDriver;

    /**
     * ivNewMessage shows for a nonzero unread count; ivNewHandle shows when the user's four
     * pending counters sum above zero.
     */
    @BindView(R.id.iv_new_message)
    ImageView ivNewMessage;
    @BindView(R.id.iv_new_handle)
    ImageView ivNewHandle;

    /**
     * Assigned in initView just before initFragments, which passes it to FragmentUtils.add.
     */
    private FragmentManager fragmentManager;
    /**
     * Static, so it is shared by every MainView instance. initFragments clears it before
     * refilling, so a second setup does not stack a second set of six. Its indices are the tab
     * numbers used by currentTab and FragmentUtils.showHide.
     */
    static final List<Fragment> fragments = new ArrayList<>();

    /**
     * Read by selectCurrentTab and FragmentUtils.add during setup; starting at 0 opens the screen
     * on home.
     */
    int currentTab = 0;               // 当前tab
    MainPresenter presenter;          // 主页Presenter

    /**
     * Created in initView before bindTabClicks captures it for PermissionHelper. addDisposable and
     * navigateByRole add to it.
     */
    CompositeDisposable disposables;

    /**
     * Created on the first startLocation call and reused after that.
     */
    private LocationHelper locationHelper;

    /**
     * authDialog is built once in initView. updateDialog is rebuilt on each showUpdateDialog call
     * and re-shown by downloadApk when a type "1" update fails.
     */
    ConfirmDialog authDialog;
    WarnDialog warnDialog;
    UpdateDialog updateDialog;


    /**
     * Keeps the presenter that initView, onResume and onEvent call.
     */
    public MainView(Activity context, MainPresenter presenter) {
        super(context);

        this.presenter = presenter;

    }

    /**
     * Reads versionName of this app's own package. Any lookup exception is caught and the empty
     * string is returned, and initView reports that value as is.
     */
    private String getVersionName() {
        // 获取packagemanager的实例
        PackageManager packageManager = getActivity().getPackageManager();

        String versionName = "";
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (Exception e) {
        }

        return versionName;
    }


    /**
     * Builds one instance of each tab fragment in tab-number order, syncs the tab highlight to
     * currentTab, then adds all six to R.id.fragment_home in one FragmentUtils.add call with
     * currentTab as the one shown. Later switches therefore only toggle visibility. The tags array
     * is paired with the fragments list index by index, so both must keep the same order.
     */
    private void initFragments() {
        // 初始化各个页面
        HomeFragment homeFragment = new HomeFragment();
        EnterViewDelegate enterFragment = new EnterViewDelegate();
        CarOwnerOrderDelegate orderFragment = new CarOwnerOrderDelegate();
        OrderDriverFragment orderFragmentDriver = new OrderDriverFragment();
        MessageFragment messageFragment = new MessageFragment();
        MineFragment mineFragment = new MineFragment();
        // 将页面添加进集合
        fragments.clear();
        fragments.add(homeFragment);        // 0 首页
        fragments.add(enterFragment);       // 1 入驻
        fragments.add(orderFragment);       // 2 车主订单
        fragments.add(orderFragmentDriver); // 3 司机订单
        fragments.add(messageFragment);     // 4 消息
        fragments.add(mineFragment);        // 5 我的
        // 重置tab状态
        resetTabSelection();
        // 选中当前选项卡
        selectCurrentTab();
        // 初始化Fragment在容器的位置，一次性添加所有Fragment，利用显示与隐藏实现切换的效果
        String[] tags = new String[]{"homeFragment", "enterFragment", "orderFragment", "orderFragmentDriver", "messageFragment", "mineFragment"};
        FragmentUtils.add(fragmentManager, fragments, R.id.fragment_home, tags, currentTab);
    }


    /**
     * Setup order matters: disposables must exist before bindTabClicks captures it, and
     * fragmentManager before initFragments uses it. The EventBus registration made here is undone
     * in onDestroy.
     */
    @Override
    protected void initView() {
        super.initView();

        getActivity().hideStatusBar();

        disposables = new CompositeDisposable();

        // 绑定角色视图
        bindRoleViews();

        //注册消息接受
        EventBus.getDefault().register(this);

        //设置底部tabBar的图标
        Drawable drawable1 = getActivity().getResources().getDrawable(R.drawable.ic_tab1);
        // setCompoundDrawables draws with the drawable's existing bounds, unlike the
        // WithIntrinsicBounds variant, so each icon is sized here to 40 by 40 pixels.
        drawable1.setBounds(0, 0, 40, 40);
        tvHome.setCompoundDrawables(null, drawable1, null, null);

        Drawable drawable2 = getActivity().getResources().getDrawable(R.drawable.ic_tab2);
        drawable2.setBounds(0, 0, 40, 40);
        tvEnter.setCompoundDrawables(null, drawable2, null, null);

        Drawable drawable3 = getActivity().getResources().getDrawable(R.drawable.ic_tab3);
        drawable3.setBounds(0, 0, 40, 40);
        tvOrder.setCompoundDrawables(null, drawable3, null, null);

        // The driver order tab reuses the order icon ic_tab3.
        Drawable drawable33 = getActivity().getResources().getDrawable(R.drawable.ic_tab3);
        drawable33.setBounds(0, 0, 40, 40);
        tvOrderDriver.setCompoundDrawables(null, drawable33, null, null);

        Drawable drawable4 = getActivity().getResources().getDrawable(R.drawable.ic_tab4);
        drawable4.setBounds(0, 0, 40, 40);
        tvMessage.setCompoundDrawables(null, drawable4, null, null);

        Drawable drawable5 = getActivity().getResources().getDrawable(R.drawable.ic_tab5);
        drawable5.setBounds(0, 0, 40, 40);
        tvMine.setCompoundDrawables(null, drawable5, null, null);

        tvHome.setSelected(true);

        fragmentManager = getActivity().getSupportFragmentManager();

        // 初始化各个页面
        initFragments();

        //认证信息弹框
        authDialog = new ConfirmDialog(getActivity(), "前往认证身份", "取消", true);
        // The listener receives every click in the dialog. Only the confirm view tv_sure opens
        // CertificateCarOwnerActivity, passing the current user's auth state through put2.
        authDialog.setTitle("抱歉，您还未进行身份认证，无法入驻车辆！");
        authDialog.setListener(v -> {
            if (v.getId() == R.id.tv_sure) {
                IntentHelper.from(getActivity())
                        .put2(UserSession.getUser().getAuthState())
                        .to(CertificateCarOwnerActivity.class)
                        .start();
            }
        });

        warnDialog = new WarnDialog(getActivity(), true);

        //点击事件
        bindTabClicks();

        // These three presenter requests run once at setup. onResume repeats the unread-count
        // load, and the refresh event repeats both loads.
        presenter.loadHandleStatus();

        //上传版本信息
        presenter.reportAppInfo(getVersionName(),"android_tajian_owner");

        //角标数量
        presenter.loadUnreadCount();

        // 检查定位权限
        checkLocationPermission();

    }

    /**
     * Returns this object itself, which is a BaseView through MainMvpView.
     */
    @Override
    public BaseView getBaseView() {
        getView();
        return this;
    }

    public MainMvpView getView() {
        return MainView.this;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the fragment at index 0 receives activity results here.
        fragments.get(0).onActivityResult(requestCode, resultCode, data); // 首页扫码结果
    }

    @Override
    public void onResume() {
        // Each return to the screen refreshes the unread count and resets both the stored
        // badgeCount value and the launcher icon badge to 0.
        super.onResume();

        presenter.loadUnreadCount();

        SpUtil.put(getActivity(), "badgeCount", 0);
        BadgeUtil.setBadgeCount(0, getActivity(), null);

    }

    //初始化选项卡状态
    public void resetTabSelection() {
        // Clears all six tabs, including hidden ones, so a caller can then select exactly one.
        tvHome.setSelected(false);
        tvEnter.setSelected(false);
        tvOrder.setSelected(false);
        tvMessage.setSelected(false);
        tvMine.setSelected(false);
        tvOrderDriver.setSelected(false);
    }

    //开启定位
    public void startLocation() {
        // Each call re-inits and starts the same helper and installs a callback. The callback
        // builds a payload only on success, then calls stop whatever the outcome, so one call ends
        // after its first result.
        if (locationHelper == null) {
            locationHelper = new LocationHelper(getActivity());
        }

        locationHelper.init();

        locationHelper.start();

        locationHelper.setLocationCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationResult(double longitude, double latitude, AMapLocation amapLocation, boolean isSuccess, String message) {
                // On success the object carries longitude, latitude, prov, city, area and address
                // from the AMap result; uploadLocation then adds ip and userFrom.
                JsonObject jsonObject = new JsonObject();

                if (isSuccess) {
                    Log.e("--->", "longitude" + longitude + "\nlatitude" + latitude + "\nisSucdess" + isSuccess + "\naddress" + message);
                    Log.e("--->", amapLocation.getProvince() + "\n" + amapLocation.getCity() + "\n" + amapLocation.getDistrict());

                    jsonObject.addProperty("longitude", longitude);
                    jsonObject.addProperty("latitude", latitude);
                    jsonObject.addProperty("prov", amapLocation.getProvince());
                    jsonObject.addProperty("city", amapLocation.getCity());
                    jsonObject.addProperty("area", amapLocation.getDistrict());
                    jsonObject.addProperty("address", amapLocation.getAddress());

                    uploadLocation(jsonObject);
                }

                locationHelper.stop();
            }
        });
    }

    /**
     * Only checks coarse location; it never asks for it. If the permission is not yet granted,
     * location is not started.
     */
    public void checkLocationPermission() {
        // 判断是否开启定位权限
        com.tbruyelle.rxpermissions2.RxPermissions permission = new com.tbruyelle.rxpermissions2.RxPermissions(getActivity());
        if (permission.isGranted("android.permission.ACCESS_COARSE_LOCATION")) {
            startLocation();
        }
    }

    //获取定位权限
    public void requestLocationPermission() {
        // Requests coarse location. When granted, it switches to the enter tab at index 1; on
        // denial it shows only a toast pointing to settings.
        com.tbruyelle.rxpermissions2.RxPermissions permission = new com.tbruyelle.rxpermissions2.RxPermissions(getActivity());
        permission.request(new String[]{"android.permission.ACCESS_COARSE_LOCATION"})
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            resetTabSelection();
                            tvEnter.setSelected(true);
                            currentTab = 1;

                            // Shows fragment 1 directly, without the token check that the enter
                            // tab click performs.
                            FragmentUtils.showHide(1, fragments);
                        } else {
                            ToastUtil.show("定位权限被禁用，请在设置中打开权限再使用");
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

    // 绑定角色视图,不同用户显示及隐藏功能
    public void bindRoleViews() {

        // Caches the session user in the field user. A non-null user whose role name is not "车主"
        // gets the driver layout: enter and order tabs hidden, driver order tab shown, message
        // badge right margin 32dp. A null user or that role gets the owner layout with a 22dp
        // margin. The refresh event runs this again, so the tabs follow role changes.
        user = UserSession.getUser();

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivNewMessage.getLayoutParams();
        if (user != null && !user.getRoleName().equals("车主")) {
            tvEnter.setVisibility(View.GONE);
            tvOrder.setVisibility(View.GONE);
            tvOrderDriver.setVisibility(View.VISIBLE);
            //设置消息角标的位置
            layoutParams.setMargins(0, 5, MoneyFormatter.dpToPx(getActivity(), 32), 0);
            ivNewMessage.setLayoutParams(layoutParams);
        } else {
            tvEnter.setVisibility(View.VISIBLE);
            tvOrder.setVisibility(View.VISIBLE);
            tvOrderDriver.setVisibility(View.GONE);
            //设置消息角标的位置
            layoutParams.setMargins(0, 5, MoneyFormatter.dpToPx(getActivity(), 22), 0);
            ivNewMessage.setLayoutParams(layoutParams);

        }
    }

    // 绑定导航点击
    public void bindTabClicks() {
        // 首页
        tvHome.setOnClickListener((v) -> {
            // Home switches locally with no request. The other tabs first check the session token
            // or fetch user info.
            resetTabSelection();
            tvHome.setSelected(true);
            currentTab = 0;

            FragmentUtils.showHide(currentTab, fragments);
        });

        // 入驻
        tvEnter.setOnClickListener((v) -> {
            // Without a token the user goes to OwnerHelper.startAuth. With one,
            // PermissionHelper.requestAuth receives the shared disposables and an AuthClickHandler
            // built on this view.
            if (UserSession.getToken() == null) {
                OwnerHelper.startAuth(getActivity());
            } else {
                PermissionHelper.requestAuth(getActivity(), disposables, new AuthClickHandler(this));
            }

        });

        // 订单
        tvOrder.setOnClickListener((v) -> {

            // Order, message and mine go through navigateByRole with 0, 1 and 2, which switches
            // tab only after a user-info request succeeds.
            navigateByRole(0);

        });

        // 司机订单
        tvOrderDriver.setOnClickListener((v) -> {
            // Checks the token locally and, when one is present, switches to index 3 without a
            // network call.
            if (UserSession.getToken() == null) {
                OwnerHelper.startAuth(getActivity());
            } else {
                resetTabSelection();
                tvOrderDriver.setSelected(true);
                currentTab = 3;
                FragmentUtils.showHide(currentTab, fragments);
            }


        });

        // 消息
        tvMessage.setOnClickListener((v) -> {

            navigateByRole(1);
        });

        // 我的
        tvMine.setOnClickListener((v) -> {

            navigateByRole(2);
        });

    }

    // 选中当前
    public void selectCurrentTab() {
        // Maps currentTab 0 to 5 onto its tab view; any other value selects nothing. initFragments
        // calls it right after resetTabSelection.
        switch (currentTab) {
            case 0:
                tvHome.setSelected(true);
                break;
            case 1:
                tvEnter.setSelected(true);
                break;
            case 2:
                tvOrder.setSelected(true);
                break;
            case 3:
                tvOrderDriver.setSelected(true);
                break;
            case 4:
                tvMessage.setSelected(true);
                break;
            case 5:
                tvMine.setSelected(true);
                break;
            default:
        }
    }

    // 前往首页
    public void gotoHome() {
        // Called on the logout event; shows fragment 0 and highlights home.
        resetTabSelection();
        tvHome.setSelected(true);
        FragmentUtils.showHide(0, fragments);
    }

    //前往消息
    public void gotoMessage() {
        // Each of these goto methods puts currentTab, the highlighted tab and the shown fragment
        // on the same index, here 4.
        resetTabSelection();
        tvMessage.setSelected(true);
        currentTab = 4;
        FragmentUtils.showHide(4, fragments);
    }

    //前往我的
    public void gotoMine() {
        resetTabSelection();
        tvMine.setSelected(true);
        currentTab = 5;
        FragmentUtils.showHide(5, fragments);
    }

    //前往订单
    public void gotoOrder() {
        resetTabSelection();
        tvOrder.setSelected(true);
        currentTab = 2;
        FragmentUtils.showHide(2, fragments);
    }


    //消息接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Runs on the main thread. "refresh" re-applies the role layout and reloads status and
        // unread count. "receiveNewMessage" and "watchMessage" reload only the status. "logout"
        // returns home, and other actions are ignored. A null action throws NullPointerException
        // at the first equals call.
        if (event.getAction().equals("refresh")) {
            System.out.println("====onEvent====refresh=====");
            bindRoleViews();
            presenter.loadHandleStatus();
            presenter.loadUnreadCount();

        } else if (event.getAction().equals("receiveNewMessage") || event.getAction().equals("watchMessage")) {
            presenter.loadHandleStatus();
        } else if (event.getAction().equals("logout")) {
            gotoHome();
        }
    }

    @Override
    public void showNewMessageBadge(int count) {
        // Any nonzero count, negative included, shows the badge; only 0 hides it.
        ivNewMessage.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showNewHandleBadge(User user) {
        // Sums four counters from the user. For example, 0 + 2 + 0 + 0 = 2 shows the badge, while
        // all zeros hide it.
        ivNewHandle.setVisibility(user.getLeave()
                + user.getOpreateCount()
                + user.getCustomerCount()
                + user.getPartnerCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Set by bindRoleViews from the session. The onNext parameter in navigateByRole shadows it.
     */
    User user;

    /**
     * Fetches the IP asynchronously, then writes ip and userFrom 4 into the passed object itself
     * and nests it under addressInfo. submitLocation receives {"addressInfo": {longitude,
     * latitude, prov, city, area, address, ip, userFrom}}.
     */
    public void uploadLocation(JsonObject addressJson) {
        IpHelper.getIp(new IpHelper.IpCallback() {
            @Override
            public void onIp(String ip) {
                System.out.println("==========ip========" + ip);

                JsonObject jsonObject = new JsonObject();

                addressJson.addProperty("ip", ip);
                addressJson.addProperty("userFrom", 4);
                jsonObject.add("addressInfo", addressJson);
                System.out.println("=================" + jsonObject.toString() + "=================");
                presenter.submitLocation(jsonObject);

            }
        });
    }

    /**
     * Shows a loading dialog at "0%" before asking for storage write permission. When granted, an
     * OkGo GET of version.getUrl() saves to a file, updates the dialog's percentage as bytes
     * arrive and installs on success. On download failure or denial the dialog is dismissed and,
     * for type "1", the update dialog is shown again so the user cannot skip it.
     */
    private void downloadApk(Version version) {
        LoadingDialogUtil.get();
        LoadingDialogUtil.show(getActivity(), "0%");


        new com.tbruyelle.rxpermissions2.RxPermissions(getActivity())
                .request(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {

                            com.lzy.okgo.request.base.Request request = com.lzy.okgo.OkGo.get(version.getUrl());
                            // Here this is the anonymous Observer, not MainView, so the request is
                            // tagged with that observer.
                            request.tag(this);
                            ((com.lzy.okgo.request.GetRequest) request)
                                    .execute(new com.lzy.okgo.callback.FileCallback() {
                                        @Override
                                        public void onSuccess(com.lzy.okgo.model.Response<File> response) {
                                            //下载成功，安装apk

                                            LoadingDialogUtil.get();
                                            LoadingDialogUtil.dismiss(getActivity());
                                            installApk(response.body());
                                        }

                                        @Override
                                        public void downloadProgress(com.lzy.okgo.model.Progress progress) {
                                            // The percentage is currentSize divided by totalSize
                                            // as a float, times 100, truncated; 512 of 2048 bytes
                                            // gives 25%. With totalSize 0 the float division
                                            // yields infinity or NaN, which the int cast turns
                                            // into Integer.MAX_VALUE or 0.
                                            super.downloadProgress(progress);

                                            //下载进度回调
                                            LoadingDialogUtil.get().setProgress((int) ((float) progress.currentSize / progress.totalSize * 100) + "%");
                                        }

                                        @Override
                                        public void onError(com.lzy.okgo.model.Response<File> response) {
                                            super.onError(response);

                                            LoadingDialogUtil.get();
                                            LoadingDialogUtil.dismiss(getActivity());

                                            //下载失败
                                            if ("1".equals(version.getType())) {
                                                // Both branches toast the same please_wait text;
                                                // only type "1" also re-opens the update dialog.
                                                ToastUtil.show(getActivity().getResources().getString(R.string.please_wait));

                                                // 强制更新时不允许关闭弹窗
                                                updateDialog.show();
                                            } else {
                                                ToastUtil.show(getActivity().getResources().getString(R.string.please_wait));
                                            }
                                        }
                                    });
                        } else {
                            LoadingDialogUtil.get();
                            LoadingDialogUtil.dismiss(getActivity());

                            ToastUtil.show("读写权限被禁用无法下载更新包");

                            if ("1".equals(version.getType())) {
                                // 强制更新时不允许关闭弹窗
                                updateDialog.show();
                            }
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


    /**
     * Lets holders of the MainMvpView interface put their subscriptions into this view's
     * CompositeDisposable.
     */
    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Requests user info with the session token first, so the tab changes only when the request
     * succeeds. Role 0 opens orders, 1 messages and 2 mine; any other value does nothing. Errors
     * go to BaseResourceObserver's own onError, and the observer is kept in disposables.
     */
    public void navigateByRole(int role) {
        Observable<User> observable = ApiClient.getInstance().getUserInfo(UserSession.getToken())
                .compose(ResponseTransformer.<User>handleResult())
                .compose(RxSchedulers.<User>getInstance().applySchedulers());

        BaseResourceObserver<User> observer = new BaseResourceObserver<User>() {
            @Override
            public void onNext(User user) {
                switch (role) {
                    case 0:
                        gotoOrder();
                        break;
                    case 1:
                        gotoMessage();
                        break;
                    case 2:
                        gotoMine();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        };

        observable.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public void showUpdateDialog(Version version) {
        // Does nothing unless version.isState() is true. Each call builds a fresh UpdateDialog
        // whose confirm starts downloadApk, shows it, then fills in version text and content. Type
        // "1" hides the cancel button; any other type shows it.
        if (version.isState()) {
            //创建一个更新提示的弹窗
            updateDialog = new UpdateDialog(getActivity()) {
                @Override
                public void onConfirm() {
                    downloadApk(version);
                }
            };
            updateDialog.show();
            updateDialog.setVersionText(getActivity().getString(R.string.version_text, version.getVersion()));
            updateDialog.setContent(version.getContent());
            if (version.getType().equals("1")) {
                updateDialog.setCancelVisibility(View.GONE);
            } else {
                updateDialog.setCancelVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 安装工具
     */
    private void installApk(File file) {
        // 安装apk文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens the downloaded file with an ACTION_VIEW intent typed as an APK package archive,
        // started in a new task.
        intent.putExtra("name", "");
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        Uri uri = null;

        String packageName = getActivity().getPackageName();
        // File Uris in intents are rejected for apps targeting Android N or later, so from N on
        // the file goes through FileProvider under authority package name plus ".fileprovider",
        // with read permission granted. The O and N branches do the same thing; older versions use
        // Uri.fromFile directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(getActivity(), packageName + ".fileprovider", file);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(getActivity(), packageName + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        getActivity().startActivity(intent);
    }

}
