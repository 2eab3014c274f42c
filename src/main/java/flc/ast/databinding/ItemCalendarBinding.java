/*
 * Binds one calendar cell: a is the tvDay TextView and b is the vBg View, both found in the cell's
 * root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import ddab.sbaj.fabss.R;

public class ItemCalendarBinding extends ViewDataBinding {
    public final TextView a;
    public final View b;

    public ItemCalendarBinding(View root) {
        super(root);
        a = root.findViewById(R.id.tvDay);
        b = root.findViewById(R.id.vBg);
    }
}
