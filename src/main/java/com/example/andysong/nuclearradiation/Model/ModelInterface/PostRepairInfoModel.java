package com.example.andysong.nuclearradiation.Model.ModelInterface;

import com.example.andysong.nuclearradiation.Persenter.NetWork.NetWorkCallBack;

/**
 * RepairType and DeviceId are ints; every other report field travels as a String.
 */
public interface PostRepairInfoModel {
    void repairinfo(String UserApply, int RepairType, String ProductType, int DeviceId, String DeviceNum, String Contacts, String ContactsPhone, String ContactsAddress, String ApplyMsg, NetWorkCallBack netWorkCallBack);
}
