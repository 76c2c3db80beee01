/*
 * Login screen that signs a user in through the LoginPer presenter and reacts to its LoginView
 * callbacks. On first start a consent dialog appears until the user agrees; agreeing records the
 * "flag" preference and asks for Bluetooth and runtime permissions. Stored preferences
 * ("autologin", "remember", "name", "pwd") prefill the form and can trigger an immediate login in
 * initview, and the check boxes write those preferences back as they change. A tap on the login
 * button shows a blocking progress dialog and calls the presenter from a worker thread. Success
 * stores the user and opens MainActivity, while network errors retry using the shared retryCount
 * before giving up.
 */
package com.example.andysong.nuclearradiation.Activity;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.GsonUtils;
import com.clj.fastble.BleManager;
import com.example.andysong.nuclearradiation.Entity.UserReturn;
import com.example.andysong.nuclearradiation.Persenter.PersenterImp.LoginPerImp;
import com.example.andysong.nuclearradiation.Persenter.PersenterInterface.LoginPer;
import com.example.andysong.nuclearradiation.R;
import com.example.andysong.nuclearradiation.Uitl.Config;
import com.example.andysong.nuclearradiation.Uitl.NetWork.Code;
import com.example.andysong.nuclearradiation.Uitl.NetWork.Url;
import com.example.andysong.nuclearradiation.Uitl.Save.AppSp;
import com.example.andysong.nuclearradiation.Uitl.Save.SPUtils;
import com.example.andysong.nuclearradiation.View.LoginView;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginView, CompoundButton.OnCheckedChangeListener {
    private Button btn_login;
    private EditText et_name;
    private EditText et_pwd;
    private LoginPer loginPer;
    /**
     * Blocking progress dialog created by setdialog; it stays null on the auto-login path, so
     * callbacks from that path have nothing to dismiss.
     */
    private Dialog dialog;
    private CheckBox checkBoxpwd;
    private CheckBox checkBoxlogin;
    private Dialog dialogAuthority;
    private Button btn_agree;
    private Button btn_noagree;
    private TextView textViewUserlicense;
    private TextView textViewPrivacyPolicy;
    /**
     * Counts the retries netWorkError has made for the current attempt; each login tap resets it
     * to 0, so every tap gets a fresh retry budget.
     */
    int retryCount = 0;

    @Override
    protected void initdata() {
        // The consent dialog appears on every start until btn_agree stores "flag" = "1". Because
        // the dialog is cancelable, dismissing it without agreeing leaves the flag unset, and it
        // shows again next time.
        if (!SPUtils.get("flag", "").equals("1")) {
            setdialogAuthority();
        }
        btn_login.setOnClickListener(this);
        et_pwd.setOnClickListener(this);
    }

    @Override
    protected int view() {
        return R.layout.activity_login;
    }

    @Override
    protected void initview() {
        loginPer = new LoginPerImp(this);
        btn_login = findViewById(R.id.btn_login);
        et_name = findViewById(R.id.et_username);
        et_pwd = findViewById(R.id.et_userpwd);
        checkBoxpwd = findViewById(R.id.checkbox_pwd);
        checkBoxlogin = findViewById(R.id.checkbox_login);
        // Listeners are attached before the restoring setChecked calls below, so restoring a box
        // also writes its preference back through onCheckedChanged; for example, autologin "false"
        // is written again.
        checkBoxlogin.setOnCheckedChangeListener(this);
        checkBoxpwd.setOnCheckedChangeListener(this);
        if (!TextUtils.isEmpty(SPUtils.get("autologin", ""))) {
            if (SPUtils.get("autologin", "").equals("true")) {
                checkBoxlogin.setChecked(true);
                // Auto-login needs autologin "true", a saved name and password, and remember
                // "true". The stored password goes through Config.getBase64 at call time, the same
                // encoding the login button uses. No progress dialog is shown on this path.
                if (!TextUtils.isEmpty(SPUtils.get("name", "")) && !TextUtils.isEmpty(SPUtils.get("pwd", "")) && SPUtils.get("remember", "").equals("true")) {
                    et_name.setText(SPUtils.get("name",""));
                    et_pwd.setText(SPUtils.get("pwd",""));
                    if (SPUtils.get("remember", "").equals("true")) {
                        checkBoxpwd.setChecked(true);
                        loginPer.login(SPUtils.get("name",""), Config.getBase64(SPUtils.get("pwd","")));
                    }
                }

            } else {
                checkBoxlogin.setChecked(false);
            }
        }
        // Runs even when auto-login did not, so a remembered account is prefilled whenever
        // remember is "true".
        if (!TextUtils.isEmpty(SPUtils.get("name", "")) && !TextUtils.isEmpty(SPUtils.get("pwd", "")) && SPUtils.get("remember", "").equals("true")) {
            et_name.setText(SPUtils.get("name",""));
            et_pwd.setText(SPUtils.get("pwd",""));
            if (SPUtils.get("remember", "").equals("true")) {
                checkBoxpwd.setChecked(true);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.checkbox_login:
                if (isChecked) {
                    SPUtils.put("autologin", "true");
                } else {
                    SPUtils.put("autologin", "false");
                }
                break;
            case R.id.checkbox_pwd:
                if (isChecked) {
                    SPUtils.put("remember", "true");
                } else {
                    // Unchecking the remember box deletes the stored password, so the next start
                    // neither prefills the form nor auto-logs in.
                    SPUtils.put("remember", "false");
                    SPUtils.remove("pwd");
                }
                break;
        }
    }

    /**
     * Builds and shows the consent dialog. The license and privacy texts open AboutWebViewActivity
     * with id "Agreement" or "policy", and both buttons are routed to onClick.
     */
    public void setdialogAuthority() {
        dialogAuthority = new Dialog(this, R.style.BottomDialog);
        //填充对话框的布局
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.authority, null);
        btn_agree = linearLayout.findViewById(R.id.btn_agree);
        btn_noagree = linearLayout.findViewById(R.id.btn_noagree);
        textViewUserlicense=linearLayout.findViewById(R.id.text_Userlicense);
        textViewPrivacyPolicy=linearLayout.findViewById(R.id.text_PrivacyPolicy);
        btn_agree.setOnClickListener(this);
        btn_noagree.setOnClickListener(this);
        textViewUserlicense.setOnClickListener(this);
        textViewPrivacyPolicy.setOnClickListener(this);
        // Adjusts the activity's own window rather than the dialog's: alpha 1 keeps it fully
        // opaque while FLAG_DIM_BEHIND is added.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 背景灰度    0完全透明，1完全不透明
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        //将布局设置给Dialog
        dialogAuthority.setContentView(linearLayout);
        dialogAuthority.getWindow().setGravity(Gravity.CENTER);

        dialogAuthority.setCancelable(true);

        dialogAuthority.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // Both fields must be non-empty. The progress dialog is shown on the UI thread
                // before the worker starts. The worker then waits one second and calls the
                // presenter with the trimmed name and the Base64 form of the trimmed password.
                if (!TextUtils.isEmpty(et_name.getText().toString()) && !TextUtils.isEmpty(et_pwd.getText().toString())) {
                    setdialog();
                    retryCount = 0;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                                loginPer.login(et_name.getText().toString().trim(), Config.getBase64(et_pwd.getText().toString().trim()));
                                Log.e("-----", "run: login requested");
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                } else {
                    Toast.makeText(this, "账号或密码不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_agree:
                // Agreeing saves consent before the Bluetooth and permission requests; disagreeing
                // closes the login screen.
                SPUtils.put("flag", "1");
                dialogAuthority.dismiss();
                applicationAuthority();
                break;
            case R.id.btn_noagree:
                dialogAuthority.dismiss();
                finish();
                break;
            case R.id.text_Userlicense:
                Intent intent=new Intent(this,AboutWebViewActivity.class);
                intent.putExtra("id","Agreement");
                startActivity(intent);
               break;
            case R.id.text_PrivacyPolicy:
                Intent intent1=new Intent(this,AboutWebViewActivity.class);
                intent1.putExtra("id","policy");
                startActivity(intent1);
                break;
            // Tapping the password field while the name is empty only shows a hint toast.
            case R.id.et_userpwd:
                if (TextUtils.isEmpty(et_name.getText())) {
                    Toast.makeText(this, "请输入登录名", Toast.LENGTH_SHORT).show();
                }
             break;
        }
    }

    private void applicationAuthority() {
        // Bluetooth is requested with request code 1 when it is off. The camera, location and
        // storage permission request is made either way, and both callbacks are empty, so grants
        // and denials are not acted on here.
        if (!BleManager.getInstance().isBlueEnable()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, 1);
        }
        XXPermissions.with(this)
                .permission(new String[]{"android.permission.CAMERA"}, Permission.Group.LOCATION, Permission.Group.STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                    }
                });
    }

    private void setdialog() {
        dialog = new Dialog(this, R.style.BottomDialog);
        //填充对话框的布局
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.loaddialog, null);

        //将布局设置给Dialog
        dialog.setContentView(linearLayout);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Not cancelable: it closes only through LoginrSucess, LoginError, or netWorkError once
        // the retries run out.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void LoginrSucess(UserReturn s) {
        Log.e("-----", "LoginrSucess: " + s.toString());
        // Credentials are saved only when remember is "true". The password is stored as typed, and
        // its Base64 form is produced at each login call.
        if (!TextUtils.isEmpty(SPUtils.get("remember", "")) && SPUtils.get("remember", "").equals("true")) {
            SPUtils.put("name", et_name.getText().toString());
            SPUtils.put("pwd", et_pwd.getText().toString().trim());
        }
        // An account with no bound devices stays on this screen with a toast. Otherwise the user
        // record is stored as JSON under AppSp.USERRETURN before MainActivity opens and this
        // activity finishes.
        if (s.getDeviceList().size() == 0) {
            Toast.makeText(this, "该账号没有绑定设备", Toast.LENGTH_SHORT).show();
        } else {
            AppSp.SP.put(AppSp.USERRETURN, GsonUtils.toJson(s));
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        // Dismissed in both branches, after the navigation in the success case.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void LoginError(String e) {
        // Both the raw error string and its Code.returnvalue mapping are shown, one after the
        // other.
        Toast.makeText(this, e, Toast.LENGTH_SHORT).show();
        if (dialog != null) {
            dialog.dismiss();
        }
        Toast.makeText(this, Code.returnvalue(e), Toast.LENGTH_SHORT).show();
        // When the mapped message is the set-password-first text, the typed account and password
        // are posted as JSON with keys "Account" and "Pwd" to Url.publicurl + Url.initpwd. Unlike
        // login, this password is sent as typed, without Config.getBase64.
        if (Code.returnvalue(e).equals("请先设置密码")) {
            Map<String, String> map = new HashMap<>();
            map.put("Account", et_name.getText().toString());
            map.put("Pwd", et_pwd.getText().toString());
            String json = new Gson().toJson(map);
            OkHttpUtils.postString()
                    .url(Url.publicurl + Url.initpwd)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content(json)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(LoginActivity.this, "初始密码失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Success only when the response's "Code" field is the string "200".
                            // Any other code, a missing field or unparsable JSON shows the failure
                            // toast.
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String code = jsonObject.getString("Code");
                                if (code.equals("200")) {
                                    Toast.makeText(LoginActivity.this, "初始密码成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(LoginActivity.this, "初始密码失败", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("LoginActivity", "onResponse: " + e);
                                Toast.makeText(LoginActivity.this, "初始密码失败", Toast.LENGTH_SHORT).show();
                            }
                        }


                    });

        }
    }


    @Override
    public void netWorkError(String error) {
        Log.e("LoginActivity", "onResponse: " + error);
        // retry the login up to three times before giving up
        if (retryCount <= 2) {
            loginPer.login(et_name.getText().toString().trim(), Config.getBase64(et_pwd.getText().toString().trim()));
            retryCount++;
        } else {
            if (dialog != null) {
                dialog.dismiss();
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            }
        }
        // The analytics event is logged for every network error, retried ones included.
        MobclickAgent.onEvent(this, "Exception", error);
    }
}
