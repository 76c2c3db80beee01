/*
 * Submits a repair request. Nine form fields are gathered into a JSON body and posted to the
 * repair path with the stored Guid and a Version header of 3, and the raw reply or an error
 * message goes back through the NetWorkCallBack. The request is sent through OkHttpUtils's
 * asynchronous execute, so results arrive only through the callback, after this method has
 * returned.
 */
package com.example.andysong.nuclearradiation.Model.ModelImp;

import com.example.andysong.nuclearradiation.Model.ModelInterface.PostRepairInfoModel;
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

public class PostRepairInfoModelImp implements PostRepairInfoModel {

    @Override
    public void repairinfo(String UserApply, int RepairType, String ProductType, int DeviceId, String DeviceNum,
                           String Contacts, String ContactsPhone, String ContactsAddress, String ApplyMsg,
                           final NetWorkCallBack netWorkCallBack) {

        // The map holds Object values so that the two int fields stay JSON numbers while the rest
        // are strings, for example {"RepairType":1,"DeviceId":5,"DeviceNum":"A1",...}.
        Map<String, Object> map = new HashMap<>();
        map.put("UserApply", UserApply);
        map.put("RepairType", RepairType);
        map.put("ProductType", ProductType);
        map.put("DeviceId", DeviceId);
        map.put("DeviceNum", DeviceNum);
        map.put("Contacts", Contacts);
        map.put("ContactsPhone", ContactsPhone);
        map.put("ContactsAddress", ContactsAddress);
        map.put("ApplyMsg", ApplyMsg);


        Gson gson = new Gson();
        // Gson writes the entries in the HashMap's iteration order, which is not the order of the
        // puts above.
        String json = gson.toJson(map);


        OkHttpUtils.postString()
                .url(Url.publicurl + Url.repair)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("Guid", SPUtils.get("Guid", ""))
                .addHeader("Sign", "")
                .addHeader("Version", "3")
                .content(json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback receives the exception message after a fixed prefix; the
                        // exception itself is not passed on.
                        netWorkCallBack.NetWorkError("异常错误" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The body is forwarded unparsed, together with the request id given by
                        // the library.
                        netWorkCallBack.QuerySucceess(response, id);
                    }
                });
    }
}
