/*
 * Holds the server addresses and the relative endpoint paths for the radiation data, notice and
 * user APIs as public static strings. The base address comes from a system property when one is
 * set and from a fixed default otherwise. Because these are static fields, the property must be
 * set before the class is first loaded.
 */
package com.example.andysong.nuclearradiation.Uitl.NetWork;

public class Url {
    public static String companyUrl = "http://172.16.1.5:5001/";
    // -Dradiation.server=http://host:port/ points the API, the manual and the geocoder at another server.
    public static String server = System.getProperty("radiation.server");
    public static String publicurl = server == null ? " http://api.radiation-service.example/api/" : server + "api/";
    //实时数据
    public static String realtimedata =   "radiantdata/realtdata";
    //获取日数据
    public static String gettimedata = "radiantdata/syntotaldaydata";
    //获取累计剂量
    public static String getmindata = "radiantdata/syntotaluserdata";
    //刷新当前用户状态
    public static  String syndatadata = "radiantdata/syndata";
    //获取通知
    public static String getarticleall =  "article/queryall";
    //清除通知
    public static  String clear_data = "common/GetSetting";
    //获取通知详情
    public static String getarticle =  "article/get";

    /**
     * Endpoint paths have no leading slash, so they fit after the base address's trailing slash.
     */
    public static String Login = "users/login";
    //获取用户信息
    public static  String Getinfo = "users/getuserinfo";
    //修改密码
    public static  String modifypwd = "users/editpwd";
    //忘记密码
    public static  String initpwd = "users/initpwd";
    //检查用户名
    public static  String CheckUserName = "users/checkuser";
    //提交报修申请
    public static  String repair = "userapply/Add";
}
