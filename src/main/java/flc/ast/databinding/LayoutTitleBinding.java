/*
 * Binds a shared title bar, looking up four views by id on the root: a back area, an icon, a title
 * and a year text. Android's findViewById yields null for any id the inflated layout does not
 * contain.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import ddab.sbaj.fabss.R;

public class LayoutTitleBinding extends ViewDataBinding {
    public final FrameLayout flBack;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvYear;

    public LayoutTitleBinding(View root) {
        super(root);
        flBack = root.findViewById(R.id.flBack);
        ivIcon = root.findViewById(R.id.ivIcon);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvYear = root.findViewById(R.id.tvYear);
    }
}
