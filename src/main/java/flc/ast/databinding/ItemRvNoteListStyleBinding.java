package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import ddab.sbaj.fabss.R;

public class ItemRvNoteListStyleBinding extends ViewDataBinding {
    public final TextView a;
    public final TextView b;

    public ItemRvNoteListStyleBinding(View root) {
        super(root);
        a = root.findViewById(R.id.tvTime);
        b = root.findViewById(R.id.tvNoteTitle);
    }
}
