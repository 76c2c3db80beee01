/*
 * Declares a paged query by type, page index and page size, answered through netWorkCallBack.
 */
package com.example.andysong.nuclearradiation.Model.ModelInterface;

import com.example.andysong.nuclearradiation.Persenter.NetWork.NetWorkCallBack;

public interface GetArticeAllModel {
    void GetInfoModel(String queryType,String pageindex, String pagesize, NetWorkCallBack netWorkCallBack);
}
