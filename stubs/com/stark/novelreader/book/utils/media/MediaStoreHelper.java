// Stand-in for the maker's book file finder: walks external storage for .txt files in the
// background and delivers the list on the main thread.
package com.stark.novelreader.book.utils.media;

import android.content.Context;
import android.os.Environment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MediaStoreHelper {

    public static void getAllBookFile(Context context, MediaResultCallback<File> callback) {
        Observable.fromCallable(() -> {
                    List<File> files = new ArrayList<>();
                    collect(Environment.getExternalStorageDirectory(), files);
                    return files;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onResultCallback);
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out);
            } else if (child.getName().toLowerCase(Locale.ROOT).endsWith(".txt")) {
                out.add(child);
            }
        }
    }

    public interface MediaResultCallback<T> {
        void onResultCallback(List<T> files);
    }
}
