/*
 * Binds a paged transaction list to a screen whose subclass supplies the presenter and the title.
 * initView sets up the toolbar, the paging state, the list and its delete handler, then asks for
 * the first page. The base class turns page requests into loadPage calls, which the presenter
 * serves 20 rows at a time. The presenter answers through showTrades with the totals and one page
 * of rows; reload starts over with loadData(false).
 */
package com.syririo.linahu.aliowner.module.order.invoice.trade;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.PagedListView;
import com.syririo.linahu.aliowner.bean.Trade;
import com.syririo.linahu.aliowner.bean.response.TradeResponse;
import com.syririo.linahu.aliowner.module.order.invoice.trade.adapter.TradeAdapter;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;

/**
 * A list of transactions, paged, under the income and expense totals (the tax transactions and
 * the wallet's alike); a row's delete action removes the record after a confirmation. The first
 * page is asked for at the end of initView.
 */
public abstract class TradeListView<V extends TradeListContractView, P extends TradeListPresenter<V>>
        extends PagedListView<V> implements TradeListContractView {

    /**
     * Fixed at construction and shown in the toolbar by initView.
     */
    private final String title;

    RecyclerView rcv_trade;
    TextView tvIncomeMoney, tvPayMoney;

    protected P presenter;
    protected TradeAdapter adapter;

    protected TradeListView(Activity activity, P presenter, String title) {
        super(activity);
        this.presenter = presenter;
        this.title = title;
    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle(title);
        toolBar.setBackListener(v -> getActivity().finish());

        // Paging is prepared here, ahead of the loadData call that ends this method.
        initPaging();
        rcv_trade = getRootView().findViewById(R.id.rcv_trade);
        tvIncomeMoney = getRootView().findViewById(R.id.tv_income_money);
        tvPayMoney = getRootView().findViewById(R.id.tv_pay_money);

        adapter = new TradeAdapter();
        rcv_trade.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_trade.setAdapter(adapter);
        // TradeAdapter registers only tv_delete as a child view, so every child click here is a
        // delete request. The row's Trade is read at click time, and the dialog deletes by its id
        // only when the pressed view is tv_sure.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            Trade trade = adapter.getItem(position);
            ConfirmDialog dialog = new ConfirmDialog(getActivity(), "确定", "取消", false);
            dialog.setTitle("确定要删除该条记录吗？");
            dialog.setListener(v -> {
                if (v.getId() == R.id.tv_sure) {
                    presenter.deleteTrade(trade.getId());
                }
            });
            dialog.show();
        });

        loadData(true);
    }

    @Override
    protected void loadPage(boolean loading, int page) {
        // Every page is requested with 20 rows; the loading flag and page number come from the
        // base class.
        presenter.loadTrades(loading, page, 20);
    }

    @Override
    public void showTrades(TradeResponse response) {
        // Both totals arrive with every page, so they are rewritten on each response.
        tvIncomeMoney.setText("￥" + MoneyFormatter.format(response.getMoney().getIncomemoney()));
        tvPayMoney.setText("￥" + MoneyFormatter.format(response.getMoney().getPaymoney()));
        // totalPage is stored before showPage adds this page's rows.
        totalPage = response.getPage().getTotalPage();
        showPage(adapter, response.getPage().getList());
    }

    @Override
    public void reload() {
        loadData(false);
    }
}
