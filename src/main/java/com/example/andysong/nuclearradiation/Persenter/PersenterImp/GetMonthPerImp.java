/*
 * Runs a time-range query for a user and reports it to the view: MonthPer forwards its three
 * arguments to a GetMonthModelImp, and the callback parses the reply with Gson into MonthData,
 * kept in a field. Code 200 reaches GetMonthSucess; any other code reaches GetMonthError as one
 * fixed message, so the view never learns which code came back.
 */
package com.example.andysong.nuclearradiation.Persenter.PersenterImp;

import com.example.andysong.nuclearradiation.Entity.MonthData;
import com.example.andysong.nuclearradiation.Model.ModelImp.GetMonthModelImp;
import com.example.andysong.nuclearradiation.Model.ModelInterface.GetMonthModel;
import com.example.andysong.nuclearradiation.Persenter.NetWork.NetWorkCallBack;
import com.example.andysong.nuclearradiation.Persenter.PersenterInterface.GetMonthPer;
import com.example.andysong.nuclearradiation.View.GetMonthView;
import com.google.gson.Gson;

import java.util.Objects;

public class GetMonthPerImp implements GetMonthPer {
    private final GetMonthView view;
    private final GetMonthModel model;
    /**
     * Overwritten by each reply that parses; left unchanged when parsing fails, since the callback
     * returns before assigning.
     */
    private MonthData monthData;


    public GetMonthPerImp(GetMonthView view) {
        this.view = view;
        this.model = new GetMonthModelImp();
    }

    @Override
    public void MonthPer(String StartTimeSpan, String EndTimeSpan, String UserId) {
        model.MonthModel(StartTimeSpan, EndTimeSpan, UserId, new NetWorkCallBack() {
            @Override
            public void QuerySucceess(String result, int id) {
                // An empty body parses to null and non-JSON text makes Gson throw; both reach the
                // view as a network error.
                Gson gson = new Gson();
                try {
                    monthData = Objects.requireNonNull(gson.fromJson(result, MonthData.class), "empty reply");
                } catch (RuntimeException e) {
                    // The message after the prefix is the Gson error text, or "empty reply" for a
                    // null parse.
                    view.netWorkError("其他异常" + e.getMessage());
                    return;
                }
                if (monthData.getCode() == 200) {
                    view.GetMonthSucess(monthData);
                } else {
                    view.GetMonthError("访问失败");
                }
            }

            @Override
            public void NetWorkError(String msg) {
                view.netWorkError("其他异常" + msg);
            }
        });
    }
}
