// Stand-in for the maker's media lister (kept under its shipped name a): walks external storage
// for image files; the caller runs it off the main thread.
package com.stark.picselect.utils;

import android.content.Context;
import android.os.Environment;

import com.stark.picselect.entity.SelectMediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class a {
    private static final int TYPE_IMAGE = 1;
    private static final String[] IMAGE_EXTS = {".jpg", ".jpeg", ".png", ".webp", ".gif"};

    public static List<SelectMediaEntity> a(Context context, int type) {
        List<SelectMediaEntity> list = new ArrayList<>();
        if (type == TYPE_IMAGE) {
            collect(Environment.getExternalStorageDirectory(), list);
        }
        return list;
    }

    private static void collect(File dir, List<SelectMediaEntity> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out);
            } else if (isImage(child.getName().toLowerCase(Locale.ROOT))) {
                out.add(new SelectMediaEntity(child.getPath()));
            }
        }
    }

    private static boolean isImage(String name) {
        for (String ext : IMAGE_EXTS) {
            if (name.endsWith(ext)) {
                return true;
            }
        }
        return false;
    }
}
