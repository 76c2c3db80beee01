/*
 * Sends a password change and reports the outcome: modifypwd forwards Account, PwdOld and Pwd to a
 * ModifyPwdModelImp, and the callback reads only the Code field of the reply with org.json. Code
 * 200 sends a fixed success message to ModifyPwdSucess, other codes go to ModifyPwdError
 * unchanged, and a reply that is not a JSON object or lacks Code goes to netWorkError with a
 * prefix.
 */
package com.example.andysong.nuclearradiation.Persenter.PersenterImp;

import com.example.andysong.nuclearradiation.Model.ModelImp.ModifyPwdModelImp;
import com.example.andysong.nuclearradiation.Model.ModelInterface.ModifyPwdModel;
import com.example.andysong.nuclearradiation.Persenter.NetWork.NetWorkCallBack;
import com.example.andysong.nuclearradiation.Persenter.PersenterInterface.ModifyPwdPer;
import com.example.andysong.nuclearradiation.View.ModifyPwdView;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPwdPerImp implements ModifyPwdPer {
    private final ModifyPwdView view;
    private final ModifyPwdModel model;


    public ModifyPwdPerImp(ModifyPwdView view) {
        this.view = view;
        this.model = new ModifyPwdModelImp();
    }

    @Override
    public void modifypwd(String Account, String PwdOld, String Pwd) {
        model.ModifyPwdModel(Account, PwdOld, Pwd, new NetWorkCallBack() {
            @Override
            public void QuerySucceess(String result, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("Code");
                    if (code.equals("200")) {
                        // Nothing beyond Code is read, so the success text is the same for every
                        // 200 reply.
                        view.ModifyPwdSucess("修改成功，请重新登陆");
                    } else {
                        view.ModifyPwdError(code);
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
