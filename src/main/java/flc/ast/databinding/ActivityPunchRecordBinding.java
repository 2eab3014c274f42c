/*
 * Holds the punch-record screen's wrapped title and the rvSignRecord RecyclerView, each found once
 * by id from root; a missing id yields null.
 */
package flc.ast.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import ddab.sbaj.fabss.R;

public class ActivityPunchRecordBinding extends ViewDataBinding {
    public final LayoutTitleBinding topTitle;
    public final RecyclerView rvSignRecord;

    public ActivityPunchRecordBinding(View root) {
        super(root);
        topTitle = new LayoutTitleBinding(root.findViewById(R.id.topTitle));
        rvSignRecord = root.findViewById(R.id.rvSignRecord);
    }
}
