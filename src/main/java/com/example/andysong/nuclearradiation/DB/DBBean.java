package com.example.andysong.nuclearradiation.DB;

import org.litepal.crud.DataSupport;

/**
 * One dose-rate reading of a device: mac, time in seconds and the value as text.
 */
public class DBBean extends DataSupport {
    private String mac;
    private long time;
    private String content;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
