/*
 * Binds a book tile's llBook LinearLayout, tvAdd text view, ivCover image and tvName label, each
 * found once by id in the tile root; a tile lacking an id gets null in that field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import ddab.sbaj.fabss.R;

public class ItemRvBookStyleBinding extends ViewDataBinding {
    public final LinearLayout llBook;
    public final TextView tvAdd;
    public final ImageView ivCover;
    public final TextView tvName;

    public ItemRvBookStyleBinding(View root) {
        super(root);
        llBook = root.findViewById(R.id.llBook);
        tvAdd = root.findViewById(R.id.tvAdd);
        ivCover = root.findViewById(R.id.ivCover);
        tvName = root.findViewById(R.id.tvName);
    }
}
