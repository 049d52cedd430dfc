package com.syririo.linahu.aliowner.module.order.invoice.trade.detail;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.TradeDetail;

import io.reactivex.disposables.Disposable;

/**
 * The calls the presenter makes on the tax trade detail screen to switch between loading, content,
 * no-network and error states.
 */
interface TaxTradeDetailMvpView extends BaseView {

  void showLoading();

  void showContent();

  void showError();

  void showDetail(TradeDetail tradeDetail);

  void showNoNetwork();

  /**
   * The view owns the disposables it is given and disposes them when it is destroyed.
   */
  void addDisposable(Disposable disposable);
}
