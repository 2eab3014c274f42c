/*
 * Binds the note editor's views from root: the title wrapper, two EditTexts for book title and
 * hint, a classify label and a confirm view. Each field is final and set once, so a new root view
 * needs a new binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import ddab.sbaj.fabss.R;

public class ActivityNoteManagerBinding extends ViewDataBinding {
    public final LayoutTitleBinding topTitle;
    public final EditText etBookTitle;
    public final TextView tvSeClassify;
    public final EditText etNoteClassifyHint;
    public final TextView ivConfirm;

    public ActivityNoteManagerBinding(View root) {
        super(root);
        topTitle = new LayoutTitleBinding(root.findViewById(R.id.topTitle));
        etBookTitle = root.findViewById(R.id.etBookTitle);
        tvSeClassify = root.findViewById(R.id.tvSeClassify);
        etNoteClassifyHint = root.findViewById(R.id.etNoteClassifyHint);
        ivConfirm = root.findViewById(R.id.ivConfirm);
    }
}
