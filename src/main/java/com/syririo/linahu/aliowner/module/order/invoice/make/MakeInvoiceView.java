/*
 * Lets the user request an invoice. It shows the company and delivery details loaded by the
 * presenter and a paper or electronic choice. When FROM_TYPE is 1, it also shows the invoice and
 * tax amounts passed in the intent. initView sets up the toolbar and defaults, then asks for
 * company info, and the Complete button opens a dialog carrying the chosen invoiceType. An image
 * picked from the gallery comes back through onActivityResult and is handed to that dialog.
 * Network requests are registered in a CompositeDisposable that onDestroy disposes.
 */
package com.syririo.linahu.aliowner.module.order.invoice.make;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.CompanyInfo;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.JsonUtil;
import com.syririo.linahu.aliowner.widget.MakeUpInvoiceDialog;
import com.zhihu.matisse.Matisse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MakeInvoiceView extends BaseActivityView implements MakeInvoiceViewContract {
    /**
     * Recreated on every Complete click; onActivityResult writes the picked image into whichever
     * instance was created last.
     */
    MakeUpInvoiceDialog makeInvoiceDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_make_invoice;
    }


    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    @BindView(R.id.clPager)
    ConstraintLayout clPaper;

    @BindView(R.id.clElectron)
    ConstraintLayout clElectron;

    @BindView(R.id.ivPager)
    ImageView ivPaper;

    @BindView(R.id.ivElectron)
    ImageView ivElectron;

    @BindView(R.id.tvPager)
    TextView tvPaper;

    @BindView(R.id.tvElectron)
    TextView tvElectron;

    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;

    @BindView(R.id.tvTaxNumber)
    TextView tvTaxNumber;

    @BindView(R.id.tvCompanyAddress)
    TextView tvCompanyAddress;

    @BindView(R.id.tvBankName)
    TextView tvBankName;

    @BindView(R.id.tvBankAccount)
    TextView tvBankAccount;

    @BindView(R.id.tvTip2)
    TextView tvTip2;

    @BindView(R.id.tvReceiveUserName)
    TextView tvReceiveUserName;

    @BindView(R.id.tvReceiveMobile)
    TextView tvReceiveMobile;

    @BindView(R.id.tvReceiveAddress)
    TextView tvReceiveAddress;

    @BindView(R.id.tvEmail)
    TextView tvEmail;

    @BindView(R.id.group_pager)
    Group groupPager;

    @BindView(R.id.group_electron)
    Group groupElectron;

    @BindView(R.id.btn_complete)
    Button btnComplete;

    @BindView(R.id.clInvoiceMoney)
    ConstraintLayout clInvoiceMoney;//发票金额

    @BindView(R.id.tvInvoiceMoney)
    TextView tvInvoiceMoney;//发票金额

    @BindView(R.id.tvTaxMoney)
    TextView tvTaxMoney;//税金

    @BindView(R.id.tvTip)
    TextView tvTip;

    /**
     * Starts at 1 to match paper being preselected in initView; each option's click listener
     * overwrites it.
     */
    int invoiceType = 1;//1纸质 0电子
    /**
     * Comes from the FROM_TYPE extra. Only 1 shows the amount block and the tip; any other value,
     * including 0 when the extra is missing, hides them.
     */
    int fromType;

    /**
     * Parsed from the orderIds extra only when fromType is 1; otherwise it stays null.
     */
    com.google.gson.JsonArray orderIdsJson;

    /**
     * Holds at most one path, because onActivityResult clears it before adding.
     */
    List<String> imageList = new ArrayList<>();

    MakeInvoicePresenter presenter;
    private CompositeDisposable disposables;

    public MakeInvoiceView(Activity context, MakeInvoicePresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("开具发票");
        toolBar.setBackListener(view -> {
            getActivity().finish();
        });
        // getExtras must be non-null, so the activity has to be started with extras.
        fromType = getActivity().getIntent().getExtras().getInt("FROM_TYPE");

        if (fromType == 1) {
            orderIdsJson = JsonUtil.parse(getActivity().getIntent().getExtras().getString("orderIds"));
            // Amounts arrive as doubles and are formatted by MoneyFormatter after a ¥ prefix.
            tvInvoiceMoney.setText("¥" + MoneyFormatter.format(getActivity().getIntent().getExtras().getDouble("invoiceMoney")));
            tvTaxMoney.setText("税金：¥" + MoneyFormatter.format(getActivity().getIntent().getExtras().getDouble("taxMoney")));
        }

        clInvoiceMoney.setVisibility(fromType == 1 ? View.VISIBLE : View.GONE);
        tvTip.setVisibility(fromType == 1 ? View.VISIBLE : View.GONE);

        //默认纸质发票
        clPaper.setSelected(true);
        tvPaper.setSelected(true);
        ivPaper.setVisibility(View.VISIBLE);
        // Created before requestCompanyInfo, which registers its observer through addDisposable
        // before returning.
        disposables = new CompositeDisposable();
        presenter.requestCompanyInfo();
        bindListeners();
    }


    @Override
    public MakeInvoiceViewContract getBaseView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    /**
     * Clears both options. Each click listener calls this and then selects its own option, so only
     * one ends up marked.
     */
    public void resetPaymentType() {
        clPaper.setSelected(false);
        tvPaper.setSelected(false);
        ivPaper.setVisibility(View.GONE);

        clElectron.setSelected(false);
        tvElectron.setSelected(false);
        ivElectron.setVisibility(View.GONE);
    }

    public void bindListeners() {
        multiple_status_view.setOnRetryClickListener(v -> {
            presenter.requestCompanyInfo();
        });

        // Choosing paper shows the mailing-address group, hides the email group and sets
        // invoiceType to 1.
        clPaper.setOnClickListener(v -> {
            resetPaymentType();
            clPaper.setSelected(true);
            tvPaper.setSelected(true);
            ivPaper.setVisibility(View.VISIBLE);
            groupPager.setVisibility(View.VISIBLE);
            groupElectron.setVisibility(View.GONE);
            tvTip2.setText("请您将开具的发票邮寄到以下地址");
            invoiceType = 1;
        });

        // Choosing electronic does the reverse and sets invoiceType to 0.
        clElectron.setOnClickListener(v -> {
            resetPaymentType();
            clElectron.setSelected(true);
            tvElectron.setSelected(true);
            ivElectron.setVisibility(View.VISIBLE);
            groupPager.setVisibility(View.GONE);
            groupElectron.setVisibility(View.VISIBLE);
            tvTip2.setText("请您将开具的电子发票发送到以下邮箱");
            invoiceType = 0;
        });

        btnComplete.setOnClickListener(v -> {
            // The dialog is built with the invoiceType current at click time, so switching options
            // afterwards does not change an open dialog.
            makeInvoiceDialog = new MakeUpInvoiceDialog(getActivity(), invoiceType);
            makeInvoiceDialog.setListener(new InvoiceMakeListener(this));
            makeInvoiceDialog.show();
        });
    }

    @Override
    public void showContent() {
        multiple_status_view.showContent();
    }

    @Override
    public void closePage() {
        getActivity().finish();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showCompanyInfo(CompanyInfo companyInfo) {
        // The Complete button is made visible here, once company info has arrived.
        btnComplete.setVisibility(View.VISIBLE);
        tvCompanyName.setText(companyInfo.getCo_name());
        tvTaxNumber.setText(companyInfo.getTax_number());
        tvBankName.setText(companyInfo.getBank_name());
        tvBankAccount.setText(companyInfo.getBank_number());
        // The parts are joined with no separator, so province "A", city "B", area "C" and street
        // "D" give "ABCD".
        tvCompanyAddress.setText(companyInfo.getProv() + companyInfo.getCity() + companyInfo.getArea() + companyInfo.getCo_address());
        tvReceiveUserName.setText(companyInfo.getReceive_name());
        tvReceiveMobile.setText(companyInfo.getReceive_mobile());
        tvReceiveAddress.setText(companyInfo.getReceive_prov() + companyInfo.getReceive_city() + companyInfo.getReceive_area() + companyInfo.getReceive_address());
        tvEmail.setText(companyInfo.getReceive_email());
    }

    /**
     * Shows the activity's loading dialog, which hideSubmitLoading later closes.
     */
    public void openInvoiceList() {
        getActivity().showLoadingDialog();
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void hideSubmitLoading() {
        getActivity().hideLoadingDialog();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is handled as the Matisse picker's result; other codes are left
        // untouched.
        switch (requestCode) {
            case 1: {
                if (resultCode == getActivity().RESULT_OK) {
                    // Only the first selected path is kept, even if several were returned.
                    List<String> images = Matisse.obtainPathResult(data);
                    imageList.clear();
                    imageList.add(images.get(0));
                    // Relies on makeInvoiceDialog having been set by the Complete button; the
                    // picked path is handed to it.
                    makeInvoiceDialog.setImage(images.get(0));
                }
                break;
            }
        }
    }
}
