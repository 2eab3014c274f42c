/*
 * Holds a daily-book row's thumbnail ImageView and three text views for description, count and
 * name, each found once by id in the row root. The fields are final, so each binding serves one
 * row view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import ddab.sbaj.fabss.R;

public class ItemRvBookDayStyleBinding extends ViewDataBinding {
    public final ImageView ivThumb;
    public final TextView tvDesc;
    public final TextView tvCount;
    public final TextView tvName;

    public ItemRvBookDayStyleBinding(View root) {
        super(root);
        ivThumb = root.findViewById(R.id.ivThumb);
        tvDesc = root.findViewById(R.id.tvDesc);
        tvCount = root.findViewById(R.id.tvCount);
        tvName = root.findViewById(R.id.tvName);
    }
}
