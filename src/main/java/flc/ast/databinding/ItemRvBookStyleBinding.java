package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import ddab.sbaj.fabss.R;

public class ItemRvBookStyleBinding extends ViewDataBinding {
    public final LinearLayout a;
    public final TextView b;
    public final ImageView c;
    public final TextView d;

    public ItemRvBookStyleBinding(View root) {
        super(root);
        a = root.findViewById(R.id.llBook);
        b = root.findViewById(R.id.tvAdd);
        c = root.findViewById(R.id.ivCover);
        d = root.findViewById(R.id.tvName);
    }
}
