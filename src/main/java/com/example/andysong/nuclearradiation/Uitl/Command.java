/*
 * Holds shared constants for two Bluetooth device families, prefixed LG and BJ: MAC addresses,
 * service and characteristic UUIDs for writing and notifications, yearly time spans, and commands
 * written as hex text. The commands are text, so they must be converted to bytes, for example with
 * HexUitl.hexStrToByteArray, before being sent. Every field is public static and not final, so any
 * code can reassign it.
 */
package com.example.andysong.nuclearradiation.Uitl;

public class Command {

    public static String BJ_DeviceMAC1 = "F0:F8:F2:78:6F:C9";
    public static String BJ_DeviceMAC2 = "00:00:00:00:6F:C9";


    public static String LG_DeviceMAC3 = "0C:61:CF:29:58:89";
    public static String LG_DeviceMAC1 = "0C:61:CF:28:65:82";
    public static String LG_DeviceMAC2 = "0C:61:CF:27:A7:8F";



    /**
     * These ten-digit values are epoch seconds, which suits DateChange.getDateStringByTimeSTamp
     * because it multiplies by 1000. Each year has a start and an end constant.
     */
    public static String MonthStartTimeSpan18 = "1514736000";//20180101时间戳
    public static String MonthStartTimeSpan19 = "1546272000";//20190101时间戳
    public static String MonthStartTimeSpan20 = "1577808000";//20200101时间戳
    public static String MonthStartTimeSpan21 = "1609430400";//2021-01-01时间戳

    public static String MonthEndTimeSpan18 = "1546185600";//20181231时间戳
    public static String MonthEndTimeSpan19 = "1577721600";//20191231时间戳
    public static String MonthEndTimeSpan20 = "1609344000";//20201231时间戳
    public static String MonthEndTimeSpan21 = "1640880000";//20211231时间戳

    /**
     * The LG write and notify services use the same UUID. Only the characteristic differs.
     */
    public static String LG_WriteServer = "00001000-0000-1000-8000-00805f9b34fb";
    public static String LG_Write = "00001001-0000-1000-8000-00805f9b34fb";

    public static String LG_NotifyServer = "00001000-0000-1000-8000-00805f9b34fb";
    public static String LG_Notify = "00001002-0000-1000-8000-00805f9b34fb";
    public static String StringCS = "00002902-0000-1000-8000-00805f9b34fb";

    /**
     * LG_Single is upper case while the other LG commands are lower case. hexStrToByteArray parses
     * both, because radix-16 parsing accepts either case.
     */
    public static String LG_Single = "EF52FFFAFFFF";

    public static String LG_Cumulative = "ef56fffaffff";
    public static String LG_Battery = "ef57fffaffff";
    public static String LG_Many = "ef530000fffaffff";


    public static String BJ_WriteServer = "0000ffe5-0000-1000-8000-00805f9b34fb";
    public static String BJ_Write = "0000ffe9-0000-1000-8000-00805f9b34fb";

    public static String BJ_NotifyServer = "0000ffe0-0000-1000-8000-00805f9b34fb";
    public static String BJ_Notify = "0000ffe4-0000-1000-8000-00805f9b34fb";

    /**
     * Each complete BJ command has 16 hex characters, which become 8 bytes.
     */
    public static String BJ_CommandRealData = "FEFE01000A0AFE0A";//实时剂量率
    public static String BJ_CommandHistoryData = "FEFE02000A0AFE0A";//历史数据
    public static String BJ_CommadnCumulativeSelect = "FEFE03000A0AFE0A";//累计剂量查询
    public static String BJ_CommandCumulativeClear = "FEFE04000A0AFE0A";//累计剂量清除
    public static String BJ_CommandThresholdSelect = "FEFE06000A0AFE0A";//阈值查询
    public static String BJ_CommandThresholdSelect1 = "FEFE0B000A0AFE0A";//阈值卡开查询
    public static String BJ_PowerSelect = "FEFE07000A0AFE0A";//电量查询
    public static String BJ_CommandVersion = "FEFE09000A0AFE0A";//获取版本号
    /**
     * These head and tail pairs are only the framing. A full command is built by placing the
     * caller's hex payload between a head and its matching tail.
     */
    public static String BJ_TimeCalibrationSrart = "FEFE0801";//时间校准命令头部
    public static String BJ_TimeCalibrationEnd = "FE0A";//时间校准命令尾部
    public static String BJ_CommandThresholdStart = "FEFE0500";//阈值设置命令头部
    public static String BJ_CommandThresholdStart1 = "FEFE0A00";//阈值设置卡开命令头部
    public static String BJ_CommandThresholdSetEnd = "FE0A";//阈值设置命令尾部
    public static String BJ_CommandThresholdSetEnd1 = "FE0A";//阈值设置卡开命令尾部


}
