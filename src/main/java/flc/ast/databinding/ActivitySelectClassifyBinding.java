/*
 * Keeps the classify picker's wrapped title, its rvClassify list and the ivConfirm view, each
 * found once by id. ivConfirm is typed TextView, so the layout's view under that id must be a
 * TextView.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import ddab.sbaj.fabss.R;

public class ActivitySelectClassifyBinding extends ViewDataBinding {
    public final LayoutTitleBinding topTitle;
    public final RecyclerView rvClassify;
    public final TextView ivConfirm;

    public ActivitySelectClassifyBinding(View root) {
        super(root);
        topTitle = new LayoutTitleBinding(root.findViewById(R.id.topTitle));
        rvClassify = root.findViewById(R.id.rvClassify);
        ivConfirm = root.findViewById(R.id.ivConfirm);
    }
}
