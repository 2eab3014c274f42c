/*
 * Lists the book files found by MediaStoreHelper in a vertical RecyclerView. It returns the tapped
 * file to the caller that launched it through startForRet: the file's path goes in a "path" extra
 * with RESULT_OK, and then the activity finishes.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.stark.novelreader.book.utils.media.MediaStoreHelper;

import ddab.sbaj.fabss.R;

import flc.ast.adapter.LocalNovelAdapter;
import flc.ast.databinding.ActivityLocalNovelFileBinding;

import java.io.File;
import java.util.List;

import stark.common.basic.base.BaseTitleBarActivity;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StatusBarUtils;

public class LocalNovelFileActivity extends BaseTitleBarActivity<ActivityLocalNovelFileBinding> {

    private LocalNovelAdapter mAdapter;

    /**
     * Replaces the adapter's whole list with the files found, rather than appending them.
     */
    private void setBookFiles(List<File> files) {
        mAdapter.setNewInstance(files);
    }

    public static void startForRet(Activity activity, int requestCode) {
        Intent intent = IntentUtil.getIntent(activity, LocalNovelFileActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_local_novel_file;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils.setStatusBarTranslate(this, 8192);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataBinding.rvFile.setLayoutManager(layoutManager);
        mAdapter = new LocalNovelAdapter();
        mAdapter.setOnItemClickListener(this);
        mDataBinding.rvFile.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // The helper delivers the found files through this callback, which fills the list.
        MediaStoreHelper.getAllBookFile(this, files -> setBookFiles(files));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The position comes from the adapter's own click, so it indexes the current file list.
        File file = mAdapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("path", file.getPath());
        // The caller receives the path under the "path" key together with RESULT_OK.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @NonNull
    @Override
    public TitleBar getTitleBar() {
        return mDataBinding.titleBar;
    }
}
