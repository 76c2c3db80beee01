/*
 * Tests the dosimeter screens against a simulated Bluetooth device. connect signs in, feeds the
 * app's scan callback one device, offers the notify and write services through the shadow GATT,
 * and waits until the equipment page shows a connection. After that, send plays packets into the
 * app's GATT callback and written reads back the app's last write. The tests then check the
 * screens, the stored readings and the commands sent.
 */
package com.example.andysong.nuclearradiation;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.example.andysong.nuclearradiation.Activity.Data1Fragment;
import com.example.andysong.nuclearradiation.Activity.DataActivity;
import com.example.andysong.nuclearradiation.Activity.FunctionSeetingActivity;
import com.example.andysong.nuclearradiation.Activity.LoginActivity;
import com.example.andysong.nuclearradiation.Activity.MainActivity;
import com.example.andysong.nuclearradiation.DB.DBDao;
import com.example.andysong.nuclearradiation.Frgment.EquipmentFragment;
import com.example.andysong.nuclearradiation.Uitl.Command;
import com.example.andysong.nuclearradiation.Uitl.HexUitl;
import com.example.andysong.nuclearradiation.Uitl.NetWork.Url;
import com.example.andysong.nuclearradiation.Uitl.Progess.DialProgress;
import com.github.mikephil.charting.charts.BarLineChartBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeviceTest extends AppTestCase {
    /**
     * Address of the default user's device; connect reports a scan result for it.
     */
    private static final String MAC = "0C:61:CF:28:65:82";
    /**
     * Both fields are set by connect and used by send and written, so those helpers need a
     * connected device first.
     */
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notify;

    private MainActivity connect() throws Exception {
        return connect(false);
    }

    /**
     * Signs in and lets Data1Fragment find, connect and subscribe to the seeded user's dosimeter;
     * typeZero signs in the user whose dosimeter is of type 0.
     */
    private MainActivity connect(boolean typeZero) throws Exception {
        // Grants the scan and connect permissions and enables the adapter before sign-in, so
        // Bluetooth is ready when the app starts scanning.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        LoginActivity login = login(typeZero ? "typezero" : "demo", "123456");
        waitFor(login::isFinishing);
        MainActivity main = open(MainActivity.class, next(login));
        shadowOf(getMainLooper()).idle();
        String mac = typeZero ? "0C:61:CF:29:58:89" : MAC;
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        // Takes the first scan callback the app registered and reports the device to it with an
        // RSSI of -50.
        shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next().onScanResult(1, new ScanResult(device, null, -50, 0));
        shadowOf(getMainLooper()).idle();
        // The first GATT client that the app opened on that device.
        gatt = shadowOf(device).getBluetoothGatts().get(0);
        // The notify service and characteristic depend on the device type, while the write service
        // is the same for both types.
        BluetoothGattService notifyService = new BluetoothGattService(UUID.fromString(typeZero ? Command.LG_NotifyServer : Command.BJ_NotifyServer), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notify = new BluetoothGattCharacteristic(UUID.fromString(typeZero ? Command.LG_Notify : Command.BJ_Notify), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notifyService.addCharacteristic(notify);
        BluetoothGattService writeService = new BluetoothGattService(UUID.fromString(Command.BJ_WriteServer), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        writeService.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(Command.BJ_Write), BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(notifyService);
        shadowOf(gatt).addDiscoverableService(writeService);
        // Lets the app's subscription to the notify characteristic succeed.
        shadowOf(gatt).allowCharacteristicNotification(notify);
        shadowOf(gatt).notifyConnection(mac);
        View equipment = EquipmentFragment.getInstance().getView();
        // connect returns only once the state label on the equipment page shows the connected
        // text.
        waitFor(() -> ((TextView) equipment.findViewById(R.id.text_equipment_state)).getText().toString().equals("已连接"));
        return main;
    }

    /** The dosimeter notifies a packet. */
    private void send(String hex) {
        // The hex is turned into bytes and handed straight to the app's callback as a
        // characteristic change; idling the looper then runs whatever the app posted to the main
        // thread before the next assertion.
        notify.setValue(HexUitl.hexStrToByteArray(hex));
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        shadowOf(getMainLooper()).idle();
    }

    private String written() {
        // Upper-case hex of the latest write, in the same form as the Command constants it is
        // compared with.
        return HexUitl.formatHexString(shadowOf(gatt).getLatestWrittenBytes(), false).toUpperCase();
    }

    /**
     * Builds a history packet stamped with today's date and the given minute; value and end fill
     * its tail.
     */
    private static String history(int minute, String value, String end) {
        Calendar today = Calendar.getInstance();
        // The year takes four hex digits. The month has one added because Calendar counts months
        // from zero. The month, the day and the minute take two hex digits each.
        return String.format("FEFE02010001%04X%02X%02X00%02X%s%s", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH), minute, value, end);
    }

    @Test
    public void readingsAreSavedUploadedAndCharted() throws Exception {
        MainActivity main = connect();
        View page = Data1Fragment.getInstance().getView();
        assertEquals("Dosimeter 1", ((TextView) page.findViewById(R.id.shebeihao)).getText().toString());
        assertNull(DBDao.last());
        // A live reading must move the dial to 0.15.
        send("FEFE01010000000FFE0A");
        assertEquals(0.15, ((DialProgress) page.findViewById(R.id.dialprog)).getValue(), 1e-9);
        // Two history packets, for minutes 1 and 2, must each be stored as a row of their own.
        send(history(1, "0000000C", "FE0DFF"));
        send(history(2, "0000000E", "FE0AFF"));
        assertEquals(2, DBDao.getList().size());
        // A power packet that the reading page must show as 80%.
        send("FEFE07010050FE0A");
        assertEquals("80%", ((TextView) page.findViewById(R.id.text4)).getText().toString());
        // Runs the tasks due in the next 100 ms before the data screen opens.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        DataActivity data = open(DataActivity.class, null);
        // The day chart must hold three points, and the total must read 0.410.
        waitFor(() -> ((BarLineChartBase<?>) data.findViewById(R.id.lc_data)).getData() != null);
        assertEquals(3, ((BarLineChartBase<?>) data.findViewById(R.id.lc_data)).getData().getEntryCount());
        assertEquals("0.410", text(data, R.id.text_zong_data));
        // Each period button replaces the chart, so the test waits for the month chart and then
        // the year chart to appear and fill, with 12 and 4 entries.
        data.findViewById(R.id.btn_month).performClick();
        waitFor(() -> data.findViewById(R.id.month_barchart) != null && ((BarLineChartBase<?>) data.findViewById(R.id.month_barchart)).getData() != null);
        assertEquals(12, ((BarLineChartBase<?>) data.findViewById(R.id.month_barchart)).getData().getEntryCount());
        data.findViewById(R.id.btn_year).performClick();
        waitFor(() -> data.findViewById(R.id.year_barchart) != null && ((BarLineChartBase<?>) data.findViewById(R.id.year_barchart)).getData() != null);
        assertEquals(4, ((BarLineChartBase<?>) data.findViewById(R.id.year_barchart)).getData().getEntryCount());
        data.findViewById(R.id.btn_day).performClick();
        waitFor(() -> data.findViewById(R.id.lc_data) != null && ((BarLineChartBase<?>) data.findViewById(R.id.lc_data)).getData() != null);
        assertEquals(3, ((BarLineChartBase<?>) data.findViewById(R.id.lc_data)).getData().getEntryCount());

        // publicurl is static, so it points at a document path for this part and is restored in
        // finally for the other tests.
        String server = Url.publicurl;
        Url.publicurl = Url.server + "file/doc/ProductManual.pdf?";
        try {
            // With requests answered from that path, the day and year views are reloaded. This
            // part passes if every answer and its callback finish without an exception.
            OkHttpClient client = watchRequests();
            data.findViewById(R.id.btn_day).performClick();
            shadowOf(getMainLooper()).idle();
            waitForAnswers(client);
            data.findViewById(R.id.btn_year).performClick();
            shadowOf(getMainLooper()).idle();
            waitForAnswers(client);
        } finally {
            Url.publicurl = server;
        }

        // The total is formatted with the default locale, so under Locale.GERMANY it must read
        // 0,410; the old locale is restored in finally.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            DataActivity comma = open(DataActivity.class, null);
            waitFor(() -> ((BarLineChartBase<?>) comma.findViewById(R.id.lc_data)).getData() != null);
            assertEquals("0,410", text(comma, R.id.text_zong_data));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void typeZeroHistoryIsUploadedOnce() throws Exception {
        // Signs in the user whose dosimeter is of type 0, which uses the LG service and notify
        // UUIDs.
        connect(true);
        // Both packets share this tail, and only the eight hex digits in the middle differ.
        String end = "FFFAFFFFEF65FFFAFFFF";
        send("EF630001" + "00000102" + end);
        // Waits for the fragment's log of a successful sync upload before sending the next packet.
        waitFor(() -> ShadowLog.getLogsForTag("Data1Fragment").stream().anyMatch(l -> l.msg.equals("onResponse: 同步数据上传成功")));
        send("EF630001" + "00000105" + end);
        List<ShadowLog.LogItem> uploads = ShadowLog.getLogsForTag("Data1Fragment").stream().filter(l -> l.msg.startsWith("onResponse同步数据: ")).collect(Collectors.toList());
        // The second upload's RadiantDataList must be exactly [15], so values already uploaded
        // after the first packet are not sent again.
        assertTrue(uploads.get(1).msg.contains("\"RadiantDataList\":[15]"));
    }

    @Test
    public void equipmentPageShowsTheDeviceStatus() throws Exception {
        MainActivity main = connect();
        View page = EquipmentFragment.getInstance().getView();
        // The equipment page must show the device's name and its MAC from the connection.
        assertEquals("Dosimeter 1", ((TextView) page.findViewById(R.id.ble_name)).getText().toString());
        assertEquals(MAC, ((TextView) page.findViewById(R.id.mac_address)).getText().toString());
        send("FEFE07010050FE0A");
        send("FEFE090107EA0C19FE0A");
        assertEquals("80%", ((TextView) page.findViewById(R.id.text_device_power)).getText().toString());
        assertEquals("2026_12_25", ((TextView) page.findViewById(R.id.text_version)).getText().toString());
        // Detaching and attaching rebuild the fragment's view, so the page is looked up again, and
        // it must still receive later power packets.
        FragmentManager fragments = main.getSupportFragmentManager();
        fragments.beginTransaction().detach(EquipmentFragment.getInstance()).commitNow();
        fragments.beginTransaction().attach(EquipmentFragment.getInstance()).commitNow();
        page = EquipmentFragment.getInstance().getView();
        send("FEFE07010055FE0A");
        assertEquals("85%", ((TextView) page.findViewById(R.id.text_device_power)).getText().toString());
        // Ending the connection through Data1Fragment must switch the new view's state label back
        // to the not-connected text.
        Data1Fragment.getInstance().ondestory("test");
        shadowOf(getMainLooper()).idle();
        assertEquals("未连接", ((TextView) page.findViewById(R.id.text_equipment_state)).getText().toString());
    }

    /** Types a threshold and presses its button; the screen sends it 500 ms later. */
    private static void enterThreshold(FunctionSeetingActivity settings, int field, String value, int button) {
        type(settings, field, value);
        settings.findViewById(button).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    @Test
    public void settingsCalibrateSetThresholdsAndClearData() throws Exception {
        connect();
        FunctionSeetingActivity settings = open(FunctionSeetingActivity.class, null);
        // Time calibration must write a command that begins with the calibration start constant,
        // and the acknowledging packet must raise the success toast.
        settings.findViewById(R.id.btn_time_calibration).performClick();
        assertTrue(written().startsWith(Command.BJ_TimeCalibrationSrart));
        send("FEFE0801FE0A");
        assertEquals("时间校准  成功", ShadowToast.getTextOfLatestToast());

        // For the high threshold, a lone dot is rejected as not a number and 600 as outside the
        // 0.5 to 500 range. Then 10 is sent, wrapped between the threshold start and set-end
        // constants.
        enterThreshold(settings, R.id.edit_max_value, ".", R.id.btn_max_value);
        assertEquals("生命危险报警阀值设置  请输入正确的数值", ShadowToast.getTextOfLatestToast());
        enterThreshold(settings, R.id.edit_max_value, "600", R.id.btn_max_value);
        assertEquals("生命危险报警阀值设置  不能小于0.5或者大于500", ShadowToast.getTextOfLatestToast());
        enterThreshold(settings, R.id.edit_max_value, "10", R.id.btn_max_value);
        assertEquals(Command.BJ_CommandThresholdStart + "000003E8" + Command.BJ_CommandThresholdSetEnd, written());
        // The acknowledgement gives the success toast, and the device's read-back puts 10.0 into
        // the field.
        send("FEFE0501FE0A");
        assertEquals("生命危险报警阀值设置  成功", ShadowToast.getTextOfLatestToast());
        send("FEFE0601000003E8FE0A");
        assertEquals("10.0", text(settings, R.id.edit_max_value));

        // For the low threshold, a lone minus is rejected, 20 is refused for being above the high
        // threshold of 10, and 5 is sent.
        enterThreshold(settings, R.id.edit_max_value1, "-", R.id.btn_max_value1);
        assertEquals("危险报警阀值设置  请输入正确的数值", ShadowToast.getTextOfLatestToast());
        enterThreshold(settings, R.id.edit_max_value1, "20", R.id.btn_max_value1);
        assertEquals("低阈值设置不能高于高阈值", ShadowToast.getTextOfLatestToast());
        enterThreshold(settings, R.id.edit_max_value1, "5", R.id.btn_max_value1);
        assertTrue(written().startsWith(Command.BJ_CommandThresholdStart1));
        // After the acknowledgement and the read-back, the field must show 5.0.
        send("FEFE0A01FE0A");
        send("FEFE0B01000001F4FE0A");
        assertEquals("5.0", text(settings, R.id.edit_max_value1));

        // Clearing the cumulative dose asks for a password; an empty or wrong entry only raises a
        // toast.
        settings.findViewById(R.id.btn_clear_data).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView password = dialog.findViewById(R.id.edit_remove_carbin_tips);
        dialog.findViewById(R.id.text_confirm).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        password.setText("123456");
        dialog.findViewById(R.id.text_confirm).performClick();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        password.setText("888888");
        // Clicks confirm again on every waitFor round until the dialog is no longer showing.
        waitFor(() -> {
            dialog.findViewById(R.id.text_confirm).performClick();
            return !dialog.isShowing();
        });
        // Only then must the clear command be written, and its acknowledgement must raise the
        // success toast.
        assertEquals(Command.BJ_CommandCumulativeClear, written());
        send("FEFE0401FE0A");
        assertEquals("累计剂量清除  成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storedReadingsAreFoundByDeviceAndTimeAndCleared() {
        // Rows are saved with their times as numbers and queried with their times as text.
        DBDao.save(MAC, 60, "0.1");
        DBDao.save(MAC, 120, "0.2");
        DBDao.save("other", 120, "0.3");
        DBDao.save(null, 180, "0.4");
        // The row with a null mac must not be counted.
        assertEquals(3, DBDao.getList().size());
        // select matches one mac and one time, and selectBetween must include both ends, 60 and
        // 120.
        assertEquals(1, DBDao.select(MAC, "120").size());
        assertEquals(2, DBDao.selectBetween(MAC, "60", "120").size());
        // last must give the 0.3 row, not the later row with a null mac.
        assertEquals("0.3", DBDao.last().getContent());
        assertEquals(0, DBDao.select_sum(), 0);
        DBDao.cleanAll();
        assertNull(DBDao.last());
    }

    @Test
    public void settingsNeedAConnectedDevice() throws Exception {
        // Bluetooth is ready, but no scan result is ever delivered, so no device connects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        main();
        // Runs a simulated minute, in which the fragment must log its MAC line six times.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(6, ShadowLog.getLogsForTag("Data1Fragment").stream().filter(l -> l.msg.startsWith("MAC地址是")).count());
        FunctionSeetingActivity settings = open(FunctionSeetingActivity.class, null);
        // Without a connection, the calibration button must only show the connect-first toast.
        settings.findViewById(R.id.btn_time_calibration).performClick();
        assertEquals("时间校准  请先连接设备", ShadowToast.getTextOfLatestToast());
    }
}
