// Stand-in for FastBle (com.clj.fastble:FastBleLib:2.3.4), which no registry serves here:
// the one device in range, by name.
package com.clj.fastble.data;

public class BleDevice {
    private final String name;

    public BleDevice(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
