/*
 * Binds book resources to list rows: the thumbnail is loaded from its URL through Glide, and the
 * name and description are shown as text.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import ddab.sbaj.fabss.R;

import flc.ast.databinding.ItemRvBookDayStyleBinding;

import java.util.Random;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class BookDayAdapter extends BaseDBRVAdapter<StkResBean, ItemRvBookDayStyleBinding> {
    public BookDayAdapter() {
        super(R.layout.item_rv_book_day_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvBookDayStyleBinding> helper, StkResBean item) {
        super.convert(helper, item);
        ItemRvBookDayStyleBinding dataBinding = helper.getDataBinding();
        Glide.with(getContext()).load(item.getThumbUrl()).into(dataBinding.ivThumb);
        dataBinding.tvName.setText(item.getName());
        dataBinding.tvDesc.setText(item.getDesc());
        // The count is a random number from 0 to 59999, drawn anew each time a row is bound, so it
        // can change when a row scrolls back into view.
        dataBinding.tvCount.setText(new Random().nextInt(60000) + "");
    }
}
