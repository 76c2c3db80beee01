/*
 * Turns a bitmap or a file's bytes into Base64 text. Both methods use Base64.DEFAULT, so the
 * output contains line breaks. Neither method keeps any state.
 */
package com.example.andysong.nuclearradiation.Uitl;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapUtils {

    public static String bitmapToString(Bitmap bitmap) {
        // 将Bitmap转换成字符串
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        // Even at quality 100, JPEG is lossy, and transparency is dropped because JPEG has no
        // alpha channel.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bStream);
        byte[] bytes = bStream.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Returns null when the file cannot be opened or read, because the exceptions are only
     * printed.
     */
    public static String fileToString(File file) {
        // 将文件内容转换成Base64字符串
        String string = null;
        byte[] buffer = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // The buffer is sized from available(), and only the count returned by the single read
            // call is encoded. An empty file reads 0 bytes and gives an empty string.
            buffer = new byte[fis.available()];
            int read = fis.read(buffer);
            string = Base64.encodeToString(buffer,0, read, Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(fis!=null){
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return string;
    }

}
