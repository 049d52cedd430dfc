// Stand-in for FastBle (com.clj.fastble:FastBleLib:2.3.4), which no registry serves here:
// a failed BLE operation.
package com.clj.fastble.exception;

public class BleException {
    private final String description;

    public BleException(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
