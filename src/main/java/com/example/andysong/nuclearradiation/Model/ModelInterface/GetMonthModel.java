/*
 * Declares a query for StartTimeSpan to EndTimeSpan and UserId, answered through netWorkCallBack.
 */
package com.example.andysong.nuclearradiation.Model.ModelInterface;

import com.example.andysong.nuclearradiation.Persenter.NetWork.NetWorkCallBack;

public interface GetMonthModel {
    void MonthModel(String StartTimeSpan, String EndTimeSpan, String UserId, NetWorkCallBack netWorkCallBack);
}
