/*
 * Renders the personal QR page: a header sized to the status bar, the user's name, mobile and
 * avatar taken from the session, and a status container that switches between loading, content,
 * no-network and error. initView fills the user fields and asks the presenter to load the code.
 * The presenter calls back into the show methods and registers each request through addDisposable.
 * The returned code arrives as Base64 image data and is displayed as Glide's placeholder and error
 * image, and destroying the view disposes every registered request.
 */
package com.syririo.linahu.aliowner.module.qrcode;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.constraint.ConstraintLayout;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.QRCode;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.ScreenHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.SoftReference;

/**
 * 个人二维码
 */
public class MineQRCodeView extends BaseActivityView implements MineQRCodeViewContract {
    /**
     * Holds every request the presenter registers; it is created in initView and disposed in
     * onDestroy.
     */
    private CompositeDisposable disposables;
    private MineQRCodePresenter presenter;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    public MineQRCodeView(Activity activity, MineQRCodePresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @BindView(R.id.view_head)
    View viewHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.iv_qr_code)
    ImageView ivQRCode;
    @BindView(R.id.ivHeadImage)
    ImageView ivHeadImage;


    @Override
    protected void initView() {
        super.initView();
        int statusBarHeight = ScreenHelper.getStatusBarHeight(new SoftReference<Context>(getActivity()));
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHead.getLayoutParams();
        // The spacer view gets exactly the status bar's height, so the content below it starts
        // under the bar.
        layoutParams.height = statusBarHeight;
        viewHead.setLayoutParams(layoutParams);
        ivBack.setOnClickListener(v -> {
            getActivity().finish();
        });
        // Must exist before loadQRCode below, because the presenter registers its request through
        // addDisposable straight away.
        disposables = new CompositeDisposable();
        tvMobile.setText(UserSession.getUser().getMobile());
        // Role 5 shows the company name; every other role shows the user name.
        tvName.setText(UserSession.getUser().getCurrentRole() == 5 ? UserSession.getUser().getCoName() : UserSession.getUser().getUserName());
        // The avatar is loaded only when the session has a head image.
        if (UserSession.getUser().getHeadImage() != null) {
            GlideUtils.loadCircle(getActivity(), UserSession.getUser().getHeadImage(), ivHeadImage);

        }
        presenter.loadQRCode();

        // Retry runs the same load again, which shows loading once more and registers another
        // request.
        multiple_status_view.setOnRetryClickListener(v -> {
            presenter.loadQRCode();
        });
    }

    @Override
    public MineQRCodeViewContract getView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels any request still running, so no callback reaches this view after it
        // is destroyed.
        disposables.dispose();
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void showContent() {
        multiple_status_view.showContent();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void showQRCode(QRCode qrCode) {
        // The img field is Base64 text; it is decoded to bytes and then turned into a Bitmap.
        Bitmap bitmap = MoneyFormatter.bytesToBitmap(Base64.decode(qrCode.getImg(), Base64.DEFAULT));
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        // Placeholder and error both use the decoded code, so it shows while the request runs and
        // stays shown after the request fails.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(drawable)
                .placeholder(drawable);
        RequestManager with = Glide.with(getActivity());
        // These options become the defaults of the activity's request manager, so the load below
        // uses them.
        with.applyDefaultRequestOptions(requestOptions);
        // 无效地址使加载失败，从而显示二维码图片
        with.load("https://" + System.currentTimeMillis()).into(ivQRCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_qr_code;
    }
}
