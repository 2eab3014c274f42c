/*
 * Holds the book-list screen's views, each looked up once by id from root: the topTitle view
 * wrapped in a LayoutTitleBinding and the rvBookList RecyclerView.
 */
package flc.ast.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import ddab.sbaj.fabss.R;

public class ActivityBookListBinding extends ViewDataBinding {
    public final LayoutTitleBinding topTitle;
    public final RecyclerView rvBookList;

    public ActivityBookListBinding(View root) {
        super(root);
        topTitle = new LayoutTitleBinding(root.findViewById(R.id.topTitle));
        rvBookList = root.findViewById(R.id.rvBookList);
    }
}
