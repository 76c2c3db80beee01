/*
 * Callbacks for a MinData request: the data, an error message, or a network failure.
 */
package com.example.andysong.nuclearradiation.View;

import com.example.andysong.nuclearradiation.Entity.MinData;

public interface GetMinView {
    void GetminSucess(MinData data);

    void GetminError(String msg);

    void netWorkError(String msg);
}
