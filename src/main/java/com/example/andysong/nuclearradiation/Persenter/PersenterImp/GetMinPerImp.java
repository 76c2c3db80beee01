/*
 * Runs a time-range query for a user and reports it to the view: minPer forwards StartTimeSpan,
 * EndTimeSpan and UserId to a GetMinModelImp, and the callback parses the whole reply with Gson
 * into MinData. Code 200 reaches GetminSucess, and failures take the paths noted in the callback.
 */
package com.example.andysong.nuclearradiation.Persenter.PersenterImp;

import com.example.andysong.nuclearradiation.Entity.MinData;
import com.example.andysong.nuclearradiation.Model.ModelImp.GetMinModelImp;
import com.example.andysong.nuclearradiation.Model.ModelInterface.GetMinModel;
import com.example.andysong.nuclearradiation.Persenter.NetWork.NetWorkCallBack;
import com.example.andysong.nuclearradiation.Persenter.PersenterInterface.GetMinPer;
import com.example.andysong.nuclearradiation.View.GetMinView;
import com.google.gson.Gson;

import java.util.Objects;

public class GetMinPerImp implements GetMinPer {
    private final GetMinView view;
    private final GetMinModel model;
    /**
     * Holds the last reply that parsed; a failed parse returns before assigning, so the earlier
     * value stays, and each new parsed reply replaces it.
     */
    private MinData minData;


    public GetMinPerImp(GetMinView view) {
        this.view = view;
        this.model = new GetMinModelImp();
    }

    @Override
    public void minPer(String StartTimeSpan, String EndTimeSpan, String UserId) {
        model.minModel(StartTimeSpan, EndTimeSpan, UserId, new NetWorkCallBack() {
            @Override
            public void QuerySucceess(String result, int id) {
                Gson gson = new Gson();
                try {
                    minData = Objects.requireNonNull(gson.fromJson(result, MinData.class), "empty reply");
                } catch (RuntimeException e) {
                    // The exception message follows the prefix, for example the "empty reply" text
                    // when Gson returned null.
                    view.netWorkError("其他异常" + e.getMessage());
                    return;
                }
                // Non-200 codes reach the view as decimal text. Empty or unparsable replies reach
                // it as a network error.
                if (minData.getCode() == 200) {
                    view.GetminSucess(minData);
                } else {
                    view.GetminError(String.valueOf(minData.getCode()));
                }
            }

            @Override
            public void NetWorkError(String msg) {
                view.netWorkError("其他异常" + msg);
            }
        });
    }
}
