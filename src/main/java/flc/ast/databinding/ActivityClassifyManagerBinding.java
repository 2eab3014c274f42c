/*
 * Collects the classify-manager screen's views by id from root: a text field, the wrapped title, a
 * confirm view, a FrameLayout and the rvCover list, each in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import ddab.sbaj.fabss.R;

public class ActivityClassifyManagerBinding extends ViewDataBinding {
    public final EditText a;
    public final LayoutTitleBinding b;
    public final TextView c;
    public final FrameLayout d;
    public final RecyclerView e;

    public ActivityClassifyManagerBinding(View root) {
        super(root);
        a = root.findViewById(R.id.etName);
        b = new LayoutTitleBinding(root.findViewById(R.id.topTitle));
        // c must be a TextView at runtime; any other view type under ivConfirm would throw
        // ClassCastException here.
        c = root.findViewById(R.id.ivConfirm);
        d = root.findViewById(R.id.flAd);
        e = root.findViewById(R.id.rvCover);
    }
}
