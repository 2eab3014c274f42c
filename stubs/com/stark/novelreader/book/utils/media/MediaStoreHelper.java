// Stand-in for the maker's book file finder: walks external storage for .txt files in the
// background and delivers the list on the main thread.
package com.stark.novelreader.book.utils.media;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class MediaStoreHelper {

    public static void getAllBookFile(Context context, MediaResultCallback<File> callback) {
        Observable.fromCallable(() -> FileUtils.listFilesInDirWithFilter(Environment.getExternalStorageDirectory(),
                        file -> file.isFile() && file.getName().toLowerCase(Locale.ROOT).endsWith(".txt"), true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onResultCallback);
    }

    public interface MediaResultCallback<T> {
        void onResultCallback(List<T> files);
    }
}
