/*
 * Binds a delete dialog's four text views (title, description, cancel and confirm), looked up once
 * from the dialog root; no text or listener is set here.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import ddab.sbaj.fabss.R;

public class DialogDeleteBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final TextView tvDesc;
    public final TextView tvCancel;
    public final TextView tvConfirm;

    public DialogDeleteBinding(View root) {
        super(root);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvDesc = root.findViewById(R.id.tvDesc);
        tvCancel = root.findViewById(R.id.tvCancel);
        tvConfirm = root.findViewById(R.id.tvConfirm);
    }
}
