package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import ddab.sbaj.fabss.R;

public class ItemRvBookClassifyStyleBinding extends ViewDataBinding {
    public final ImageView a;
    public final TextView b;

    public ItemRvBookClassifyStyleBinding(View root) {
        super(root);
        a = root.findViewById(R.id.ivTagIcon);
        b = root.findViewById(R.id.tvName);
    }
}
