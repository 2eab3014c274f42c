/*
 * Binds the notes fragment's views from root: a and b are TextViews under the ids ivAdd and
 * ivRecord, c is a FrameLayout, d is the rvNoteBook list and e is the tvEmpty text. The declared
 * types must match the layout, or the assignment fails.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import ddab.sbaj.fabss.R;

public class FragmentNoteBinding extends ViewDataBinding {
    public final TextView a;
    public final TextView b;
    public final FrameLayout c;
    public final RecyclerView d;
    public final TextView e;

    public FragmentNoteBinding(View root) {
        super(root);
        a = root.findViewById(R.id.ivAdd);
        b = root.findViewById(R.id.ivRecord);
        c = root.findViewById(R.id.flAd);
        d = root.findViewById(R.id.rvNoteBook);
        e = root.findViewById(R.id.tvEmpty);
    }
}
