package com.example.andysong.nuclearradiation.Activity;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.GsonUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.example.andysong.nuclearradiation.DB.DBBean;
import com.example.andysong.nuclearradiation.DB.DBDao;
import com.example.andysong.nuclearradiation.Entity.EventBusResult;
import com.example.andysong.nuclearradiation.Entity.GetInfo;
import com.example.andysong.nuclearradiation.Entity.MinData;
import com.example.andysong.nuclearradiation.Entity.UserReturn;
import com.example.andysong.nuclearradiation.Persenter.PersenterImp.GetInfoPerImp;
import com.example.andysong.nuclearradiation.Persenter.PersenterImp.GetMinPerImp;
import com.example.andysong.nuclearradiation.Persenter.PersenterInterface.GetInfoPer;
import com.example.andysong.nuclearradiation.R;
import com.example.andysong.nuclearradiation.Uitl.Command;
import com.example.andysong.nuclearradiation.Uitl.Config;
import com.example.andysong.nuclearradiation.Uitl.DateChange;
import com.example.andysong.nuclearradiation.Uitl.HexUitl;
import com.example.andysong.nuclearradiation.Uitl.NetWork.Url;
import com.example.andysong.nuclearradiation.Uitl.Progess.DialProgress;
import com.example.andysong.nuclearradiation.Uitl.Save.AppSp;
import com.example.andysong.nuclearradiation.Uitl.Save.SPUtils;
import com.example.andysong.nuclearradiation.View.GetInfoView;
import com.example.andysong.nuclearradiation.View.GetMinView;
import com.example.andysong.nuclearradiation.datepicker.DateFormatUtils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements GetInfoView and GetMinView so the two presenters created in initdata can hand back
 * the profile summary and the per-minute history; as click listener it reacts only to the chart
 * image.
 */
public class Data1Fragment extends Fragment implements View.OnClickListener, GetInfoView, GetMinView {
    private TextView textView_rijun;
    private TextView textView_leiji;
    private TextView textView_tianshu;
    private TextView textView_dianliang;
    private DialProgress dialProgress;
    BleManager bleManager;
    /**
     * MAC of the first device in the stored profile; set in BluetoothControl and compared with
     * each scan result in onLeScan.
     */
    private String mac = "";
    private boolean isScan = false;
    private BleDevice mBleDevice;
    private BluetoothGatt mBluetoothGatt;
    private String TAG = "Data1Fragment";
    private BleScanRuleConfig scanRuleConfig;
    private ImageView imageView_data;
    /**
     * Per-minute values decoded from buffered multi-frame batches, scaled by 100 and rounded;
     * cleared only when the sync upload answers Code 200, so values from a failed upload are sent
     * again with the next batch.
     */
    private List<Long> listALL;
    /**
     * Last battery percentage as decimal text; it starts at "0", so uploads made before any
     * battery reply send Electricity 0.0. Only the FEFE command 07 reply assigns it.
     */
    private String select_power = "0";
    /**
     * Parallel lists of history values (hundredths) and their timestamps, filled from FEFE 02
     * frames and restored from the cached "time" and "data" strings; resultlist uploads them and
     * clears both on Code 200.
     */
    private List<Long> datas;
    private List<Long> times;
    /**
     * Timestamp text carried between buffered entries: set to the current time when empty, then
     * replaced by DateChange.expriredDate for each decoded entry, so each entry's time is derived
     * from the previous one's.
     */
    private String readingTime = "";

    Handler handler = new Handler();
    private TextView shebeihao;
    /**
     * Link state read by every poller and command: -1 before any attempt, 0 connecting, 2 GATT
     * connected, 3 notifications on, 1 after connect failure, disconnect, notify failure or
     * adapter off. Only 3 allows commands to be written.
     */
    private int ConnectStatus = -1;
    private Dialog dialog;
    private boolean isBluetooth = true;
    /**
     * Gate for real-time polling: 0 until the first battery reply (FEFE 07 or ef67) sets it to 1,
     * after which runnableLG_Single starts writing. Nothing in this class sets it back to 0.
     */
    private int transport = 0;
    /**
     * Collects the hex text of frames that are neither FEFE nor ef66, ef67 or ef68 until a
     * complete batch or an ef64 frame is handled, then emptied.
     */
    StringBuffer  stringBuffer;
    /**
     * Count of buffered frames; the loading dialog opens only while it is 0, and this class never
     * sets it back to 0.
     */
    private int j = 0;
    /**
     * Count of FEFE 02 history frames in the current batch; the dialog opens on the first and the
     * count returns to 0 when a frame ends with the batch terminator.
     */
    private int bj = 0;
    /**
     * Command set selector: 0 uses the LG service, characteristics and commands, 1 the BJ ones;
     * fixed in initdata from the bar code.
     */
    private int type = 1;
    private int timeflag = 0;

    /**
     * Timestamp of the newest database row at the time initdata ran; FEFE 02 entries at or before
     * it are logged and skipped. It is read only once, not updated as new rows are saved.
     */
    private long lastTime = 0;

    private EditText thresholdtext;
    /**
     * Last real-time value decoded from an ef64 frame, shown on the dial after rounding to two
     * decimals.
     */
    private double numble;


    /**
     * Shared reference other screens use to reach this fragment; getInstance creates one lazily
     * and initdata replaces it with the instance whose view was actually built.
     */
    public static Data1Fragment instance;
    private GetInfoPer per;

    private TextView textView_time;
    /**
     * Four-character hex form of a type-0 threshold, built in setThreshold or setThreshold1 just
     * before the write.
     */
    private String thresholdHex;

    /**
     * Returns the shared fragment, creating it on the first call; a value already set by initdata
     * is returned as is.
     */
    public static Data1Fragment getInstance() {
        if (instance == null) {
            instance = new Data1Fragment();
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_data1, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initview(view);
        initdata();
    }

    /**
     * Runs once per created view. Order matters: the lists and buffer must exist before
     * BluetoothControl starts the scan, since notification callbacks write into them, and the
     * profile's device list must have an entry, because type, mac and every upload read
     * getDeviceList().get(0).
     */
    private void initdata() {
        instance = this;
        per = new GetInfoPerImp(this);
        String id = AppSp.getuserReturn().getId() + "";
        if (!TextUtils.isEmpty(id)) {
            // Requests the monitoring summary; the answer arrives in GetInfoSucess, which fills
            // the day count and daily average views.
            per.InfoPer(AppSp.getuserReturn().getId());
        }
        dialProgress.setValue2(0.00);
        // Today's midnight in seconds. The range sent to the minute presenter runs from four days
        // before that midnight to the next one: with midnight T it is T-345600 to T+86400,
        // covering today and the four days before; results arrive in GetminSucess.
        long todayZeroPointTimestamps = DateChange.getTodayZeroPointTimestamps() / 1000;
        long date_end = todayZeroPointTimestamps + 86400;
        long date_start = todayZeroPointTimestamps + 86400 - 5 * 86400;
        new GetMinPerImp(this).minPer(String.valueOf(date_start), String.valueOf(date_end), AppSp.getuserReturn().getId() + "");

        // mStatusReceive reads only EXTRA_STATE; an intent without that extra gives the default 0,
        // which matches none of the STATE_ cases, so such broadcasts change nothing.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        filter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        // 注册广播接收器
        getActivity().registerReceiver(mStatusReceive, filter);


        // Created before the cache restore and before the scan starts, because both write into
        // them.
        listALL = new ArrayList<>();
        datas = new ArrayList<>();
        times = new ArrayList<>();
        stringBuffer = new StringBuffer();


        // The newest stored row sets the cut-off for history frames; with an empty database
        // lastTime stays 0 and every history entry with a positive timestamp is kept.
        DBBean last = DBDao.last();
        if (last != null) {
            lastTime = last.getTime();
        }


        // Restores history not yet uploaded; both keys must be non-empty. The stored strings hold
        // the list text form, e.g. "[1, 2]", which becomes "1,2" after removing brackets and
        // spaces and splits into the longs 1 and 2.
        if (!TextUtils.isEmpty(SPUtils.get("time", "")) && !TextUtils.isEmpty(SPUtils.get("data", ""))) {
            Log.e(TAG, "initdata:time " + SPUtils.get("time", ""));
            Log.e(TAG, "initdata: data" + SPUtils.get("data", ""));
            String[] timelis = SPUtils.get("time", "").replace("[", "").replace("]", "").replace(" ", "").split(",");

            for (int i = 0; i < timelis.length; i++) {
                times.add(Long.parseLong(timelis[i]));
            }


            String[] datalis = SPUtils.get("data", "").replace("[", "").replace("]", "").replace(" ", "").split(",");

            for (int i = 0; i < datalis.length; i++) {
                datas.add(Long.parseLong(datalis[i]));
            }
        }

        // A bar code starting with "1" selects the LG command set (type 0); any other first
        // character selects BJ (type 1). substring(0, 1) needs a non-empty bar code.
        if (AppSp.getuserReturn().getDeviceList().get(0).getBarCode().substring(0, 1).equals("1")) {
            type = 0;
        } else {
            type = 1;
        }
        // The real-time poller is started here but writes nothing until ConnectStatus is 3 and
        // transport is 1; it reposts itself every 5 seconds in either case.
        BluetoothControl();
        handler.post(runnableLG_Single);

        // Shows today's date as yyyy-MM-dd.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);
        textView_time.setText(format.format(date));

    }

    private void initview(View inflate) {
        dialProgress = inflate.findViewById(R.id.dialprog);
        dialProgress.setOnClickListener(this);
        imageView_data = inflate.findViewById(R.id.image_linchat_data);
        imageView_data.setOnClickListener(this);
        shebeihao = inflate.findViewById(R.id.shebeihao);
        textView_rijun = inflate.findViewById(R.id.text1);
        textView_leiji = inflate.findViewById(R.id.text2);
        textView_tianshu = inflate.findViewById(R.id.text3);
        textView_dianliang = inflate.findViewById(R.id.text4);

        textView_time = inflate.findViewById(R.id.text_time);

    }

    /**
     * Initialises BleManager, sets its retry and timeout values and a scan rule limited to the
     * profile MAC, then scans. Reconnect calls this again after ondestory has destroyed the
     * manager, so the init must run on each call.
     */
    private void BluetoothControl() {
        Log.e(TAG, "MAC地址是" + AppSp.getuserReturn().getDeviceList().get(0).getDeviceNum() + "------" + AppSp.getuserReturn().getDeviceList().get(0).getDeviceName());
        Log.e(TAG, "-------------: : " + AppSp.getuserReturn().getDeviceList().get(0).getDeviceName());
        mac = AppSp.getuserReturn().getDeviceList().get(0).getDeviceNum();
        //蓝牙初始化
        BleManager.getInstance().init(getActivity().getApplication());
        // One automatic reconnect after 3000 ms, with 5000 ms limits for connecting and for each
        // operation.
        BleManager.getInstance()
                .enableLog(false)
                .setReConnectCount(1, 3000)
                .setConnectOverTime(5000)
                .setOperateTimeout(5000);

        // The MAC filter narrows scan results to the one device; the scan ends after 5000 ms and
        // onScanFinished then handles the not-found case.
        scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceMac(AppSp.getuserReturn().getDeviceList().get(0).getDeviceNum())
                .setAutoConnect(true)      // 连接时的autoConnect参数
                .setScanTimeOut(5000)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
        startScan();
    }

    /**
     * Logs to the daily file, then scans; onLeScan stops the scan at the first result whose MAC
     * equals mac and connects to it.
     */
    private void startScan() {
        Config.writer(Config.data("yyyy-MM-dd HH:mm:ss  ") + "开始扫描" + mac, Config.path, "防辐射宝_" + Config.data("yyyy-MM-dd") + ".txt");
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);

                if (mac.equals(bleDevice.getMac())) {
                    BleManager.getInstance().cancelScan();
                    connect(mac, bleDevice);
                    // Once set, isScan stays true for the fragment's life, so onScanFinished takes
                    // its not-found branch only until the first successful match.
                    isScan = true;
                    Log.e("MAC", "onLeScan: MAC地址是" + mac + bleDevice.getName());
                }
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                Log.e("bleDevice", "onScanning: " + bleDevice.getName() + "   " + bleDevice.getMac());
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                if (!isScan) {
                    Config.writer(Config.data("yyyy-MM-dd HH:mm:ss  ") + "未扫描到T-BOX:" + mac, Config.path, "防辐射宝_" + Config.data("yyyy-MM-dd") + ".txt");
                    Log.e("onScanFinished", "未扫描到T-BOX: MAC地址是" + mac);
                    ondestory("未扫描到T-BOX");
                    bleConnectFail();
                }
            }
        });
    }

    /**
     * Connects to the scanned device; each callback records the outcome in ConnectStatus and the
     * daily log. Success opens notifications on the current command set's service and
     * characteristic; failure and disconnection tear the link down and schedule a retry.
     */
    private void connect(String mac, BleDevice bleDevice1) {
        Config.writer(Config.data("yyyy-MM-dd HH:mm:ss  ") + "开始链接connect" + mac, Config.path, "防辐射宝_" + Config.data("yyyy-MM-dd") + ".txt");
        BleManager.getInstance().connect(bleDevice1, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                Config.writer(Config.data("yyyy-MM-dd HH:mm:ss  ") + "开始链接" + mac, Config.path, "防辐射宝_" + Config.data("yyyy-MM-dd") + ".txt");
                Log.e("BluetoothControl", "onStartConnect: ");

                ConnectStatus = 0;
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {

                Config.writer(Config.data("yyyy-MM-dd HH:mm:ss  ") + "蓝牙连接失败" + exception.toString(), Config.path, "防辐射宝_" + Config.data("yyyy-MM-dd") + ".txt");
                // ondestory runs before bleConnectFail: the manager is destroyed first, and the
                // retry 6 seconds later re-initialises it through BluetoothControl.
                ondestory("蓝牙连接失败" + exception.toString());
                bleConnectFail();

                ConnectStatus = 1;
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                Config.writer(Config.data("yyyy-MM-dd HH:mm:ss  ") + "蓝牙连接成功" + status, Config.path, "防辐射宝_" + Config.data("yyyy-MM-dd") + ".txt");

                // Kept for write, which sends every command to mBleDevice, and for ondestory,
                // which closes the GATT.
                mBleDevice = bleDevice;
                mBluetoothGatt = gatt;

                if (type == 0) {
                    openNotify(mBleDevice, Command.LG_NotifyServer, Command.LG_Notify);
                } else {
                    openNotify(mBleDevice, Command.BJ_NotifyServer, Command.BJ_Notify);
                }

                // Status 2 still blocks every write; only onNotifySuccess raises it to 3.
                ConnectStatus = 2;
            }

            @Override
            public void onDisConnected(boolean isActiveDisconnect, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                Config.writer(Config.data("yyyy-MM-dd HH:mm:ss  ") + "蓝牙已断开" + status, Config.path, "防辐射宝_" + Config.data("yyyy-MM-dd") + ".txt");
                ondestory("蓝牙已断开");
                bleConnectFail();
                ConnectStatus = 1;

                if (!mac.equals(bleDevice.getMac())) {
                }
            }
        });
    }


    /**
     * Removing before posting leaves exactly one Reconnect pending after each call, so several
     * failure paths firing close together (disconnect, then scan timeout) do not stack retries.
     */
    private void bleConnectFail() {
        Log.e(TAG, "bleConnectFail: 重连");
        handler.removeCallbacks(Reconnect);
        handler.postDelayed(Reconnect, 6 * 1000);
    }


    /**
     * Shows a non-cancelable loading dialog that later replies dismiss through the dialog != null
     * checks. Each call builds a new Dialog and overwrites the field.
     */
    private void setdialog() {
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.loaddialog, null);//自定义布局应该在这里添加，要在dialog中添加
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);//可以改为Bottom
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Subscribes to the given characteristic; every device reply enters through
     * onCharacteristicChanged below.
     */
    private void openNotify(final BleDevice bleDevice, String NotifyServer, String Notify) {
        BleManager.getInstance().notify(
                bleDevice,
                NotifyServer,
                Notify,
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        Config.writer(Config.data("yyyy-MM-dd HH:mm:ss  ") + "打开通知操作成功", Config.path, "防辐射宝_" + Config.data("yyyy-MM-dd") + ".txt");
                        // Reaching 3 unlocks every poller and command method; the status and
                        // device-name events let other screens update their labels, then
                        // notifySuccess starts the query sequence.
                        ConnectStatus = 3;
                        Log.e(TAG, "onNotifySuccess: 打开通知操作成功");
                        EventBus.getDefault().post(new EventBusResult("2", "已连接"));
                        EventBus.getDefault().post(new EventBusResult("4", AppSp.getuserReturn().getDeviceList().get(0).getDeviceName()));

                        shebeihao.setText(AppSp.getuserReturn().getDeviceList().get(0).getDeviceName());

                        notifySuccess();

                    }


                    @Override
                    public void onNotifyFailure(BleException exception) {
                        Config.writer(Config.data("yyyy-MM-dd HH:mm:ss  ") + "打开通知操作失败" + exception.toString(), Config.path, "防辐射宝_" + Config.data("yyyy-MM-dd") + ".txt");
                        Log.e(TAG, "onNotifySuccess: 打开通知操作失败" + exception.toString());
                        ConnectStatus = 1;
                    }

                    @Override
                    public void onCharacteristicChanged(final byte[] value) {

                        // Replies are matched on this upper-case hex text, so every offset below
                        // counts hex characters: for FEFE frames 0-4 is the header, 4-6 the
                        // command, 6-8 the status and the payload follows.
                        String hexString = HexUitl.formatHexString(value, false).toUpperCase();


                        Config.writer(Config.data("yyyy-MM-dd HH:mm:ss  ") + "蓝牙收到的原始数据+北京" + hexString, Config.path, "防辐射宝_" + Config.data("yyyy-MM-dd") + ".txt");
                        Log.e(TAG, "------da1" + "da1: " + hexString);
                        try {


                            // FEFE frames carry one reply each, selected by the command code at
                            // characters 4-6; most branches act only when the status at 6-8 is
                            // "01".
                            if (hexString.substring(0, 4).equals("FEFE")) {

                                if (hexString.substring(4, 6).equals("01")) {

                                    DBBean last = DBDao.last();
                                    Log.e(TAG, "--------最后一条" + GsonUtils.toJson(last == null ? null : last.getTime()));

                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }

                                    //实时数据查询
                                    if (hexString.substring(6, 8).equals("01")) {
                                        // Characters 8-16 hold a 4-byte value in hundredths, e.g.
                                        // "000004D2" is 1234 and shows 12.34 on the dial.
                                        String timehex = hexString.substring(8, 16);
                                        int i = Integer.parseInt(timehex, 16);
                                        double v = i / 100.0;

                                        dialProgress.setValue2(v);

                                        Map<String, Object> data = new HashMap<>();
                                        data.put("DeviceId", AppSp.getuserReturn().getDeviceList().get(0).getId());
                                        data.put("RealRadiant", v);

                                        // Battery percent as a fraction, e.g. select_power "85"
                                        // sends 0.85.
                                        data.put("Electricity", Double.valueOf(select_power) / 100);

                                        Gson gson = new Gson();
                                        String s = gson.toJson(data);
                                        // Sent without waiting for the result; failures and
                                        // unparsable responses only reach the log file and an
                                        // analytics event, so a lost real-time reading is not sent
                                        // again.
                                        OkHttpUtils.postString().url(Url.publicurl + Url.realtimedata).mediaType(MediaType.parse("application/json; charset=utf-8")).addHeader("Guid", SPUtils.get("Guid", "")).addHeader("Sign", "").addHeader("Version", "3").content(s).build().execute(new StringCallback() {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                Config.writer(Config.data("yyyy-MM-dd HH:mm:ss  ") + "蓝牙收到的异常数据包实时+北京" + e.getMessage() + s, Config.path, "防辐射宝_" + Config.data("yyyy-MM-dd") + ".txt");
                                                MobclickAgent.onEvent(getContext(), "Exception", "蓝牙收到的数据包+北京" + e.getMessage() + s);
                                            }

                                            @Override
                                            public void onResponse(String response, int id) {

                                                try {
                                                    JSONObject jsonObj = new JSONObject(response);
                                                    if (jsonObj.getString("Code").equals("200")) {

                                                        Log.e(TAG, "onResponse: 上传实时数据成功+北京");
                                                    }
                                                } catch (JSONException e) {
                                                    Config.writer(Config.data("yyyy-MM-dd HH:mm:ss  ") + "蓝牙收到的异常数据包实时+北京" + e.getMessage() + s, Config.path, "防辐射宝_" + Config.data("yyyy-MM-dd") + ".txt");
                                                    MobclickAgent.onEvent(getContext(), "Exception", "蓝牙收到的数据包+北京" + e.getMessage() + s);
                                                    e.printStackTrace();
                                                }
                                            }
                                        });

                                        Log.e(TAG, "onCharacteristicChanged实时数据查询+北京: " + v);

                                    }
                                } else if (hexString.substring(4, 6).equals("02")) {


                                        // Each history frame holds one reading; the loading dialog
                                        // opens on the first frame of a batch.
                                        if (hexString.substring(6, 8).equals("01")) {
                                            if (bj == 0) {
                                                setdialog();
                                            }
                                            bj = bj + 1;


                                            // Time fields come from fixed positions: a two-byte
                                            // year at 12-16, then one byte each for month, day,
                                            // hour and minute; the 4-byte reading at 24-32 is in
                                            // hundredths.
                                            int year = Integer.parseInt(HexUitl.crop(hexString, 12, 16), 16);
                                            int month = Integer.parseInt(HexUitl.crop(hexString, 16, 18), 16);
                                            int day = Integer.parseInt(HexUitl.crop(hexString, 18, 20), 16);
                                            int hour = Integer.parseInt(HexUitl.crop(hexString, 20, 22), 16);
                                            int minute = Integer.parseInt(HexUitl.crop(hexString, 22, 24), 16);


                                            int shuju = Integer.parseInt(HexUitl.crop(hexString, 24, 32), 16);
                                            double v = shuju / 100.0;


                                            Calendar instance = Calendar.getInstance();

                                            // Calendar months are zero-based, so the device month
                                            // is decreased by one; seconds are set to 0 so
                                            // readings fall on whole minutes, matching the
                                            // 60-second spacing resultlist measures.
                                            instance.set(year, month - 1, day, hour, minute, 0);
                                            Date time = instance.getTime();


                                            long datelong = DateFormatUtils.str2Long(DateFormatUtils.DateToString(time), true);


                                            // Only readings newer than lastTime are saved to the
                                            // database and queued for upload, so history the
                                            // device sends again is not stored twice. datas holds
                                            // round(v * 100), e.g. 1234 for 12.34.
                                            if (datelong > lastTime) {
                                                datas.add(Math.round(v * 100));
                                                times.add(datelong);

                                                DBDao.save(AppSp.getuserReturn().getDeviceList().get(0).getDeviceNum(), datelong, String.valueOf(v));

                                                Log.e(TAG, "正确的历史数据---------: " + datelong + "-----" + DateFormatUtils.DateToString(time));
                                            } else {
                                                Log.e(TAG, "不正确的历史数据---------: " + datelong + "-----" + DateFormatUtils.DateToString(time));

                                                Config.writer(Config.data("yyyy-MM-dd HH:mm:ss  ") + "不正确的历史数据时间:" + DateFormatUtils.DateToString(time) + "数据" + v, Config.path, "防辐射宝_" + Config.data("yyyy-MM-dd") + ".txt");


                                            }

                                            // A frame whose last six hex characters are FE0AFF
                                            // closes the batch: the dialog closes, bj resets and
                                            // anything queued is uploaded. Until such a frame
                                            // arrives, readings stay queued in datas and times.
                                            if (HexUitl.crop(hexString, hexString.length() - 6, hexString.length()).equals("FE0AFF")) {

                                                if (dialog != null) {
                                                    dialog.dismiss();
                                                }

                                                bj = 0;

                                                // resultlist receives the field lists themselves, so
                                                // its success handler clearing datas and times
                                                // empties these same lists.
                                                if (times.size() > 0 || datas.size() > 0) {
                                                    resultlist(times, datas);
                                                }
                                            }

                                            Log.e(TAG, "全部---------: " + datelong + "-----" + DateFormatUtils.DateToString(time));
                                            Config.writer(Config.data("yyyy-MM-dd HH:mm:ss  ") + "全部历史数据时间:" + DateFormatUtils.DateToString(time) + "数据" + v, Config.path, "历史数据_" + Config.data("yyyy-MM-dd") + ".txt");
                                        }

                                } else if (hexString.substring(4, 6).equals("03")) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }

                                    // Cumulative dose in hundredths at 8-16, scaled the same way
                                    // as the real-time value.
                                    if (hexString.substring(6, 8).equals("01")) {
                                        int i = Integer.parseInt(hexString.substring(8, 16), 16);

                                        double v = i / 100.0;
                                        Log.e(TAG, "onCharacteristicChanged累计剂量查询: " + v);
                                        textView_leiji.setText(String.valueOf(v));
                                    }

                                } else if (hexString.substring(4, 6).equals("04")) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }

                                    if (hexString.substring(6, 8).equals("01")) {
                                        // status reads characters 6-8, already known to be "01"
                                        // here; it is only logged.
                                        String status = HexUitl.crop(hexString, 6, 8);
                                        Log.e(TAG, "onCharacteristicChanged累计剂量清零: " + status);
                                        if (FunctionSeetingActivity.instance != null) {

                                            FunctionSeetingActivity.instance.setClearSuccess("成功");
                                        }
                                    }
                                } else if (hexString.substring(4, 6).equals("05")) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }

                                    if (hexString.substring(6, 8).equals("01")) {
                                        String status = HexUitl.crop(hexString, 6, 8);
                                        Log.e(TAG, "高阈值设置: " + status);

                                        if (FunctionSeetingActivity.instance != null) {
                                            // After a successful high-threshold write the stored
                                            // value is queried, so the settings screen gets both
                                            // the success text and, through the 06 reply, the
                                            // value now held.
                                            inquiryThreshold();
                                            FunctionSeetingActivity.instance.setThresholdSuccess("成功");
                                        }
                                    }
                                } else if (hexString.substring(4, 6).equals("06")) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }

                                    if (hexString.substring(6, 8).equals("01")) {
                                        String str = hexString.substring(8, 16);
                                        double v = Integer.parseInt(str, 16) / 100.0;
                                        Log.e(TAG, "高阈值查询: " + v);
                                        if (FunctionSeetingActivity.instance != null) {
                                            FunctionSeetingActivity.instance.inquirySuccess(String.valueOf(v));
                                        }
                                    }
                                } else if (hexString.substring(4, 6).equals("07")) {
                                    // Any 07 reply, whatever its status, sets transport and so
                                    // enables real-time polling.
                                    transport = 1;

                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }

                                    if (hexString.substring(6, 8).equals("01")) {
                                        // Battery percent is a 2-byte value at 8-12, e.g. "0055"
                                        // gives 85, shown as "85%" and posted as event "3".
                                        String str = hexString.substring(8, 12);
                                        select_power = String.valueOf(Integer.parseInt(str, 16));
                                        Log.e(TAG, "onCharacteristicChanged电量查询: " + select_power);
                                        textView_dianliang.setText(select_power + "%");
                                        EventBus.getDefault().post(new EventBusResult("3", select_power + "%"));
                                    }
                                } else if (hexString.substring(4, 6).equals("08")) {

                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }

                                    if (hexString.substring(6, 8).equals("01")) {
                                        String status = HexUitl.crop(hexString, 6, 8);
                                        Log.e(TAG, "onCharacteristicChanged时钟校准: " + status);

                                        if (FunctionSeetingActivity.instance != null) {

                                            FunctionSeetingActivity.instance.setTimeSuccess("成功");
                                        }
                                    }
                                } else if (hexString.substring(4, 6).equals("09")) {
                                    if (hexString.substring(6, 8).equals("01")) {

                                        // Date reply: a two-byte year at 8-12, then month and day
                                        // one byte each; posted as event "5" as year_month_day
                                        // without zero padding, so month 3 day 7 ends in "_3_7".
                                        int year = Integer.parseInt(HexUitl.crop(hexString, 8, 12), 16);
                                        int month = Integer.parseInt(HexUitl.crop(hexString, 12, 14), 16);
                                        int day = Integer.parseInt(HexUitl.crop(hexString, 14, 16), 16);

                                        String timedata = year + "_" + month + "_" + day;
                                        EventBus.getDefault().post(new EventBusResult("5", timedata));


                                    }

                                } else if (hexString.substring(4, 6).equals("0A")) {
                                    if (hexString.substring(6, 8).equals("01")) {
                                        String status = HexUitl.crop(hexString, 6, 8);
                                        Log.e(TAG, "低阈值设置: " + status);

                                        if (FunctionSeetingActivity.instance != null) {

                                            FunctionSeetingActivity.instance.setThresholdSuccess1("成功");
                                            // Unlike the 05 branch, this reports success first and
                                            // then requests the stored low threshold.
                                            inquiryThreshold1();
                                        }
                                    }
                                } else if (hexString.substring(4, 6).equals("0B")) {
                                    // The 0B branch reads its value without a status check; a
                                    // non-hex value throws NumberFormatException, caught at the
                                    // end of this callback.
                                    String str = hexString.substring(8, 16);
                                    double v = Integer.parseInt(str, 16) / 100.0;
                                    Log.e(TAG, "低阈值查询: " + v);
                                    if (FunctionSeetingActivity.instance != null) {
                                        FunctionSeetingActivity.instance.inquirySuccess1(String.valueOf(v));
                                    }
                                }
                            } else {

                                // Frames other than FEFE and the single-frame types ef66, ef67 and
                                // ef68 are treated as parts of a multi-frame batch and appended to
                                // stringBuffer; the end-marker test and the ef64 test below then
                                // run on the buffer and on the current frame.
                                if (!hexString.substring(0, 4).equalsIgnoreCase("ef66") && !hexString.substring(0, 4).equalsIgnoreCase("ef67") && !hexString.substring(0, 4).equalsIgnoreCase("ef68")) {


                                    if (j == 0) {
                                        setdialog();
                                    }
                                    j = j + 1;
                                    // The buffer receives the hex text without the upper-casing
                                    // applied to hexString, and the end marker below is compared
                                    // case-sensitively against it.
                                    if (!TextUtils.isEmpty(hexString))
                                        stringBuffer.append(HexUitl.formatHexString(value, false));

                                    String toString1 = stringBuffer.toString();

                                    // The last 20 hex characters (10 bytes) of the whole buffer
                                    // decide whether a batch is complete.
                                    String substring2 = toString1.substring(toString1.length() - 20, toString1.length());


                                    if (substring2.equals("fffaffffef65fffaffff")) {

                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }


                                        Log.e(TAG, "sb63: " + stringBuffer.toString());


                                        // The payload between the first 8 hex characters and the
                                        // 20-character trailer is split into 8-character (4-byte)
                                        // entries.
                                        String datasb = toString1.substring(8, toString1.length() - 20);

                                        Log.e(TAG, "onCharacteristicChanged***datasb: " + toString1.substring(8, toString1.length() - 20));

                                        List<String> listdata = HexUitl.splitToLen(datasb, 8);
                                        for (int i = 0; i < listdata.size(); i++) {
                                            try {

                                                // Bytes 2, 3 and 4 of each entry become decimal
                                                // numbers joined as text, not added; the first byte
                                                // is ignored. E.g. "00010203" gives 1, 2, 3 and nb
                                                // "1.23"; "00010A05" gives "1.105".
                                                Integer hexIntdastb = Integer.parseInt(listdata.get(i).substring(2, 4), 16);
                                                Integer a = Integer.parseInt(listdata.get(i).substring(4, 6), 16);
                                                Integer b = Integer.parseInt(listdata.get(i).substring(6, 8), 16);

                                                String nb = hexIntdastb + "." + a + b;


                                                if (!nb.isEmpty()) {
                                                    // nb times 100 is rounded to two decimals and then
                                                    // to a whole number, e.g. "1.23" becomes 123 in
                                                    // listALL.
                                                    String format = String.format(Locale.US, "%.2f", Double.parseDouble(nb) * 100);

                                                    double v = Double.parseDouble(format);
                                                    listALL.add(Math.round(v));
                                                }

                                                // After readingTime is emptied, the first entry
                                                // starts from the current time; each entry then
                                                // passes readingTime through DateChange.expriredDate
                                                // and is saved under the result. A failing entry is
                                                // logged and skipped without stopping the loop.
                                                if (readingTime.isEmpty()) {
                                                    long l = System.currentTimeMillis() / 1000;

                                                    String stamp2Date = DateChange.getDateStringByTimeSTamp(l, "yyyy-MM-dd HH:mm:ss");
                                                    readingTime = stamp2Date;
                                                }


                                                long distime;
                                                readingTime = DateChange.expriredDate(readingTime);
                                                distime = DateFormatUtils.str2Long(readingTime, true);

                                                DBDao.save(AppSp.getuserReturn().getDeviceList().get(0).getDeviceNum(), distime, nb);
                                            } catch (Exception e) {
                                                Log.e(TAG, "蓝牙数据异常 " + e.getMessage());
                                            }


                                        }

                                        // Uploads all of listALL, including values left from an
                                        // earlier failed upload; listALL is cleared only on Code
                                        // 200.
                                        Map<String, Object> data1 = new HashMap<>();
                                        data1.put("DeviceId", AppSp.getuserReturn().getDeviceList().get(0).getId());
                                        data1.put("RadiantDataList", listALL);
                                        data1.put("Electricity", Double.valueOf(select_power) / 100);

                                        Gson gson = new Gson();
                                        String s = gson.toJson(data1);
                                        Log.e(TAG, "onResponse同步数据: " + s);

                                        OkHttpUtils.postString().url(Url.publicurl + Url.syndatadata).mediaType(MediaType.parse("application/json; charset=utf-8")).addHeader("Guid", SPUtils.get("Guid", "")).addHeader("Sign", "").addHeader("Version", "3").content(s).build().execute(new StringCallback() {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                Config.writer(Config.data("yyyy-MM-dd HH:mm:ss  ") + "蓝牙收到的异常数据包" + e.getMessage() + s, Config.path, "防辐射宝_" + Config.data("yyyy-MM-dd") + ".txt");
                                                MobclickAgent.onEvent(getContext(), "Exception", "同步数据" + e.getMessage() + s);

                                            }

                                            @Override
                                            public void onResponse(String response, int id) {
                                                try {
                                                    JSONObject jsonObj = new JSONObject(response);
                                                    if (jsonObj.getString("Code").equals("200")) {
                                                        Log.e(TAG, "onResponse: 同步数据上传成功");
                                                        listALL.clear();
                                                    } else {
                                                        Log.e(TAG, "onResponse: 同步数据数据上传异常");
                                                    }

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                    Config.writer(Config.data("yyyy-MM-dd HH:mm:ss  ") + "蓝牙收到的异常数据包" + e.getMessage() + s, Config.path, "防辐射宝_" + Config.data("yyyy-MM-dd") + ".txt");
                                                    MobclickAgent.onEvent(getContext(), "Exception", "同步数据" + e.getMessage() + s);
                                                    Log.e(TAG, "onResponsecatch " + e);
                                                }
                                            }
                                        });


                                        Log.e(TAG, "onCharacteristicChangedlistdata: " + listdata);

                                        // Characters 4-8 of the buffer are parsed only for the
                                        // log.
                                        Integer shuju = Integer.parseInt(toString1.substring(4, 8), 16);

                                        Log.e(TAG, "onCharacteristicChanged--: " + shuju);

                                        String substring = toString1.substring(toString1.length() - 20, toString1.length());


                                        Log.e(TAG, "onCharacteristicChanged--: " + substring);

                                        // Emptying the buffer lets the next frame start a new
                                        // batch; otherwise the end marker would match again on
                                        // every later frame.
                                        stringBuffer.delete(0, stringBuffer.length());


                                    } else if (hexString.substring(0, 4).equalsIgnoreCase("ef64")) {
                                        // An ef64 frame that does not complete a batch is a
                                        // real-time reading. Its fields are read from the start of
                                        // the buffer, which holds this frame and any earlier
                                        // unfinished fragments.
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }

                                        Log.e(TAG, "sb64: " + stringBuffer.toString());
                                        Integer hexIntA = Integer.parseInt(toString1.substring(6, 8), 16);
                                        Integer hexIntB = Integer.parseInt(toString1.substring(8, 10), 16);
                                        Integer hexIntc = Integer.parseInt(toString1.substring(10, 12), 16);


                                        // Bytes at 6-8, 8-10 and 10-12 become the integer part and
                                        // two digit groups joined as text: A=1, B=2, C=3 gives
                                        // "1.23".
                                        String nb = hexIntA + "." + hexIntB + hexIntc;


                                        // 仅校验整段数值，结果不使用
                                        Integer anInt = Integer.parseInt(toString1.substring(4, 12), 16);


                                        // When the last group has two digits the text has three
                                        // decimals and is multiplied by 10, e.g. A=1, B=2, C=12
                                        // gives "1.212" and a dial value of 12.12; otherwise the
                                        // text is used unchanged.
                                        if (hexIntc >= 10) {
                                            numble = Double.parseDouble(nb) * 10;
                                        } else {
                                            numble = Double.parseDouble(nb);
                                        }


                                        Log.e(TAG, "NUMBER: " + numble);

                                        Config.writer(Config.data("yyyy-MM-dd HH:mm:ss  ") + "蓝牙收到的数据包" + toString1 + "  解析后的数据 " + nb, Config.path, "防辐射宝_" + Config.data("yyyy-MM-dd") + ".txt");


                                        double i = Double.parseDouble(String.format(Locale.US, "%.2f", numble));
                                        dialProgress.setValue2(i);


                                        Map<String, Object> data = new HashMap<>();
                                        data.put("DeviceId", AppSp.getuserReturn().getDeviceList().get(0).getId());
                                        // The server receives nb itself, without the
                                        // multiplication by 10 applied to the dial value.
                                        data.put("RealRadiant", Double.parseDouble(nb));

                                        data.put("Electricity", Double.valueOf(select_power) / 100);

                                        Gson gson = new Gson();
                                        String s = gson.toJson(data);
                                        OkHttpUtils.postString().url(Url.publicurl + Url.realtimedata).mediaType(MediaType.parse("application/json; charset=utf-8")).addHeader("Guid", SPUtils.get("Guid", "")).addHeader("Sign", "").addHeader("Version", "3").content(s).build().execute(new StringCallback() {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                Config.writer(Config.data("yyyy-MM-dd HH:mm:ss  ") + "蓝牙收到的异常数据包实时" + e.getMessage() + s, Config.path, "防辐射宝_" + Config.data("yyyy-MM-dd") + ".txt");
                                                MobclickAgent.onEvent(getContext(), "Exception", "蓝牙收到的数据包" + e.getMessage() + s);
                                            }

                                            @Override
                                            public void onResponse(String response, int id) {

                                                try {
                                                    JSONObject jsonObj = new JSONObject(response);
                                                    if (jsonObj.getString("Code").equals("200")) {

                                                        Log.e(TAG, "onResponse: 111");
                                                    }
                                                } catch (JSONException e) {
                                                    Config.writer(Config.data("yyyy-MM-dd HH:mm:ss  ") + "蓝牙收到的异常数据包实时" + e.getMessage() + s, Config.path, "防辐射宝_" + Config.data("yyyy-MM-dd") + ".txt");
                                                    MobclickAgent.onEvent(getContext(), "Exception", "蓝牙收到的数据包" + e.getMessage() + s);
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                        // Emptied so the next frame starts a fresh buffer.
                                        stringBuffer.delete(0, stringBuffer.length());


                                    }

                                }

                                //累计剂量
                                if (hexString.substring(0, 4).equalsIgnoreCase("ef66")) {

                                    // ef66 carries cumulative dose as a 4-byte value at 4-12.
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }


                                    Log.e(TAG, "累计剂量" + hexString);

                                    String leijiliang = hexString.substring(4, 12);
                                    // Both operands are int, so the division by 60 drops the
                                    // remainder before dividing by 100: 6000 gives 100 and 1.0,
                                    // and 6059 also gives 1.0.
                                    double leijidata = Integer.parseInt(leijiliang, 16) / 60;
                                    double v = leijidata / 100;
                                    Log.e(TAG, "累计剂量 " + leijiliang + "--." + leijidata + "--leijidata--" + v);

                                    textView_leiji.setText(String.valueOf(v));

                                } else if (hexString.substring(0, 4).equalsIgnoreCase("ef67")) {

                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }


                                    // ef67 carries battery percent as a 2-byte value at 4-8; only
                                    // the view and event "3" change, select_power keeps its value.
                                    String dianliang = hexString.substring(4, 8);
                                    Integer dianliangvalue = Integer.parseInt(dianliang, 16);

                                    textView_dianliang.setText(dianliangvalue + "%");

                                    Log.e(TAG, "电池电量 " + dianliang + "--%" + dianliangvalue);

                                    EventBus.getDefault().post(new EventBusResult("3", dianliangvalue + "%"));
                                    Log.e(TAG, "电池电量: " + hexString);

                                    transport = 1;
                                } else if (hexString.substring(0, 4).equalsIgnoreCase("ef68")) {

                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }

                                    // ef68 acknowledges a cumulative clear; it is reported only
                                    // when the settings screen is open.
                                    if (FunctionSeetingActivity.instance != null) {

                                        FunctionSeetingActivity.instance.setClearSuccess("成功");
                                        Log.e(TAG, "累计剂量清0: ");
                                    }

                                }
                            }


                        } catch (NumberFormatException e) {
                            // A malformed hex field ends processing of this frame only; steps
                            // already done, such as a dismissed dialog or text appended to the
                            // buffer, stay in effect.
                            e.printStackTrace();

                        }


                    }


                });

    }

    /**
     * Expands timestamps (seconds) and values into a minute-by-minute list with 0 for each missing
     * minute, then uploads it with the newest timestamp as SynTimespan. With times 0, 180, 240 and
     * values a, b, c the list becomes [a, 0, 0, b, c]. time must hold at least one entry.
     */
    public void resultlist(List<Long> time, List<Long> alldata) {

        // Sorts the timestamp list in place; the value list keeps its order.
        Collections.sort(time);

        List<Long> data = new ArrayList<>();


        try {
            for (int a = 0; a < time.size(); a++) {
                // Two or fewer entries take their own path: one entry gives just its value; with
                // two, the first value and the zeros between them are added here and the last
                // value after the loop, e.g. times 0 and 120 give [a, 0, b].
                if (time.size() <= 2) {
                    if (time.size() == 1) {
                        data.add(alldata.get(a));
                    } else {
                        if (a + 1 < time.size() ) {
                            int start = (int) ((time.get(a + 1) - time.get(a)) / 60 - 1);
                            data.add(alldata.get(a));

                            // 缺失的分钟补0
                            for (int d = 0; d < start; d++) {
                                data.add(0l);

                            }

                        }
                    }


                } else {


                    if (a + 1 < time.size() ) {
                        // Minutes between neighbours, minus one, are filled with 0: entries
                        // exactly 60 s apart add nothing, and a gap under 60 s gives -1, which
                        // also adds nothing.
                        int start = (int) ((time.get(a + 1) - time.get(a)) / 60 - 1);
                        if (a == 0) {
                            data.add(alldata.get(a));

                        }


                        for (int i = 0; i < start; i++) {
                            data.add(0l);

                        }


                        // The value at a+1 is added inside the loop only when it is not the last
                        // entry; the last value is appended once after the loop.
                        if (!(a + 1 >= time.size() - 1)) {
                            data.add(alldata.get(a + 1));
                        }
                    }


                }
            }

            if (time.size() > 1) {
                data.add(alldata.get(alldata.size() - 1));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        Map<String, Object> data1 = new HashMap<>();
        data1.put("DeviceId", AppSp.getuserReturn().getDeviceList().get(0).getId());
        data1.put("RadiantDataList", data);
        data1.put("Electricity", Double.valueOf(select_power) / 100);
        // After the sort this is the largest timestamp.
        data1.put("SynTimespan", time.get(time.size() - 1));


        Gson gson = new Gson();
        String json = gson.toJson(data1);

        Log.e(TAG, "onResponse同步数据: " + json);
        OkHttpUtils.postString().url(Url.publicurl + Url.syndatadata).mediaType(MediaType.parse("application/json; charset=utf-8")).addHeader("Guid", SPUtils.get("Guid", "")).addHeader("Sign", "").addHeader("Version", "3").content(json).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Config.writer(Config.data("yyyy-MM-dd HH:mm:ss  ") + "历史数据上传失败:" + e.getMessage() + "json" + json, Config.path, "历史数据_" + Config.data("yyyy-MM-dd") + ".txt");
                Config.writer(Config.data("yyyy-MM-dd HH:mm:ss  ") + "蓝牙收到的异常数据包+北京" + e.getMessage() + json, Config.path, "防辐射宝_" + Config.data("yyyy-MM-dd") + ".txt");
                MobclickAgent.onEvent(getContext(), "Exception", "同步数据+北京" + e.getMessage());

            }

            @Override
            public void onResponse(String response, int id) {


                try {
                    JSONObject jsonObj = new JSONObject(response);
                    if (jsonObj.getString("Code").equals("200")) {
                        Config.writer(Config.data("yyyy-MM-dd HH:mm:ss  ") + "历史数据上传成功:" + "json" + json, Config.path, "历史数据_" + Config.data("yyyy-MM-dd") + ".txt");
                        Log.e(TAG, "onResponse: 同步数据上传成功+北京");

                        // Clears the field lists, which are the same lists passed in by the
                        // history handler.
                        datas.clear();
                        times.clear();


                    } else {
                        Config.writer(Config.data("yyyy-MM-dd HH:mm:ss  ") + "历史数据上传异常:" + "json" + json, Config.path, "历史数据_" + Config.data("yyyy-MM-dd") + ".txt");

                        Log.e(TAG, "onResponse: 同步数据数据上传异常+北京");
                    }


                } catch (JSONException e) {

                    Config.writer(Config.data("yyyy-MM-dd HH:mm:ss  ") + "历史数据上传异常:" + e.getMessage() + "json" + json, Config.path, "历史数据_" + Config.data("yyyy-MM-dd") + ".txt");

                    Config.writer(Config.data("yyyy-MM-dd HH:mm:ss  ") + "上传历史数据异常+北京" + e.getMessage() + json, Config.path, "防辐射宝_" + Config.data("yyyy-MM-dd") + ".txt");


                    MobclickAgent.onEvent(getContext(), "Exception", "同步数据+北京" + e.getMessage());
                    Log.e(TAG, "onResponsecatch+北京 " + e);
                }
            }
        });

    }

    /**
     * Sends the clock-calibration frame at once, the version query 1 s later, and starts the
     * history, cumulative and battery sequence 4 s later. The BJ frames are used here for both
     * types, while write picks the characteristic by type.
     */
    private void notifySuccess() {

        write(HexUitl.hexStrToByteArray(Command.BJ_TimeCalibrationSrart + HexUitl.formatHexString(HexUitl.timeToByte(), false) + Command.BJ_TimeCalibrationEnd));
        handler.postDelayed(runnable_version, 1000);
        handler.postDelayed(runnableLG_Many, 4000);
    }

    Runnable runnable_version = new Runnable() {
        @Override
        public void run() {
            write(HexUitl.hexStrToByteArray(Command.BJ_CommandVersion));


        }
    };

    //历史数据
    Runnable runnableLG_Many = new Runnable() {
        @Override
        public void run() {
            // Step one of the sequence: history query, then cumulative dose 6 s later. If the
            // status is not 3 when this runs, nothing further is posted from here.
            if (getConnectStatus() == 3) {
                if (type == 0) {
                    write(HexUitl.hexStrToByteArray(Command.LG_Many));
                } else {
                    write(HexUitl.hexStrToByteArray(Command.BJ_CommandHistoryData));
                }
                handler.postDelayed(runnableLG_Cumulative, 6000);
            }

        }
    };
    //累计剂量
    Runnable runnableLG_Cumulative = new Runnable() {
        @Override
        public void run() {
            if (getConnectStatus() == 3) {
                if (type == 0) {
                    write(HexUitl.hexStrToByteArray(Command.LG_Cumulative));
                } else {
                    write(HexUitl.hexStrToByteArray(Command.BJ_CommadnCumulativeSelect));
                }
                // Step two posts the battery query 2 s later, only while connected.
                handler.postDelayed(runnableLG_Battery, 2000);
            }
        }
    };
    //电池电量
    Runnable runnableLG_Battery = new Runnable() {
        @Override
        public void run() {
            if (getConnectStatus() == 3) {
                if (type == 0) {
                    write(HexUitl.hexStrToByteArray(Command.LG_Battery));
                } else {
                    write(HexUitl.hexStrToByteArray(Command.BJ_PowerSelect));
                }
            }
            // Posted whether or not the write ran, so the history query returns 50 s after the
            // battery step: history at t, cumulative at t+6 s, battery at t+8 s, history again at
            // t+58 s.
            handler.postDelayed(runnableLG_Many, 50000);

        }
    };


    //实时数据
    Runnable runnableLG_Single = new Runnable() {
        @Override
        public void run() {
            // Writes only after notifications are on and a battery reply has set transport;
            // reposting every 5 s keeps it running until onDestroyView removes the handler's
            // callbacks.
            if (getConnectStatus() == 3) {
                if (transport == 1) {
                    if (type == 0) {
                        write(HexUitl.hexStrToByteArray(Command.LG_Single));
                    } else {
                        write(HexUitl.hexStrToByteArray(Command.BJ_CommandRealData));
                    }
                }
            }
            handler.postDelayed(this, 5000);
        }
    };

    /**
     * Logs the outgoing bytes, then writes them to the current command set's write characteristic
     * on mBleDevice; the callbacks only log the outcome, so callers learn of success only from a
     * later reply.
     */
    private void write(byte[] bytes) {
        Config.writer(Config.data("yyyy-MM-dd HH:mm:ss  ") + "onWriteSuccess" + HexUitl.formatHexString(bytes, true), Config.path, "防辐射宝_" + Config.data("yyyy-MM-dd") + ".txt");

        if (type == 0) {
            BleManager.getInstance().write(
                    mBleDevice,
                    Command.LG_WriteServer,
                    Command.LG_Write,
                    bytes,
                    false,
                    new BleWriteCallback() {

                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            Log.e(TAG, "onWriteSuccess: " + HexUitl.formatHexString(justWrite, true));
                        }


                        @Override
                        public void onWriteFailure(BleException exception) {
                            Log.e(TAG, "onWriteFailure: 失败" + exception);
                        }
                    });
        } else {
            BleManager.getInstance().write(
                    mBleDevice,
                    Command.BJ_WriteServer,
                    Command.BJ_Write,
                    bytes,
                    false,
                    new BleWriteCallback() {

                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            Log.e(TAG, "onWriteSuccess+北京: " + HexUitl.formatHexString(justWrite, true));
                        }


                        @Override
                        public void onWriteFailure(BleException exception) {
                            Log.e(TAG, "onWriteFailure:+北京 失败" + exception);
                        }
                    });
        }
    }


    @Override
    public void onClick(View v) {
        // Only the chart image opens DataActivity; the dial is registered too, but its clicks fall
        // through.
        if (v.getId() == R.id.image_linchat_data) {
            startActivity(new Intent(getContext(), DataActivity.class));
        }

    }

    //蓝牙连接状态
    public int getConnectStatus() {
        // Each status read also appends a line to the daily log file, including every poller run.
        Log.e(TAG, "当前蓝牙连接状态: " + ConnectStatus);
        Config.writer(Config.data("yyyy-MM-dd HH:mm:ss  ") + "当前蓝牙连接状态" + ConnectStatus, Config.path, "防辐射宝_" + Config.data("yyyy-MM-dd") + ".txt");

        return ConnectStatus;
    }

    private String date_tme;
    private String week_time;
    private String month_time;
    private String houth_time;
    private String min_time;
    private String ss_time;


    /**
     * Type 0 builds the clock frame here and reports success or failure from the write callback;
     * type 1 sends the BJ calibration frame through write and success comes from the FEFE 08
     * reply. Without a link, the settings screen gets an error text.
     */
    public void timeCalibration() {
        if (getConnectStatus() == 3) {
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH) + 1;

            int day = cal.get(Calendar.DATE);

            // DAY_OF_WEEK is 1 for Sunday, so i runs from 0 for Sunday to 6 for Saturday.
            int i = cal.get(Calendar.DAY_OF_WEEK) - 1;

            int hour = cal.get(Calendar.HOUR_OF_DAY);

            int minute = cal.get(Calendar.MINUTE);

            int second = cal.get(Calendar.SECOND);


            if (type == 0) {
                // The last two digits of the four-digit year.
                String year1 = String.valueOf(year).substring(2, 4);


                // Each field is padded to two decimal digits and placed in the frame as text, so
                // the device receives decimal digits packed into hex positions, e.g. 9:05:07
                // becomes "090507".
                if (String.valueOf(month).length() == 1) {
                    month_time = "0" + month;
                } else {
                    month_time = String.valueOf(month);
                }

                if (String.valueOf(i).length() == 1) {
                    week_time = "0" + i;
                } else {
                    week_time = String.valueOf(i);
                }


                if (String.valueOf(day).length() == 1) {
                    date_tme = "0" + day;
                } else {
                    date_tme = String.valueOf(day);
                }


                if (String.valueOf(hour).length() == 1) {
                    houth_time = "0" + hour;
                } else {
                    houth_time = String.valueOf(hour);
                }


                if (String.valueOf(minute).length() == 1) {

                    min_time = "0" + minute;
                } else {
                    min_time = String.valueOf(minute);
                }


                if (String.valueOf(second).length() == 1) {

                    ss_time = "0" + second;
                } else {
                    ss_time = String.valueOf(second);
                }
                Log.e(TAG, "timeCalibration: " + year1 + month_time + date_tme + week_time + houth_time + min_time + ss_time);

                Log.e(TAG, "timeCalibration: " + year1);
                Log.e(TAG, "timeCalibration: " + "现在时刻是" + year + "年" + "星期" + i + month + "月" + day + "日" + hour + "时" + minute + "分" + second + "秒");

                Log.e(TAG, "timeCalibration: " + "现在十六进制时刻是" + year1 + "年" + "星期" + week_time + month_time + "月" + date_tme + "日" + houth_time + "时" + min_time + "分" + ss_time + "秒");

                // Frame layout: EF72, year, weekday, month, day, hour, minute, second, then the
                // FFFAFFFF trailer.
                String s1 = "EF72" + year1 + week_time + month_time + date_tme + houth_time + min_time + ss_time + "FFFAFFFF";
                Log.e(TAG, "setThreshold: " + s1);

                BleManager.getInstance().write(mBleDevice, Command.LG_WriteServer, Command.LG_Write, HexUitl.hexStrToByteArray(s1), new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.e(TAG, "onWriteSuccess: " + HexUitl.formatHexString(justWrite, true));
                        if (FunctionSeetingActivity.instance != null) {

                            FunctionSeetingActivity.instance.setTimeSuccess("成功");
                        }

                    }


                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e(TAG, "onWriteFailure: 失败" + exception);
                        if (FunctionSeetingActivity.instance != null) {

                            FunctionSeetingActivity.instance.setTimeError("失败");
                        }
                    }
                });
            } else {

                write(HexUitl.hexStrToByteArray(Command.BJ_TimeCalibrationSrart + HexUitl.formatHexString(HexUitl.timeToByte(), false) + Command.BJ_TimeCalibrationEnd));

            }
        } else {
            if (FunctionSeetingActivity.instance != null) {
                FunctionSeetingActivity.instance.setTimeError("请先连接设备");
            }
        }


    }

    /**
     * 高阈值设置
     */
    public void setThreshold(String threshold) {

        // Validates the text, then writes a high-threshold frame in the current command set;
        // problems go to the settings screen as text. Non-numeric input makes Double.parseDouble
        // throw to the caller.
        if (getConnectStatus() == 3) {
            if (!TextUtils.isEmpty(threshold)) {


                // Rounded to two decimals first; the allowed range is 0.5 to 500 inclusive.
                String format = String.format(Locale.US, "%.2f", Double.parseDouble(threshold));


                if (Double.parseDouble(format) < 0.5 || Double.parseDouble(format) > 500) {

                    if (FunctionSeetingActivity.instance != null) {
                        FunctionSeetingActivity.instance.setThresholdError("不能小于0.5或者大于500");
                    }
                } else {

                    if (type == 0) {
                        String digits = HexUitl.deleteString0(format, '.');

                        // Type 0 sends tenths: value times 10 truncated, in hex, left-padded to
                        // four characters. 12.34 gives 123, "7b", "007b" and frame
                        // EF73007bFFFAFFFF; the range keeps the hex between 1 and 4 characters (5
                        // to 5000 = 0x1388), so one branch always sets thresholdHex.
                        String key1 = new Double(Double.parseDouble(format) * 10).intValue() + "";
                        String key2 = Integer.toHexString(Integer.valueOf(key1));


                        if (key2.length() == 2) {
                            thresholdHex = "00" + key2;
                        } else if (key2.length() == 3) {
                            thresholdHex = "0" + key2;
                        } else if (key2.length() == 4) {
                            thresholdHex = key2;
                        } else if (key2.length() == 1) {
                            thresholdHex = "000" + key2;
                        }

                        Log.e(TAG, "setThreshold:----" + " " + key2 + "*********" + digits + "++++++++++++" + thresholdHex);

                        String s1 = "EF73" + thresholdHex + "FFFAFFFF";

                        Log.e(TAG, "setThreshold: " + s1);

                        BleManager.getInstance().write(mBleDevice, Command.LG_WriteServer, Command.LG_Write, HexUitl.hexStrToByteArray(s1), new BleWriteCallback() {

                            @Override
                            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                Log.e(TAG, "onWriteSuccess: " + HexUitl.formatHexString(justWrite, true));

                            }


                            @Override
                            public void onWriteFailure(BleException exception) {
                                if (FunctionSeetingActivity.instance != null) {

                                    FunctionSeetingActivity.instance.setThresholdError("失败");
                                    Log.e(TAG, "onWriteFailure: 失败" + exception);
                                }
                            }
                        });
                    } else {
                        // Type 1 sends hundredths of the unformatted input as two bytes, e.g.
                        // 12.34 gives 1234 = 0x04D2; above 327.67 the short cast keeps the low 16
                        // bits, so 500 gives 50000 = 0xC350 held as a negative short.
                        long del = Math.round(Double.parseDouble(threshold) * 100);
                        write(HexUitl.hexStrToByteArray(Command.BJ_CommandThresholdStart + HexUitl.formatHexString(HexUitl.short2byte((short) del), false) + Command.BJ_CommandThresholdSetEnd));


                    }
                }
            } else {
                if (FunctionSeetingActivity.instance != null) {
                    FunctionSeetingActivity.instance.setThresholdError("不能输入为空");
                }
            }
        } else {
            if (FunctionSeetingActivity.instance != null) {
                FunctionSeetingActivity.instance.setThresholdError("请先连接设备");
            }
        }


    }

    /**
     * 高阈值查询
     */
    public void inquiryThreshold() {
        // The result returns as a FEFE 06 reply and reaches inquirySuccess; without a link nothing
        // is sent and nothing is reported.
        if (getConnectStatus() == 3) {
            write(HexUitl.hexStrToByteArray(Command.BJ_CommandThresholdSelect));
        }
    }


    /**
     * 低阈值设置
     */
    public void setThreshold1(String threshold) {

        // Same validation and encoding as setThreshold, and the type-0 frame is built the same way
        // with the same EF73 prefix; type 1 uses the low-threshold start and end constants, and
        // errors go to setThresholdError1.
        if (getConnectStatus() == 3) {
            if (!TextUtils.isEmpty(threshold)) {


                String format = String.format(Locale.US, "%.2f", Double.parseDouble(threshold));


                if (Double.parseDouble(format) < 0.5 || Double.parseDouble(format) > 500) {

                    if (FunctionSeetingActivity.instance != null) {
                        FunctionSeetingActivity.instance.setThresholdError1("不能小于0.5或者大于500");
                    }
                } else {

                    // Type 0: tenths in hex, padded to four characters, as in setThreshold.
                    if (type == 0) {
                        String digits = HexUitl.deleteString0(format, '.');

                        String key1 = new Double(Double.parseDouble(format) * 10).intValue() + "";
                        String key2 = Integer.toHexString(Integer.valueOf(key1));


                        if (key2.length() == 2) {
                            thresholdHex = "00" + key2;
                        } else if (key2.length() == 3) {
                            thresholdHex = "0" + key2;
                        } else if (key2.length() == 4) {
                            thresholdHex = key2;
                        } else if (key2.length() == 1) {
                            thresholdHex = "000" + key2;
                        }

                        Log.e(TAG, "setThreshold:----" + " " + key2 + "*********" + digits + "++++++++++++" + thresholdHex);

                        String s1 = "EF73" + thresholdHex + "FFFAFFFF";

                        Log.e(TAG, "setThreshold: " + s1);

                        BleManager.getInstance().write(mBleDevice, Command.LG_WriteServer, Command.LG_Write, HexUitl.hexStrToByteArray(s1), new BleWriteCallback() {

                            @Override
                            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                Log.e(TAG, "onWriteSuccess: " + HexUitl.formatHexString(justWrite, true));
                            }


                            @Override
                            public void onWriteFailure(BleException exception) {
                                if (FunctionSeetingActivity.instance != null) {

                                    FunctionSeetingActivity.instance.setThresholdError1("失败");
                                    Log.e(TAG, "onWriteFailure: 失败" + exception);
                                }
                            }
                        });
                    } else {
                        // Type 1: hundredths of the unformatted input in two bytes, as in
                        // setThreshold.
                        long del = Math.round(Double.parseDouble(threshold) * 100);
                        write(HexUitl.hexStrToByteArray(Command.BJ_CommandThresholdStart1 + HexUitl.formatHexString(HexUitl.short2byte((short) del), false) + Command.BJ_CommandThresholdSetEnd1));


                    }
                }
            } else {
                if (FunctionSeetingActivity.instance != null) {
                    FunctionSeetingActivity.instance.setThresholdError1("不能输入为空");
                }
            }
        } else {
            if (FunctionSeetingActivity.instance != null) {
                FunctionSeetingActivity.instance.setThresholdError1("请先连接设备");
            }
        }


    }

    /**
     * 低阈值查询
     */
    public void inquiryThreshold1() {
        // The result returns as a FEFE 0B reply and reaches inquirySuccess1; without a link
        // nothing is sent.
        if (getConnectStatus() == 3) {
            write(HexUitl.hexStrToByteArray(Command.BJ_CommandThresholdSelect1));
        }
    }

    /**
     * 清空数据
     */
    public void clearData() {
        // Type 0 writes EF58 plus the trailer and reports only write failures here, success
        // arriving as an ef68 frame; type 1 success arrives as a FEFE 04 reply.
        if (getConnectStatus() == 3) {
            if (type == 0) {
                String s1 = "EF58" + "FFFAFFFF";
                Log.e(TAG, "setThreshold: " + s1);

                BleManager.getInstance().write(mBleDevice, Command.LG_WriteServer, Command.LG_Write, HexUitl.hexStrToByteArray(s1), new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.e(TAG, "onWriteSuccess: " + HexUitl.formatHexString(justWrite, true));
                    }


                    @Override
                    public void onWriteFailure(BleException exception) {
                        if (FunctionSeetingActivity.instance != null) {

                            FunctionSeetingActivity.instance.setClearError("失败");
                            Log.e(TAG, "onWriteFailure: 失败" + exception);
                        }
                    }
                });
            } else {

                write(HexUitl.hexStrToByteArray(Command.BJ_CommandCumulativeClear));
            }


        } else {
            if (FunctionSeetingActivity.instance != null) {
                FunctionSeetingActivity.instance.setClearError("请先连接设备");
            }
        }
    }

    /**
     * Tears the link down: posts event "1", closes and drops the GATT, disconnects and destroys
     * BleManager. Exceptions are logged and swallowed so the retry that callers schedule next
     * still happens. BleManager must be initialised again before the next scan, which
     * BluetoothControl does.
     */
    public void ondestory(String text) {


        try {
            EventBus.getDefault().post(new EventBusResult("1", "未连接"));

            Log.e(TAG, "ondestory: " + text);

            if (mBluetoothGatt != null) {
                mBluetoothGatt.disconnect();
                mBluetoothGatt.close();
                mBluetoothGatt = null;
            }
            BleManager.getInstance().disconnect(mBleDevice);
            BleManager.getInstance().destroy();
        } catch (Exception e) {

            Log.e(TAG, "onDestroy异常: " + text);

        }
    }

    //未连接时每隔6秒尝试重连
    Runnable Reconnect = new Runnable() {
        @Override
        public void run() {


            // Retries only while notifications are not on and reposts itself every 6 s; once the
            // status is 3 the loop ends.
            if (getConnectStatus() != 3) {
                BluetoothControl();
                handler.postDelayed(Reconnect, 6 * 1000);
            }


        }
    };

    //监听系统蓝牙打开/关闭状态
    private BroadcastReceiver mStatusReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without EXTRA_STATE give 0, which matches no case.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            switch (state) {
                case BluetoothAdapter.STATE_OFF:
                    EventBus.getDefault().post(new EventBusResult("1", "未连接"));

                    // Adapter off marks the link down and tears it down without scheduling a
                    // retry; the STATE_ON case restarts the retry loop.
                    ConnectStatus = 1;
                    isBluetooth = false;

                    ondestory("蓝牙已关闭");
                    Log.e(TAG, "onReceive: 蓝牙已关闭");
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    Log.e(TAG, "onReceive: 蓝牙关闭中");
                    isBluetooth = false;


                    break;
                case BluetoothAdapter.STATE_ON:

                    Log.e(TAG, "onReceive: 蓝牙已开启");

                    isBluetooth = true;

                    // Adapter back on starts the 6-second reconnect loop.
                    bleConnectFail();
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:

                    Log.e(TAG, "onReceive: 蓝牙开启中");

                    break;
            }

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initdata; handler callbacks were already removed
        // in onDestroyView, which runs before onDestroy.
        getActivity().unregisterReceiver(mStatusReceive);

    }

    @Override
    public void GetInfoSucess(GetInfo info) {
        // Fills the day count and the daily average.
        if (info.getMonitorDays() == 0) {
            textView_tianshu.setText("0");
        } else {
            textView_tianshu.setText(info.getMonitorDays() + "");
        }
        if (info.getMonitorTotalRadiation().equals("0")) {
            textView_rijun.setText("0");
        } else {
            // The total is divided by 100 and by 60, rounded to four decimals and divided by the
            // day count: "360000" over 30 days gives 3600, 60, then 2.00.
            double v = Double.parseDouble(info.getMonitorTotalRadiation());

            double v1 = v / 100;
            double v2 = v1 / 60;

            double h = Double.parseDouble(String.format(Locale.US, "%.4f", v2));


            double v3 = h / info.getMonitorDays();

            String format = String.format("%.2f", v3);
            textView_rijun.setText(format);


        }

    }

    @Override
    public void GetInfoError(String msg) {

    }

    @Override
    public void netWorkError(String msg) {

    }

    /**
     * Stores the server's minute history in the local database: each day entry's Dt becomes a
     * timestamp, minute j is stored at that timestamp plus j*60, and zero readings are skipped.
     */
    @Override
    public void GetminSucess(MinData data) {

        for (int i = 0; i < data.getData().getRandiantDataList().size(); i++) {
            String da = data.getData().getRandiantDataList().get(i).getDt();
            String str = DateFormatUtils.DateString2formatString(da);
            long datdime = DateFormatUtils.str2Long(str, true);

            for (int j = 0; j < data.getData().getRandiantDataList().get(i).getMinuteList().size(); j++) {
                String radiation = data.getData().getRandiantDataList().get(i).getMinuteList().get(j);
                double radiatedata = Double.parseDouble(radiation);

                // The j == 0 branch stores at datdime, which equals datdime + 0*60, so both
                // branches store the same way.
                if(j==0){
                    if(radiatedata!=0){
                        DBDao.save(AppSp.getuserReturn().getDeviceList().get(0).getDeviceNum(), datdime, String.valueOf(radiatedata));

                    }
                }else {
                    if(radiatedata!=0){
                        DBDao.save(AppSp.getuserReturn().getDeviceList().get(0).getDeviceNum(), datdime+(j*60), String.valueOf(radiatedata));

                    }

                }



            }


        }

    }

    @Override
    public void GetminError(String msg) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes every pending runnable on this handler, including the real-time poller, the
        // query sequence and Reconnect, so none of them fires after the view is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
