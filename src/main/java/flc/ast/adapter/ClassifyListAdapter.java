/*
 * Binds books to grid cells, with position 0 reserved for an add entry instead of a book.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import ddab.sbaj.fabss.R;

import flc.ast.bean.BookBean;
import flc.ast.databinding.ItemRvBookStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * 列表适配器
 */
public class ClassifyListAdapter extends BaseDBRVAdapter<BookBean, ItemRvBookStyleBinding> {
    public ClassifyListAdapter() {
        super(R.layout.item_rv_book_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvBookStyleBinding> helper, BookBean item) {
        super.convert(helper, item);
        ItemRvBookStyleBinding dataBinding = helper.getDataBinding();
        // Position 0 shows only the add label and ignores its item, so the first list element acts
        // as a placeholder; every other position shows the book's name and cover. Each branch sets
        // the visibility of both views, because holders are recycled between the two kinds of
        // cell.
        if (helper.getAdapterPosition() != 0) {
            dataBinding.llBook.setVisibility(View.VISIBLE);
            dataBinding.tvAdd.setVisibility(View.GONE);

            dataBinding.tvName.setText(item.getBookName());
            Glide.with(getContext()).load(item.getBookCover()).into(dataBinding.ivCover);
        } else {
            dataBinding.llBook.setVisibility(View.GONE);
            dataBinding.tvAdd.setVisibility(View.VISIBLE);
        }
    }
}
