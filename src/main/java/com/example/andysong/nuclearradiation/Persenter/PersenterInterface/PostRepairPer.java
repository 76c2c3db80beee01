/*
 * Declares one repair request call carrying nine user, device and contact fields.
 */
package com.example.andysong.nuclearradiation.Persenter.PersenterInterface;

public interface PostRepairPer {
    void postrepair(String UserApply, int RepairType, String ProductType, int DeviceId, String DeviceNum, String Contacts, String ContactsPhone, String ContactsAddress, String ApplyMsg);
}
