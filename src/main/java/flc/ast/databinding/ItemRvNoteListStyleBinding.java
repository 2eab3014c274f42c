/*
 * Holds a note row's tvTime and tvNoteTitle text views, found once by id in the row root and
 * stored in final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import ddab.sbaj.fabss.R;

public class ItemRvNoteListStyleBinding extends ViewDataBinding {
    public final TextView tvTime;
    public final TextView tvNoteTitle;

    public ItemRvNoteListStyleBinding(View root) {
        super(root);
        tvTime = root.findViewById(R.id.tvTime);
        tvNoteTitle = root.findViewById(R.id.tvNoteTitle);
    }
}
