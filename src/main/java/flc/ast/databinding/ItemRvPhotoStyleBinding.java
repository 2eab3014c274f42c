package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import ddab.sbaj.fabss.R;

public class ItemRvPhotoStyleBinding extends ViewDataBinding {
    public final ImageView a;
    public final View b;

    public ItemRvPhotoStyleBinding(View root) {
        super(root);
        a = root.findViewById(R.id.ivPhoto);
        b = root.findViewById(R.id.vCheck);
    }
}
