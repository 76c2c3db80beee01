/*
 * Declares the login request, taking an account and password as strings.
 */
package com.example.andysong.nuclearradiation.Persenter.PersenterInterface;

public interface LoginPer {
    void login(String account, String pwd);
}
