package flc.ast.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.hjq.bar.TitleBar;
import ddab.sbaj.fabss.R;

public class ActivityLocalNovelFileBinding extends ViewDataBinding {
    public final RecyclerView a;
    public final TitleBar b;

    public ActivityLocalNovelFileBinding(View root) {
        super(root);
        a = root.findViewById(R.id.rvFile);
        b = root.findViewById(R.id.titleBar);
    }
}
