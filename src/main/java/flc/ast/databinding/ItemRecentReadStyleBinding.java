/*
 * Holds one recent-read row's cover ImageView and its time and name text views, each found once by
 * id in the row root and null if the row layout lacks it.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import ddab.sbaj.fabss.R;

public class ItemRecentReadStyleBinding extends ViewDataBinding {
    public final ImageView ivCover;
    public final TextView tvTime;
    public final TextView tvName;

    public ItemRecentReadStyleBinding(View root) {
        super(root);
        ivCover = root.findViewById(R.id.ivCover);
        tvTime = root.findViewById(R.id.tvTime);
        tvName = root.findViewById(R.id.tvName);
    }
}
