/*
 * Builds and drives the home screen. It binds the views, wires clicks and pull-to-refresh to
 * presenter calls or to activity starts, and renders the data passed to showHomeInfo into the
 * entrance menu, the banners and the video list. bannerImages is shared between showBanners and
 * the banner click handler, which indexes it. disposables gathers subscriptions until
 * onDestroyView. initView must run first: it registers with EventBus and creates disposables and
 * the adapter that bindListeners relies on. Scan results come back to onActivityResult under
 * request code 273.
 */
package com.syririo.linahu.aliowner.module.main.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonObject;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;
import com.syririo.linahu.aliowner.bean.BannerImage;
import com.syririo.linahu.aliowner.bean.ModelHomeEntrance;
import com.syririo.linahu.aliowner.bean.User;
import com.syririo.linahu.aliowner.bean.Video;
import com.syririo.linahu.aliowner.bean.response.HomeInfoResponse;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.huaweiscan.DefinedActivity;
import com.syririo.linahu.aliowner.module.agent.ApplyAgentActivity;
import com.syririo.linahu.aliowner.module.carmanager.opencar.OpenCarActivity;
import com.syririo.linahu.aliowner.module.certificate.carowner.certificate.CertificateCarOwnerActivity;
import com.syririo.linahu.aliowner.module.employ.home.JobCentreActivity;
import com.syririo.linahu.aliowner.module.enter.EnterActivity;
import com.syririo.linahu.aliowner.module.project.fragment.accept.home.AcceptProjectWithHomeActivity;
import com.syririo.linahu.aliowner.module.project.fragment.send.home.SendProjectWithHomeActivity;
import com.syririo.linahu.aliowner.module.purse.transfer.TransferToOtherAccountActivity;
import com.syririo.linahu.aliowner.module.qrcode.invite.InviteUserInfoActivity;
import com.syririo.linahu.aliowner.module.qrcode.salesman.BindSalesmanActivity;
import com.syririo.linahu.aliowner.module.salecarnew.home.list.SaleCarNewActivity;
import com.syririo.linahu.aliowner.module.video.home.HomeVideoActivity;
import com.syririo.linahu.aliowner.module.webview.WebViewActivity;
import com.syririo.linahu.aliowner.util.BannerImageLoader;
import com.syririo.linahu.aliowner.util.ChatHelper;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.JsonUtil;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.PermissionHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;
import com.syririo.linahu.aliowner.widget.IndicatorView;
import com.syririo.linahu.aliowner.widget.WarnDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.pagemenulibrary.PageMenuLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeView extends BaseMvpView implements HomeMvpView {
    /**
     * Set by the constructor. It is package-visible so that EntryClickListener can reach it
     * through the factory for the talent-market entry.
     */
    HomePresenter presenter;

    /**
     * The host activity, cast from the context in initView. It is used for loading display, for
     * the auth and permission helpers, and for the scan permission request. A context that is not
     * a BaseActivity fails that cast.
     */
    BaseActivity activity;
    @BindView(R.id.iv_servicer)
    ImageView ivServicer;
    @BindView(R.id.iv_new_message)
    ImageView ivNewMessage;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_enter)
    ImageView ivEnter;
    @BindView(R.id.ll_build_car)
    LinearLayout llBuyCar;
    @BindView(R.id.pageMenu)
    PageMenuLayout<ModelHomeEntrance> pageMenu;
    @BindView(R.id.main_home_entrance_indicator)
    IndicatorView main_home_entrance_indicator;

    /**
     * Confirmation prompt built in initView. Its sure button opens identity certification with the
     * user's current auth state.
     */
    ConfirmDialog authDialog;
    WarnDialog warnDialog;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_more_video)
    LinearLayout llMoreVideo;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_talent_markets)
    LinearLayout llTalentMarkets;
    /**
     * Collects subscriptions from addDisposable and from PermissionHelper. It is created in
     * initView and disposed in onDestroyView.
     */
    CompositeDisposable disposables;
    @BindView(R.id.ll_fb_project)
    LinearLayout llFBProject;
    @BindView(R.id.ll_cj_project)
    LinearLayout llCJProject;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_more_video)
    TextView tvMoreVideo;
    /**
     * Kept by showBanners so the banner click handler can look up the title and link by the
     * clicked index.
     */
    private List<BannerImage> bannerImages;
    HomeVideoAdapter videoAdapter;
    /**
     * Rebuilt on each showHomeInfo call. Its order defines what each position means in
     * EntryClickListener.
     */
    private List<ModelHomeEntrance> entrances;

    @BindView(R.id.cl_apply_agent)
    ConstraintLayout cl_apply_agent;

    public HomeView(Context context, HomePresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void initView() {
        super.initView();
        // Paired with unregister in onDestroyView; onEvent receives events only while the view is
        // registered.
        EventBus.getDefault().register(this);
        activity = ((BaseActivity) getContext());
        // This must exist before bindListeners runs, because the scan and enter handlers pass it
        // to PermissionHelper.
        disposables = new CompositeDisposable();
        refreshLayout.setEnableLoadMore(false);
        videoAdapter = new HomeVideoAdapter();
        videoAdapter.setMaxCount(6);
        // A layout manager that refuses vertical scrolling, together with nested scrolling turned
        // off, keeps the video list from scrolling on its own.
        rv.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);
        rv.setFocusable(false);
        rv.setAdapter(videoAdapter);
        // Starts the first home-data load. The same call is repeated on pull-to-refresh, in
        // refreshData and on the video-collection event.
        presenter.loadHomeInfo();

        authDialog = new ConfirmDialog(getContext(), "前往认证身份", "取消", true);
        authDialog.setTitle("抱歉，您还未进行身份认证，无法入驻车辆！");
        // Only the sure button acts here; any other click, such as cancel, does nothing in this
        // listener.
        authDialog.setListener(v -> {
            if (v.getId() == R.id.tv_sure) {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.put(UserSession.getUser().getAuthState());
                intentHelper.to(CertificateCarOwnerActivity.class);
                intentHelper.start();
            }
        });
        warnDialog = new WarnDialog(getContext(), true);
        // bindListeners must come after the adapter is created, since it sets the video click
        // listener on it, and after disposables exists.
        bindListeners();
        updateTitleByRole();
    }

    @Override
    public BaseView asView() {
        return getHomeView();
    }

    /**
     * Undoes initView: it drops the EventBus registration and disposes the collected
     * subscriptions. The null check guards the case where initView never created the set.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (disposables != null) disposables.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count is checked again on each resume. For example, 0 hides the unread badge and 3
        // shows it.
        int unreadMsgCount = ChatClient.getInstance().chatManager().getUnreadMsgsCount();
        Log.e("unreadMsgCount", unreadMsgCount + "");
        ivNewMessage.setVisibility(unreadMsgCount == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Banner auto-play runs only between onStart and onStop, so it pauses while the screen is not
     * visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    /**
     * Asks for coarse location and opens EnterActivity only when it is granted. A refusal shows a
     * toast pointing the user to settings.
     */
    public void requestLocationAndEnter() {
        new RxPermissions((Activity) getContext())
                .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            IntentHelper intentHelper = IntentHelper.from(getContext());
                            intentHelper.to(EnterActivity.class);
                            intentHelper.start();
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


    /**
     * Shows the enter button and the first title when no user is present or the role name equals
     * the one checked here. Any other role hides the button and uses the second title. This runs
     * from initView and again on the "refresh" event.
     */
    public void updateTitleByRole() {
        User user = UserSession.getUser();
        if (null == user || user.getRoleName().equals("车主")) {
            ivEnter.setVisibility(View.VISIBLE);
            tvTitle.setText(getContext().getResources().getString(R.string.main_title));
        } else {
            ivEnter.setVisibility(View.GONE);
            tvTitle.setText(getContext().getResources().getString(R.string.main_title2));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }


    /**
     * Scan and enter both send a user without a token to auth first. Otherwise each runs
     * PermissionHelper with its own follow-up listener.
     */
    public void bindListeners() {
        // position indexes bannerImages directly. This works because showBanners builds the image
        // URL list from that same list in the same order, so image i is banner i.
        banner.setOnBannerListener(position -> {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putString("title", bannerImages.get(position).getAd_title());
            mBundle.putString("link", bannerImages.get(position).getAd_link());
            intent.putExtras(mBundle);
            getContext().startActivity(intent);
        });
        ivScan.setOnClickListener(v -> {
            if (UserSession.getToken() == null) {
                OwnerHelper.startAuth(activity);
            } else {
                PermissionHelper.check(activity, disposables, new HomeAuthClickListener(this));
            }
        });
        // Without a token the auth flow starts. With a token, a chat client that has logged in
        // before opens the service chat and clears the unread badge; otherwise it logs in, and no
        // chat opens on this click.
        ivServicer.setOnClickListener(v -> {
            if (UserSession.getToken() == null) {
                OwnerHelper.startAuthFlow();
            } else {
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    Intent intent = new IntentBuilder(getContext()).setServiceIMNumber("YOUR_SERVICE_IM_NUMBER").build();
                    getContext().startActivity(intent);
                    ivNewMessage.setVisibility(View.GONE);
                } else {
                    ChatHelper.login(getContext());
                }
            }
        });
        // Pull-to-refresh reloads everything. The spinner is stopped in showHomeInfo or in
        // finishRefresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadHomeInfo();

            }
        });
        // Play and collect clicks pass the adapter's int straight to the presenter.
        videoAdapter.setOnVideoClickListener(new HomeVideoAdapter.OnVideoClickListener() {
            @Override
            public void onPlay(int i) {
                presenter.onVideoPlay(i);
            }

            @Override
            public void onCollect(int i) {
                presenter.onVideoCollect(i);
            }
        });
        // The row and the separate more-video text both open the video list.
        llMoreVideo.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.to(HomeVideoActivity.class);
            intentHelper.start();
        });
        llBuyCar.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.to(SaleCarNewActivity.class);
            intentHelper.start();
        });
        llFBProject.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.to(SendProjectWithHomeActivity.class);
            intentHelper.start();
        });
        llCJProject.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.to(AcceptProjectWithHomeActivity.class);
            intentHelper.start();
        });
        // The talent market goes through the presenter instead of starting an activity directly,
        // as entrance position 2 does when the job centre is shown.
        llTalentMarkets.setOnClickListener(v -> {
            presenter.openTalentMarket();
        });
        ivEnter.setOnClickListener(v -> {
            if (UserSession.getToken() == null) {
                OwnerHelper.startAuth(activity);
            } else {
                PermissionHelper.check(activity, disposables, new HomeAuthClickListenerTwo(this));
            }
        });
        tvMoreVideo.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.to(HomeVideoActivity.class);
            intentHelper.start();
        });
        cl_apply_agent.setOnClickListener(v -> {
            ActivityUtils.startActivity(ApplyAgentActivity.class);
        });
    }

    /**
     * Needs both storage and camera. RxPermissions emits a single true only when every requested
     * permission is granted, and a refusal does nothing. The scanner is started from the host
     * activity with code 273, the code onActivityResult checks.
     */
    public void requestScanPermission() {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            Intent intent = new Intent(getContext(), DefinedActivity.class);
                            getHostActivity().startActivityForResult(intent, 273);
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
     * Delivered on the main thread, so the views can be changed here. Messages other than the four
     * checked are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getMessage().equals("refresh")) {
            updateTitleByRole();
        } else if (event.getMessage().equals("newHuanXinMsg")) {
            ivNewMessage.setVisibility(View.VISIBLE);
        } else if (event.getMessage().equals("readKeFuMsg")) {
            ivNewMessage.setVisibility(View.GONE);
        } else if (event.getMessage().equals("VideoCollectionOperation")) {
            presenter.loadHomeInfo();
        }
    }

    /**
     * Stores the beans for the click handler, then maps each one to its thumbnail URL in order.
     * For example, three beans give a three-image list, and tapping image 1 opens
     * bannerImages.get(1).
     */
    public void showBanners(List<BannerImage> banners) {
        this.bannerImages = banners;
        banner.setImageLoader(new BannerImageLoader());
        List<String> bannerList = new ArrayList<>();
        for (BannerImage banner1 : banners) {
            bannerList.add(banner1.getAd_thumb());
        }
        banner.setImages(bannerList);
        banner.start();
    }

    public HomeMvpView getHomeView() {
        return this;
    }

    /**
     * Ends both the refresh and load-more animations, even though load-more is disabled in
     * initView.
     */
    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshData() {
        presenter.loadHomeInfo();
    }

    /**
     * Each call rebuilds the entrances, banners and videos from the response, so a refresh
     * replaces the content and does not append to it. It also saves the job-centre flag to
     * UserSession.
     */
    @Override
    public void showHomeInfo(HomeInfoResponse response) {
        initEntrances(response.getShowJobCentre());
        UserSession.setShowJobCentre(response.getShowJobCentre());
        showBanners(response.getAdverList());
        List<Video> videos = response.getVideoList();
        videoAdapter.setData(videos);
        refreshLayout.finishRefresh();
    }

    /**
     * Builds the entrance list in click order. With showJobCentre at 1 there are five items, with
     * the talent market at index 2. With any other value there are four, and the project entries
     * move to 2 and 3, which is the mapping EntryClickListener expects. The factory carries the
     * same flag, so both sides agree.
     */
    private void initEntrances(int showJobCentre) {
        entrances = new ArrayList<>();
        entrances.add(new ModelHomeEntrance(getContext().getString(R.string.scan_sign), R.mipmap.main_scan));
        entrances.add(new ModelHomeEntrance("买车市场", R.mipmap.main_home_entrance_buycar));
        if (showJobCentre == 1) {
            entrances.add(new ModelHomeEntrance("人才市场", R.mipmap.receive_project));
        }
        entrances.add(new ModelHomeEntrance("发包工程", R.mipmap.send_project));
        entrances.add(new ModelHomeEntrance("承接工程", R.mipmap.acceptance_project));
        pageMenu.setPageDatas(entrances, new EntrancePageFactory(this, showJobCentre));
        // The indicator appears only when the entries span more than one page, and it gets one dot
        // per page.
        main_home_entrance_indicator.setVisibility(pageMenu.getPageCount() > 1 ? View.VISIBLE : View.GONE);
        main_home_entrance_indicator.setIndicatorCount(pageMenu.getPageCount());
        // Keeps the highlighted dot in step with the swiped page.
        pageMenu.setOnPageListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                main_home_entrance_indicator.setCurrentIndicator(i);
            }
        });
    }

    /**
     * A value of 0 means no vehicle has been settled, so a toast explains why the job centre stays
     * closed. Any other value opens it.
     */
    @Override
    public void openJobCentre(int showJobCenter) {
        if (showJobCenter == 0) {
            ToastUtil.show("您还没有成功入驻的车辆，无法进入人才市场");
        } else {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.to(JobCentreActivity.class);
            intentHelper.start();
        }
    }

    /**
     * Loading display belongs to the host activity set in initView.
     */
    @Override
    public void showLoading() {
        activity.showLoading();
    }


    /**
     * Subscriptions added here are disposed with the view. Once onDestroyView has disposed the
     * set, a CompositeDisposable disposes anything added later at once.
     */
    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void hideLoading() {
        activity.hideLoading();
    }

    /**
     * Only a successful result that carries data is read; cancelled scans and other request codes
     * return quietly.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // 273 is the request code used when starting the scanner
            if (requestCode == 273) {
                try {
                    // A missing field throws inside the try block. For example, a payload without
                    // "mobile" fails at getAsString on the null that get returns, and the user
                    // sees the parse-error toast instead of a crash.
                    String qrCode = data.getStringExtra("scanResult");
                    JsonObject dataJson = JsonUtil.parse(qrCode);
                    int type = dataJson.get("type").getAsInt();
                    // Type 0 opens a transfer to the scanned user with account, name and amount.
                    // Type 1 opens a vehicle, 3 an invite and 4 salesman binding, and the last two
                    // receive the whole JSON object. Any other type does nothing.
                    if (type == 0) {
                        int userId = dataJson.get("userId").getAsInt();

                        double money = dataJson.get("money").getAsDouble();
                        String headImage = dataJson.get("headImage").getAsString();
                        String account = dataJson.get("mobile").getAsString();
                        String payeeName = dataJson.get("userName").getAsString();
                        Bundle bundle = new Bundle();
                        bundle.putString("account", account);
                        bundle.putString("name", payeeName);
                        bundle.putDouble("money", money);
                        bundle.putInt("TYPE", 0);
                        ActivityUtils.startActivity(bundle, TransferToOtherAccountActivity.class);
                    } else if (type == 1) {
                        int vehicleId = dataJson.get("vehicleId").getAsInt();
                        IntentHelper intentHelper = IntentHelper.from(getContext());
                        intentHelper.put(vehicleId);
                        intentHelper.to(OpenCarActivity.class);
                        intentHelper.start();
                    } else if (type == 3) {
                        IntentHelper intentHelper = IntentHelper.from(getContext());
                        intentHelper.put(dataJson);
                        intentHelper.to(InviteUserInfoActivity.class);
                        intentHelper.start();
                    } else if (type == 4) {
                        IntentHelper intentHelper = IntentHelper.from(getContext());
                        intentHelper.put(dataJson);
                        intentHelper.to(BindSalesmanActivity.class);
                        intentHelper.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show("数据解析错误");
                }
            }
        }
    }
}
