/*
 * Same shape as the classify picker binding, but for notes: a wrapped title, a TextView confirm
 * view and the rvClassify list, each assigned once from root in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import ddab.sbaj.fabss.R;

public class ActivitySelectNoteClassifyBinding extends ViewDataBinding {
    public final LayoutTitleBinding topTitle;
    public final TextView ivConfirm;
    public final RecyclerView rvClassify;

    public ActivitySelectNoteClassifyBinding(View root) {
        super(root);
        topTitle = new LayoutTitleBinding(root.findViewById(R.id.topTitle));
        ivConfirm = root.findViewById(R.id.ivConfirm);
        rvClassify = root.findViewById(R.id.rvClassify);
    }
}
