package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import ddab.sbaj.fabss.R;

public class ItemRvSelectClassifyStyleBinding extends ViewDataBinding {
    public final ImageView a;
    public final View b;
    public final TextView c;

    public ItemRvSelectClassifyStyleBinding(View root) {
        super(root);
        a = root.findViewById(R.id.ivCover);
        b = root.findViewById(R.id.vCheck);
        c = root.findViewById(R.id.tvName);
    }
}
