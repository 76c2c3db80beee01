// Replacement for FastBle's BleManager over Android's Bluetooth LE API: scans for the configured
// device, connects, opens notifications and writes characteristics; callbacks run on the main
// thread.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, BluetoothGatt> gatts = new HashMap<>();
    /**
     * Callbacks are keyed by characteristic UUID alone, so two devices that share a UUID replace
     * each other's callback.
     */
    private final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
    private final Map<UUID, BleWriteCallback> writeCallbacks = new HashMap<>();
    private Application context;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private ScanCallback scanCallback;
    private Runnable scanEnd;
    private final Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            cancelScan();
        }
    };

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    private BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isBlueEnable() {
        return adapter() != null && adapter().isEnabled();
    }

    /**
     * Logging, reconnect count and interval, connect timeout and operation timeout are all ignored
     * here, while FastBle applies each of these settings.
     */
    public BleManager enableLog(boolean enable) {
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        return this;
    }

    public BleManager setOperateTimeout(long time) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    /** Scans for the rule's device until it times out or cancelScan() is called. */
    public void scan(final BleScanCallback callback) {
        if (!isBlueEnable() || scanCallback != null) {
            callback.onScanStarted(false);
            return;
        }
        final List<BleDevice> found = new ArrayList<>();
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                final BleDevice device = new BleDevice(result.getDevice());
                // Repeats are dropped before both callbacks, so onLeScan also sees each device
                // once, while FastBle passes every scan result to onLeScan.
                for (BleDevice d : found) {
                    if (d.getMac().equals(device.getMac())) {
                        return;
                    }
                }
                found.add(device);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLeScan(device);
                        callback.onScanning(device);
                    }
                });
            }
        };
        scanEnd = new Runnable() {
            @Override
            public void run() {
                callback.onScanFinished(found);
            }
        };
        List<ScanFilter> filters = new ArrayList<>();
        if (scanRule.getDeviceMac() != null) {
            filters.add(new ScanFilter.Builder().setDeviceAddress(scanRule.getDeviceMac()).build());
        }
        adapter().getBluetoothLeScanner().startScan(filters, new ScanSettings.Builder().build(), scanCallback);
        callback.onScanStarted(true);
        handler.postDelayed(scanTimeout, scanRule.getScanTimeOut());
    }

    /** Stops the scan; its onScanFinished follows on the main thread. */
    public void cancelScan() {
        if (scanCallback == null) {
            return;
        }
        adapter().getBluetoothLeScanner().stopScan(scanCallback);
        scanCallback = null;
        handler.removeCallbacks(scanTimeout);
        handler.post(scanEnd);
    }

    /**
     * This returns nothing, where FastBle's connect returns the BluetoothGatt.
     */
    public void connect(final BleDevice bleDevice, final BleGattCallback callback) {
        callback.onStartConnect();
        BluetoothDevice device = bleDevice.getDevice();
        device.connectGatt(context, scanRule.isAutoConnect(), new BluetoothGattCallback() {
            private boolean connected;

            @Override
            public void onConnectionStateChange(final BluetoothGatt gatt, final int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    gatts.put(bleDevice.getMac(), gatt);
                    gatt.discoverServices();
                    return;
                }
                final boolean active = !gatts.containsKey(bleDevice.getMac());
                gatts.remove(bleDevice.getMac());
                gatt.close();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (connected) {
                            callback.onDisConnected(active, bleDevice, gatt, status);
                        } else {
                            callback.onConnectFail(bleDevice, new BleException(status, "connect failed"));
                        }
                    }
                });
            }

            @Override
            public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
                connected = true;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onConnectSuccess(bleDevice, gatt, status);
                    }
                });
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                final BleNotifyCallback notify = notifyCallbacks.get(characteristic.getUuid());
                final byte[] value = characteristic.getValue();
                if (notify != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            notify.onCharacteristicChanged(value);
                        }
                    });
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, final int status) {
                final BleWriteCallback write = writeCallbacks.remove(characteristic.getUuid());
                final byte[] value = characteristic.getValue();
                if (write != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (status == BluetoothGatt.GATT_SUCCESS) {
                                write.onWriteSuccess(1, 1, value);
                            } else {
                                write.onWriteFailure(new BleException(status, "write failed"));
                            }
                        }
                    });
                }
            }
        });
    }

    private BluetoothGattCharacteristic characteristic(BleDevice device, String service, String uuid) {
        BluetoothGatt gatt = device == null ? null : gatts.get(device.getMac());
        BluetoothGattService gattService = gatt == null ? null : gatt.getService(UUID.fromString(service));
        return gattService == null ? null : gattService.getCharacteristic(UUID.fromString(uuid));
    }

    public void notify(BleDevice device, String service, String uuid, final BleNotifyCallback callback) {
        final BluetoothGattCharacteristic characteristic = characteristic(device, service, uuid);
        final BluetoothGatt gatt = characteristic == null ? null : gatts.get(device.getMac());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (gatt == null || !gatt.setCharacteristicNotification(characteristic, true)) {
                    callback.onNotifyFailure(new BleException(101, "this characteristic not support notify"));
                    return;
                }
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
                if (descriptor != null) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    gatt.writeDescriptor(descriptor);
                }
                notifyCallbacks.put(characteristic.getUuid(), callback);
                // Success is reported as soon as the descriptor write is queued, and its result is
                // not checked, while FastBle waits for the descriptor write to complete.
                callback.onNotifySuccess();
            }
        });
    }

    public void write(BleDevice device, String service, String uuid, byte[] data, BleWriteCallback callback) {
        write(device, service, uuid, data, true, callback);
    }

    /**
     * split is ignored: the data goes out in one write and success reports 1 of 1, whereas FastBle
     * cuts split data into 20-byte packets.
     */
    public void write(BleDevice device, String service, String uuid, byte[] data, boolean split, BleWriteCallback callback) {
        BluetoothGattCharacteristic characteristic = characteristic(device, service, uuid);
        if (characteristic == null) {
            callback.onWriteFailure(new BleException(102, "this characteristic not support write"));
            return;
        }
        characteristic.setValue(data);
        writeCallbacks.put(characteristic.getUuid(), callback);
        if (!gatts.get(device.getMac()).writeCharacteristic(characteristic)) {
            writeCallbacks.remove(characteristic.getUuid());
            callback.onWriteFailure(new BleException(102, "gatt writeCharacteristic fail"));
        }
    }

    public void disconnect(BleDevice device) {
        BluetoothGatt gatt = device == null ? null : gatts.remove(device.getMac());
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    public void destroy() {
        for (BluetoothGatt gatt : gatts.values()) {
            gatt.disconnect();
            gatt.close();
        }
        gatts.clear();
        notifyCallbacks.clear();
        writeCallbacks.clear();
        cancelScan();
    }
}
