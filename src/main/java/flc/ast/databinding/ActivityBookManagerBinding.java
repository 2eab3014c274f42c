/*
 * Looks up the manager screen's views by id from root once, in the constructor, and stores them in
 * final fields. A missing id leaves its field null, because findViewById returns null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import ddab.sbaj.fabss.R;

public class ActivityBookManagerBinding extends ViewDataBinding {
    public final EditText a;
    public final FrameLayout b;
    public final FrameLayout c;
    public final LayoutTitleBinding d;
    public final TextView e;
    public final ImageView f;
    public final FrameLayout g;
    public final TextView h;
    public final TextView i;

    public ActivityBookManagerBinding(View root) {
        super(root);
        a = root.findViewById(R.id.etName);
        b = root.findViewById(R.id.flChooseClassify);
        c = root.findViewById(R.id.flChooseFile);
        d = new LayoutTitleBinding(root.findViewById(R.id.topTitle));
        // e is typed TextView even though its id is ivConfirm, so the view under that id must be a
        // TextView; otherwise the assignment throws ClassCastException.
        e = root.findViewById(R.id.ivConfirm);
        f = root.findViewById(R.id.ivImg);
        g = root.findViewById(R.id.flAd);
        h = root.findViewById(R.id.tvClassifyName);
        i = root.findViewById(R.id.tvFileName);
    }
}
