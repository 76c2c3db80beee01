package com.example.andysong.nuclearradiation.Persenter.PersenterInterface;

public interface ModifyPwdPer {
    /**
     * Account, PwdOld and Pwd are all Strings, so a swapped order still compiles.
     */
    void modifypwd(String Account, String PwdOld, String Pwd);
}
