/*
 * One shared instance remembers the time of the last unconfirmed back press; showToast is called
 * on each press with the activities to finish.
 */
package com.example.andysong.nuclearradiation.Uitl.SignOut;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.widget.Toast;

import java.util.List;

/**
 * The first back press shows a hint; a second one within two seconds finishes the activities.
 */
public class TwiceConfirmExitUtil {
    private static TwiceConfirmExitUtil instance;
    /**
     * Zero means that no press is pending.
     */
    private long lastTime = 0;

    public static TwiceConfirmExitUtil getInstance() {
        if (instance == null) {
            instance = new TwiceConfirmExitUtil();
        }
        return instance;
    }

    public void showToast(Context context, List<Activity> activities) {
        long now = SystemClock.uptimeMillis();
        // Example: presses at 1000 and 2500 ms finish the activities, while presses at 1000 and
        // 3500 ms count as a fresh first press and show the hint again.
        if (lastTime != 0 && now - lastTime < 2000) {
            lastTime = 0;
            for (Activity activity : activities) {
                activity.finish();
            }
        } else {
            lastTime = now;
            Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        }
    }
}
