/*
 * Posts a time-range query for one user and passes the raw reply to the caller's NetWorkCallBack.
 * Start, end and user id travel as JSON strings under StartTimeSpan, EndTimeSpan and UserId to the
 * getmindata path, with the stored Guid and a Version header of 3. The request runs through
 * OkHttpUtils's asynchronous execute, so this method returns before any result arrives.
 */
package com.example.andysong.nuclearradiation.Model.ModelImp;

import android.util.Log;

import com.example.andysong.nuclearradiation.Model.ModelInterface.GetMinModel;
import com.example.andysong.nuclearradiation.Persenter.NetWork.NetWorkCallBack;
import com.example.andysong.nuclearradiation.Uitl.NetWork.Url;
import com.example.andysong.nuclearradiation.Uitl.Save.SPUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class GetMinModelImp implements GetMinModel {

    @Override
    public void minModel(String StartTimeSpan, String EndTimeSpan, String UserId, final NetWorkCallBack netWorkCallBack) {

        // The map keys become the JSON property names exactly as written, so renaming a key
        // changes what the server receives.
        Map<String, String> map = new HashMap<>();
        map.put("StartTimeSpan", StartTimeSpan);
        map.put("EndTimeSpan", EndTimeSpan);
        map.put("UserId", UserId);

        Gson gson = new Gson();
        String json = gson.toJson(map);


        OkHttpUtils.postString()
                .url(Url.publicurl + Url.getmindata)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("Guid", SPUtils.get("Guid", ""))
                .addHeader("Sign", "")
                .addHeader("Version", "3")
                .content(json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure is logged with the full exception, and the callback is given
                        // only its message after a fixed prefix.
                        Log.e("意外错误", "onError: " + e);
                        netWorkCallBack.NetWorkError("意外错误"+ e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        netWorkCallBack.QuerySucceess(response, id);
                    }
                });


    }
}
