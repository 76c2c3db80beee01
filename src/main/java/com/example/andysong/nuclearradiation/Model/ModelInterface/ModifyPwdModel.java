package com.example.andysong.nuclearradiation.Model.ModelInterface;

import com.example.andysong.nuclearradiation.Persenter.NetWork.NetWorkCallBack;

/**
 * Takes the account plus old and new passwords; the reply comes via netWorkCallBack.
 */
public interface ModifyPwdModel {
    void ModifyPwdModel(String Account, String PwdOld, String Pwd, NetWorkCallBack netWorkCallBack);
}
