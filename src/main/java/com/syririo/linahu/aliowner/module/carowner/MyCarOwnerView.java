/*
 * Serves as both the screen layout and the MvpView that the presenter calls back into. initViews
 * builds the toolbar, starts the first load and attaches the listeners. Later results arrive
 * through showCarOwner, showNoNetwork or showError. The last owner shown is kept so the complaint
 * button can send its id.
 */
package com.syririo.linahu.aliowner.module.carowner;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.MyCarOwner;
import com.syririo.linahu.aliowner.module.carowner.history.HistoryCarOwnerActivity;
import com.syririo.linahu.aliowner.module.complain.add.ComplainActivity;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Shows the current car owner. It switches the MultipleStatusView between content, empty,
 * no-network and error states.
 */
public class MyCarOwnerView extends BaseActivityView<MyCarOwnerMvpView> implements MyCarOwnerMvpView {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.ivHeadImg)
    ImageView ivHeadImg;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.tvContractTerm)
    TextView tvContractTerm;
    @BindView(R.id.tvCarPlateNum)
    TextView tvCarPlateNum;
    @BindView(R.id.tvHasSafe)
    TextView tvHasSafe;
    @BindView(R.id.llToSafePicture)
    LinearLayout llToSafePicture;
    /**
     * Owns the presenter's request disposables. It is created in initViews before loadCarOwner,
     * because that call adds to it straight away.
     */
    CompositeDisposable compositeDisposable;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.btnComplain)
    Button btnComplain;
    MyCarOwner carOwner;
    MyCarOwnerPresenter presenter;

    public MyCarOwnerView(Activity activity, MyCarOwnerPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void initViews() {
        super.initViews();
        compositeDisposable = new CompositeDisposable();
        ToolBarHelper.ToolBar tb = ToolBarHelper.create(getContentView());
        tb.setTitle("我的车主");
        tb.setBackListener(view -> {
            getActivity().finish();
        });

        tb.setTextWithListener("历史车主", view -> {
            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.to(HistoryCarOwnerActivity.class);
            intentHelper.start();
        });

        // This call must stay after compositeDisposable is created, or addDisposable would find it
        // null.
        presenter.loadCarOwner();
        setListeners();
    }

    @Override
    public BaseView getView() {
        return getMvpView();
    }


    public void setListeners() {

        // Retry runs the same load again, and the result replaces whatever state is currently
        // shown.
        multiple_status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadCarOwner();
            }
        });

        // carOwner is set only in showCarOwner. A tap before data has loaded is ignored.
        btnComplain.setOnClickListener(view -> {
            if (carOwner == null) {
                return;
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", carOwner.getId());
            // The screen being opened receives the owner's id and the fixed role value 1.
            jsonObject.addProperty("role", 1);
            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.putJson(jsonObject);
            intentHelper.to(ComplainActivity.class);
            intentHelper.start();


        });

    }

    @Override
    public void showCarOwner(MyCarOwner item) {
        this.carOwner = item;
        // An owner with a null userName shows the empty state, even if its other fields are set.
        if (item.getUserName() != null) {
            multiple_status_view.showContent();
            if (item.getHeader() != null)
                GlideUtils.loadHeadImage(getActivity(), item.getHeader(), ivHeadImg);
            tvMobile.setText(item.getMobile());
            tvRealName.setText(item.getUserName());
            // The begin and end values are joined with 至. A null value prints as the text null.
            tvContractTerm.setText(item.getContractBeginTime() + "至" + item.getContractEndTime());
            if (item.getLicensePlate() != null) {
                tvCarPlateNum.setText(item.getLicensePlate());
            } else {
                tvCarPlateNum.setText("暂无车辆");
            }
            // The insurance row is shown only when a photo path exists. Otherwise it is hidden and
            // the field reads 无.
            if (item.getInsurancePhoto() != null) {
                tvHasSafe.setText("有");
                llToSafePicture.setVisibility(View.VISIBLE);
            } else {
                tvHasSafe.setText("无");
                llToSafePicture.setVisibility(View.GONE);
            }
        } else
            multiple_status_view.showEmpty();
    }

    /**
     * Returns this object, which is also what getView returns to the base class.
     */
    public MyCarOwnerMvpView getMvpView() {
        return this;
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_car_owner;
    }

    @Override
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

}
