/*
 * Callbacks for a repair submission: success, error or network-failure message.
 */
package com.example.andysong.nuclearradiation.View;

public interface PostRepairView {
    void RepairSucess(String message);

    void RepairError(String message);

    void netWorkError(String message);
}
