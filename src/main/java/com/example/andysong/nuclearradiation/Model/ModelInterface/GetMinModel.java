package com.example.andysong.nuclearradiation.Model.ModelInterface;

import com.example.andysong.nuclearradiation.Persenter.NetWork.NetWorkCallBack;

/**
 * Queries data between StartTimeSpan and EndTimeSpan; the outcome is reported through netWorkCallBack.
 */
public interface GetMinModel {
    void minModel(String StartTimeSpan, String EndTimeSpan, String UserId, NetWorkCallBack netWorkCallBack);
}
