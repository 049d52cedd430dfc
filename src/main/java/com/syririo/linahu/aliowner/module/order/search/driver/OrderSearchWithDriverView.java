/*
 * Drives the driver-side order search screen, which lists the matching orders page by page and
 * opens an order's device over Bluetooth LE. Searching, pull-to-refresh, retry and "refresh"
 * events all call loadOrders(boolean), which resets paging and asks the presenter for page 1.
 * Load-more instead asks for the next page while totalPage allows it. To open a device, the driver
 * taps an order, which stores it in selectedOrder and asks the presenter for a device code.
 * showResult then keeps that hex command, limits the scan to the order's equipment id and requests
 * location permission, after which the device is scanned for and connected. On connection,
 * indications are subscribed, the command is written and a countdown starts. The first indication
 * cancels the countdown and reports enableDevice; refreshList later stops indications, disconnects
 * and reloads.
 */
package com.syririo.linahu.aliowner.module.order.search.driver;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.HexUtil;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.OrderWithDriver;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.main.fragment.order.driver.adapter.OrderDriverAdapter;
import com.syririo.linahu.aliowner.util.CountDownTimerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;
import com.syririo.linahu.aliowner.widget.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderSearchWithDriverView extends BaseActivityView implements OrderSearchWithDriverViewContract {
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rcv_order)
    RecyclerView rcv_order;
    @BindView(R.id.et_order_number)
    EditText etOrderNumber;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * One-based index of the last page requested; loadOrders resets it to 1, load-more raises it
     * and a failed load lowers it again.
     */
    int page = 1;
    /**
     * Always sent as 0 from this screen; nothing here changes it.
     */
    int orderType = 0;
    /**
     * Taken from the search box on each search tap and reused by refresh, retry and load-more
     * until the next tap.
     */
    String orderNumber;
    OrderDriverAdapter adapter;
    /**
     * Page count from the last successful response; load-more only requests another page while it
     * is greater than page.
     */
    int totalPage;
    /**
     * Created in initView and disposed in onDestroy, so every request added through addDisposable
     * is cancelled when the screen goes away.
     */
    CompositeDisposable disposables;
    /**
     * Set when the driver taps open; showResult and the indication callback both read it, so it
     * must be set before the presenter answers with the device code.
     */
    OrderWithDriver selectedOrder;
    LoadingDialog scanDialog;
    LoadingDialog connectDialog;
    LoadingDialog openDialog;
    CountDownTimerHelper countDownTimer;
    OrderSearchWithDriverPresenter presenter;
    /**
     * Stored on a successful connection so that refreshList can later stop indications on, and
     * disconnect, the same device.
     */
    BleDevice bleDevice;

    public OrderSearchWithDriverView(Activity a, OrderSearchWithDriverPresenter presenter) {
        super(a);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_search_with_driver;
    }

    @Override
    protected void initView() {
        super.initView();
        // EventBus registration and the disposable container come before anything that can start a
        // request, because the callbacks rely on both.
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();
        rcv_order.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        adapter = new OrderDriverAdapter();
        rcv_order.setAdapter(adapter);
        initListeners();
        initDialogs();
        // The dialogs are created first, so the timer receives the opening dialog. The
        // 10000/1000 arguments give a 10 s countdown with a 1 s tick.
        countDownTimer = new CountDownTimerHelper(10000, 1000, openDialog, getBaseActivity());
    }

    @Override
    public BaseView getBaseView() {
        return asContract();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        disposables.dispose();
    }

    public void initDialogs() {
        scanDialog = new LoadingDialog(getBaseActivity(), "正在扫描设备...");
        connectDialog = new LoadingDialog(getBaseActivity(), "正在连接设备...");
        openDialog = new LoadingDialog(getBaseActivity(), "正在开启设备...");
    }

    public void initListeners(){
        ivBack.setOnClickListener(v -> getBaseActivity().finish());
        // An empty or blank search box only shows a toast and loads nothing, but orderNumber has
        // already been overwritten with the empty string at that point.
        tvSearch.setOnClickListener(view -> {
            orderNumber = etOrderNumber.getText().toString().trim();
            if(orderNumber.isEmpty()){
                ToastUtil.show("请输入订单编号");
                return;
            }
            loadOrders(true);
        });
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            // Worked example: with totalPage 3 and page 2, page becomes 3 and that page is
            // requested without the full loading state; with page 3 no request is made and the
            // load-more indicator is simply closed.
            Log.e("totalPage=", totalPage + "----" + page);
            if (totalPage > page) {
                page++;
                presenter.loadOrders(false, page, 20, orderType, orderNumber);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            loadOrders(false);
        });
        multiple_status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadOrders(true);
            }
        });
        adapter.setListener(new OrderDriverAdapter.Listener() {
            @Override
            public void onApplyOpen(OrderWithDriver order) {
                presenter.sendApplication(order.getId());
            }

            @Override
            public void onOpen(OrderWithDriver order) {
                selectedOrder = order;
                if (!BleManager.getInstance().isSupportBle()) {
                    ToastUtil.show("当前手机不支持蓝牙的BLE功能");
                    return;
                }
                if (!BleManager.getInstance().isBlueEnable()) {
                    ToastUtil.show("手机蓝牙没有打开，请打开后重试！");
                    return;
                }
                presenter.fetchDeviceCode(order.getId());
            }

            @Override
            public void onDelete(long id) {
                // Deletion only goes ahead when the confirm button is clicked; the cancel button
                // just closes the dialog.
                ConfirmDialog confirmDialog = new ConfirmDialog(getBaseActivity(), "确定", "取消", false);
                confirmDialog.setTitle("确定要删除该订单吗?");
                confirmDialog.setListener(v -> {
                    if (v.getId() == R.id.tv_sure)
                        presenter.deleteOrder(id);
                });
                confirmDialog.show();
            }
        });
    }


    /**
     * Scans with the rule that showResult set up and connects to the match, using the scan,
     * connect and open dialogs to show progress.
     */
    public void startBleScan() {
        scanDialog.show();
        BleManager.getInstance().scanAndConnect(new BleScanAndConnectCallback() {
            @Override
            public void onStartConnect() {
                Log.i("OrderSearchWithDriver", "开始连接");
                connectDialog.show();
            }

            @Override
            public void onScanFinished(BleDevice bleDevice) {
                Log.i("OrderSearchWithDriver", "扫描结束");
                scanDialog.hide();
                // A null device means the scan ended without a match, so the connect callbacks
                // never follow and only a toast is shown.
                if (bleDevice == null)
                    ToastUtil.show("没有扫描到相关的蓝牙设备");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                Log.i("OrderSearchWithDriver", "连接失败");
                connectDialog.hide();
                ToastUtil.show("连接失败");
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // The qualified field is needed because the parameter shadows the bleDevice field.
                OrderSearchWithDriverView.this.bleDevice = bleDevice;
                connectDialog.hide();
                openDialog.show();
                Log.i("OrderSearchWithDriver", "连接成功");
                // Waits 100 ms before subscribing to indications and again before writing, so the
                // two steps are spaced apart after the connection.
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                enableNotify(bleDevice);
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                System.out.println(hexToString(hexData)+"==========11111111111");
                // hexData is the command that showResult stored; the countdown starts right after
                // the write is issued and is cancelled once the device answers with an indication.
                writeOpenCommand(bleDevice,hexData);
                countDownTimer.start();
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                Log.i("OrderSearchWithDriver", "断开连接");
                connectDialog.hide();
            }

            @Override
            public void onScanStarted(boolean success) {
                Log.i("OrderSearchWithDriver", "开始扫描");
            }

            @Override
            public void onScanning(BleDevice result) {
                Log.i("OrderSearchWithDriver", "正在扫描");
            }
        });
    }

    @Override
    public void showProgressDialog() {
        getBaseActivity().showLoadingDialog();
    }

    @Override
    public void hideProgressDialog() {
        getBaseActivity().dismissLoadingDialog();
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void showErrorToast() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void reloadOrders() {
        loadOrders(false);
    }

    @Override
    public void refreshList() {
        // Stops indications on the same service and characteristic that enableNotify subscribed
        // to, then disconnects the stored device before reloading the list.
        BleManager.getInstance().stopIndicate(bleDevice,"49535343-fe7d-4ae5-8fa9-9fafd205e455",
                "49535343-1e4d-4bd9-ba61-23c647249616");
        BleManager.getInstance().disconnect(bleDevice);
        reloadOrders();
    }

    @Override
    public void showEnablingDevice() {
        openDialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        String tag = event.getTag();
        if (tag.equals("refresh")){
            loadOrders(true);
        }
    }
    /**
     * Turns a hex string into text. It removes spaces, parses each pair of digits as one byte and
     * decodes the bytes as UTF-8; for example, "48 69" becomes "4869", then bytes 0x48 and 0x69,
     * then "Hi". Null or empty input returns null. With an odd number of digits the last one is
     * dropped, and a pair that does not parse leaves a zero byte.
     */
    public static String hexToString(String hex) {
        if (hex == null || hex.equals("")) {
            return null;
        }
        hex = hex.replace(" ", "");
        // Integer division sizes the array; for example, 5 digits give 2 bytes.
        byte[] baKeyword = new byte[hex.length() / 2];
        for (int i = 0; i < baKeyword.length; i++) {
            try {
                baKeyword[i] = (byte) (0xff & Integer.parseInt(
                        hex.substring(i * 2, i * 2 + 2), 16));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            hex = new String(baKeyword, "UTF-8");//使用指定的 UTF-8 字符集将指定 byte 数组，构造成一个新的String
            new String();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return hex;
    }

    @Override
    public void showEmpty() {
        multiple_status_view.showNoNetwork();
        // A failed load-more gives back its page so the next attempt asks for the same one.
        if (page > 1) {
            page--;
        }
    }

    public void loadOrders(boolean isFresh) {
        // Every call restarts at page 1, so the response replaces the adapter's data instead of
        // adding to it.
        page = 1;
        if (isFresh)
            refresh_layout.finishRefresh(false);
        // Load-more is switched back on in case the refresh layout had turned it off during an
        // earlier load.
        refresh_layout.setEnableLoadMore(true);
        presenter.loadOrders(isFresh, page, 20, orderType, orderNumber);
    }

    String hexData;

    @Override
    public void showResult(String hex) {
        // Kept for onConnectSuccess, which writes it to the device once the scan and connection
        // finish.
        this.hexData = hex;
        BleScanRuleConfig.Builder builder = new BleScanRuleConfig.Builder();
        // The false flag turns off fuzzy matching, so only a device whose name equals the order's
        // equipment id is picked; the scan stops after 10 s.
        builder.setDeviceName(false, selectedOrder.getEquipmentId());
        builder.setScanTimeOut(10000);
        BleScanRuleConfig scanRuleConfig = builder.build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
        // The scan starts only if location permission is granted, which happens in the permission
        // callback.
        requestLocationPermission(getBaseActivity());
    }

    @Override
    public void showOrders(List<OrderWithDriver> list) {
        // Page 1 replaces the list and later pages are appended; both refresh indicators are then
        // closed, and the status view is chosen from the adapter's resulting item count.
        if (page == 1) {
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
    }

    @Override
    public void addDisposable(Disposable subscription) {
        disposables.add(subscription);
    }

    private void updateStatusView() {
        // The check uses the whole adapter, not the latest page, so an empty later page still
        // shows the existing content.
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    public void showLoadFailed() {
        multiple_status_view.showError();
        // A failed load-more gives back its page so the next attempt asks for the same one.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }


    public void requestLocationPermission(Activity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // Only the grant result is used: granted starts the scan, refused shows a toast, and
        // errors and completion are ignored.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    startBleScan();
                } else {
                    ToastUtil.show("定位权限被禁用，请在设置中打开权限再使用");
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    public void writeOpenCommand(BleDevice bleDevice, String hexData) {
        // The hex command is converted to bytes and written to the write characteristic; success
        // is only logged, because the device's reply arrives as an indication.
        BleManager.getInstance().write(
                bleDevice,
                "49535343-fe7d-4ae5-8fa9-9fafd205e455", //服务的uuid
                "49535343-8841-43f4-a8d4-ecbe34729bb3", //这个蓝牙对于写特征值的uuid
                HexUtil.hexStringToBytes(hexData),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        Log.e("OrderSearchWithDriver", "write success-"
                                + "--current=" + current + "----total=" + total + "-----justWrite=" + String.valueOf(HexUtil.encodeHex(justWrite)));
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        Log.e("OrderSearchWithDriver", exception.getDescription());
                        Log.e("OrderSearchWithDriver", "write fail");
                        // On a write failure the open dialog is closed here, since no indication
                        // will arrive to end the process.
                        openDialog.dismiss();
                        ToastUtil.show("开启设备失败");
                    }
                });
    }

    public void enableNotify(BleDevice bleDevice) {
        // Subscribes to indications, not plain notifications, on the characteristic that
        // refreshList later unsubscribes from.
        BleManager.getInstance().indicate(
                bleDevice,
                "49535343-fe7d-4ae5-8fa9-9fafd205e455", //服务的uuid
                "49535343-1e4d-4bd9-ba61-23c647249616", //对应的特征值uuid
                new com.clj.fastble.callback.BleIndicateCallback() {

                    @Override
                    public void onIndicateSuccess() {
                        Log.e("OrderSearchWithDriver", "onIndicateSuccess");
                    }

                    @Override
                    public void onIndicateFailure(final BleException exception) {
                        Log.e("OrderSearchWithDriver", "onIndicateFailure");
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // The first data from the device cancels the countdown and reports the
                        // selected order to the presenter's enableDevice; the local hexData here
                        // shadows the command field and only holds the received bytes for logging.
                        countDownTimer.cancelTimer();
                        String hexData = String.valueOf(HexUtil.encodeHex(data));
                        Log.e("OrderSearchWithDriver", "" + hexData + "---------notify");
                        System.out.println(hexToString(hexData)+"==========00000000000");
                        presenter.enableDevice(selectedOrder.getId());
                    }
                });
    }
    public OrderSearchWithDriverViewContract asContract() {return this;}
}
