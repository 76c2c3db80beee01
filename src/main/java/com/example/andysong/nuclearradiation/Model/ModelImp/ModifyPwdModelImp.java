/*
 * Changes a password. The account, old password and new password are posted as a JSON body to the
 * modifypwd path with the stored Guid and a Version header of 3, and the caller's NetWorkCallBack
 * gets the raw reply or an error message. Reaching QuerySucceess only means the server answered;
 * reading the reply is left to the callback.
 */
package com.example.andysong.nuclearradiation.Model.ModelImp;

import android.util.Log;

import com.example.andysong.nuclearradiation.Model.ModelInterface.ModifyPwdModel;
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

public class ModifyPwdModelImp implements ModifyPwdModel {


    @Override
    public void ModifyPwdModel(String Account,String  PwdOld,String Pwd, final NetWorkCallBack netWorkCallBack) {

        // The arguments come in the order account, old password, new password, and each goes to
        // the key of the same name, so swapping PwdOld and Pwd at the call site swaps them in the
        // request.
        Map<String, String> map = new HashMap<>();
        map.put("Account", Account);
        map.put("PwdOld", PwdOld);
        map.put("Pwd", Pwd);

        Gson gson = new Gson();
        String json = gson.toJson(map);


        OkHttpUtils.postString()
                .url(Url.publicurl + Url.modifypwd)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("Guid", SPUtils.get("Guid", ""))
                .addHeader("Sign", "")
                .addHeader("Version", "3")
                .content(json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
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
