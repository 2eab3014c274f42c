package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import ddab.sbaj.fabss.R;

public class FragmentRecommendBinding extends ViewDataBinding {
    public final ImageView a;
    public final FrameLayout b;
    public final RecyclerView c;
    public final RecyclerView d;
    public final TextView e;

    public FragmentRecommendBinding(View root) {
        super(root);
        a = root.findViewById(R.id.ivRecommend);
        b = root.findViewById(R.id.flAd);
        c = root.findViewById(R.id.rvDay);
        d = root.findViewById(R.id.rvClassify);
        e = root.findViewById(R.id.tvMore);
    }
}
