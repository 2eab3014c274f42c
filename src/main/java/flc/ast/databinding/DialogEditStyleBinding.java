package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import ddab.sbaj.fabss.R;

public class DialogEditStyleBinding extends ViewDataBinding {
    public final TextView a;
    public final TextView b;
    public final TextView c;

    public DialogEditStyleBinding(View root) {
        super(root);
        a = root.findViewById(R.id.tvCancel);
        b = root.findViewById(R.id.tvDelete);
        c = root.findViewById(R.id.tvEdit);
    }
}
