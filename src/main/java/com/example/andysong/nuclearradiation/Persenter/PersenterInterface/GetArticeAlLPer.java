package com.example.andysong.nuclearradiation.Persenter.PersenterInterface;

/**
 * All three arguments are Strings, so swapping code, date and deviceinfo still compiles.
 */
public interface GetArticeAlLPer {
    void InfoPer(String code, String date, String deviceinfo);
}
