/*
 * Binds a photo cell's ivPhoto image and its vCheck view, both found once in the cell root; vCheck
 * is typed as a plain View.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import ddab.sbaj.fabss.R;

public class ItemRvPhotoStyleBinding extends ViewDataBinding {
    public final ImageView ivPhoto;
    public final View vCheck;

    public ItemRvPhotoStyleBinding(View root) {
        super(root);
        ivPhoto = root.findViewById(R.id.ivPhoto);
        vCheck = root.findViewById(R.id.vCheck);
    }
}
