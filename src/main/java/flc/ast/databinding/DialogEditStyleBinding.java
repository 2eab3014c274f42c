/*
 * Holds the three action text views of an edit dialog (cancel, delete and edit), each found once
 * by id from the dialog root view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import ddab.sbaj.fabss.R;

public class DialogEditStyleBinding extends ViewDataBinding {
    public final TextView tvCancel;
    public final TextView tvDelete;
    public final TextView tvEdit;

    public DialogEditStyleBinding(View root) {
        super(root);
        tvCancel = root.findViewById(R.id.tvCancel);
        tvDelete = root.findViewById(R.id.tvDelete);
        tvEdit = root.findViewById(R.id.tvEdit);
    }
}
