/*
 * Reads the cached login response from the "adb" shared-preferences store and turns it back into a
 * UserReturn with Gson. It returns null when nothing has been cached.
 */
package com.example.andysong.nuclearradiation.Uitl.Save;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.example.andysong.nuclearradiation.Entity.UserReturn;

public class AppSp {
    public static SPUtils SP = SPUtils.getInstance("adb");
    /*登陆返回信息*/
    public static String USERRETURN = "USERRETURN";


    //读取缓存的登陆信息
    public static UserReturn getuserReturn() {
        String json = SP.getString(AppSp.USERRETURN);
        // A missing or empty stored value gives null instead of a parse, so callers must check for
        // null.
        if (!TextUtils.isEmpty(json))
            return GsonUtils.fromJson(json, UserReturn.class);
        return null;
    }
}
