/*
 * Holds one device's reading: its id, an electricity string and a list of radiant values.
 */
package com.example.andysong.nuclearradiation.Entity;

import java.util.List;

public class DataBean {
    /**
     * DeviceId : 6
     * Electricity :
     * RadiantDataList : [30,10,18,34,54,35,50,70,52,18]
     */

    private int DeviceId;
    private String Electricity;

    /**
     * The values are reached through getList and setList, which keep the given list reference
     * rather than a copy.
     */
    private List<Double> RadiantDataList;

    public int getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(int deviceId) {
        DeviceId = deviceId;
    }

    public List<Double> getList() {
        return RadiantDataList;
    }

    public void setList(List<Double> list) {
        RadiantDataList = list;
    }

    public String getElectricity() {
        return Electricity;
    }

    public void setElectricity(String electricity) {
        Electricity = electricity;
    }
}
