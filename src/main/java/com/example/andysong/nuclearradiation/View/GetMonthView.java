/*
 * Callbacks for a monthly-data request: the data, an error message, or a network failure.
 */
package com.example.andysong.nuclearradiation.View;

import com.example.andysong.nuclearradiation.Entity.MonthData;

public interface GetMonthView {
    void GetMonthSucess(MonthData monthData);

    void GetMonthError(String msg);

    void netWorkError(String msg);
}
