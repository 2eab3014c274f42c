/*
 * Binds notes to list rows, showing each note's book title and creation time as text.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import ddab.sbaj.fabss.R;

import flc.ast.bean.NoteBean;
import flc.ast.databinding.ItemRvNoteListStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class NoteListAdapter extends BaseDBRVAdapter<NoteBean, ItemRvNoteListStyleBinding> {

    public NoteListAdapter() {
        super(R.layout.item_rv_note_list_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvNoteListStyleBinding> helper, NoteBean item) {
        super.convert(helper, item);
        ItemRvNoteListStyleBinding dataBinding = helper.getDataBinding();
        // getCreateTime is shown as stored, with no formatting here.
        dataBinding.tvNoteTitle.setText(item.getBookTitle());
        dataBinding.tvTime.setText(item.getCreateTime());
    }
}
