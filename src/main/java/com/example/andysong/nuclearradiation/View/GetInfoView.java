/*
 * Callbacks for an info request: the loaded info, an error message, or a network failure.
 */
package com.example.andysong.nuclearradiation.View;

import com.example.andysong.nuclearradiation.Entity.GetInfo;

public interface GetInfoView {
    void GetInfoSucess(GetInfo info);

    void GetInfoError(String msg);

    void netWorkError(String msg);
}
