/*
 * Holds the photo picker's wrapped title, its confirm view, the rvPhoto list and a tvEmpty text
 * view, all found by id from root. Since findViewById returns null for absent ids, each field is
 * null if the layout omits it.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import ddab.sbaj.fabss.R;

public class ActivitySelectPhotoBinding extends ViewDataBinding {
    public final LayoutTitleBinding topTitle;
    public final TextView ivConfirm;
    public final RecyclerView rvPhoto;
    public final TextView tvEmpty;

    public ActivitySelectPhotoBinding(View root) {
        super(root);
        topTitle = new LayoutTitleBinding(root.findViewById(R.id.topTitle));
        ivConfirm = root.findViewById(R.id.ivConfirm);
        rvPhoto = root.findViewById(R.id.rvPhoto);
        tvEmpty = root.findViewById(R.id.tvEmpty);
    }
}
