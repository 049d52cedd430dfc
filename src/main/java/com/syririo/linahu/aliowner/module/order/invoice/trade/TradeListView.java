package com.syririo.linahu.aliowner.module.order.invoice.trade;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.Trade;
import com.syririo.linahu.aliowner.bean.response.TradeResponse;
import com.syririo.linahu.aliowner.module.order.invoice.trade.adapter.TradeAdapter;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A list of transactions, paged, under the income and expense totals (the tax transactions and
 * the wallet's alike); a row's delete action removes the record after a confirmation. The first
 * page is asked for at the end of initView.
 */
public abstract class TradeListView<V extends TradeListContractView, P extends TradeListPresenter<V>>
        extends BaseActivityView<V> implements TradeListContractView {

    private final String title;

    MultipleStatusView multiple_status_view;
    SmartRefreshLayout refresh_layout;
    RecyclerView rcv_trade;
    TextView tvIncomeMoney, tvPayMoney;

    protected P presenter;
    protected TradeAdapter adapter;
    CompositeDisposable disposables;

    int page = 1;
    int totalPage;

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

        multiple_status_view = getRootView().findViewById(R.id.multiple_status_view);
        refresh_layout = getRootView().findViewById(R.id.refresh_layout);
        rcv_trade = getRootView().findViewById(R.id.rcv_trade);
        tvIncomeMoney = getRootView().findViewById(R.id.tv_income_money);
        tvPayMoney = getRootView().findViewById(R.id.tv_pay_money);
        disposables = new CompositeDisposable();

        adapter = new TradeAdapter();
        rcv_trade.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_trade.setAdapter(adapter);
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

        multiple_status_view.setOnRetryClickListener(v -> loadData(true));
        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            if (totalPage > page) {
                presenter.loadTrades(false, ++page, 20);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        loadData(true);
    }

    public void loadData(boolean loading) {
        page = 1;
        presenter.loadTrades(loading, page, 20);
    }

    @Override
    public void showTrades(TradeResponse response) {
        tvIncomeMoney.setText("￥" + MoneyFormatter.format(response.getMoney().getIncomemoney()));
        tvPayMoney.setText("￥" + MoneyFormatter.format(response.getMoney().getPaymoney()));
        totalPage = response.getPage().getTotalPage();
        if (page == 1) {
            adapter.setNewData(response.getPage().getList());
        } else {
            adapter.addData(response.getPage().getList());
        }
        finishRefresh();
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    public void reload() {
        loadData(false);
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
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
    public void showProgress() {
        getActivity().showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        getActivity().hideLoadingDialog();
    }

    @Override
    public void finishRefresh() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}
