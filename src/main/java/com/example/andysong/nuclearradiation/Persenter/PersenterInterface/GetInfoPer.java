package com.example.andysong.nuclearradiation.Persenter.PersenterInterface;

public interface GetInfoPer {
    /**
     * Takes only an int Id, unlike the string-based request methods alongside.
     */
    void InfoPer(int Id );
}
