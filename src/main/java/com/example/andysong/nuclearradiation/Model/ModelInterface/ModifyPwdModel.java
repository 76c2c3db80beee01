package com.example.andysong.nuclearradiation.Model.ModelInterface;

import com.example.andysong.nuclearradiation.Persenter.NetWork.NetWorkCallBack;

/**
 * Takes the session guid plus old and new passwords; the reply comes via netWorkCallBack.
 */
public interface ModifyPwdModel {
    void LoginModel(String guid, String oldPwd, String newPwd, NetWorkCallBack netWorkCallBack);
}
