package flc.ast.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import ddab.sbaj.fabss.R;

public class ActivityBookListBinding extends ViewDataBinding {
    public final LayoutTitleBinding a;
    public final RecyclerView b;

    public ActivityBookListBinding(View root) {
        super(root);
        a = new LayoutTitleBinding(root.findViewById(R.id.topTitle));
        b = root.findViewById(R.id.rvBookList);
    }
}
