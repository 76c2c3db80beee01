package com.example.andysong.nuclearradiation.Persenter.PersenterInterface;

public interface GetMonthPer {
    /**
     * All three arguments are Strings, so swapping code, date and deviceinfo still compiles.
     */
    void MonthPer(String code, String date, String deviceinfo);
}
