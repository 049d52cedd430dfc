// Stand-in for FastBle (com.clj.fastble:FastBleLib:2.3.4), which no registry serves here:
// the steps of scanAndConnect, in the order they are reported.
package com.clj.fastble.callback;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

public abstract class BleScanAndConnectCallback {
    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    /** bleDevice is null when no device matched the scan rule. */
    public abstract void onScanFinished(BleDevice bleDevice);

    public abstract void onStartConnect();

    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
