package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import ddab.sbaj.fabss.R;

public class ActivitySelectPhotoBinding extends ViewDataBinding {
    public final LayoutTitleBinding a;
    public final TextView b;
    public final RecyclerView c;
    public final TextView d;

    public ActivitySelectPhotoBinding(View root) {
        super(root);
        a = new LayoutTitleBinding(root.findViewById(R.id.topTitle));
        b = root.findViewById(R.id.ivConfirm);
        c = root.findViewById(R.id.rvPhoto);
        d = root.findViewById(R.id.tvEmpty);
    }
}
