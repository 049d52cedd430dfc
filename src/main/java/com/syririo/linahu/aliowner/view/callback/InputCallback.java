/*
 * Listener for finish, count-change and status-change events.
 */
package com.syririo.linahu.aliowner.view.callback;

public interface InputCallback {
    void onFinish();

    void onCountChanged(int currentPos, boolean toUpdatePayment);

    void onStatusChanged(boolean enable, int status);

}
