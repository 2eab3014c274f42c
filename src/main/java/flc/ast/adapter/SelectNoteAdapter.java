/*
 * Binds note classifications to selectable cells showing a cover, a name and a check mark.
 * SelectNoteClassifyActivity sets selectedPosition and refreshes the list.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import ddab.sbaj.fabss.R;

import flc.ast.bean.NoteBean;
import flc.ast.databinding.ItemRvSelectNoteClassifyStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class SelectNoteAdapter extends BaseDBRVAdapter<NoteBean, ItemRvSelectNoteClassifyStyleBinding> {

    /**
     * -1 means nothing is selected, and the activity's confirm ignores any value below 0.
     */
    public int selectedPosition = -1;

    public SelectNoteAdapter() {
        super(R.layout.item_rv_select_note_classify_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvSelectNoteClassifyStyleBinding> helper, NoteBean item) {
        super.convert(helper, item);

        ItemRvSelectNoteClassifyStyleBinding dataBinding = helper.getDataBinding();
        Glide.with(getContext()).load(item.getNoteCover()).into(dataBinding.ivCover);
        dataBinding.tvName.setText(item.getNoteName());
        // Compared with the holder's adapter position, so the check mark tracks a list index
        // rather than the item itself.
        dataBinding.vCheck.setSelected(selectedPosition == helper.getAdapterPosition());
    }
}
