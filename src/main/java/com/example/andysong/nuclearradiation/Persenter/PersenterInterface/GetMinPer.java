package com.example.andysong.nuclearradiation.Persenter.PersenterInterface;

public interface GetMinPer {
    /**
     * All three arguments are Strings, so swapping code, date and deviceinfo still compiles.
     */
    void minPer(String code, String date, String deviceinfo);
}
