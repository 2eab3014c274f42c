package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import ddab.sbaj.fabss.R;

public class ItemRecentReadStyleBinding extends ViewDataBinding {
    public final ImageView a;
    public final TextView b;
    public final TextView c;

    public ItemRecentReadStyleBinding(View root) {
        super(root);
        a = root.findViewById(R.id.ivCover);
        b = root.findViewById(R.id.tvTime);
        c = root.findViewById(R.id.tvName);
    }
}
