/*
 * Converts between date strings, Date objects and epoch timestamps with a fresh SimpleDateFormat
 * on every call, so the methods share no state. Timestamp units differ: getDateStringByTimeSTamp
 * takes seconds, and timeStamp2Date takes milliseconds. Parse failures are swallowed, so
 * expriredDate and parseServerTime return null and addDateMinut returns an empty string. Only
 * parseServerTime sets a time zone, and the other formatters use the device default.
 */
package com.example.andysong.nuclearradiation.Uitl;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateChange {


    public static String expriredDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String result = null;
        try {
            Date date1 = sdf.parse(date);
            long oldTime = date1.getTime();
            // Example: 10:00:30 becomes 09:59:30, and 00:00:30 rolls back into the previous day.
            long newTime = oldTime - 60 * 1000;// 是1分钟之前的时间
            Date date2 = new Date();
            date2.setTime(newTime);
            result = sdf.format(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;

    }

    public static String getDateStringByTimeSTamp(Long timeStamp, String format) {
        // The input is in seconds, so a value of 1 becomes 1000 ms.
        Date date = new Date(timeStamp * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public static String timeStamp2Date(long timeStamp, String pattern){
        if (pattern == null || pattern.isEmpty()){
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // Unlike the seconds-based method above, this one reads timeStamp as milliseconds.
        return sdf.format(new Date(timeStamp));
    }

    public static Date parseServerTime(String strTime, String pattern){
        if (pattern == null || pattern.isEmpty())
            pattern = "yyyy-MM-dd HH:mm:ss";
        // The parse is pinned to GMT+8 whatever the device zone is. Failure is logged and returns
        // null.
        SimpleDateFormat sfs = new SimpleDateFormat(pattern, Locale.CANADA);
        sfs.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date time = null;
        try {
            time = sfs.parse(strTime);
        }catch (Exception e){
            Log.e("sss", "parseServerTime: "+ e );
        }
        return time;
    }



    /**
     * 获取oldTime偏移day天后的日期
     *
     * @param oldTime
     * @param day
     * @return
     */
    public static String getOldDateByDay(Date oldTime, int day, String pattern) {
        if (pattern == null || pattern.isEmpty()){
            pattern = "yyyy-MM-dd";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date orderTime = null;
        Calendar cal = Calendar.getInstance();
        // Calendar is lenient, so an out-of-range day rolls over. Adding 5 to day 30 of a 31-day
        // month gives day 4 of the next month, and a negative day moves backwards.
        cal.setTime(oldTime);
        // 日期加上day天,超出当月范围时会将月变动
        cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + day);
        // The format, parse and format round trip keeps only the fields in pattern, so the default
        // pattern drops the time of day.
        try {
            // 通过格式化输出日期
            orderTime = sdf.parse(sdf.format(cal.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sdf.format(orderTime);

    }

    public static String getDateStr(Date date, String pattern){
        if (pattern == null || pattern.isEmpty())
            pattern = "yyyy-MM-dd HH:mm:ss";
        return new SimpleDateFormat(pattern).format(date);
    }


    public static String addDateMinut(String day, int minute) {
        SimpleDateFormat myDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm");
        Date date = null;
        try {
            date = myDateFormat.parse(day);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (date == null) {
            return "";
        }

        System.out.println("front:" + myDateFormat.format(date)); // 显示输入的日期
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Minutes may cross midnight: 23:50:00 plus 15 gives 00:05. Only HH:mm is returned, so the
        // date part is lost.
        cal.add(Calendar.MINUTE, minute);
        date = cal.getTime();
        System.out.println("after:" + myDateFormat.format(date)); // 显示更新后的日期
        return mFormat.format(date);
    }

    /**
     * 获取当天零点（GMT+8）的时间戳
     *
     * @return
     */
    public static Long getTodayZeroPointTimestamps() {
        Long current = System.currentTimeMillis();
        // 28800000 ms is 8 hours. Adding it and taking the remainder of a day gives the
        // milliseconds since GMT+8 midnight, and subtracting that leaves midnight. At 16:00 UTC,
        // (16h+8h) mod 24h is 0, so current itself is returned.
        return current - (current + 28800000L) % (1000 * 3600 * 24);
    }
}
