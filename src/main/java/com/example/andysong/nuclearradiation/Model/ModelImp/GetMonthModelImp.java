/*
 * Sends the same three-field body as GetMinModelImp, but to the gettimedata path, and forwards the
 * reply string or an error message to the NetWorkCallBack. Start, end and user id are strings, so
 * Gson writes them quoted, and the caller decides how the time spans are formatted. The headers
 * carry the Guid saved in SPUtils and a Version of 3.
 */
package com.example.andysong.nuclearradiation.Model.ModelImp;

import android.util.Log;

import com.example.andysong.nuclearradiation.Model.ModelInterface.GetMonthModel;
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

public class GetMonthModelImp implements GetMonthModel {

    @Override
    public void MonthModel(String StartTimeSpan,String EndTimeSpan,String UserId, final NetWorkCallBack netWorkCallBack) {


        // The map keys become the JSON property names exactly as written, so renaming a key
        // changes what the server receives.
        Map<String, String> map = new HashMap<>();
        map.put("StartTimeSpan", StartTimeSpan);
        map.put("EndTimeSpan", EndTimeSpan);
        map.put("UserId", UserId);

        Gson gson = new Gson();
        String json = gson.toJson(map);


        OkHttpUtils.postString()
                .url(Url.publicurl + Url.gettimedata)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("Guid", SPUtils.get("Guid", ""))
                .addHeader("Sign", "")
                .addHeader("Version", "3")
                .content(json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The full exception goes to the log; the callback sees only its message.
                        Log.e("意外错误", "onError: "+e);
                        netWorkCallBack.NetWorkError("意外错误"+ e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        netWorkCallBack.QuerySucceess(response, id);
                    }
                });


    }
}
