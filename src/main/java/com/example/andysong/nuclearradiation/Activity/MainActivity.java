/*
 * Main screen hosting the app's tabbed pages. A MainAdapter feeds a NoScrollViewPager that a
 * TabLayout mirrors, with tab captions and icons taken from parallel Config arrays. The back key
 * is intercepted and handed to TwiceConfirmExitUtil, and an incoming intent with the "exit" extra
 * closes the activity. A GPS check can show a non-cancelable dialog offering to open the system
 * location settings.
 */
package com.example.andysong.nuclearradiation.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.andysong.nuclearradiation.Adapter.MainAdapter;
import com.example.andysong.nuclearradiation.R;
import com.example.andysong.nuclearradiation.Uitl.Config;
import com.example.andysong.nuclearradiation.Uitl.NoScrollViewPager;
import com.example.andysong.nuclearradiation.Uitl.SignOut.TwiceConfirmExitUtil;
import com.google.android.material.tabs.TabLayout;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;
    private Dialog dialog;

    @Override
    protected void initdata() {
        // Sets up the QR library's display options with this activity before the pages are built.
        ZXingLibrary.initDisplayOpinion(this);
        MainAdapter mainAdapter = new MainAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mainAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // recreate them. The pager then opens on index 2, the third tab.
        viewPager.setOffscreenPageLimit(4);
        // Tabs exist only after setupWithViewPager. Index i of Config.Main_tabtext must line up
        // with index i of Config.main_tabicon.
        for (int i = 0; i < Config.main_tabicon.length; i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            tabAt.setText(Config.Main_tabtext[i]);
            tabAt.setIcon(Config.main_tabicon[i]);
        }
        viewPager.setCurrentItem(2);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A re-delivered intent carrying exit=true ends this activity; a missing extra defaults to
        // false.
        if(intent != null && intent.getBooleanExtra("exit", false)) {
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed (returning true) and passed, with a list holding only this
        // activity, to TwiceConfirmExitUtil, which decides when to close it. Other keys take the
        // default path.
        if(event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            List<Activity> list = new ArrayList<Activity>();
            list.add(this);
            TwiceConfirmExitUtil.getInstance().showToast(getApplicationContext(), list);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    protected int view() {
        return R.layout.activity_main;
    }

    @Override
    protected void initview() {
        viewPager = findViewById(R.id.main_viewpager);
        tabLayout = findViewById(R.id.main_tablayout);
    }

    private void setdialog() {
        dialog = new Dialog(this, R.style.BottomDialog);
        //填充对话框的布局
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.opengps_dialog, null);
        linearLayout.findViewById(R.id.refuse).setOnClickListener(this);
        linearLayout.findViewById(R.id.allow).setOnClickListener(this);
        //将布局设置给Dialog
        dialog.setContentView(linearLayout);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shows the settings dialog if the GPS provider is off; if it is on, a toast confirms it.
     */
    private void initGPS() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gps) {
            setdialog();
        } else {
            Toast.makeText(this, "已经打开", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refuse:
                dialog.dismiss();
                break;
            // Opens location settings with request code 0, then closes the dialog; refuse only
            // closes it.
            case R.id.allow:
                Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(i, 0);
                dialog.dismiss();
                break;
        }
    }
}
