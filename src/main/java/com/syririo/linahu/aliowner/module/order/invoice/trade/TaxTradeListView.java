/*
 * Specializes the shared trade list for tax transactions with its own title and layout, then adds
 * row clicks that open the detail screen. initView calls the base first, so the adapter exists
 * before the click listener is set on it.
 */
package com.syririo.linahu.aliowner.module.order.invoice.trade;

import android.app.Activity;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.order.invoice.trade.detail.TaxTradeDetailActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;

/**
 * The tax transactions (see TradeListView). A row opens its detail (TaxTradeDetailActivity gets
 * the Trade).
 */
public class TaxTradeListView extends TradeListView<TaxTradeListContractView, TaxTradeListPresenter>
        implements TaxTradeListContractView {

    public TaxTradeListView(Activity activity, TaxTradeListPresenter presenter) {
        super(activity, presenter, "税金交易");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tax_trade_list;
    }

    @Override
    protected void initView() {
        super.initView();
        adapter.setOnItemClickListener((a, view, position) -> {
            IntentHelper helper = IntentHelper.from(getActivity());
            // The clicked row's object is looked up by position at click time, so it matches the
            // data shown then.
            helper.put2(adapter.getItem(position));
            helper.to(TaxTradeDetailActivity.class);
            helper.start();
        });
    }
}
