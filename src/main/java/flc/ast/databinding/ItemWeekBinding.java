/*
 * Binds a single weekday label row by looking up tvWeek on its root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import ddab.sbaj.fabss.R;

public class ItemWeekBinding extends ViewDataBinding {
    public final TextView tvWeek;

    public ItemWeekBinding(View root) {
        super(root);
        tvWeek = root.findViewById(R.id.tvWeek);
    }
}
