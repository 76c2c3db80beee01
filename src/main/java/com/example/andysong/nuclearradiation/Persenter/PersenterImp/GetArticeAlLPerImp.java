/*
 * Turns a paged query into a view update: InfoPer hands its arguments to a GetArticeAllModelImp
 * built in the constructor, and the anonymous callback parses the raw reply with Gson into
 * ArticleAll. A reply whose code is 200 goes to GetArticeAllSucess, any other code goes to
 * GetArticeAllError as decimal text, and transport failures or unreadable replies go to
 * netWorkError with a prefix. Nothing is kept between calls.
 */
package com.example.andysong.nuclearradiation.Persenter.PersenterImp;

import com.example.andysong.nuclearradiation.Entity.ArticleAll;
import com.example.andysong.nuclearradiation.Model.ModelImp.GetArticeAllModelImp;
import com.example.andysong.nuclearradiation.Model.ModelInterface.GetArticeAllModel;
import com.example.andysong.nuclearradiation.Persenter.NetWork.NetWorkCallBack;
import com.example.andysong.nuclearradiation.Persenter.PersenterInterface.GetArticeAlLPer;
import com.example.andysong.nuclearradiation.View.GetArticeAllView;
import com.google.gson.Gson;

import java.util.Objects;

public class GetArticeAlLPerImp implements GetArticeAlLPer {
    private final GetArticeAllView view;
    private final GetArticeAllModel model;


    public GetArticeAlLPerImp(GetArticeAllView view) {
        this.view = view;
        this.model = new GetArticeAllModelImp();
    }

    @Override
    public void InfoPer(String queryType, String pageindex, String pagesize) {
        model.GetInfoModel(queryType, pageindex, pagesize, new NetWorkCallBack() {
            @Override
            public void QuerySucceess(String result, int id) {
                Gson gson = new Gson();
                // An empty body parses to null and non-JSON text makes Gson throw; both reach the
                // view as a network error.
                ArticleAll articleAll;
                try {
                    articleAll = Objects.requireNonNull(gson.fromJson(result, ArticleAll.class), "empty reply");
                } catch (RuntimeException e) {
                    view.netWorkError("网络异常" + e.getMessage());
                    return;
                }
                // Code is compared as an int, so a reply code of 404 reaches the view as the text
                // "404".
                if (articleAll.getCode() == 200) {
                    view.GetArticeAllSucess(articleAll);
                } else {
                    view.GetArticeAllError(String.valueOf(articleAll.getCode()));
                }
            }

            @Override
            public void NetWorkError(String msg) {
                view.netWorkError("网络异常" + msg);
            }
        });
    }
}
