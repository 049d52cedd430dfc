/*
 * Callbacks the presenter uses to drive the screen: page states (loading, content, error, no
 * network), the blocking dialog, list data, subscription tracking and a request to reload the
 * list.
 */
package com.syririo.linahu.aliowner.module.carmanager.shipaddress.list;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.ShipAddress;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface ShipAddressListView extends BaseView {

  void showAddresses(List<ShipAddress> addresses);

  void showLoading();

  void hideLoadingDialog();

  void addDisposable(Disposable disposable);

  void showError();

  void showNoNetwork();

  void showLoadingDialog();

  void resetRequestState();

  void showContent();

  void refreshList();
}
