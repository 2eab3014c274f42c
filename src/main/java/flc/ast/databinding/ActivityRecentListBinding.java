/*
 * Resolves the recent-read screen's views from root: the wrapped title, two FrameLayouts, the
 * rvRecentRead list and the ctEmpty text view. All five are final, set in constructor order, and
 * null wherever the layout lacks the id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import ddab.sbaj.fabss.R;

public class ActivityRecentListBinding extends ViewDataBinding {
    public final LayoutTitleBinding topTitle;
    public final FrameLayout topTohp;
    public final FrameLayout imgad;
    public final RecyclerView rvRecentRead;
    public final TextView ctEmpty;

    public ActivityRecentListBinding(View root) {
        super(root);
        topTitle = new LayoutTitleBinding(root.findViewById(R.id.topTitle));
        topTohp = root.findViewById(R.id.topTohp);
        imgad = root.findViewById(R.id.imgad);
        rvRecentRead = root.findViewById(R.id.rvRecentRead);
        ctEmpty = root.findViewById(R.id.ctEmpty);
    }
}
