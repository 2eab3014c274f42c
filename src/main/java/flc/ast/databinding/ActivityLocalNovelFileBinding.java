/*
 * Stores the file-list RecyclerView and a TitleBar, both found by id in root; the title here is
 * the TitleBar view itself rather than a LayoutTitleBinding wrapper.
 */
package flc.ast.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.hjq.bar.TitleBar;
import ddab.sbaj.fabss.R;

public class ActivityLocalNovelFileBinding extends ViewDataBinding {
    public final RecyclerView rvFile;
    public final TitleBar titleBar;

    public ActivityLocalNovelFileBinding(View root) {
        super(root);
        rvFile = root.findViewById(R.id.rvFile);
        titleBar = root.findViewById(R.id.titleBar);
    }
}
