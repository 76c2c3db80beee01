/*
 * Logs a user in and records the session Guid: login passes name and pwd to a LoginModelImp, and
 * the callback reads Code, Data and Guid from the reply with org.json. On code 200 Data is parsed
 * by Gson into UserReturn, the Guid is stored through SPUtils under the key "Guid", and the view
 * receives LoginrSucess; other codes go to LoginError unchanged. Every exception in the try,
 * including Gson's, ends in netWorkError.
 */
package com.example.andysong.nuclearradiation.Persenter.PersenterImp;

import android.util.Log;

import com.example.andysong.nuclearradiation.Entity.UserReturn;
import com.example.andysong.nuclearradiation.Model.ModelImp.LoginModelImp;
import com.example.andysong.nuclearradiation.Model.ModelInterface.LoginModel;
import com.example.andysong.nuclearradiation.Persenter.NetWork.NetWorkCallBack;
import com.example.andysong.nuclearradiation.Persenter.PersenterInterface.LoginPer;
import com.example.andysong.nuclearradiation.Uitl.Save.SPUtils;
import com.example.andysong.nuclearradiation.View.LoginView;
import com.google.gson.Gson;

import org.json.JSONObject;

public class LoginPerImp implements LoginPer {
    private final LoginView view;
    private final LoginModel loginModel;

    public LoginPerImp(LoginView view) {
        this.view = view;
        this.loginModel = new LoginModelImp();
    }

    @Override
    public void login(String name, String pwd) {
        loginModel.LoginModel(name, pwd, new NetWorkCallBack() {
            @Override
            public void QuerySucceess(String result, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("Code");
                    if (code.equals("200")) {
                        String data = jsonObject.getString("Data");
                        // A reply with Data but no Guid throws here, before anything is stored.
                        String guid = jsonObject.getString("Guid");
                        // The response carries the session Guid, so only the code is logged
                        Log.e("----------", "QuerySucceess: " + code);
                        Gson gson = new Gson();
                        UserReturn userReturn = gson.fromJson(data, UserReturn.class);
                        // The Guid is saved once Data has parsed, so a bad payload stores none.
                        SPUtils.put("Guid", guid);
                        // This call sits inside the try, so an exception thrown by the view's
                        // handler is also reported back to it through netWorkError.
                        view.LoginrSucess(userReturn);
                    } else {
                        view.LoginError(code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    view.netWorkError("其他异常" + e.getMessage());
                }
            }

            @Override
            public void NetWorkError(String msg) {
                view.netWorkError("其他异常" + msg);
            }
        });
    }
}
