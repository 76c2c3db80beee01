/*
 * Application class that sets up global libraries and keeps a static list of activities so they
 * can be closed together. The static initializer runs when the class loads, before onCreate. It
 * registers SmartRefreshLayout's default header and footer and the global ripple touch effects.
 * onCreate then starts Umeng analytics, creates the activity list, initializes LitePal, and
 * installs an OkHttp client with 20-second connect, write and read timeouts into OkHttpUtils.
 */
package com.example.andysong.nuclearradiation.App;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.example.andysong.nuclearradiation.R;
import com.lky.toucheffectsmodule.TouchEffectsManager;
import com.lky.toucheffectsmodule.types.TouchEffectsWholeType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.litepal.LitePal;

public class Applicon extends Application {

    /**
     * Null until onCreate runs. addActivity_, removeActivity_ and removeALLActivity_ use it
     * without a check, while exit tests for null first.
     */
    public static List<Activity> oList;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Called for each refresh layout that needs a header, so every layout gets a fresh
            // ClassicsHeader with the app's primary color.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //开始设置全局的基本参数可以覆盖
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });

        /** 设置全局触摸效果 start*/
        TouchEffectsManager.build(TouchEffectsWholeType.RIPPLE_1)
                .addViewType("ALL")
                .setListWholeType(TouchEffectsWholeType.RIPPLE)   //设置ListView中的动画
                .setAspectRatioType(4f, TouchEffectsWholeType.RIPPLE);

        /** 设置全局触摸效果 end*/
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
        // Created before any activity can register itself, since the Application's onCreate runs
        // before activities are created.
        oList = new ArrayList<>();
        LitePal.initialize(this);

        /**
         * 采用构造者模式创建OkHttpClient
         */
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                /**
                 * 设置请求和读写超时时间
                 */
                .connectTimeout(20000L, TimeUnit.MILLISECONDS)
                .writeTimeout(20000L, TimeUnit.MILLISECONDS)
                .readTimeout(20000L, TimeUnit.MILLISECONDS)
                .build();

        OkHttpUtils.initClient(okHttpClient);



    }

    private void init(){
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY","Umeng",1, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(true);
        UMConfigure.setProcessEvent(true);//支持多进程打点
    }


    public static void addActivity_(Activity activity){
        // The contains check keeps a single entry when the same activity registers twice.
        if (!oList.contains(activity)) {
            oList.add(activity);
        }
    }

    public static void removeActivity_(Activity activity){
        if (oList.contains(activity)) {
            // Finishes the activity only when it was tracked, after dropping it from the list.
            oList.remove(activity);
            activity.finish();
        }
    }

    public static void removeALLActivity_(){
        for(Activity activity:oList){
            // Finishes each tracked activity but leaves the entries in oList.
            activity.finish();
        }

    }

    public static void exit(){

        if(oList != null && oList.size()>0)
        {
            for(Activity activity : oList){
                activity.finish();
            }
        }
        // Ends the process whether or not any activity was tracked.
        System.exit(0);

    }



}
