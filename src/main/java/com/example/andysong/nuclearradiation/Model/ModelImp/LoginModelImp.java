/*
 * Logs a user in by posting the account and password as JSON to the Login path, then forwards the
 * raw reply or the error text to the NetWorkCallBack. Unlike the other request models here, it
 * adds no Guid, Sign or Version headers.
 */
package com.example.andysong.nuclearradiation.Model.ModelImp;

import android.util.Log;

import com.example.andysong.nuclearradiation.Model.ModelInterface.LoginModel;
import com.example.andysong.nuclearradiation.Persenter.NetWork.NetWorkCallBack;
import com.example.andysong.nuclearradiation.Uitl.NetWork.Url;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class LoginModelImp implements LoginModel {


    @Override
    public void LoginModel(String Account, String pwd, final NetWorkCallBack netWorkCallBack) {

        Map<String, String> map = new HashMap<>();
        // The same password is sent under both Pwd and PwdOld, so the body has three keys, for
        // example {"Account":"a","Pwd":"p","PwdOld":"p"}, in no fixed order.
        map.put("Account", Account);
        map.put("Pwd", pwd);
        map.put("PwdOld", pwd);

        Gson gson = new Gson();
        String json = gson.toJson(map);



        OkHttpUtils.postString()
                .url(Url.publicurl + Url.Login)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("意外错误", "onError: "+e.getMessage()+e.toString() );
                        netWorkCallBack.NetWorkError("意外错误"+ e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        netWorkCallBack.QuerySucceess(response, id);
                    }
                });
    }
}
