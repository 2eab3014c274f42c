/*
 * Holds the note-list screen's wrapped title, its add and empty-state text views and the
 * rvNoteList RecyclerView, each looked up once from root; ids absent from the layout leave their
 * fields null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import ddab.sbaj.fabss.R;

public class ActivityNoteListBinding extends ViewDataBinding {
    public final LayoutTitleBinding a;
    public final TextView b;
    public final TextView c;
    public final RecyclerView d;

    public ActivityNoteListBinding(View root) {
        super(root);
        a = new LayoutTitleBinding(root.findViewById(R.id.topTitle));
        b = root.findViewById(R.id.ivAdd);
        c = root.findViewById(R.id.tvEmpty);
        d = root.findViewById(R.id.rvNoteList);
    }
}
