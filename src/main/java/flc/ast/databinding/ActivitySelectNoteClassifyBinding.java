package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import ddab.sbaj.fabss.R;

public class ActivitySelectNoteClassifyBinding extends ViewDataBinding {
    public final LayoutTitleBinding a;
    public final TextView b;
    public final RecyclerView c;

    public ActivitySelectNoteClassifyBinding(View root) {
        super(root);
        a = new LayoutTitleBinding(root.findViewById(R.id.topTitle));
        b = root.findViewById(R.id.ivConfirm);
        c = root.findViewById(R.id.rvClassify);
    }
}
