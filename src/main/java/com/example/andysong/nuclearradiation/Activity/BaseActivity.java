/*
 * Gives every screen the same start-up sequence. onCreate locks the screen to portrait, drops a
 * duplicate launch from the launcher, registers the activity with Applicon, inflates the layout id
 * returned by view() and makes the status bar transparent. It hides the action bar, then calls
 * initview before initdata, so subclasses bind views before they use them. Each screen also
 * registers its own connectivity receiver, which toasts when no network is active and is
 * unregistered in onDestroy; takePicture starts the camera with a file as its output.
 */
package com.example.andysong.nuclearradiation.Activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.example.andysong.nuclearradiation.App.Applicon;
import com.example.andysong.nuclearradiation.Uitl.Save.SPUtils;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.lky.toucheffectsmodule.factory.TouchEffectsFactory;

import java.io.File;

public abstract class BaseActivity extends AppCompatActivity {

    private NetworkChangeReceiver networkChangeReceiver;
    private IntentFilter intentFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate and setContentView, so it is in place before any layout
        // of the subclass is inflated.
        TouchEffectsFactory.initTouchEffects(this);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 强制为竖屏
        //不是任务根且由启动器图标打开时直接结束
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            final String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        Applicon.addActivity_(this);
        // view() must return a layout resource id; initview depends on these views being inflated
        // first.
        setContentView(view());
        SPUtils.setApplicationContext(this);
        UltimateBar.Companion.with(this).statusDark(true).applyNavigation(true).navigationDark(true).create().drawableBar();
        //设置状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // LAYOUT_FULLSCREEN lets content draw beneath the status bar, and LAYOUT_STABLE keeps
            // the reported insets the same when system bars show or hide.
            int options = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(options);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        /**
         * 隐藏ActionBar
         */

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // The order matters: initdata in subclasses uses the fields that initview sets.
        initview();
        initdata();


        // Each activity registers its own receiver instance, so it listens only while this screen
        // exists.
        try {
            intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            networkChangeReceiver = new NetworkChangeReceiver();
            registerReceiver(networkChangeReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        // It always passes true, so the task goes to the back even when a caller asked for nonRoot
        // false from a non-root activity.
        return super.moveTaskToBack(true);
    }

    protected abstract int view();


    protected abstract void initdata();

    protected abstract void initview();


    /**
     * It is an inner class, not a static one, so onReceive can call the enclosing activity's
     * getSystemService.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager)
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network. The receiver only warns on loss
            // and shows nothing when the network comes back.
            if (networkInfo == null || !networkInfo.isAvailable()) {
                // 当前网络不可用时提示用户
                Toast.makeText(context, "当前网络不可用", Toast.LENGTH_SHORT).show();
            }
        }

    }


    /**
     * 拍照
     *
     * @param activity activity
     * @param file     所拍图片输出到的文件
     * @param requset  requsetCode
     */
    public void takePicture(Activity activity, File file, int requset) {
        Uri imageUri;
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, "com.example.andysong.nuclearradiation.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            imageUri = Uri.fromFile(file);
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE); //action is capture
        //指定调用相机拍照后照片的储存路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The result goes to the passed activity's onActivityResult under the given request code,
        // and the camera writes the photo into the file behind imageUri.
        activity.startActivityForResult(intent, requset);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // It is null when onCreate returned early for a duplicate launcher start.
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
        }
    }
}
