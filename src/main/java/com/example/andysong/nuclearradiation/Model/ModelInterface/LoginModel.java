/*
 * Declares a login request taking Account and pwd, answered through netWorkCallBack.
 */
package com.example.andysong.nuclearradiation.Model.ModelInterface;

import com.example.andysong.nuclearradiation.Persenter.NetWork.NetWorkCallBack;

public interface LoginModel {
    void LoginModel(String Account, String pwd, NetWorkCallBack netWorkCallBack);
}
