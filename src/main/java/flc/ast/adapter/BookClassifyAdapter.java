/*
 * Binds book category tags to grid cells, showing each tag's name with a fixed icon chosen by the
 * cell's position.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import ddab.sbaj.fabss.R;

import flc.ast.databinding.ItemRvBookClassifyStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkTagResBean;

public class BookClassifyAdapter extends BaseDBRVAdapter<StkTagResBean, ItemRvBookClassifyStyleBinding> {
    /**
     * Icons matched to cells by adapter position, index 0 to 3, in display order.
     */
    public int[] drawableIds = {R.drawable.kp_zxjz, R.drawable.kp_rqrm, R.drawable.kp_jdbd, R.drawable.kp_cnak};

    public BookClassifyAdapter() {
        super(R.layout.item_rv_book_classify_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvBookClassifyStyleBinding> helper, StkTagResBean item) {
        super.convert(helper, item);
        ItemRvBookClassifyStyleBinding dataBinding = helper.getDataBinding();
        dataBinding.tvName.setText(item.getName());
        // The icon depends on the cell position, not on the tag, so reordering the tags changes
        // which tag each icon appears with.
        dataBinding.ivTagIcon.setImageResource(drawableIds[helper.getAdapterPosition()]);
    }
}
