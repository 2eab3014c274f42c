/*
 * Binds one selection row: holds the views with ids ivCover, vCheck and tvName, each looked up
 * once from the row's root view when the binding is built.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import ddab.sbaj.fabss.R;

public class ItemRvSelectNoteClassifyStyleBinding extends ViewDataBinding {
    public final ImageView ivCover;
    public final View vCheck;
    public final TextView tvName;

    public ItemRvSelectNoteClassifyStyleBinding(View root) {
        super(root);
        ivCover = root.findViewById(R.id.ivCover);
        vCheck = root.findViewById(R.id.vCheck);
        tvName = root.findViewById(R.id.tvName);
    }
}
