/*
 * Binds one file row with three text views (path, name and size), found by id in the row root;
 * none of them is filled here.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import ddab.sbaj.fabss.R;

public class ItemLocalNovelBinding extends ViewDataBinding {
    public final TextView tvPath;
    public final TextView tvName;
    public final TextView tvSize;

    public ItemLocalNovelBinding(View root) {
        super(root);
        tvPath = root.findViewById(R.id.tvPath);
        tvName = root.findViewById(R.id.tvName);
        tvSize = root.findViewById(R.id.tvSize);
    }
}
