/*
 * Shows the name and mobile number of a salesman passed in through the starting intent, and lets
 * the user bind that salesman with one button. initView sets up the toolbar, fills the fields from
 * the intent's JSON and forwards the button tap to the presenter. The view also serves the
 * presenter's loading, close and disposable calls. Every subscription the presenter hands over is
 * kept in one CompositeDisposable, which is disposed in onDestroy.
 */
package com.syririo.linahu.aliowner.module.qrcode.salesman;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BindSalesmanView extends BaseActivityView<BindSalesmanViewContract> implements BindSalesmanViewContract {
    /**
     * Created in initView, so addDisposable and onDestroy rely on initView having run first.
     */
    private CompositeDisposable disposables;
    private BindSalesmanPresenter presenter;

    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.tv_realName)
    TextView tvRealName;
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_companyName)
    LinearLayout llCompanyName;
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;

    /**
     * JSON object read from the launching intent. If the key userName, mobile or userId is
     * missing, get returns null and initView fails with a NullPointerException.
     */
    private com.google.gson.JsonObject userInfo;

    public BindSalesmanView(Activity activity, BindSalesmanPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    @Override
    protected void initView() {
        super.initView();
        disposables = new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setBackListener(v -> getActivity().finish());
        toolBar.setTitle("业务员信息");

        userInfo = IntentHelper.from(getActivity()).get(com.google.gson.JsonObject.class);
        tvRealName.setText(userInfo.get("userName").getAsString());
        tvMobile.setText(userInfo.get("mobile").getAsString());
        // userId is read as an int and widened to the long that bindSalesman takes, so 42 becomes
        // 42L.
        int salesmanId = userInfo.get("userId").getAsInt();
        btnAdd.setOnClickListener(v -> presenter.bindSalesman(salesmanId));
    }

    @Override
    public BindSalesmanViewContract getView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops any bind request still in flight, so its callbacks do not reach a
        // finished activity.
        disposables.dispose();
    }

    @Override
    public void hideLoading() {
        getActivity().hideLoadingDialog();
    }

    @Override
    public void showLoading() {
        getActivity().showLoadingDialog();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_salesman;
    }
}
