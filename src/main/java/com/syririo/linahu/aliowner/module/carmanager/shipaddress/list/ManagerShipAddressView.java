/*
 * Shows the address list, lets the user pick one address and returns it to the caller. initView
 * registers with EventBus, sets up the toolbar and the RecyclerView, then asks the presenter for a
 * load that shows the loading state. The presenter reports back through showLoading, showContent,
 * showAddresses, showError or showNoNetwork. A row click stores selectedAddress, which the toolbar
 * confirm button serializes as the result. Each request's Disposable is collected in disposables,
 * and onDestroy both unregisters from EventBus and disposes them.
 */
package com.syririo.linahu.aliowner.module.carmanager.shipaddress.list;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.ShipAddress;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.carmanager.shipaddress.add.AddShipAddressActivity;
import com.syririo.linahu.aliowner.module.carmanager.shipaddress.list.adapter.ShipAddressAdapter;
import com.syririo.linahu.aliowner.util.GsonUtils;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManagerShipAddressView extends BaseActivityView<ShipAddressListView>
    implements ShipAddressListView {

  @BindView(R.id.multipleStatusView) MultipleStatusView multipleStatusView;

  @BindView(R.id.rcvAddress) RecyclerView rcvAddress;

  @BindView(R.id.btnAddAddress) Button btnAddAddress;

  ShipAddressListPresenter presenter;

  CompositeDisposable disposables;

  ShipAddressAdapter adapter;

  /**
   * Last address checked in the adapter; it stays null until a row is checked, and while it is
   * null confirming is refused.
   */
  ShipAddress selectedAddress;

  /**
   * Launching intent, reused as the result data, so any extras the caller put on it come back
   * together with addressInfo.
   */
  Intent intent;

  public ManagerShipAddressView(Activity activity,
      ShipAddressListPresenter presenter) {
    super(activity);
    this.presenter = presenter;
  }

  @Override public int getLayoutId() {
    return R.layout.activity_manager_ship_address;
  }

  @Override protected void initView() {
    super.initView();
    EventBus.getDefault().register(this);
    intent = getActivity().getIntent();
    ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
    toolBar.setTitle("我的地址");
    toolBar.setBackListener(v -> getActivity().finish());
    // Confirm ("确定") needs a selection. With one, the screen finishes with result code 99 and the
    // address as JSON under "addressInfo"; without one, it only shows a toast asking the user to
    // choose an address.
    toolBar.setTextWithListener("确定",v -> {
      if (selectedAddress == null) {
        ToastUtil.show("请选择收货地址");
        return;
      }
      intent.putExtra("addressInfo", GsonUtils.toJson(selectedAddress));
      getActivity().setResult(99, intent);
      getActivity().finish();
    });
    // Created before loadAddresses below, because the presenter hands each subscription to
    // addDisposable as soon as it subscribes.
    disposables = new CompositeDisposable();
    rcvAddress.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter = new ShipAddressAdapter();
    rcvAddress.setAdapter(adapter);
    // Passing true shows the full-page loading state. bindListeners runs after the adapter exists
    // because it attaches the action listener to that adapter.
    presenter.loadAddresses(true);
    bindListeners();
  }

  @Override public BaseView getBaseView() {
    return getShipAddressView();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Unregistering pairs with the register in initView; disposing stops pending list or delete
    // requests from delivering results after destruction.
    EventBus.getDefault().unregister(this);
    disposables.dispose();
  }

  public void bindListeners() {
    btnAddAddress.setOnClickListener(v -> {
      IntentHelper helper = IntentHelper.from(getActivity());
      helper.to(AddShipAddressActivity.class);
      helper.start();
    });

    // Retrying from the error or no-network state reloads and shows the loading state again.
    multipleStatusView.setOnRetryClickListener(v -> presenter.loadAddresses(true));

    adapter.setActionListener(new ShipAddressAdapter.ShipAddressActionListener() {
      @Override public void onItemSelected(ShipAddress address) {
        selectedAddress = address;
      }

      // The int received is the address id that the adapter takes from data.getId(); deleteAddress
      // sends it to the server as "id".
      @Override public void onDeleteClick(int position) {
        presenter.deleteAddress(position);
      }
    });
  }

  public void showEmptyView() {
    multipleStatusView.showEmpty();
  }

  @Override public void showLoadingDialog() {
    getActivity().showLoadingDialog();
  }

  @Override public void showContent() {
    multipleStatusView.showContent();
  }

  /**
   * Runs on the main thread after an address has been edited elsewhere, and reloads without the
   * loading state so the current list stays visible meanwhile.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(MessageEvent messageEvent) {
    if (messageEvent.getMessage().equals("editShipAddressSuccess")) {
      presenter.loadAddresses(false);
    }
  }

  /**
   * Called by the presenter after a successful delete; it reloads without showing the loading
   * state.
   */
  @Override public void refreshList() {
    presenter.loadAddresses(false);
  }

  /**
   * The presenter calls showContent first, so an empty list switches to content and then to the
   * empty state; in that case setData is not called and the adapter keeps its earlier rows.
   */
  @Override public void showAddresses(List<ShipAddress> addresses) {
    if (addresses.size() > 0) {
      adapter.setData(addresses);
    } else {
      showEmptyView();
    }
  }

  @Override public void showLoading() {
    multipleStatusView.showLoading();
  }

  @Override public void hideLoadingDialog() {
    getActivity().hideLoadingDialog();
  }

  /**
   * Collects the subscriptions handed over by the presenter, so onDestroy can dispose them
   * together.
   */
  @Override public void addDisposable(Disposable disposable) {
    disposables.add(disposable);
  }

  @Override public void showError() {
    multipleStatusView.showError();
  }

  @Override public void showNoNetwork() {
    multipleStatusView.showNoNetwork();
  }

  public ShipAddressListView getShipAddressView() {
    return this;
  }

  /**
   * Called by the presenter when the list request fails; this view keeps no request state to
   * reset.
   */
  @Override public void resetRequestState() {

  }
}
