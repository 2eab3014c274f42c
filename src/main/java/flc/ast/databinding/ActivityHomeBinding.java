/*
 * Gives HomeActivity direct access to its fragment container and its four tab views, each found
 * once by id from root. switchTab compares the tab fields by identity, so they must stay distinct
 * view references.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import ddab.sbaj.fabss.R;

public class ActivityHomeBinding extends ViewDataBinding {
    public final FrameLayout flContainer;
    public final TextView tvBookshelf;
    public final TextView tvRecommend;
    public final TextView tvPunch;
    public final TextView tvNote;

    public ActivityHomeBinding(View root) {
        super(root);
        flContainer = root.findViewById(R.id.flContainer);
        tvBookshelf = root.findViewById(R.id.tvBookshelf);
        tvRecommend = root.findViewById(R.id.tvRecommend);
        tvPunch = root.findViewById(R.id.tvPunch);
        tvNote = root.findViewById(R.id.tvNote);
    }
}
