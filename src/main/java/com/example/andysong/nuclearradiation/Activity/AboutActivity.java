/*
 * Shows the app's about screen. BaseActivity calls initview to bind the three rows, the back icon
 * and the version label, then initdata to make this activity their click listener and to fill the
 * label from the installed package's versionName. onClick either closes the screen or opens
 * AboutWebViewActivity with an "id" extra that tells that screen which bundled page to load.
 * callPhone builds a direct-call intent for a given number.
 */
package com.example.andysong.nuclearradiation.Activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.andysong.nuclearradiation.R;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout relativeLayout_phone, relativeLayout_agreement, relativeLayout_policy;
    private ImageView image_back;
    private TextView textView_version;
    private PackageManager manager;
    PackageInfo info = null;

    @Override
    protected int view() {
        return R.layout.activity_about;
    }

    @Override
    protected void initdata() {
        // These fields are non-null here only because BaseActivity always runs initview before
        // initdata.
        relativeLayout_phone.setOnClickListener(this);
        relativeLayout_agreement.setOnClickListener(this);
        relativeLayout_policy.setOnClickListener(this);
        image_back.setOnClickListener(this);
        //读取版本名，显示到界面
        manager = this.getPackageManager();
        try {
            // Flags 0 request no extra sections, since only versionName is read; a versionName of
            // "2.8" makes the label read "V 2.8".
            info = manager.getPackageInfo(this.getPackageName(), 0);
            textView_version.setText("V " + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initview() {
        relativeLayout_phone = findViewById(R.id.server_phone);
        relativeLayout_agreement = findViewById(R.id.Agreement);
        relativeLayout_policy = findViewById(R.id.policy);
        image_back = findViewById(R.id.image_back);
        textView_version = findViewById(R.id.text_version);
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.Agreement:
                intent = new Intent(AboutActivity.this, AboutWebViewActivity.class);
                // This string must match exactly what AboutWebViewActivity compares against; any
                // other non-empty value makes that screen show the privacy page instead.
                intent.putExtra("id", "Agreement");
                startActivity(intent);
                break;
            case R.id.policy:
                intent = new Intent(AboutActivity.this, AboutWebViewActivity.class);
                intent.putExtra("id", "policy");
                startActivity(intent);
                break;
        }
    }

    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        // A number "123" becomes the URI "tel:123"; ACTION_CALL places the call without showing
        // the dialer, which Android allows only with the CALL_PHONE permission.
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

}
