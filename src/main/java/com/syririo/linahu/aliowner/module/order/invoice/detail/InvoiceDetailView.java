/*
 * Renders one invoice on the detail screen and routes user actions back to the presenter.
 * initViews sets up the toolbar and a subscription container, reads the invoice id from the
 * launching intent, starts the load and then attaches listeners. The presenter answers through the
 * show methods, which switch the status view between loading, content, error and no-network.
 * showInvoice keeps the last invoice so that tapping the image can preview its photo. onDestroy
 * disposes every subscription the presenter registered through addDisposable.
 */
package com.syririo.linahu.aliowner.module.order.invoice.detail;

import android.app.Activity;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.Invoice;
import com.syririo.linahu.aliowner.module.order.invoice.detail.order.OrderWithCompleteInvoiceActivity;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class InvoiceDetailView extends BaseActivityView implements InvoiceDetailMvpView {
    /**
     * Received from the activity; used for the first load and for every retry.
     */
    private InvoiceDetailPresenter presenter;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.tv_invoice_from)
    TextView tvInvoiceFrom;
    @BindView(R.id.tv_invoice_no)
    TextView tvInvoiceNo;
    @BindView(R.id.tv_invoice_type2)
    TextView tvInvoiceType2;
    @BindView(R.id.tv_invoice_state)
    TextView tvInvoiceState;
    @BindView(R.id.tv_express_company)
    TextView tvExpressCompany;
    @BindView(R.id.tv_express_number)
    TextView tvExpressNumber;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_createtime)
    TextView tvCreatetime;
    @BindView(R.id.group_electron)
    Group groupElectron;
    @BindView(R.id.group_paper)
    Group groupPaper;
    @BindView(R.id.cl_order_count)
    ConstraintLayout clOrderCount;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.cl_recorded_info)
    ConstraintLayout clRecordedInfo;
    @BindView(R.id.tv_no_tax_money)
    TextView tvNoTaxMoney;
    @BindView(R.id.tv_tax_point)
    TextView tvTaxPoint;
    @BindView(R.id.tv_tax_money)
    TextView tvTaxMoney;
    @BindView(R.id.tv_include_tax_money)
    TextView tvIncludeTaxMoney;
    @BindView(R.id.tv_recorded_time)
    TextView tvRecordedTime;
    @BindView(R.id.cl_refuse_info)
    ConstraintLayout clRefuseInfo;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;
    @BindView(R.id.tv_refuse_time)
    TextView tvRefuseTime;
    @BindView(R.id.iv_invoice_image)
    ImageView ivInvoiceImage;

    /**
     * Created in initViews and disposed in onDestroy; addDisposable works only after it exists.
     */
    private CompositeDisposable disposables;
    /**
     * The last invoice passed to showInvoice. It is null until the first successful load, and the
     * image click listener reads it.
     */
    Invoice invoice;
    /**
     * Read from the intent once in initViews, then reused by retry and passed on to the order list
     * screen.
     */
    long invoiceId;

    public InvoiceDetailView(Activity activity, InvoiceDetailPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("发票详情");
        toolBar.setBackListener(v -> getActivity().finish());
        // Must be created before loadInvoice runs below, because the presenter calls addDisposable
        // right after it subscribes.
        disposables = new CompositeDisposable();
        // The launching intent must carry a long extra named invoiceId; Bundle.getLong returns 0
        // when that key is absent.
        invoiceId = getActivity().getIntent().getExtras().getLong("invoiceId");
        presenter.loadInvoice(invoiceId);
        // Listeners are attached after the load starts; the retry and order-row handlers read
        // invoiceId, which is already set by then.
        setListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_detail;
    }

    @Override
    public BaseView getMvpView() {
        // Returns this object, which is both the base view and the screen's MVP interface.
        return getInvoiceView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the composite cancels every subscription the presenter added, including a load
        // still in flight. Anything added afterwards is disposed at once.
        disposables.dispose();
    }

    public InvoiceDetailMvpView getInvoiceView() {
        return this;
    }

    public void setListeners() {
        // Retry repeats the same request with the stored id, and the presenter shows the loading
        // state again first.
        multiple_status_view.setOnRetryClickListener(v -> presenter.loadInvoice(invoiceId));
        // Previews the photo of the last shown invoice as a one-item list, starting at index 0.
        ivInvoiceImage.setOnClickListener(v -> {
            List<String> previewS = new ArrayList<>();
            previewS.add(invoice.getPhoto());
            OwnerHelper.previewImagesDeletable(getActivity(), previewS, 0, "null", false);
        });
        // Opens the order list for this invoice, passing the id under the same key name this
        // screen reads from its own intent.
        clOrderCount.setOnClickListener(v -> {
            Bundle bundle=new Bundle();
            bundle.putLong("invoiceId",invoiceId);
            ActivityUtils.startActivity(bundle,OrderWithCompleteInvoiceActivity.class);
        });

    }

    @Override
    public void showContent() {
        multiple_status_view.showContent();
    }

    @Override
    public void showInvoice(Invoice invoice) {
        this.invoice = invoice;
        // Type 1 is labelled paper and every other value electronic; the longer type label below
        // follows the same rule.
        tvInvoiceType.setText(invoice.getType() == 1 ? "纸质" : "电子");
        // Only type 0 turns the selected state on. For example, type 1 shows the paper label and
        // is not selected, and a type of 5 is labelled electronic but also not selected.
        tvInvoiceType.setSelected(invoice.getType() == 0);
        // from_type 1 is labelled as an order invoice and also shows the order-count row below,
        // which is the only way into the order list.
        tvInvoiceFrom.setText(invoice.getFrom_type() == 1 ? "订单发票" : "预存发票");
        tvInvoiceNo.setText(invoice.getInvoice_no());
        tvInvoiceType2.setText(invoice.getType() == 1 ? "纸质增值税专用发票" : "电子增值税专用发票");
        tvInvoiceState.setText(invoice.getStateDesc());
        tvExpressCompany.setText(invoice.getExpress_company());
        tvExpressNumber.setText(invoice.getExpress_number());
        tvEmail.setText(invoice.getUser_email());
        tvCreatetime.setText(invoice.getCreate_time());
        // The two groups are tested separately: type 1 shows only the paper group, type 0 only the
        // electronic group, and any other value hides both.
        groupPaper.setVisibility(invoice.getType() == 1 ? View.VISIBLE : View.GONE);
        groupElectron.setVisibility(invoice.getType() == 0 ? View.VISIBLE : View.GONE);
        clOrderCount.setVisibility(invoice.getFrom_type() == 1 ? View.VISIBLE : View.GONE);
        // The count gets a unit suffix, so 3 becomes 3个; the text is set even when the row is
        // hidden.
        tvOrderCount.setText(invoice.getOrder_count() + "个");
        // State 2 shows the refusal block and state 1 shows the recorded amounts block; any other
        // state hides both, though their texts are still filled in.
        clRefuseInfo.setVisibility(invoice.getState() == 2 ? View.VISIBLE : View.GONE);
        tvRefuseReason.setText(invoice.getRefuse_reason());
        tvRefuseTime.setText(invoice.getRefuse_time());
        clRecordedInfo.setVisibility(invoice.getState() == 1 ? View.VISIBLE : View.GONE);
        // Amounts go through MoneyFormatter and get a ¥ prefix, while the tax point gets a %
        // suffix instead.
        tvNoTaxMoney.setText("¥" + MoneyFormatter.format(invoice.getNo_tax_amount()));
        tvTaxPoint.setText(MoneyFormatter.format(invoice.getTax_point()) + "%");
        tvTaxMoney.setText("¥" + MoneyFormatter.format(invoice.getTax_amount()));
        tvIncludeTaxMoney.setText("¥" + MoneyFormatter.format(invoice.getTax_included()));
        tvRecordedTime.setText(invoice.getRecorded_time());
        // Loads the photo URL into the image view through the Glide helper, using the activity as
        // context.
        GlideUtils.loadUrl(getActivity(),invoice.getPhoto(),ivInvoiceImage);
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void addDisposable(Disposable d) {
        // Called by the presenter after each subscribe, which relies on initViews having created
        // the container.
        disposables.add(d);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }
}
