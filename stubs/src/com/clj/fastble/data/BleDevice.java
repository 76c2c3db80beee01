// Replacement for FastBle's BleDevice: a scanned Bluetooth device.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

/**
 * Holds no RSSI or scan record, unlike FastBle.
 */
public class BleDevice {
    private final BluetoothDevice mDevice;

    public BleDevice(BluetoothDevice device) {
        mDevice = device;
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public String getMac() {
        return mDevice.getAddress();
    }

    public String getName() {
        return mDevice.getName();
    }
}
