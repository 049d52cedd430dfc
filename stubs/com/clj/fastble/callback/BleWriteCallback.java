// Stand-in for FastBle (com.clj.fastble:FastBleLib:2.3.4), which no registry serves here:
// the result of a write.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
