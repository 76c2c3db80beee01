/*
 * Static helpers over LitePal's DataSupport for the DBBean table, which stores a mac, a time and a
 * content value per record. They cover saving, listing, exact and ranged lookups by mac and time,
 * clearing, and fetching the last row.
 */
package com.example.andysong.nuclearradiation.DB;

import java.util.List;

import org.litepal.crud.DataSupport;

public class DBDao {
    /**
     * 获取DB中的所有内容
     *
     * @return
     */
    public static List<DBBean> getList() {
        return DataSupport.findAll(DBBean.class);
    }

    /**
     * 保存一条记录
     *
     * @param mac
     */
    public static void save(String mac, long time,String content) {
        // A null mac drops the record without an error; time is a primitive long and cannot be
        // null.
        if (null == mac)
            return;

        DBBean dbBean = new DBBean();
        dbBean.setMac(mac);
        dbBean.setTime(time);
        dbBean.setContent(content);
        dbBean.save();
    }

    /**
     * 清空表中内容
     */
    public static void cleanAll() {
        DataSupport.deleteAll(DBBean.class);
    }

    /**
     * 按mac和时间查询记录
     *
     * @param mac
     * @return
     */
    public static List<DBBean> select(String mac, String time) {
        return DataSupport.where("mac = ? and time = ?", mac,time).find(DBBean.class);
    }

    /**
     * 根据mac和时间范围查询记录
     *
     * @param mac
     * @param startTime
     * @param endTime
     * @return
     */
    public static List<DBBean> selectBetween(String mac, String startTime, String endTime) {
        // BETWEEN includes both ends, so a record whose time equals startTime or endTime is
        // returned.
        return DataSupport.where(" mac = ? AND time BETWEEN ? AND ? ", mac, startTime, endTime).find(DBBean.class);
    }

    /**
     * 对content求和，返回值固定为0
     */

    public static double select_sum(){
        DataSupport.sum(DBBean.class.getName(),"content", Double.class);


        return 0;
    }

    /**
     * 查询最后一条数据
     * @return
     */
    public static DBBean last(){
        // Loads every row to pick the final one in the order findAll returns, and gives null for
        // an empty table.
        List<DBBean> list = DataSupport.findAll(DBBean.class);
            return  list.size() != 0 ? list.get(list.size() -1) : null;
    }

}
