package com.example.andysong.nuclearradiation.Uitl;

import android.os.Environment;
import android.util.Base64;

import com.example.andysong.nuclearradiation.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Config {

    /**
     * Built once at class load. The trailing "/" lets writer append a file name directly.
     */
    public static String path = Environment.getExternalStorageDirectory() + "/a/";  //定义一个文件保存路径

    //    -----------------------------------------------main 5个图标
    public static int[] main_tabicon = {R.drawable.funcition, R.drawable.equipment, R.drawable.data, R.drawable.infomation, R.drawable.my};

    //    -----------------------------------------------main 5个图标 下面标题
    public static String[] Main_tabtext = {"功能", "设备", "数据", "资讯", "我的"};

//    -----------------------------------------------资讯

    public static String[] infomation_tabtext = {"热门", "最新", "往期"};


    /**
     * Titles pair with testinfomation_recyicon by index. Both hold seven entries, so keep them in
     * step.
     */
    public static String[] testinfomation_recytitle = {
            "明日之后:种植产量要看天气,核辐射竟没有伤害副作用!"
            , "中国又一超级工程,寿命10000年可埋葬核辐射,印:厉害了!"
            , "比佐摩:依靠电力繁殖,雷伊洛斯:受核辐射突变,西拉最感人",
            "如果有一头狼从核辐射污染区域跑出来了,那么后果会怎么样呢?",
            "为何日本有那么多人在广岛长崎?他们不怕核辐射吗?",
            "日本福岛核辐射7年后:动植物都受到了污染,看上去长得千奇百怪",
            "核辐射是一种什么体验?专家表示:类似慢性毒药,令人痛苦万分"
    };
    //   资讯 测试图片
    public static int[] testinfomation_recyicon = {
            R.drawable.information_test,
            R.drawable.information_test,
            R.drawable.information_test,
            R.drawable.information_test,
            R.drawable.information_test,
            R.drawable.information_test,
            R.drawable.information_test
    };



    /**
     * A null input gives "" rather than null. Base64.DEFAULT output ends with a line break.
     */
    public static String getBase64(String str) {
        String result = "";
        if (str != null) {
            try {
                result = new String(Base64.encode(str.getBytes("utf-8"), Base64.DEFAULT), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }




    /**
     * 方法 : writer
     * message : 作用 : 写入内容到本地txt文档
     *
     * @param strcontent 写入的内容
     * @param path 写入的txt文件地址
     * @param name 写入的txt文件名字
     */
    public static void writer(String strcontent, String path, String name) {
        try {
            File file =new File(path);
            // Creates the whole folder chain if it is missing.
            if  (!file.exists()  && !file.isDirectory())
            {
                file.mkdirs();
            }
            // path and name are joined with no separator, so path must end with "/" as Config.path
            // does. Append mode adds one line per call.
            // Both writers are closed even when the write fails.
            try (FileWriter fw = new FileWriter(path+name,true);  //true表示表示将数据写在文件末尾
                 BufferedWriter bw = new BufferedWriter(fw)) {
                bw.write(strcontent + "\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 方法 : data
     *
     * @param formatDate
     * 时间的格式 年-月-日 时:分:秒     HH是24小时格式  hh是12小时格式
     *                                yyyy-MM-dd HH:mm:ss
     *                               yyyy-MM-dd hh:mm:ss
     * @return 按格式输出的当前时间
     */
    public static String data(String formatDate){
        // A new formatter on each call, using the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(formatDate);
        return sdf.format(new Date(System.currentTimeMillis()));
    }


}
