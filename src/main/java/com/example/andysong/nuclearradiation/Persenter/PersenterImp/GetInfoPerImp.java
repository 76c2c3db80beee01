/*
 * Fetches one record by Id and hands it to the view: InfoPer passes the Id to a GetInfoModelImp,
 * and the callback reads the reply with org.json before handing only its Data part to Gson as a
 * GetInfo. Code 200 yields GetInfoSucess, other codes go to GetInfoError unchanged, and JSON
 * errors or transport failures go to netWorkError with a prefix.
 */
package com.example.andysong.nuclearradiation.Persenter.PersenterImp;

import com.example.andysong.nuclearradiation.Entity.GetInfo;
import com.example.andysong.nuclearradiation.Model.ModelImp.GetInfoModelImp;
import com.example.andysong.nuclearradiation.Model.ModelInterface.GetInfoModel;
import com.example.andysong.nuclearradiation.Persenter.NetWork.NetWorkCallBack;
import com.example.andysong.nuclearradiation.Persenter.PersenterInterface.GetInfoPer;
import com.example.andysong.nuclearradiation.View.GetInfoView;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class GetInfoPerImp implements GetInfoPer {
    private final GetInfoView view;
    private final GetInfoModel model;


    public GetInfoPerImp(GetInfoView view) {
        this.view = view;
        this.model = new GetInfoModelImp();
    }

    @Override
    public void InfoPer(int Id) {
        model.GetInfoModel(Id, new NetWorkCallBack() {
            @Override
            public void QuerySucceess(String result, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing Code or Data key throws JSONException and ends in netWorkError;
                    // getString also turns a numeric Code into text, so 200 sent as a number still
                    // matches "200".
                    String code = jsonObject.getString("Code");
                    if (code.equals("200")) {
                        String data = jsonObject.getString("Data");
                        Gson gson = new Gson();
                        GetInfo getInfo = gson.fromJson(data, GetInfo.class);
                        view.GetInfoSucess(getInfo);
                    } else {
                        view.GetInfoError(code);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.netWorkError("网络异常" + e.getMessage());
                }
            }

            @Override
            public void NetWorkError(String msg) {
                view.netWorkError("网络异常" + msg);
            }
        });
    }
}
