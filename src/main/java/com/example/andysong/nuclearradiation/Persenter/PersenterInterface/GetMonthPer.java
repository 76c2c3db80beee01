package com.example.andysong.nuclearradiation.Persenter.PersenterInterface;

public interface GetMonthPer {
    /**
     * All three arguments are Strings, so swapping StartTimeSpan, EndTimeSpan and UserId still compiles.
     */
    void MonthPer(String StartTimeSpan, String EndTimeSpan, String UserId);
}
