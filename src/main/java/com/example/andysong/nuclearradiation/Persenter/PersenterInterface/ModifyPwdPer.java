package com.example.andysong.nuclearradiation.Persenter.PersenterInterface;

public interface ModifyPwdPer {
    /**
     * yonghuid, yuanmima and xinmima are all Strings, so a swapped order still compiles.
     */
    void modifypwd(String yonghuid, String yuanmima, String xinmima);
}
