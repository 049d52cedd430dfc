/*
 * Displays the current user's bound salesman. The presenter switches the status view between its
 * states, and showSalesmanInfo fills in the content. initView sets up the toolbar, starts the
 * first load and wires the retry action to reload. A response with a mobile number shows the data
 * layout and the "yes" image; any other response shows the empty layout and the "not" image.
 */
package com.syririo.linahu.aliowner.module.qrcode.salesman.info;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.SalesmanInfo;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Switches between loading, content, no-network and error states, and inside content between a
 * bound and an unbound layout.
 */
public class SalesmanInfoView extends BaseActivityView<SalesmanInfoViewContract> implements SalesmanInfoViewContract {
    private SalesmanInfoPresenter presenter;
    /**
     * Holds the load subscriptions and is disposed in onDestroy so that pending requests stop.
     */
    private CompositeDisposable disposables;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_name_pre)
    TextView tvNamePre;
    @BindView(R.id.tv_mobile_pre)
    TextView tvMobilePre;
    @BindView(R.id.cl_data)
    ConstraintLayout clData;
    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;
    @BindView(R.id.iv_bg)
    ImageView ivBg;

    public SalesmanInfoView(Activity activity, SalesmanInfoPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void initView() {
        super.initView();
        disposables = new CompositeDisposable();

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("详细信息");
        toolBar.setBackListener(v -> getActivity().finish());

        // This must stay after the CompositeDisposable is created, because loadData passes its
        // subscription to addDisposable right away.
        presenter.loadData(true);

        // Retry passes true, so the loading state shows again before each new request.
        multiple_status_view.setOnRetryClickListener(v -> presenter.loadData(true));
    }

    @Override
    public SalesmanInfoViewContract getView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
    public void showSalesmanInfo(SalesmanInfo salesmanInfo) {
        // a salesman without a mobile number counts as no salesman bound
        if (salesmanInfo.getMobile() != null) {
            tvNamePre.setText("业务员姓名：");
            tvMobilePre.setText("业务员手机号：");
            clData.setVisibility(View.VISIBLE);
            clNoData.setVisibility(View.GONE);
            tvMobile.setText(salesmanInfo.getMobile());
            tvName.setText(salesmanInfo.getUser_name());
            ivBg.setImageResource(R.drawable.state_yes);
        } else {
            clData.setVisibility(View.GONE);
            clNoData.setVisibility(View.VISIBLE);
            ivBg.setImageResource(R.drawable.state_not);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activty_salesman_info;
    }
}
