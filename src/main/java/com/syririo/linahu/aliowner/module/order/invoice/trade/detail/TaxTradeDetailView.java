/*
 * Binds the tax trade detail layout and carries out the calls the presenter makes on it. initView
 * sets up the toolbar and creates the CompositeDisposable. It then reads the Trade passed in the
 * launching intent, asks the presenter for that trade's detail and wires the retry button to
 * repeat the request. The status view switches between loading, content, no-network and error
 * pages. showDetail fills the fields from both the fetched TradeDetail and the Trade's own type
 * codes. Subscriptions that the presenter hands over are collected and disposed together with the
 * screen.
 */
package com.syririo.linahu.aliowner.module.order.invoice.trade.detail;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.Trade;
import com.syririo.linahu.aliowner.bean.TradeDetail;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class TaxTradeDetailView extends BaseActivityView implements TaxTradeDetailMvpView {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.tvDescribe)
    TextView tvDescribe;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvTradeType)
    TextView tvTradeType;
    @BindView(R.id.tvPayTypeDesc)
    TextView tvPayTypeDesc;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.llAccount)
    LinearLayout llAccount;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.tvTimeType)
    TextView tvTimeType;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTradeNumber)
    TextView tvTradeNumber;
    @BindView(R.id.llOrderNumber)
    LinearLayout llOrderNumber;
    @BindView(R.id.tvOrderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.llBalance)
    LinearLayout llBalance;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.llInvoiceNo)
    LinearLayout llInvoiceNo;
    @BindView(R.id.tvInvoiceNo)
    TextView tvInvoiceNo;
    private TaxTradeDetailPresenter presenter;
    CompositeDisposable disposables;

    /**
     * Read once in initView. Its id drives every request, and its type chooses which rows and
     * labels showDetail uses.
     */
    Trade trade;

    public TaxTradeDetailView(Activity activity, TaxTradeDetailPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("税金交易详情");
        toolBar.setOnBackClickListener(view -> getActivity().finish());
        // Must be created before the request two lines down, because the presenter calls
        // addDisposable as soon as it subscribes.
        disposables = new CompositeDisposable();
        trade = IntentHelper.from(getActivity()).get(Trade.class);

        // Passing true puts the status view into loading until the first result or error arrives.
        presenter.requestTradeDetail(true, trade.getId());

        setRetryListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tax_trade_detail;
    }

    @Override
    public TaxTradeDetailMvpView getView() {
        return this;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still in flight, so its callbacks no longer touch this view.
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    public void setRetryListener() {
        // A retry always shows the loading page again and reuses the same trade id from the
        // intent.
        multiple_status_view.setOnRetryClickListener((View v) ->
                presenter.requestTradeDetail(true, trade.getId()));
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
    public void showDetail(TradeDetail tradeDetail) {
        // Type 3 shows only the order number row, and types 1 and 2 show only the invoice number
        // row. Any other type hides both rows.
        llOrderNumber.setVisibility(trade.getType() == 3 ? View.VISIBLE : View.GONE);
        llInvoiceNo.setVisibility(trade.getType() == 1 || trade.getType() == 2 ? View.VISIBLE : View.GONE);

        tvDescribe.setText(tradeDetail.getDescribe());
        // A tr_type of 1 counts as income. With tr_type 1 the amount starts with "+￥" and the
        // tradeType text is the income label. Any other tr_type gives a leading minus and the
        // expense label.
        String prefix = tradeDetail.getTr_type() == 1 ? "+" : "-";
        tvAmount.setText(prefix + "￥" + MoneyFormatter.format(tradeDetail.getMoney()));
        tvTradeType.setText(tradeDetail.getTr_type() == 1 ? "收入" : "支出");
        // This label follows the Trade's tr_type rather than the fetched detail's. The next line
        // then forces the pay-out label for type 1, whatever its tr_type is.
        tvPayTypeDesc.setText(trade.getTr_type() == 1 ? "收款方式" : "付款方式");
        if (trade.getType() == 1) tvPayTypeDesc.setText("付款方式");
        tvPayType.setText(tradeDetail.getWay());
        // For any type other than 1, 2 or 3, the time label keeps whatever text it already had.
        if (trade.getType() == 1 || trade.getType() == 2) {
            tvTimeType.setText("入账时间");
        } else if (trade.getType() == 3) {
            tvTimeType.setText("结算时间");
        }
        tvTime.setText(tradeDetail.getCreate_time());
        tvTradeNumber.setText(tradeDetail.getTransaction_number());
        tvOrderNumber.setText(tradeDetail.getOrder_number());
        // The balance row is shown only when state is 1. The balance arrives as a string and is
        // parsed to a double before formatting, while a null balance leaves the previous text in
        // place.
        llBalance.setVisibility(tradeDetail.getState() == 1 ? View.VISIBLE : View.GONE);
        if (tradeDetail.getBalance() != null) {
            tvBalance.setText(MoneyFormatter.format(Double.parseDouble(tradeDetail.getBalance())));
        }
        tvInvoiceNo.setText(tradeDetail.getInvoice_no());
        tvAccount.setText(tradeDetail.getAccount_name());
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }
}
