/*
 * Renders the driver's paged order list with four status tabs and runs the Bluetooth sequence that
 * opens an order's device. The list state lives in page, orderType and totalPage: loadOrders
 * resets page to 1, load-more increments it, and the error callbacks roll it back. showOrders
 * replaces the rows or appends them, depending on page. Opening a device starts in onOpen, fetches
 * the command through the presenter, sets a scan rule, then asks for location permission. It then
 * scans, connects, enables indication, writes the command and starts a timer. When the device
 * answers, it reports success and finally tears down the link and reloads. Requests are tracked in
 * disposables, which onDestroy disposes when it unregisters from EventBus.
 */
package com.syririo.linahu.aliowner.module.main.fragment.order.driver;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;
import com.syririo.linahu.aliowner.bean.OrderWithDriver;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.main.fragment.order.driver.adapter.OrderDriverAdapter;
import com.syririo.linahu.aliowner.module.order.search.driver.OrderSearchWithDriverActivity;
import com.syririo.linahu.aliowner.util.CountDownTimerHelper;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;
import com.syririo.linahu.aliowner.widget.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDriverView extends BaseMvpView<OrderDriverContractView> implements OrderDriverContractView {

    /**
     * 1-based current page; loadOrders resets it, and showOrders treats 1 as a replace rather than
     * an append.
     */
    int page = 1;
    /**
     * Filter sent to the server, set by TabClickListener: 0 for tvAll, 1 for tvUnComplete, 2 for
     * tvCompleted, 3 for tvCancel.
     */
    int orderType = 0;

    /**
     * Last total page count from the server; load-more requests another page only while this
     * exceeds page.
     */
    int totalPage;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_order)
    RecyclerView rcv_order;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvUnComplete)
    TextView tvUnComplete;
    @BindView(R.id.tvCompleted)
    TextView tvCompleted;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    /**
     * The hosting context, cast in initViews; its loading dialog backs showProgress and
     * hideProgress.
     */
    BaseActivity activity;
    CompositeDisposable disposables;
    OrderDriverAdapter adapter;
    /**
     * Each dialog shows one stage of the open flow: scanning, then connecting, then opening. The
     * countdown timer also receives openDialog.
     */
    LoadingDialog scanDialog, connectDialog, openDialog;
    /**
     * Order whose device is being opened. It is set in onOpen and read again when the scan rule is
     * built and when the device answers.
     */
    OrderWithDriver selectedOrder;
    /**
     * Connected device saved in onConnectSuccess; startBleWrite needs it to stop the indication
     * and disconnect.
     */
    BleDevice bleDevice;
    OrderDriverPresenter presenter;

    /**
     * Command string from fetchDeviceCode, held until the connection succeeds and it is written.
     */
    String hexData;

    public OrderDriverView(Context context, OrderDriverPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_driver;
    }

    /**
     * Chooses the empty or content state from the adapter's count after each page is applied, so
     * an empty first page shows the empty state.
     */
    void updateEmptyStatus(){
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();
        activity = (BaseActivity) getContext();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getContentView());
        toolBar.setSearchListener(v->{
            IntentHelper helper = IntentHelper.from(getContext());
            helper.to(OrderSearchWithDriverActivity.class);
            helper.start();
        });
        toolBar.setTitle("订单管理");
        tvAll.setSelected(true);
        tvAll.setOnClickListener(new TabClickListener());
        tvCancel.setOnClickListener(new TabClickListener());
        tvUnComplete.setOnClickListener(new TabClickListener());
        tvCompleted.setOnClickListener(new TabClickListener());
        rcv_order.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrderDriverAdapter();

        rcv_order.setAdapter(adapter);
        loadOrders(true);
        setListeners();
        createDialogs();
        // Built after createDialogs because it takes openDialog, which would still be null
        // earlier. It runs 10 s in 1 s ticks, starts after the open command is written, and stops
        // when the device replies.
        countDownTimer =new CountDownTimerHelper(10*1000,1*1000,openDialog,getContext());
    }

    @Override
    public BaseView getBaseView() {
        return getView();
    }

    @Override
    public void onDestroy() {
        // Disposing the set cancels each request the presenter registered, so no late reply
        // reaches this view.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (disposables != null) disposables.dispose();
    }

    public void resetTabs() {
        tvAll.setSelected(false);
        tvCancel.setSelected(false);
        tvUnComplete.setSelected(false);
        tvCompleted.setSelected(false);
    }

    public void createDialogs() {
        scanDialog = new LoadingDialog(getContext(), "正在扫描设备...");
        connectDialog = new LoadingDialog(getContext(), "正在连接设备...");
        openDialog = new LoadingDialog(getContext(), "正在开启设备...");
    }

    public void setListeners() {
        // Load-more example: with totalPage 3, page goes from 1 to 2 to 3, and the next pull only
        // closes the footer. page is incremented before the request, and showError or showEmpty
        // undo it on failure.
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + page);
            if (totalPage > page) {
                page++;
                presenter.loadOrders(false, page, 20, orderType);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        // Pull-to-refresh passes false, so the list keeps its content instead of switching to the
        // loading state; it still restarts from page 1.
        refresh_layout.setOnRefreshListener(refreshLayout -> loadOrders(false));
        multiple_status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOrders(true);
            }
        });
        adapter.setListener(new OrderDriverAdapter.Listener() {
            @Override
            public void onApplyOpen(OrderWithDriver order) {
                presenter.applyDelivery(order.getId());
            }

            @Override
            public void onOpen(OrderWithDriver order) {
                selectedOrder = order;
                if (!com.clj.fastble.BleManager.getInstance().isSupportBle()) {
                    ToastUtil.show("当前手机不支持蓝牙的BLE功能");
                    return;
                }
                if (!com.clj.fastble.BleManager.getInstance().isBlueEnable()) {
                    ToastUtil.show("手机蓝牙没有打开，请打开后重试！");
                    return;
                }
                presenter.fetchDeviceCode(order.getId());
            }

            @Override
            public void onDelete(long orderId) {
                ConfirmDialog dialog = new ConfirmDialog(getContext(), "确定", "取消", false);
                dialog.setTitle("确定要删除该订单吗?");
                dialog.setListener(v -> {
                    // Deletion runs only when the tapped view is the confirm button.
                    if (v.getId() == R.id.tv_sure) {
                        presenter.deleteOrder(orderId);
                    }
                });
                dialog.show();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getTag().equals("refresh")) {
            loadOrders(true);
        } else if (event.getTag().equals("complainSuccess")) {
            loadOrders(false);
        }
    }
/**
 * Turns a hex string into text: spaces are removed, each pair of digits becomes a byte, and the
 * bytes are decoded as UTF-8. For example, "48 69" gives "Hi". It returns null for null or empty
 * input. The length/2 sizing drops an odd trailing digit, and a pair that fails to parse is logged
 * and leaves a 0 byte. If decoding fails, the hex without spaces is returned.
 */
public  static  String hexToString(String value)
{
    String result=null;
    if(value!=null&&!value.equals("")){
        value=value.replace(" ","");
        byte[] baKeyword = new byte[value.length()/2];
        for (int i = 0; i < baKeyword.length; i++) {
            try {
                baKeyword[i] = (byte)(0xff & Integer.parseInt(value.substring(i * 2, i * 2 + 2),16));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            value = new String (baKeyword, "utf-8");

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        result = value;
        value = "";
    }
   return result;

}


    @Override
    public void startBleConnect(String data) {
        hexData=data;
        com.clj.fastble.scan.BleScanRuleConfig.Builder builder = new com.clj.fastble.scan.BleScanRuleConfig.Builder();
        builder.setDeviceName(false, selectedOrder.getEquipmentId());
        builder.setScanTimeOut(10000L);
        com.clj.fastble.scan.BleScanRuleConfig config = builder.build();
        com.clj.fastble.BleManager.getInstance().initScanRule(config);
        requestLocationPermission((Activity) getContext());
    }

    public OrderDriverContractView getView() {
        return this;
    }

    /**
     * Every reload starts from page 1 and re-enables load-more. With loading true it ends any
     * running pull-refresh and shows the full loading state. With false, the response closes the
     * refresh indicator.
     */
    public void loadOrders(boolean loading) {
        page = 1;
        if (loading) refresh_layout.finishRefresh(false);
        refresh_layout.setEnableLoadMore(true);
        presenter.loadOrders(loading, page, 20, orderType);
    }

    @Override
    public void showOrders(List<OrderWithDriver> orders) {
        // Page 1 replaces the rows, so a tab switch or refresh does not mix in old results; later
        // pages append.
        if (page == 1) adapter.setData(orders);
        else adapter.addData(orders);

        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateEmptyStatus();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
        // A failed load-more gives back its page so the next attempt asks for the same one.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public void hideProgress() {
        activity.dismissLoadingDialog();
    }

    @Override
    public void showProgress() {
        activity.showLoadingDialog();
    }

    @Override
    public void finishRefreshing() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    /**
     * 重新刷新订单列表
     */
    @Override
    public void reloadOrders() {
        loadOrders(false);
    }

    @Override
    public void startBleWrite() {
        com.clj.fastble.BleManager.getInstance().stopIndicate(bleDevice,"49535343-fe7d-4ae5-8fa9-9fafd205e455","49535343-1e4d-4bd9-ba61-23c647249616");
        com.clj.fastble.BleManager.getInstance().disconnect(bleDevice);
        reloadOrders();
    }

    /**
     * 关闭开启设备的Dialog
     */
    @Override
    public void dismissOpenDialog() {
        openDialog.dismiss();
    }
   CountDownTimerHelper countDownTimer;
    @Override
    public void showEmpty() {
        multiple_status_view.showNoNetwork();
        // A failed load-more gives back its page so the next attempt asks for the same one.
        if (page > 1) {
            page--;
        }
    }

    /**
     * The permission result decides whether scanning starts. Denial only shows a toast, which ends
     * the flow, and errors from the request are ignored.
     */
    public void requestLocationPermission(Activity activity) {
        //开始请求权限
        new com.tbruyelle.rxpermissions2.RxPermissions(activity)
                .request(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean value) {
                        if (value) {
                            //同意了
                            startBleScan();
                        } else {
                            //拒绝了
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

    /**
     * Scans with the rule set in startBleConnect and connects to the match, moving the dialogs
     * from scan to connect to open as the callbacks arrive. A scan that finds no device only shows
     * a toast.
     */
    public void startBleScan() {
        scanDialog.show();
        com.clj.fastble.BleManager.getInstance().scanAndConnect(new com.clj.fastble.callback.BleScanAndConnectCallback() {
            @Override
            public void onStartConnect() {
                Log.i("OrderDriverView", "开始连接");
                connectDialog.show();
            }

            @Override
            public void onScanFinished(BleDevice bleDevice) {
                Log.i("OrderDriverView", "扫描结束");
                scanDialog.hide();
                if (bleDevice == null) {
                    ToastUtil.show("没有扫描到相关的蓝牙设备");
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                OrderDriverView.this.bleDevice=bleDevice;
                connectDialog.hide();
                openDialog.show();
                Log.i("OrderDriverView", "连接成功");
                try {
                    Thread.sleep(100);
                }catch (Exception e){
                    e.printStackTrace();
                }

                enableIndicate(bleDevice);
                try {
                    Thread.sleep(100);
                }catch (Exception e){
                    e.printStackTrace();
                }

                System.out.println(hexToString(hexData)+"==========11111111111");
                writeOpenCommand(bleDevice, hexData);
                countDownTimer.start();
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, com.clj.fastble.exception.BleException exception) {
                Log.i("OrderDriverView", "连接失败");
                connectDialog.hide();
                ToastUtil.show("连接失败");
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                Log.i("OrderDriverView", "断开连接");
                connectDialog.hide();
            }

            @Override
            public void onScanStarted(boolean success) {
                Log.i("OrderDriverView", "开始扫描");
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                Log.i("OrderDriverView", "正在扫描");
            }
        });
    }

    /**
     * Converts the hex command to bytes and writes it to a characteristic in the same service used
     * for indication. A failed write closes the open dialog and shows a toast. A successful write
     * is only logged, because completion is signalled by the device's indicated reply.
     */
    public void writeOpenCommand(BleDevice bleDevice,String openCommand) {
        com.clj.fastble.BleManager.getInstance()
                .write(bleDevice,"49535343-fe7d-4ae5-8fa9-9fafd205e455","49535343-8841-43f4-a8d4-ecbe34729bb3", com.clj.fastble.utils.HexUtil.hexStringToBytes(openCommand), new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.e("OrderDriverView", "write success---current=" + current + "----total=" + total+"-----justWrite="+String.valueOf(com.clj.fastble.utils.HexUtil.encodeHex(justWrite)));
                    }

                    @Override
                    public void onWriteFailure(com.clj.fastble.exception.BleException exception) {
                        Log.e("OrderDriverView", exception.getDescription());
                        Log.e("OrderDriverView", "write fail");
                        openDialog.dismiss();
                        ToastUtil.show("开启设备失败");
                    }
                });
    }
    /**
     * Subscribes to the characteristic that carries the device's reply. Any data received stops
     * the timer and reports the selected order as opened. The presenter then closes the dialog and
     * calls startBleWrite to tear down the link.
     */
    public void enableIndicate(final BleDevice bleDevice ) {
        com.clj.fastble.BleManager.getInstance()
                .indicate(bleDevice,
                        "49535343-fe7d-4ae5-8fa9-9fafd205e455","49535343-1e4d-4bd9-ba61-23c647249616",  new com.clj.fastble.callback.BleIndicateCallback() {
                            @Override
                            public void onIndicateFailure(com.clj.fastble.exception.BleException exception) {
                                Log.e("OrderDriverView", "onIndicateFailure");
                            }

                            @Override
                            public void onIndicateSuccess() {
                                Log.e("OrderDriverView", "onIndicateSuccess");
                            }

                            @Override
                            public void onCharacteristicChanged(byte[] data) {
                                countDownTimer.stopTimer();
                                String str=String.valueOf(com.clj.fastble.utils.HexUtil.encodeHex(data));
                                Log.e("OrderDriverView", str+"---------notify");
                                System.out.println(hexToString(str)+"==========00000000000");
                                presenter.reportDeviceOpened(selectedOrder.getId());
                            }
                        });


    }


    /**
     * Each tab gets its own instance. A click clears all four selections, marks the tapped tab,
     * sets orderType and reloads from page 1 with the loading state.
     */
    class TabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tvAll) {
                resetTabs();
                tvAll.setSelected(true);
                orderType = 0;
                loadOrders(true);
            } else if (v.getId() == R.id.tvUnComplete) {
                resetTabs();
                tvUnComplete.setSelected(true);
                orderType = 1;
                loadOrders(true);
            } else if (v.getId() == R.id.tvCompleted) {
                resetTabs();
                tvCompleted.setSelected(true);
                orderType = 2;
                loadOrders(true);
            } else if (v.getId() == R.id.tvCancel) {
                resetTabs();
                tvCancel.setSelected(true);
                orderType = 3;
                loadOrders(true);
            }
        }
    }

}
