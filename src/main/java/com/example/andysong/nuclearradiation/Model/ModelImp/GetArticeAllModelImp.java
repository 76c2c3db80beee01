/*
 * Posts a paged article query and hands the raw reply to a NetWorkCallBack. The three arguments go
 * under QueryType, PageIndex and PageSize in a JSON body, sent with the Guid from SPUtils and a
 * Version header of 3. A failed call reaches NetWorkError with the exception message appended, and
 * a reply reaches QuerySucceess unparsed.
 */
package com.example.andysong.nuclearradiation.Model.ModelImp;

import com.example.andysong.nuclearradiation.Model.ModelInterface.GetArticeAllModel;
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

public class GetArticeAllModelImp implements GetArticeAllModel {

    @Override
    public void GetInfoModel(String queryType,String pageindex,String pagesize, final NetWorkCallBack netWorkCallBack) {

        // The paging values stay strings, so Gson writes them as JSON strings, for example
        // {"PageIndex":"1"}, not as numbers.
        Map<String, String> map = new HashMap<>();
        map.put("QueryType", queryType);
        map.put("PageIndex", pageindex);
        map.put("PageSize", pagesize);


        Gson gson = new Gson();
        String json = gson.toJson(map);


        OkHttpUtils.postString()
                .url(Url.publicurl + Url.getarticleall)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("Guid", SPUtils.get("Guid", ""))
                .addHeader("Sign", "")
                .addHeader("Version", "3")
                .content(json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        netWorkCallBack.NetWorkError("网络异常"+ e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        netWorkCallBack.QuerySucceess(response, id);
                    }
                });
    }
}
