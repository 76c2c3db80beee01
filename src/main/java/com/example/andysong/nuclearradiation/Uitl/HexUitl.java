/*
 * Converts between bytes and hex text, computes a CRC over bytes, and packs numbers and the
 * current clock into byte arrays. byteArrayToHexStr gives upper-case hex with no separators.
 * formatHexString gives lower-case hex, optionally spaced, and returns null rather than an empty
 * string for empty input. timeToByte builds its output with short2byte2 and concatAll. Multi-byte
 * numbers are written most significant byte first.
 */
package com.example.andysong.nuclearradiation.Uitl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class HexUitl {

    /**
     * Runs a bitwise CRC with polynomial 0x1021, starting at 0 and taking each byte's high bit
     * first. An empty array returns 0.
     */
    public static int CRC_XModem(byte[] bytes) {
        int crc = 0;
        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            for (int j = 0; j < 8; j++) {
                int bit = (b >> (7 - j) & 1) == 1 ? 1 : 0;
                // crc is not masked inside the loop. Bits above 15 never feed back into the low 16
                // bits, so the single mask at the end gives the correct 16-bit value.
                int c15 = (crc >> 15 & 1) == 1 ? 1 : 0;
                crc <<= 1;
                if ((c15 ^ bit) != 0) {
                    crc ^= 0x1021;
                }
            }
        }
        crc &= 0xffff;
        return crc;
    }


    public static byte[] hexStrToByteArray(String str) {
        if (str == null) {
            return null;
        }

        if (str.length() == 0) {
            return new byte[0];
        }
        // An odd-length string drops its last character, so "ABC" gives one byte, 0xAB. A non-hex
        // pair throws NumberFormatException. "FF" parses to 255 and is stored as the byte -1.
        byte[] byteArray = new byte[str.length() / 2];
        for (int i = 0; i < byteArray.length; i++) {
            String subStr = str.substring(2 * i, 2 * i + 2);
            byteArray[i] = ((byte) Integer.parseInt(subStr, 16));
        }
        return byteArray;
    }

    /**
     * 将字节数组格式化为十六进制字符串
     *返回格式如下：aa 03 2f 01 23 ff
     */
    public static String formatHexString(byte[] byteArray, boolean space) {
        // Example: {0x0A, (byte) 0xFF} with space=true gives "0a ff", and trim removes the
        // trailing space.
        if (byteArray == null || byteArray.length < 1)
            return null;
        StringBuilder hexString = new StringBuilder();
        for (int i = 0; i < byteArray.length; i++) {
            String hex = Integer.toHexString(byteArray[i] & 0xFF);//去除byte强制转换的符号位留下的负数（补码问题）
            if (hex.length() == 1) {// 如果每个字节的16进制为一位则需要在其前面加一个‘0’
                hex = '0' + hex;
            }
            hexString.append(hex);
            if (space)
                hexString.append(" ");//加入空格
        }
        return hexString.toString().trim();
    }

    /**
     * Requires len > 0. Example: "ABCDE" with len 2 gives ["AB", "CD", "E"], and a null or empty
     * input gives an empty list.
     */
    public static List<String> splitToLen(String content, int len) {
        List<String> result = new ArrayList<String>();
        if (content == null || content.length() == 0) {
            return result;
        }
        for (int i = 0; i < content.length(); ) {
            int end = i + len > content.length() ? content.length() : (i + len);
            result.add(content.substring(i, end));
            i = end;
        }
        return result;
    }

    public static String byteArrayToHexStr(byte[] byteArray) {
        if (byteArray == null) {
            return null;
        }
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[byteArray.length * 2];

        for (int j = 0; j < byteArray.length; j++) {
            int v = byteArray[j] & 0xFF;
            // The high nibble goes first, so 0xAB becomes 'A' then 'B'. An empty array gives "".
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }

        return new String(hexChars);
    }


    /**
     * 去掉字符串中所有的指定字符
     *
     * @param iniStr   原始字符串
     * @param delChar  指定字符
     * @return
     */
    public static String deleteString0(String iniStr, char delChar) {
        // Example: "A0B0" with '0' gives "AB". A null iniStr throws NullPointerException.
        String resultStr = "";
        for (int i = 0; i < iniStr.length(); i++) {
            if (iniStr.charAt(i) != delChar) {
                resultStr += iniStr.charAt(i);
            }
        }
        return resultStr;
    }
    public static String crop(String string, int start, int end) {
        return string.substring(start, end);
    }
    /**
     * Returns 8 bytes: weekday (Calendar counts Sunday as 1 and Saturday as 7), year high byte,
     * year low byte, month, day, hour, minute, second.
     */
    public static byte[] timeToByte() {
        //得到当前的时间对象
        Calendar calendar = Calendar.getInstance();
        //从中取出一些信息
        byte[] dd = new byte[5];
        //周
        byte[] week = new byte[1];
        week[0] = (byte) (calendar.get(Calendar.DAY_OF_WEEK));
        //月
        dd[0] = (byte) (calendar.get(Calendar.MONTH)+1);
        //日
        dd[1] = (byte) (calendar.get(Calendar.DAY_OF_MONTH));
        //时
        dd[2] = (byte) (calendar.get(Calendar.HOUR_OF_DAY));
        //分
        dd[3] = (byte) (calendar.get(Calendar.MINUTE));
        //秒
        dd[4] = (byte) (calendar.get(Calendar.SECOND));



        //年
        byte[] yer = short2byte2((short) calendar.get(Calendar.YEAR));
        return concatAll(week,yer,dd);
    }

    /**
     *
     * 将short值转换为byte[]
     *
     * */
    public static byte[] short2byte(short s){
        byte []b=new byte[4];
        for(int i = 0; i < b.length; i++){
            int offset = (b.length -1 -i)*8;
            // A negative short is sign-extended, so -1 gives FF FF FF FF, while 258 gives 00 00 01
            // 02.
            b[i] = (byte)((s>>offset)&0xff);
        }
        return b;
    }

    /**
     *
     * 将short值转换为byte[]
     *
     * */
    public static byte[] short2byte2(short s){
        byte []b=new byte[2];
        for(int i = 0; i < b.length; i++){
            int offset = (b.length -1 -i)*8;
            // Example: 258 gives 01 02.
            b[i] = (byte)((s>>offset)&0xff);
        }
        return b;
    }

    public static byte[] concatAll(byte[] first, byte[]... rest) {
        int totalLength = first.length;
        for (byte[] array : rest) {
            totalLength += array.length;
        }
        // copyOf copies first and pads it with zeros to the full length. The rest arrays then
        // overwrite that padding in argument order. A null array throws.
        byte[] result = Arrays.copyOf(first, totalLength);
        int offset = first.length;
        for (byte[] array : rest) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }


}
