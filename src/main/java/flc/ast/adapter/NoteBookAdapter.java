/*
 * Binds notebooks to cells. The cell at selectedPosition switches to a different view state, while
 * the others show the notebook cover.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import ddab.sbaj.fabss.R;

import flc.ast.bean.NoteBean;
import flc.ast.databinding.ItemRvNoteBookStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class NoteBookAdapter extends BaseDBRVAdapter<NoteBean, ItemRvNoteBookStyleBinding> {

    /**
     * Defaults to 0, so the first cell starts in the selected state until this field is changed
     * and the list is refreshed.
     */
    public int selectedPosition;

    public NoteBookAdapter() {
        super(R.layout.item_rv_note_book_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvNoteBookStyleBinding> helper, NoteBean item) {
        super.convert(helper, item);
        ItemRvNoteBookStyleBinding dataBinding = helper.getDataBinding();

        // The selected cell shows view a and hides b, c and d with INVISIBLE, which keeps their
        // space. Other cells hide a with GONE, show b, c and d, and load the cover into b.
        if (selectedPosition == helper.getAdapterPosition()) {
            dataBinding.d.setVisibility(View.INVISIBLE);
            dataBinding.b.setVisibility(View.INVISIBLE);
            dataBinding.a.setVisibility(View.VISIBLE);
            dataBinding.c.setVisibility(View.INVISIBLE);
        } else {
            dataBinding.a.setVisibility(View.GONE);
            dataBinding.d.setVisibility(View.VISIBLE);
            dataBinding.b.setVisibility(View.VISIBLE);
            // The cover is loaded only for unselected cells; in the selected cell, b keeps
            // whatever image it had but stays invisible.
            Glide.with(getContext()).load(item.getNoteCover()).into(dataBinding.b);
            dataBinding.c.setVisibility(View.VISIBLE);
        }

        // The name is set in both states.
        dataBinding.e.setText(item.getNoteName());
    }
}
