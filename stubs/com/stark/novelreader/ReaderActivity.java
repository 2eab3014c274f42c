// Stand-in for the maker's novel reader: the book file's name above its text, which scrolls.
package com.stark.novelreader;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;

public class ReaderActivity extends Activity {
    public static final String EXTRA_PATH = "path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File file = new File(getIntent().getStringExtra(EXTRA_PATH));
        setTitle(file.getName());
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        TextView title = new TextView(this);
        title.setPadding(pad, pad, pad, 0);
        title.setTextSize(20);
        title.setText(file.getName());
        TextView text = new TextView(this);
        text.setPadding(pad, pad, pad, pad);
        text.setTextSize(17);
        text.setText(FileIOUtils.readFile2String(file, "UTF-8"));
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(title);
        page.addView(text);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(page);
        setContentView(scroll);
    }
}
