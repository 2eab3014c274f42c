/*
 * Binds a cover choice cell: a is the ivCover ImageView and b is the vCheck View, both found once
 * in the cell root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import ddab.sbaj.fabss.R;

public class ItemRvClassifyCoverStyleBinding extends ViewDataBinding {
    public final ImageView a;
    public final View b;

    public ItemRvClassifyCoverStyleBinding(View root) {
        super(root);
        a = root.findViewById(R.id.ivCover);
        b = root.findViewById(R.id.vCheck);
    }
}
