/*
 * Settings screen that handles back, change-password, switch-account and sign-out from one click
 * handler. Sign-out rewrites the shared preferences and ends the whole app half a second later
 * through a Handler. Switch-account drops the saved password and closes every activity except the
 * login screen.
 */
package com.example.andysong.nuclearradiation.Activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.andysong.nuclearradiation.App.Applicon;
import com.example.andysong.nuclearradiation.R;
import com.example.andysong.nuclearradiation.Uitl.Save.AppSp;
import com.example.andysong.nuclearradiation.Uitl.Save.SPUtils;

public class SeetingActivity extends BaseActivity implements View.OnClickListener{

    private TextView modify_pwd,text_switch,text_signout;
    private ImageView image_back;

    private Handler handler;

    @Override
    protected void initdata() {

        handler=new Handler();

        modify_pwd.setOnClickListener(this);
        text_switch.setOnClickListener(this);
        text_signout.setOnClickListener(this);
        image_back.setOnClickListener(this);
    }

    @Override
    protected void initview() {

        modify_pwd = findViewById(R.id.modify_pwd);
        text_switch = findViewById(R.id.text_switch);
        text_signout = findViewById(R.id.text_signout);
        image_back = findViewById(R.id.image_back);
    }

    @Override
    protected int view() {
        return R.layout.activity_seeting;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.image_back:
                // Back explicitly starts MainActivity before finishing this screen.
                startActivity(new Intent(SeetingActivity.this,MainActivity.class));
                SeetingActivity.this.finish();
                break;
            case R.id.modify_pwd:
                startActivity(new Intent(SeetingActivity.this,ModifyPwdActivity.class));
                break;

            case R.id.text_signout:


                Data1Fragment.getInstance().ondestory("退出登陆");
                // Wipes every stored preference, then writes back flag "1" and the account read
                // from AppSp.
                SPUtils.clearAll();
                SPUtils.put("flag","1");
                SPUtils.put("name", AppSp.getuserReturn().getAccount());

                // Applicon.exit runs 500 ms later on this thread's looper, finishing the tracked
                // activities and then ending the process with System.exit(0).
                handler.postDelayed(runnableSignOut,500);

                break;

            case R.id.text_switch:
                // Only the password key is removed, so the other saved values stay.
                SPUtils.remove("pwd");
                Data1Fragment.getInstance().ondestory("切换账号");
                // Finishes every activity other than LoginActivity without starting a new one.
                ActivityUtils.finishOtherActivities(LoginActivity.class);
                break;

        }
    }


    Runnable runnableSignOut = new Runnable() {
        public void run() {
            Applicon.exit();
        }};


    private void exitApp(){
        Intent intent = new Intent(SeetingActivity.this, MainActivity.class);
        intent.putExtra("exit", true);
        startActivity(intent);
    }


    @Override
    protected void onStop() {
        super.onStop();
        Log.e("TAG", "onStop: dddddddddddd");
        // Finishing on every onStop closes this screen whenever it leaves the foreground, for
        // example after opening ModifyPwdActivity.
        finish();
    }
}
