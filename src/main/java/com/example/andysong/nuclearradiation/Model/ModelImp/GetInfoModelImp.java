/*
 * Requests one user's info by id. The id goes into a one-entry JSON body, which is posted with the
 * Guid, Sign and Version headers, and the reply or the failure message is passed to the given
 * NetWorkCallBack. The response body is not parsed here.
 */
package com.example.andysong.nuclearradiation.Model.ModelImp;

import com.example.andysong.nuclearradiation.Model.ModelInterface.GetInfoModel;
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

public class GetInfoModelImp implements GetInfoModel {

    @Override
    public void GetInfoModel(final int Id, final NetWorkCallBack netWorkCallBack) {


        // The Integer value makes Gson write the id as a JSON number, for example {"Id":12}.
        Map<String, Integer> map = new HashMap<>();

        map.put("Id", Id);

        Gson gson = new Gson();
        String json = gson.toJson(map);


        OkHttpUtils.postString()
                .url(Url.publicurl + Url.Getinfo)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("Guid", SPUtils.get("Guid", ""))
                .addHeader("Sign", "")
                .addHeader("Version", "3")
                .content(json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback gets the exception message after a fixed prefix, so a null
                        // message shows up as the text null.
                        netWorkCallBack.NetWorkError("意外错误" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        netWorkCallBack.QuerySucceess(response, id);
                    }
                });


    }
}
