// Stand-in for the maker's novel reader entry point (kept under its shipped name a): opens
// ReaderActivity on a book file.
package com.stark.novelreader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.File;

public class a {

    public static void a(Context context, File file) {
        Intent intent = new Intent(context, ReaderActivity.class);
        intent.putExtra(ReaderActivity.EXTRA_PATH, file.getPath());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
