/*
 * Declares a lookup by integer Id whose reply comes through netWorkCallBack.
 */
package com.example.andysong.nuclearradiation.Model.ModelInterface;

import com.example.andysong.nuclearradiation.Persenter.NetWork.NetWorkCallBack;

public interface GetInfoModel {
    void GetInfoModel(int Id, NetWorkCallBack netWorkCallBack);
}
