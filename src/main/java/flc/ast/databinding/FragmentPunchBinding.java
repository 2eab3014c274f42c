package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import ddab.sbaj.fabss.R;

public class FragmentPunchBinding extends ViewDataBinding {
    public final ImageView a;
    public final TextView b;
    public final FrameLayout c;
    public final RecyclerView d;
    public final RecyclerView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;

    public FragmentPunchBinding(View root) {
        super(root);
        a = root.findViewById(R.id.ivPunch);
        b = root.findViewById(R.id.ivRecord);
        c = root.findViewById(R.id.flAd);
        d = root.findViewById(R.id.rvCalendar);
        e = root.findViewById(R.id.rvWeek);
        f = root.findViewById(R.id.tvDate);
        g = root.findViewById(R.id.tvFour);
        h = root.findViewById(R.id.tvOne);
        i = root.findViewById(R.id.tvThree);
        j = root.findViewById(R.id.tvTwo);
    }
}
