/*
 * The class is used in three steps: with makes a fresh compressor, load queues paths in order, and
 * get does the work and returns one file per path in that order. get can be called again and
 * reprocesses every queued path, because the list is never cleared.
 */
package com.example.andysong.nuclearradiation.Uitl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Image compression: each loaded image is scaled down to at most 1280 px on its longer side and
 * written as a JPEG of quality 60 into the app's cache folder.
 */
public class Luban {
    private final Context context;
    private final List<String> paths = new ArrayList<>();

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        paths.add(path);
        return this;
    }

    public List<File> get() throws IOException {
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                // An unreadable file stops the whole batch, and files already written for earlier
                // paths remain in the cache.
                throw new IOException("not an image: " + path);
            }
            // Example: a 4000x3000 image gives scale 0.32 and becomes 1280x960; an image already
            // within 1280 keeps scale 1 and its size but is still re-encoded.
            float scale = Math.min(1f, 1280f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            // Math.max(1, ...) keeps a very thin image from rounding one side to zero, which
            // createScaledBitmap rejects.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            File file = new File(context.getCacheDir(), "luban_" + System.nanoTime() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                scaled.compress(Bitmap.CompressFormat.JPEG, 60, out);
            }
            files.add(file);
        }
        return files;
    }
}
