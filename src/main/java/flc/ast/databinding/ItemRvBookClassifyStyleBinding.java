/*
 * Binds a classify tile: the ivTagIcon image and the tvName label, both looked up once from the
 * tile's root view and kept in final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import ddab.sbaj.fabss.R;

public class ItemRvBookClassifyStyleBinding extends ViewDataBinding {
    public final ImageView ivTagIcon;
    public final TextView tvName;

    public ItemRvBookClassifyStyleBinding(View root) {
        super(root);
        ivTagIcon = root.findViewById(R.id.ivTagIcon);
        tvName = root.findViewById(R.id.tvName);
    }
}
