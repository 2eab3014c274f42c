package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import ddab.sbaj.fabss.R;

public class ItemRvBookDayStyleBinding extends ViewDataBinding {
    public final ImageView a;
    public final TextView b;
    public final TextView c;
    public final TextView d;

    public ItemRvBookDayStyleBinding(View root) {
        super(root);
        a = root.findViewById(R.id.ivThumb);
        b = root.findViewById(R.id.tvDesc);
        c = root.findViewById(R.id.tvCount);
        d = root.findViewById(R.id.tvName);
    }
}
