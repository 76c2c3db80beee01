/*
 * Device settings screen for time calibration, the high and low alarm thresholds, and a
 * password-protected clear of the accumulated dose. Work on the device goes through calls on the
 * static Data1Fragment.instance. This activity stores itself in its public static instance field
 * and exposes public success and error callbacks for each operation, which show toasts or fill the
 * threshold fields. Threshold reads and writes are spaced out with 500 ms Handler delays. On
 * opening, the high value is queried at once and the low value half a second later. Clearing shows
 * a password dialog and fetches the clear password from the server, and the confirm button
 * compares that password with the typed text.
 */
package com.example.andysong.nuclearradiation.Activity;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.andysong.nuclearradiation.R;
import com.example.andysong.nuclearradiation.Uitl.NetWork.Url;
import com.example.andysong.nuclearradiation.Uitl.Save.SPUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能设置界面
 */
public class FunctionSeetingActivity extends BaseActivity implements View.OnClickListener {
    private Button btn_clear_data, btn_max_value, btn_max_value1, btn_time_calibration;
    private EditText edit_max_value, edit_max_value1, editText_clear;
    private Dialog dialog;
    private TextView text_confirm, text_cancel;
    private ImageView imageView_back;
    /**
     * Created in initview. It runs the delayed threshold runnables after 500 ms.
     */
    private Handler handler;
    /**
     * Set in initdata so other code can reach this screen's public callbacks. It is also the
     * context for the low-threshold toast.
     */
    public static FunctionSeetingActivity instance;
    /**
     * Clear password from the server, filled in by clearData's response. Until the response
     * arrives, no typed password can match, because the confirm handler rejects empty input before
     * comparing.
     */
    private String pwd = "";


    /**
     * Queries the low threshold. initdata posts it 500 ms after the high query, so the two queries
     * are half a second apart.
     */
    Runnable low = new Runnable() {
        @Override
        public void run() {
            Data1Fragment.instance.inquiryThreshold1();
        }
    };

    @Override
    protected void initdata() {
        instance = this;
        btn_time_calibration.setOnClickListener(this);
        btn_max_value.setOnClickListener(this);
        btn_max_value1.setOnClickListener(this);
        btn_clear_data.setOnClickListener(this);
        imageView_back.setOnClickListener(this);
        // Asks for the current high threshold right away; the low query follows through the
        // delayed runnable.
        Data1Fragment.instance.inquiryThreshold();
        handler.postDelayed(low, 500);
    }

    @Override
    protected void initview() {
        handler = new Handler();
        btn_time_calibration = findViewById(R.id.btn_time_calibration);
        btn_max_value = findViewById(R.id.btn_max_value);
        btn_clear_data = findViewById(R.id.btn_clear_data);
        edit_max_value = findViewById(R.id.edit_max_value);
        btn_max_value1 = findViewById(R.id.btn_max_value1);
        edit_max_value1 = findViewById(R.id.edit_max_value1);
        imageView_back = findViewById(R.id.image_back);
    }

    @Override
    protected int view() {
        return R.layout.activity_function_seeting;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, then still passes the event on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Sends the high-threshold text as typed. A NumberFormatException raised by setThreshold is
     * shown as an input-error toast.
     */
    Runnable runnableHight = new Runnable() {
        @Override
        public void run() {
            try {
                Data1Fragment.instance.setThreshold(edit_max_value.getText().toString());
            } catch (NumberFormatException e) {
                setThresholdError("请输入正确的数值");
            }
        }
    };

    /**
     * Sends the low threshold only when both fields hold numbers and high is strictly greater than
     * low. For example, high 10 and low 5 sends 5, while high 5 and low 5 shows a toast. An empty
     * field returns without any message, and unparsable text shows an error toast.
     */
    Runnable runnablelow = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(edit_max_value1.getText().toString())) {
                if (!TextUtils.isEmpty(edit_max_value.getText().toString())) {
                    double a, b;
                    try {
                        a = Double.parseDouble(edit_max_value.getText().toString());
                        b = Double.parseDouble(edit_max_value1.getText().toString());
                    } catch (NumberFormatException e) {
                        setThresholdError1("请输入正确的数值");
                        return;
                    }
                    if (a > b) {
                        Data1Fragment.instance.setThreshold1(edit_max_value1.getText().toString());

                    } else {
                        Toast.makeText(FunctionSeetingActivity.instance, "低阈值设置不能高于高阈值", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //时间校准
            case R.id.btn_time_calibration:
                Data1Fragment.instance.timeCalibration();
                break;
            //高阈值
            case R.id.btn_max_value:
                // With an empty field, the current value is queried first, and inquirySuccess can
                // fill the field during the 500 ms before runnableHight reads it. Otherwise the
                // same delay still applies.
                if (TextUtils.isEmpty(edit_max_value.getText())) {
                    Data1Fragment.instance.inquiryThreshold();
                    handler.postDelayed(runnableHight, 500);
                } else {
                    handler.postDelayed(runnableHight, 500);
                }
                break;
            //低阈值
            case R.id.btn_max_value1:
                // Same pattern for the low field, which is filled through inquirySuccess1.
                if (TextUtils.isEmpty(edit_max_value1.getText())) {
                    Data1Fragment.instance.inquiryThreshold1();
                    handler.postDelayed(runnablelow, 500);
                } else {
                    handler.postDelayed(runnablelow, 500);
                }
                break;
            //清除数据
            case R.id.btn_clear_data:
                // Shows the dialog and starts the password request together; clearData's return
                // value is not used here.
                setdialog();
                clearData();
                break;
            //返回
            case R.id.image_back:
                this.finish();
                break;
            // text_cancel and text_confirm belong to the dialog built in setdialog, which points
            // them at this same listener.
            case R.id.text_cancel:
                dialog.dismiss();

                break;
            case R.id.text_confirm:

                if (TextUtils.isEmpty(editText_clear.getText().toString())) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                } else {
                    // Only an exact match with the server password clears the data and closes the
                    // dialog. A wrong password shows a toast and leaves the dialog open.
                    if (pwd.equals(editText_clear.getText().toString())) {
                        Data1Fragment.instance.clearData();
                        dialog.dismiss();
                    } else {
                        Toast.makeText(this, "密码错误", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * 时间校准成功
     *
     * @param success
     */
    public void setTimeSuccess(String success) {
        Toast.makeText(this, "时间校准  " + success, Toast.LENGTH_SHORT).show();
    }

    /**
     * 时间校准失败
     *
     * @param error
     */
    public void setTimeError(String error) {
        Toast.makeText(this, "时间校准  " + error, Toast.LENGTH_SHORT).show();
    }

    /**
     * 高阈值设置成功
     *
     * @param success
     */
    public void setThresholdSuccess(String success) {
        Toast.makeText(this, "生命危险报警阀值设置  " + success, Toast.LENGTH_SHORT).show();

    }

    /**
     * 高阈值设置失败
     *
     * @param error
     */
    public void setThresholdError(String error) {
        Toast.makeText(this, "生命危险报警阀值设置  " + error, Toast.LENGTH_SHORT).show();

    }

    /**
     * 高值查询成功
     */
    public void inquirySuccess(String value) {
        Log.e("--------", "inquirySuccess: " + value);
        // Filling the field lets a later runnableHight or runnablelow read the device's value.
        edit_max_value.setText(value);
    }

    /**
     * 高值查询失败
     */
    public void inquiryError(String value) {
        // A failed query is only logged, so the field keeps its previous text.
        Log.e("--------", "inquiryError: " + value);
    }

    /**
     * 低阈值设置成功
     */
    public void setThresholdSuccess1(String success) {
        Toast.makeText(this, "生命危险报警阀值设置  " + success, Toast.LENGTH_SHORT).show();

    }

    /**
     * 低阈值设置失败
     *
     * @param error
     */
    public void setThresholdError1(String error) {
        Toast.makeText(this, "危险报警阀值设置  " + error, Toast.LENGTH_SHORT).show();
    }

    /**
     * 低值查询成功
     */
    public void inquirySuccess1(String value) {
        Log.e("--------", "inquirySuccess: " + value);
        // Fills the low field that runnablelow parses.
        edit_max_value1.setText(value);
    }

    /**
     * 低值查询失败
     */
    public void inquiryError1(String value) {
        Log.e("--------", "inquiryError: " + value);
    }

    /**
     * 累计剂量清除成功
     */
    public void setClearSuccess(String success) {
        Toast.makeText(this, "累计剂量清除  " + success, Toast.LENGTH_SHORT).show();
    }

    /**
     * 累计剂量清除失败
     *
     * @param error
     */
    public void setClearError(String error) {
        Toast.makeText(this, "累计剂量清除  " + error, Toast.LENGTH_SHORT).show();
    }


    /**
     * 弹出弹框
     */
    private void setdialog() {
        // Builds a new dialog and new views on each call, replacing editText_clear and both text
        // fields. Cancel is disabled, so only the two buttons close the dialog.
        dialog = new Dialog(this, R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.cleardata, null);
        editText_clear = root.findViewById(R.id.edit_remove_carbin_tips);
        text_cancel = root.findViewById(R.id.text_cancel);
        text_confirm = root.findViewById(R.id.text_confirm);
        text_cancel.setOnClickListener(this);
        text_confirm.setOnClickListener(this);
        //初始化视图
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.CENTER);
        //设置不可取消，点击其他区域不能取消
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 从服务器获取清除数据的密码
     */
    private String clearData() {
        Log.e("TAG", "clearData: " + SPUtils.get("Guid", ""));
        // The request body is the JSON object {"SettingKey":"ClearPWD"}, which Gson builds from
        // the map.
        Map<String, Object> map = new HashMap<>();
        map.put("SettingKey", "ClearPWD");
        Gson gson = new Gson();
        String json = gson.toJson(map);
        // The request carries the Guid stored in SPUtils as a header. execute with a callback is
        // asynchronous, so the callbacks below run after this method has returned.
        OkHttpUtils.postString()
                .url(Url.publicurl + Url.clear_data)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("Guid", SPUtils.get("Guid", ""))
                .addHeader("Sign", "")
                .addHeader("Version", "3")
                .content(json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(FunctionSeetingActivity.this, "清除失败" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Log.e("TAG", "onResponse: " + jsonObject.toString());
                            // A Code of "200" stores Data as the password; any other code shows
                            // the server's Message in a toast. A response without Code throws
                            // JSONException, which is only printed.
                            if (jsonObject.getString("Code").equals("200")) {
                                pwd = jsonObject.optString("Data");
                            } else {
                                Toast.makeText(getApplicationContext(), "清除失败" + jsonObject.optString("Message"), Toast.LENGTH_SHORT).show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        // Returns pwd as it stood when the request was sent, not the value from this request's
        // response.
        return pwd;
    }

}
