package com.example.andysong.nuclearradiation.Persenter.PersenterInterface;

public interface GetMinPer {
    /**
     * All three arguments are Strings, so swapping StartTimeSpan, EndTimeSpan and UserId still compiles.
     */
    void minPer(String StartTimeSpan, String EndTimeSpan, String UserId);
}
