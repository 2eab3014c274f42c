/*
 * Starts HomeActivity once and switches through its tabs, checking one view from each: the empty
 * bookshelf, the notebook grid, the sign-in calendar and the recommend page. Tab content is looked
 * up on the activity after each tap, and waitFor covers content that appears later.
 */
package flc.ast;

import static flc.ast.TestUtil.click;
import static flc.ast.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ddab.sbaj.fabss.R;

/**
 * Starts the launcher and opens each of its four tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void clearStore() {
        // SPUtils keeps the first test's SharedPreferences in a static map
        SPUtils.getInstance().clear();
    }

    @Test
    public void startsAndShowsEachTab() {
        // Points the stk.api.host property at a local address, so any request built from it goes
        // to this machine.
        System.setProperty("stk.api.host", "http://127.0.0.1:9");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.tvEmpty) != null);
        // bookshelf: no category yet, so the empty view
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rvClassify).getVisibility());

        click(activity.findViewById(R.id.tvNote));
        // Six items are the five notebooks seeded on first run plus the add cell at the end, as
        // NotesTest shows.
        waitFor(() -> notebooks(activity) != null && notebooks(activity).getAdapter().getItemCount() == 6);

        click(activity.findViewById(R.id.tvPunch));
        RecyclerView calendar = activity.findViewById(R.id.rvCalendar);
        RecyclerView week = activity.findViewById(R.id.rvWeek);
        // 42 calendar cells are six weeks of seven days; the week header has seven labels.
        assertEquals(42, calendar.getAdapter().getItemCount());
        assertEquals(7, week.getAdapter().getItemCount());

        click(activity.findViewById(R.id.tvRecommend));
        assertNotNull(activity.findViewById(R.id.rvClassify));
        assertNotNull(activity.findViewById(R.id.rvDay));
        // Switching tabs marks the tapped tab view as selected.
        assertTrue(activity.findViewById(R.id.tvRecommend).isSelected());
    }

    private static RecyclerView notebooks(HomeActivity activity) {
        return activity.findViewById(R.id.rvNoteBook);
    }
}
