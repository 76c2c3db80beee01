package com.example.andysong.nuclearradiation.Persenter.PersenterInterface;

/**
 * All three arguments are Strings, so swapping queryType, pageindex and pagesize still compiles.
 */
public interface GetArticeAlLPer {
    void InfoPer(String queryType, String pageindex, String pagesize);
}
