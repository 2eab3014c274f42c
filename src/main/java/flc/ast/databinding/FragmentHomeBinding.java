/*
 * Holds the bookshelf fragment's add and recent ImageViews, its rvClassify list and a tvEmpty text
 * view, each found once by id from root and null if the layout lacks that id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import ddab.sbaj.fabss.R;

public class FragmentHomeBinding extends ViewDataBinding {
    public final ImageView ivAdd;
    public final ImageView ivRecent;
    public final RecyclerView rvClassify;
    public final TextView tvEmpty;

    public FragmentHomeBinding(View root) {
        super(root);
        ivAdd = root.findViewById(R.id.ivAdd);
        ivRecent = root.findViewById(R.id.ivRecent);
        rvClassify = root.findViewById(R.id.rvClassify);
        tvEmpty = root.findViewById(R.id.tvEmpty);
    }
}
