/*
 * Password-change screen that checks its three fields locally, then asks the ModifyPwdPer
 * presenter to change the password for the account stored in AppSp. The presenter reports back
 * through the ModifyPwdView callbacks. These show toasts, send the user to LoginActivity when the
 * mapped error is the login-first message, and log network errors to analytics.
 */
package com.example.andysong.nuclearradiation.Activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.andysong.nuclearradiation.Persenter.PersenterImp.ModifyPwdPerImp;
import com.example.andysong.nuclearradiation.Persenter.PersenterInterface.ModifyPwdPer;
import com.example.andysong.nuclearradiation.R;
import com.example.andysong.nuclearradiation.Uitl.NetWork.Code;
import com.example.andysong.nuclearradiation.Uitl.Save.AppSp;
import com.example.andysong.nuclearradiation.View.ModifyPwdView;
import com.umeng.analytics.MobclickAgent;

public class ModifyPwdActivity extends BaseActivity implements View.OnClickListener, ModifyPwdView {
    private EditText editText_old;
    private EditText editText_new;
    private EditText editText_confirm;
    private TextView textView_sub;
    private ImageView image_back;
    private ModifyPwdPer per;
    @Override
    protected void initdata() {
        // The presenter is created before the click listeners are attached, so it exists before
        // any submit tap can reach onClick.
        per = new ModifyPwdPerImp(this);
        textView_sub.setOnClickListener(this);
        image_back.setOnClickListener(this);
    }

    @Override
    protected int view() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initview() {
        editText_old = findViewById(R.id.old_pwd);
        editText_new = findViewById(R.id.new_pwd);
        editText_confirm = findViewById(R.id.confirm_pwd);
        textView_sub = findViewById(R.id.Submission);
        image_back =findViewById(R.id.image_back);
    }

    @Override
    public void onClick(View v) {
        // All three fields are read and trimmed on every click, the back button included.
        String oldpwd = editText_old.getText().toString().trim();
        String newpwd = editText_new.getText().toString().trim();
        String confirmpwd = editText_confirm.getText().toString().trim();
        switch (v.getId()) {
            case R.id.Submission:
                // Checks run in order: all fields non-empty, each at least six characters after
                // trimming (so "12345" fails), then new equal to confirm. Only then is the
                // presenter called with the stored account.
                if (!TextUtils.isEmpty(oldpwd) && !TextUtils.isEmpty(newpwd) && !TextUtils.isEmpty(confirmpwd)) {
                    if (oldpwd.length()<6||newpwd.length()<6||confirmpwd.length()<6){
                        Toast.makeText(this, "请确保密码长度不少于六位", Toast.LENGTH_SHORT).show();
                    }else if (newpwd.equals(confirmpwd)){
                        per.modifypwd(AppSp.getuserReturn().getAccount(),oldpwd,newpwd);
                        Log.e("bbb", "onClick: passwords match" );
                    }else {
                        Toast.makeText(this, "Nook", Toast.LENGTH_SHORT).show();
                        Log.e("ccc", "onClick: passwords do not match" );
                    }
                } else {
                    Toast.makeText(this, "请确保输入的不为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.image_back:
                finish();
                break;
        }
    }

    @Override
    public void ModifyPwdSucess(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ModifyPwdError(String e) {
        // Only the mapped login-first message redirects to LoginActivity and closes this screen;
        // any other mapped message is shown as a toast.
        if(Code.returnvalue(e).equals("请先登陆")){
            startActivity(new Intent(this,LoginActivity.class));
            finish();
        } else {
            Toast.makeText(this, Code.returnvalue(e), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void netWorkError(String error) {
        // Network errors are logged as an analytics event and shown raw, without Code.returnvalue
        // mapping.
        MobclickAgent.onEvent(this, "Exception",error);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
