package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import ddab.sbaj.fabss.R;

public class ItemLocalNovelBinding extends ViewDataBinding {
    public final TextView a;
    public final TextView b;
    public final TextView c;

    public ItemLocalNovelBinding(View root) {
        super(root);
        a = root.findViewById(R.id.tvPath);
        b = root.findViewById(R.id.tvName);
        c = root.findViewById(R.id.tvSize);
    }
}
