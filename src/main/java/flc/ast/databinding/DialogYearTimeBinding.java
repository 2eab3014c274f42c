/*
 * Uses the month dialog's ids for a year-only picker: a and b hold the cancel and confirm text
 * views, and c holds the wvYear WheelView; there is no month wheel.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.contrarywind.view.WheelView;
import ddab.sbaj.fabss.R;

public class DialogYearTimeBinding extends ViewDataBinding {
    public final TextView a;
    public final TextView b;
    public final WheelView c;

    public DialogYearTimeBinding(View root) {
        super(root);
        a = root.findViewById(R.id.tvDialogSelMonthCancel);
        b = root.findViewById(R.id.tv_dialog_sel_month_confirm);
        c = root.findViewById(R.id.wvYear);
    }
}
