// Stand-in for FastBle (com.clj.fastble:FastBleLib:2.3.4), which no registry serves here: one BLE device in range,
// found by name, connected, indicated and written; it answers each write with the bytes written (main-looper callbacks).
package com.clj.fastble;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

public class BleManager {
    /** Test hook: the name the device in range advertises; null means the name the scan rule asks for. */
    public static String deviceNameInRange;

    private static final BleManager INSTANCE = new BleManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private BleDevice connected;
    private BleScanAndConnectCallback connectCallback;
    private BleIndicateCallback indicateCallback;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public boolean isSupportBle() {
        // Always true in this stub; FastBle checks that the device has the Bluetooth LE hardware
        // feature.
        return true;
    }

    public boolean isBlueEnable() {
        // Always true in this stub; FastBle reports whether the Bluetooth adapter exists and is
        // on.
        return true;
    }

    public void initScanRule(BleScanRuleConfig config) {
        this.scanRule = config;
    }

    /** Finds the device if its name fits the scan rule and connects to it; otherwise the scan ends with null at its time-out. */
    public void scanAndConnect(BleScanAndConnectCallback callback) {
        String[] names = scanRule.getDeviceNames();
        String name = deviceNameInRange;
        if (name == null) name = names != null && names.length > 0 ? names[0] : "BLE device";
        main.post(() -> callback.onScanStarted(true));
        if (!matches(name, names)) {
            main.postDelayed(() -> callback.onScanFinished(null), scanRule.getScanTimeOut());
            return;
        }
        BleDevice device = new BleDevice(name);
        main.post(() -> {
            callback.onScanning(device);
            callback.onScanFinished(device);
            callback.onStartConnect();
            connected = device;
            connectCallback = callback;
            callback.onConnectSuccess(device, null, BluetoothGatt.GATT_SUCCESS);
        });
    }

    private boolean matches(String name, String[] names) {
        if (names == null || names.length == 0) return true;
        for (String wanted : names) {
            if (wanted == null ? name == null : scanRule.isFuzzy() ? name.contains(wanted) : name.equals(wanted)) {
                return true;
            }
        }
        return false;
    }

    public void indicate(BleDevice device, String uuidService, String uuidIndicate, BleIndicateCallback callback) {
        if (device == null || device != connected) {
            main.post(() -> callback.onIndicateFailure(new BleException("device not connected")));
            return;
        }
        indicateCallback = callback;
        main.post(callback::onIndicateSuccess);
    }

    public void stopIndicate(BleDevice device, String uuidService, String uuidIndicate) {
        if (device != null && device == connected) indicateCallback = null;
    }

    /** Writes data; the device then sends the same bytes back to the indicate subscriber, if any. */
    public void write(BleDevice device, String uuidService, String uuidWrite, byte[] data, BleWriteCallback callback) {
        if (data == null || data.length == 0) {
            main.post(() -> callback.onWriteFailure(new BleException("the data to be written is empty")));
            return;
        }
        if (device == null || device != connected) {
            main.post(() -> callback.onWriteFailure(new BleException("device not connected")));
            return;
        }
        main.post(() -> {
            // Always reports one packet of one in this stub; FastBle by default splits data longer
            // than 20 bytes into packets and reports each one.
            callback.onWriteSuccess(1, 1, data);
            if (indicateCallback != null && connected == device) {
                indicateCallback.onCharacteristicChanged(data.clone());
            }
        });
    }

    public void disconnect(BleDevice device) {
        if (device == null || device != connected) return;
        BleScanAndConnectCallback callback = connectCallback;
        connected = null;
        connectCallback = null;
        indicateCallback = null;
        main.post(() -> callback.onDisConnected(true, device, null, BluetoothGatt.GATT_SUCCESS));
    }
}
