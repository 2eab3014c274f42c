/*
 * Binds a notebook tile: a and e are the tvAdd and tvName text views, b is the ivCover image, and
 * c and d are the plain vShade and vSpine views, all found from the tile root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import ddab.sbaj.fabss.R;

public class ItemRvNoteBookStyleBinding extends ViewDataBinding {
    public final TextView a;
    public final ImageView b;
    public final View c;
    public final View d;
    public final TextView e;

    public ItemRvNoteBookStyleBinding(View root) {
        super(root);
        a = root.findViewById(R.id.tvAdd);
        b = root.findViewById(R.id.ivCover);
        c = root.findViewById(R.id.vShade);
        d = root.findViewById(R.id.vSpine);
        e = root.findViewById(R.id.tvName);
    }
}
