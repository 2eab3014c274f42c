/*
 * Holds the recommend fragment's image, a FrameLayout, the rvDay and rvClassify lists and the
 * tvMore text, each fetched once by id from root. The two lists are separate RecyclerViews and
 * need separate adapters.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import ddab.sbaj.fabss.R;

public class FragmentRecommendBinding extends ViewDataBinding {
    public final ImageView ivRecommend;
    public final FrameLayout flAd;
    public final RecyclerView rvDay;
    public final RecyclerView rvClassify;
    public final TextView tvMore;

    public FragmentRecommendBinding(View root) {
        super(root);
        ivRecommend = root.findViewById(R.id.ivRecommend);
        flAd = root.findViewById(R.id.flAd);
        rvDay = root.findViewById(R.id.rvDay);
        rvClassify = root.findViewById(R.id.rvClassify);
        tvMore = root.findViewById(R.id.tvMore);
    }
}
