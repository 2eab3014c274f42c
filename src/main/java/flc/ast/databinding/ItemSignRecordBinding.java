/*
 * Binds one monthly sign-in record row: a month label and a nested RecyclerView for that month's
 * calendar, both found by id on the root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import ddab.sbaj.fabss.R;

public class ItemSignRecordBinding extends ViewDataBinding {
    public final TextView tvMonth;
    public final RecyclerView rvCalendar;

    public ItemSignRecordBinding(View root) {
        super(root);
        tvMonth = root.findViewById(R.id.tvMonth);
        rvCalendar = root.findViewById(R.id.rvCalendar);
    }
}
