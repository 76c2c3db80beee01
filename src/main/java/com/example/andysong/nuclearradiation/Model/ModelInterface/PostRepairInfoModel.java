package com.example.andysong.nuclearradiation.Model.ModelInterface;

import com.example.andysong.nuclearradiation.Persenter.NetWork.NetWorkCallBack;

/**
 * HiddenTypeID and Degree are ints; every other report field travels as a String.
 */
public interface PostRepairInfoModel {
    void repairinfo(String guid, int HiddenTypeID, String Obligee, int Degree, String Address, String LinkPhone, String DiscoverDate, String Description, String ImgUrl, NetWorkCallBack netWorkCallBack);
}
