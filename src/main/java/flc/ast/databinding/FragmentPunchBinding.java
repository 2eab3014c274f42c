/*
 * Gives the punch fragment its views in one place: a punch ImageView, a record text view, a
 * FrameLayout, the rvWeek and rvCalendar lists, a date label and four numbered text views. All ten
 * are final and set once from root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import ddab.sbaj.fabss.R;

public class FragmentPunchBinding extends ViewDataBinding {
    public final ImageView ivPunch;
    public final TextView ivRecord;
    public final FrameLayout flAd;
    public final RecyclerView rvCalendar;
    /**
     * rvWeek and rvCalendar are separate RecyclerViews, so each needs its own adapter and layout
     * manager.
     */
    public final RecyclerView rvWeek;
    public final TextView tvDate;
    public final TextView tvFour;
    public final TextView tvOne;
    public final TextView tvThree;
    public final TextView tvTwo;

    public FragmentPunchBinding(View root) {
        super(root);
        ivPunch = root.findViewById(R.id.ivPunch);
        ivRecord = root.findViewById(R.id.ivRecord);
        flAd = root.findViewById(R.id.flAd);
        rvCalendar = root.findViewById(R.id.rvCalendar);
        rvWeek = root.findViewById(R.id.rvWeek);
        tvDate = root.findViewById(R.id.tvDate);
        tvFour = root.findViewById(R.id.tvFour);
        tvOne = root.findViewById(R.id.tvOne);
        tvThree = root.findViewById(R.id.tvThree);
        tvTwo = root.findViewById(R.id.tvTwo);
    }
}
