// Stand-in for the maker's media lister (kept under its shipped name a): walks external storage
// for image files; the caller runs it off the main thread.
package com.stark.picselect.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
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
            for (File file : FileUtils.listFilesInDirWithFilter(Environment.getExternalStorageDirectory(),
                    file -> file.isFile() && isImage(file.getName().toLowerCase(Locale.ROOT)), true)) {
                list.add(new SelectMediaEntity(file.getPath()));
            }
        }
        return list;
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
