// Stand-in for FastBle (com.clj.fastble:FastBleLib:2.3.4), which no registry serves here:
// the indicate subscription and the values the device sends on it.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleIndicateCallback {
    public abstract void onIndicateSuccess();

    public abstract void onIndicateFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
