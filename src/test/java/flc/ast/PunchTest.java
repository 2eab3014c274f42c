package flc.ast;

import static flc.ast.TestUtil.click;
import static flc.ast.TestUtil.clickItem;
import static flc.ast.TestUtil.lastToast;
import static flc.ast.TestUtil.layout;
import static flc.ast.TestUtil.string;
import static flc.ast.TestUtil.text;
import static flc.ast.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.Month;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;

import ddab.sbaj.fabss.R;
import flc.ast.activity.PunchRecordActivity;
import flc.ast.bean.MyCalendarBean;
import flc.ast.manager.SignInManager;

/**
 * Punch tab, punch records and the calendar rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class PunchTest {
    /**
     * Punch days are stored as text in this pattern, and assertMonth matches cells against it, so
     * both must agree.
     */
    private static final DateTimeFormatter F = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    /**
     * Read once per test; every check of today's marks compares with this date, not a new clock
     * read.
     */
    private final LocalDate today = LocalDate.now();

    @Before
    public void clearStore() {
        // utilcode keeps its SharedPreferences across the tests of this class
        SPUtils.getInstance().clear();
    }

    @Test
    public void punchesTodayOnce() {
        // ten punches in past years and one other day of this month (the 2nd when today is the 1st)
        for (int k = 1; k <= 10; k++) {
            // These ten fall in other years, so they add to the stored count but to no cell of
            // this month.
            punch(today.minusYears(k));
        }
        punch(today.withDayOfMonth(today.getDayOfMonth() == 1 ? 2 : 1));
        HomeActivity a = punchTab();
        RecyclerView cal = a.findViewById(R.id.rvCalendar);
        assertEquals(today.format(DateTimeFormatter.ofPattern("yyyy年MM月")), text(a, R.id.tvDate));
        assertMonth(cal, YearMonth.from(today), false);
        // Cell 10 is always a day of the month (day 4 to 10, since off runs 1 to 7); the toast
        // depends on whether today is punched, not on which day is clicked.
        clickItem(cal, 10);
        assertEquals(string(R.string.puch_below_tips), lastToast());

        click(a.findViewById(R.id.ivPunch));
        assertEquals(string(R.string.punch_success_tips), lastToast());
        click(a.findViewById(R.id.ivPunch));
        assertEquals(string(R.string.puch_alread_tips), lastToast());
        // Eleven earlier punches plus today's one make 12; the second click stored nothing.
        assertEquals(12, SignInManager.getInstance().getCollectList().size());
        // The four digit views read thousands to ones, so a count of 12 reads "0012".
        assertEquals("0012", text(a, R.id.tvFour) + text(a, R.id.tvThree) + text(a, R.id.tvTwo) + text(a, R.id.tvOne));
        assertMonth(cal, YearMonth.from(today), false);
        clickItem(cal, 10);
        assertEquals(string(R.string.punch_tomorrow_tips), lastToast());
    }

    @Test
    public void choosesAnotherMonth() {
        YearMonth ym = YearMonth.from(today).minusMonths(1);
        punch(ym.atDay(3));
        punch(ym.atEndOfMonth());
        HomeActivity a = punchTab();
        Dialog d = open(a.findViewById(R.id.tvDate));
        // Wheel item 0 is the year 1980, so the index is year − 1980; the month index is month −
        // 1.
        assertEquals(today.getYear() - 1980, wheel(d, R.id.wvYear).getCurrentItem());
        assertEquals(today.getMonthValue() - 1, wheel(d, R.id.wvMonth).getCurrentItem());
        choose(d, ym.getYear(), ym.getMonthValue());

        assertEquals(ym.format(DateTimeFormatter.ofPattern("yyyy年MM月")), text(a, R.id.tvDate));
        // day 1 sits under its weekday in the Sunday-first header
        RecyclerView week = a.findViewById(R.id.rvWeek);
        layout(week);
        // getValue() gives Sunday 7, and 7 % 7 = 0 puts it in the first column of the Sunday-first
        // header.
        int col = ym.atDay(1).getDayOfWeek().getValue() % 7;
        assertEquals(ym.atDay(1).getDayOfWeek().getDisplayName(TextStyle.NARROW, Locale.CHINESE),
                ((TextView) week.findViewHolderForAdapterPosition(col).itemView).getText().toString());
        assertMonth(a.findViewById(R.id.rvCalendar), ym, false);
    }

    @Test
    public void showsYearRecords() {
        int year = today.getYear();
        punch(LocalDate.of(year, 1, 1));
        punch(LocalDate.of(year - 1, 6, 15));
        HomeActivity a = punchTab();
        click(a.findViewById(R.id.ivPunch));
        click(a.findViewById(R.id.ivRecord));
        PunchRecordActivity r = TestUtil.launch(TestUtil.nextStarted());
        assertYear(r, year);
        chooseYear(r, year - 1);
    }

    @Test
    public void calendarRules() {
        // leap February (by 4 and by 400) against a common one, a month starting on Sunday and
        // January, which pads with December of the year before; then the records of leap years
        HomeActivity a = punchTab();
        for (YearMonth ym : new YearMonth[]{YearMonth.of(2024, 2), YearMonth.of(2023, 2), YearMonth.of(2000, 2),
                YearMonth.of(2024, 9), YearMonth.of(2025, 1)}) {
            choose(open(a.findViewById(R.id.tvDate)), ym.getYear(), ym.getMonthValue());
            assertMonth(a.findViewById(R.id.rvCalendar), ym, false);
        }
        click(a.findViewById(R.id.ivRecord));
        PunchRecordActivity r = TestUtil.launch(TestUtil.nextStarted());
        // 2024 and 2000 are leap years, so their February calendars must show a day 29.
        chooseYear(r, 2024);
        chooseYear(r, 2000);
    }

    private static void punch(LocalDate day) {
        SignInManager.getInstance().add(day.format(F));
    }

    private static HomeActivity punchTab() {
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(a.findViewById(R.id.tvPunch));
        return a;
    }

    private static Dialog open(View label) {
        click(label);
        return ShadowDialog.getLatestDialog();
    }

    private static WheelView wheel(Dialog d, int id) {
        return d.findViewById(id);
    }

    /** Turns the wheels to the year (and the month, when not 0) and confirms. */
    private static void choose(Dialog d, int year, int month) {
        wheel(d, R.id.wvYear).setCurrentItem(year - 1980);
        // A month of 0 leaves the month wheel as it is; chooseYear passes 0 because only the year
        // matters there.
        if (month > 0) {
            wheel(d, R.id.wvMonth).setCurrentItem(month - 1);
        }
        click(d.findViewById(R.id.tv_dialog_sel_month_confirm));
    }

    /** Chooses the year in the records screen's dialog, which opens on the current year. */
    private void chooseYear(PunchRecordActivity r, int year) {
        // Waits for the current year to load, so that first really belongs to the year being
        // replaced.
        waitFor(() -> adapter(r).getItemCount() == 12);
        Object first = adapter(r).getItem(0);
        Dialog d = open(r.findViewById(R.id.tvYear));
        assertEquals(today.getYear() - 1980, wheel(d, R.id.wvYear).getCurrentItem());
        choose(d, year, 0);
        // Identity check: the chosen year has loaded once the first item is a different object.
        waitFor(() -> adapter(r).getItem(0) != first);
        assertYear(r, year);
    }

    private static BaseQuickAdapter<?, ?> adapter(Activity r) {
        return adapter((RecyclerView) r.findViewById(R.id.rvSignRecord));
    }

    private static BaseQuickAdapter<?, ?> adapter(RecyclerView rv) {
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    /** The records screen shows the year's label and its twelve month calendars. */
    private void assertYear(PunchRecordActivity r, int year) {
        RecyclerView rv = r.findViewById(R.id.rvSignRecord);
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        assertEquals(year + "年", text(r, R.id.tvYear));
        layout(rv);
        for (int m = 1; m <= 12; m++) {
            View row = rv.findViewHolderForAdapterPosition(m - 1).itemView;
            assertEquals(Month.of(m).getDisplayName(TextStyle.FULL, Locale.CHINESE),
                    ((TextView) row.findViewById(R.id.tvMonth)).getText().toString());
            assertMonth(row.findViewById(R.id.rvCalendar), YearMonth.of(year, m), true);
        }
    }

    /**
     * Checks the 42 cells of the month: the previous month's end, then day 1 in the column of its
     * weekday (Sunday first), the month's days, then the next month's start; padding is grey, or
     * hidden when blank. Today and the stored punch days carry their marks, padding none.
     */
    private void assertMonth(RecyclerView rv, YearMonth ym, boolean blank) {
        layout(rv);
        List<String> punched = SignInManager.getInstance().getCollectList();
        // off runs 1 to 7, so a month starting on Sunday opens with a whole row of the previous
        // month; day 1 still lands in column off % 7.
        int off = ym.atDay(1).getDayOfWeek().getValue();
        int len = ym.lengthOfMonth();
        int prev = ym.minusMonths(1).lengthOfMonth();
        // Six rows of seven.
        for (int i = 0; i < 42; i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            boolean in = i >= off && i < off + len;
            if (holder == null && blank && !in) {
                continue; // trailing rows of hidden cells have no height, so they are not laid out
            }
            TextView tv = holder.itemView.findViewById(R.id.tvDay);
            Drawable bg = holder.itemView.findViewById(R.id.vBg).getBackground();
            int res = bg == null ? 0 : shadowOf(bg).getCreatedFromResId();
            // February 2024 starts on a Thursday, so off = 4, len = 29 and prev = 31: cell 0 is
            // January 28, cell 4 is day 1, cell 32 is day 29 and cell 33 is March 1.
            int day = in ? i - off + 1 : i < off ? prev - off + 1 + i : i - off - len + 1;
            String at = ym + " cell " + i;
            int mark = 0;
            boolean p = in && punched.contains(ym.atDay(day).format(F));
            if (in) {
                boolean t = ym.atDay(day).equals(today);
                // Punched today, punched another day, today not punched, and any other day each
                // have their own mark; the last has none.
                mark = p ? (t ? R.drawable.kp_dk2_2 : R.drawable.kp_dkwc) : (t ? R.drawable.kp_dk1 : 0);
            }
            assertEquals(at, mark, res);
            // padding days that share a number with a punch day carry no record
            assertEquals(at, p, ((MyCalendarBean) adapter(rv).getItem(i)).isRecord());
            if (blank && !in) {
                assertEquals(at, View.GONE, tv.getVisibility());
            } else {
                assertEquals(at, View.VISIBLE, tv.getVisibility());
                assertEquals(at, String.valueOf(day), tv.getText().toString());
                // Days of the month are dark; the visible padding days are grey.
                assertEquals(at, in ? 0xFF233038 : 0xFFA6ADA8, tv.getCurrentTextColor());
            }
        }
    }
}
