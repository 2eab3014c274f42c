/*
 * Binds recently read books to rows, showing the cover image, the book name and the stored
 * creation time.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import ddab.sbaj.fabss.R;

import flc.ast.bean.BookBean;
import flc.ast.databinding.ItemRecentReadStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class RecentAdapter extends BaseDBRVAdapter<BookBean, ItemRecentReadStyleBinding> {
    public RecentAdapter() {
        super(R.layout.item_recent_read_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRecentReadStyleBinding> helper, BookBean item) {
        super.convert(helper, item);
        ItemRecentReadStyleBinding dataBinding = helper.getDataBinding();
        // The cover is loaded through Glide from whatever source string the bean's cover value
        // holds.
        Glide.with(getContext()).load(item.getBookCover()).into(dataBinding.ivCover);
        dataBinding.tvName.setText(item.getBookName());
        dataBinding.tvTime.setText(item.getCreateTime());
    }
}
