/*
 * Resolves the classify-list screen's views from root into the final fields a through f in the
 * constructor; topTitle is wrapped in a LayoutTitleBinding, and the rest are stored as found.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import ddab.sbaj.fabss.R;

public class ActivityClassifyListBinding extends ViewDataBinding {
    public final LayoutTitleBinding a;
    public final TextView b;
    public final TextView c;
    public final FrameLayout d;
    public final FrameLayout e;
    public final RecyclerView f;

    public ActivityClassifyListBinding(View root) {
        super(root);
        a = new LayoutTitleBinding(root.findViewById(R.id.topTitle));
        // b is declared TextView though its id starts with iv, so that view must be a TextView or
        // a subclass.
        b = root.findViewById(R.id.ivAdd);
        c = root.findViewById(R.id.tvEmpty);
        d = root.findViewById(R.id.flAd);
        e = root.findViewById(R.id.flAdBottom);
        f = root.findViewById(R.id.rvBookList);
    }
}
