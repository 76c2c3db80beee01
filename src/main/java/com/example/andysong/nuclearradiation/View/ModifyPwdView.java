/*
 * Callbacks for a password change: success text, error text, or network failure.
 */
package com.example.andysong.nuclearradiation.View;

public interface ModifyPwdView {
    void ModifyPwdSucess(String s);

    void ModifyPwdError(String e);

    void netWorkError(String error);
}
