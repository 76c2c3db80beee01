/*
 * Callbacks for a login attempt: the returned user, an error text, or a network failure.
 */
package com.example.andysong.nuclearradiation.View;

import com.example.andysong.nuclearradiation.Entity.UserReturn;

public interface LoginView {
    void LoginrSucess(UserReturn s);

    void LoginError(String e);

    void netWorkError(String error);
}
