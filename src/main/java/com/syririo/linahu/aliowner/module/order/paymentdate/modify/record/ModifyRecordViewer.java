/*
 * Operations that ModifyRecordPresenterImpl calls on the record screen: status switches, handing
 * over subscriptions and delivering records.
 */
package com.syririo.linahu.aliowner.module.order.paymentdate.modify.record;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.ModifyRecord;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface ModifyRecordViewer extends BaseView {
  void showNetworkError();
  void showError();
  void showLoading();
  void showContent();
  void addDisposable(Disposable disposable);
  void showRecords(List<ModifyRecord> records);
}
