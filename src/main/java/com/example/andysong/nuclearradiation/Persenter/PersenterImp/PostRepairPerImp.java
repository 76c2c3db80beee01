/*
 * Submits a repair report and reports the outcome: postrepair passes its nine fields unchanged to
 * a PostRepairInfoModelImp, together with a callback that reads only Code from the reply with
 * org.json. Code 200 sends a fixed confirmation text to RepairSucess; any other code goes to
 * RepairError as received, so a code of "500" reaches the view as "500".
 */
package com.example.andysong.nuclearradiation.Persenter.PersenterImp;

import com.example.andysong.nuclearradiation.Model.ModelImp.PostRepairInfoModelImp;
import com.example.andysong.nuclearradiation.Model.ModelInterface.PostRepairInfoModel;
import com.example.andysong.nuclearradiation.Persenter.NetWork.NetWorkCallBack;
import com.example.andysong.nuclearradiation.Persenter.PersenterInterface.PostRepairPer;
import com.example.andysong.nuclearradiation.View.PostRepairView;

import org.json.JSONException;
import org.json.JSONObject;

public class PostRepairPerImp implements PostRepairPer {
    private final PostRepairView view;
    private final PostRepairInfoModel model;


    public PostRepairPerImp(PostRepairView view) {
        this.view = view;
        this.model = new PostRepairInfoModelImp();
    }

    @Override
    public void postrepair(String UserApply, int RepairType, String ProductType, int DeviceId, String DeviceNum, String Contacts, String ContactsPhone, String ContactsAddress, String ApplyMsg) {
        model.repairinfo(UserApply, RepairType, ProductType, DeviceId, DeviceNum, Contacts, ContactsPhone, ContactsAddress, ApplyMsg, new NetWorkCallBack() {
            @Override
            public void QuerySucceess(String result, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("Code");
                    if (code.equals("200")) {
                        view.RepairSucess("提交成功");
                    } else {
                        view.RepairError(code);
                    }
                } catch (JSONException e) {
                    // Malformed replies reach the view as a network error.
                    e.printStackTrace();
                    view.netWorkError("网络异常" + e.getMessage());
                }
            }

            @Override
            public void NetWorkError(String msg) {
                // Transport failures get the same prefix as malformed replies, followed by the
                // model's message.
                view.netWorkError("网络异常" + msg);
            }
        });
    }
}
