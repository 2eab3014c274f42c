/*
 * Binds book classifications to selectable cells with a cover, a name and a check mark that
 * follows selectedPosition.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import ddab.sbaj.fabss.R;

import flc.ast.bean.BookBean;
import flc.ast.databinding.ItemRvSelectClassifyStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class SelectClassifyAdapter extends BaseDBRVAdapter<BookBean, ItemRvSelectClassifyStyleBinding> {

    /**
     * -1 means no cell is checked; the owner sets this field and must refresh the list to redraw
     * the check marks.
     */
    public int selectedPosition = -1;

    public SelectClassifyAdapter() {
        super(R.layout.item_rv_select_classify_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvSelectClassifyStyleBinding> helper, BookBean item) {
        super.convert(helper, item);

        ItemRvSelectClassifyStyleBinding dataBinding = helper.getDataBinding();
        // The cover and name come from the classify fields of BookBean, not from its book fields.
        Glide.with(getContext()).load(item.getClassifyCover()).into(dataBinding.ivCover);
        dataBinding.tvName.setText(item.getClassifyName());
        dataBinding.vCheck.setSelected(selectedPosition == helper.getAdapterPosition());
    }
}
