/*
 * Binds local files to rows that show the name, a readable size and a display path.
 */
package flc.ast.adapter;

import android.os.Environment;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import ddab.sbaj.fabss.R;

import flc.ast.databinding.ItemLocalNovelBinding;

import java.io.File;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * 本地小说列表适配器
 */
public class LocalNovelAdapter extends BaseDBRVAdapter<File, ItemLocalNovelBinding> {
    public LocalNovelAdapter() {
        super(R.layout.item_local_novel, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemLocalNovelBinding> helper, File item) {
        ItemLocalNovelBinding dataBinding = helper.getDataBinding();
        dataBinding.tvName.setText(item.getName());
        // byte2FitMemorySize turns the byte length into a size with a unit; for example, 2048
        // bytes shows as about 2KB.
        dataBinding.tvSize.setText(ConvertUtils.byte2FitMemorySize(item.length()));
        // Every occurrence of the external storage root path in the absolute path is replaced by
        // the storage label string; a file outside that root keeps its full path.
        String realPath = item.getAbsolutePath().replace(Environment.getExternalStorageDirectory().getAbsolutePath()
                , getContext().getString(R.string.storage_level_text));
        dataBinding.tvPath.setText(realPath);
    }
}
