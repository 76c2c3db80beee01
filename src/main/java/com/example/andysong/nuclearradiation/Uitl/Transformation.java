/*
 * Looks up the file's row in the external image store by its absolute path and builds the Uri from
 * the row id. With no match, it inserts a row that holds only the path and returns the Uri that
 * the insert gives back.
 */
package com.example.andysong.nuclearradiation.Uitl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * The media content Uri of an image file, adding the file to the media store when it is not there.
 */
public class Transformation {

    public static Uri getImageContentUri(Context context, File imageFile) {
        String path = imageFile.getAbsolutePath();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Example: an _ID of 42 gives the external images Uri with /42 appended.
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getString(0));
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, path);
        // ContentResolver.insert may return null when the provider refuses the row.
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
