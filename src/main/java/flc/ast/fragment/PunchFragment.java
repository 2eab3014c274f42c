/*
 * Shows a month calendar grid with the days the user has punched in marked, a punch button that
 * records today's date, and a four-digit total of all punches. initData and the month picker both
 * call setDay, which rebuilds the 42 cells for a month. They then call showRecord, which reads the
 * month text from tvDate, marks the cells whose dates are in SignInManager's list and recomputes
 * mHasSignIn. showRecord must follow setDay because it works on the cells setDay puts in the
 * adapter. Punches are stored as yyyy.MM.dd strings, and mHasSignIn decides whether a punch click
 * adds one and which toast a calendar tap shows.
 */
package flc.ast.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.CollectionUtils;

import ddab.sbaj.fabss.R;

import flc.ast.activity.PunchRecordActivity;
import flc.ast.adapter.CalendarAdapter;
import flc.ast.adapter.WeekAdapter;
import flc.ast.bean.MyCalendarBean;
import flc.ast.databinding.FragmentPunchBinding;
import flc.ast.dialog.SelTimeDialog;
import flc.ast.manager.SignInManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class PunchFragment extends BaseNoModelFragment<FragmentPunchBinding> {
    private CalendarAdapter mCalendarAdapter;
    /**
     * True only while today's date is in the punch list; showRecord sets it each time it runs.
     */
    private boolean mHasSignIn;
    private WeekAdapter mWeekAdapter;
    /**
     * Format of the stored punch dates; it is also used to parse the first day of the month and to
     * write today's punch.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");

    private void showSelYearMonthDialog() {
        SelTimeDialog dialog = new SelTimeDialog(mContext);
        dialog.setListener(new SelTimeDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(int year, int month) {
                // The month is zero-padded so tvDate keeps the yyyy年MM月 shape that showRecord
                // parses back, e.g. 2024 and 5 give 2024年05月.
                mDataBinding.tvDate.setText(year + "年" + (month < 10 ? "0" + month : String.valueOf(month)) + "月");
                setDay(month, year);
                showRecord();
            }
        });
        dialog.show();
    }

    // Weekday index of the first day of the month, Monday being 0
    private int getFirstWeekDay(int month, int year) {
        // The string is built without padding, e.g. 2024.5.01. The parsed day's weekday name is
        // then matched against the string resources.
        String dateTif = TimeUtils.getChineseWeek(year + "." + month + ".01", format);
        int day = 0;
        if (dateTif.equals(getString(R.string.monday_text))) {
            day = 0;
        } else if (dateTif.equals(getString(R.string.tuesday_text))) {
            day = 1;
        } else if (dateTif.equals(getString(R.string.wednesday_text))) {
            day = 2;
        } else if (dateTif.equals(getString(R.string.thursday_text))) {
            day = 3;
        } else if (dateTif.equals(getString(R.string.friday_text))) {
            day = 4;
        } else if (dateTif.equals(getString(R.string.saturday_text))) {
            day = 5;
        } else if (dateTif.equals(getString(R.string.sunday_text))) {
            day = 6;
        }
        // Returns 0, the same as Monday, when the name matches none of the seven resources.
        return day;
    }

    private int getMonthDayCount(int month, int year) {
        // Gregorian leap rule for February: 2024 and 2000 give 29, while 1900 and 2023 give 28.
        return month == 1 || month == 3 || month == 5 || month == 7
                || month == 8 || month == 10 || month == 12 ? 31 :
                month == 2 ? ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) ? 29 : 28 : 30;
    }

    public final void setDay(int month, int year) {
        int monthDayCount = getMonthDayCount(month, year);
        // January borrows its padding from December of the previous year.
        int lastMonthDayCount = month == 1 ? getMonthDayCount(12, year - 1) : getMonthDayCount(month - 1, year);
        int firstWeekDay = getFirstWeekDay(month, year);

        // 6 rows of 7 cells, padded with the end of the previous month and the start of the next one
        List<MyCalendarBean> myCalendarBeanList = new ArrayList<>();
        // Day 1 sits at cell firstWeekDay + 1, so firstWeekDay + 1 leading cells are filled. The
        // counter starts one below the first of them and is raised before each use. For example,
        // with firstWeekDay 2 and a 30-day previous month, cells 0 to 2 read 28, 29 and 30, and
        // cell 3 reads 1.
        int lastMonthDay = lastMonthDayCount - firstWeekDay - 1;
        int nextMonthDay = 0;

        for (int i = 0; i < 42; i++) {
            int day = i - firstWeekDay;
            // With a leading block of at most 7 cells and at most 31 days, the month ends by cell
            // 38, so at least 3 trailing cells always count 1, 2, 3 and so on into the next month.
            if (i > firstWeekDay && day <= monthDayCount) {
                myCalendarBeanList.add(new MyCalendarBean(day + "", i, false, false, false));
            } else if (day <= 0) {
                lastMonthDay++;
                myCalendarBeanList.add(new MyCalendarBean(lastMonthDay + "", i, false, false, true));
            } else if (day > monthDayCount) {
                nextMonthDay++;
                myCalendarBeanList.add(new MyCalendarBean(nextMonthDay + "", i, false, false, true));
            }
        }
        mCalendarAdapter.setList(myCalendarBeanList);
        Log.e("test", "setDay: " + mCalendarAdapter.getData().size());
        // Passes the unpadded year.month. prefix, e.g. 2024.5., to match today's date in yyyy.M.d
        // form.
        setShowNowDay(year + "." + month + ".");
    }

    public final void setShowNowDay(String time) {
        for (MyCalendarBean item : mCalendarAdapter.getData()) {
            if (!TextUtils.isEmpty(item.getDate()) && !item.isNotCurrentMont()) {
                // Only the first cell of this month whose day matches today is marked; padding
                // cells of the neighbouring months are skipped, as they can carry the same number.
                if ((time + item.getDate()).equals(TimeUtils.getNowString(new SimpleDateFormat("yyyy.M.d")))) {
                    item.setToday(true);
                    break;
                }
            }
        }
        mCalendarAdapter.notifyDataSetChanged();
    }

    /**
     * Every cell's record flag and the button image are reset first, so marks from an earlier
     * month or state do not linger.
     */
    public final void showRecord() {
        for (MyCalendarBean item : mCalendarAdapter.getData()) {
            item.setRecord(false);
        }
        // A punch from an earlier day no longer counts, so the button starts unpunched.
        mHasSignIn = false;
        mDataBinding.ivPunch.setImageResource(R.drawable.an_ljdk);
        String data = mDataBinding.tvDate.getText().toString();
        List<String> collectList = SignInManager.getInstance().getCollectList();
        if (collectList != null && collectList.size() > 0) {
            for (String collect : collectList) {
                for (MyCalendarBean item : mCalendarAdapter.getData()) {
                    // The displayed month text (yyyy年MM月) plus the cell's day is parsed and
                    // compared as a time value, so 2024年05月7日 and a stored 2024.05.07 are equal;
                    // padding cells of the neighbouring months are skipped.
                    if (!item.isNotCurrentMont() && TimeUtils.string2Millis(collect, format) == TimeUtils.string2Millis(data + item.getDate() + "日", new SimpleDateFormat("yyyy年MM月dd日"))) {
                        item.setRecord(true);
                    }
                }
                // Any stored entry equal to today's date means today is already punched, whichever
                // month is on screen.
                if (collect.equals(TimeUtils.getNowString(format))) {
                    mHasSignIn = true;
                    mDataBinding.ivPunch.setImageResource(R.drawable.an_ljdk2);
                }
            }
        }

        // Spread the digits of the punch count over the four digit views
        if (!CollectionUtils.isEmpty(SignInManager.getInstance().getCollectList())) {
            // The count is the size of the whole punch list, across all months, not only the month
            // shown.
            String days = String.valueOf(SignInManager.getInstance().getCollectList().size());
            // "123".split("") yields ["1","2","3"]. The last digit always goes to tvOne, tens to tvTwo,
            // hundreds to tvThree and thousands to tvFour; counts of five or more digits match no case and
            // leave the views unchanged.
            String[] split = days.split("");
            switch (days.length()) {
                case 1:
                    mDataBinding.tvOne.setText(days);
                    break;
                case 2:
                    mDataBinding.tvTwo.setText(split[0]);
                    mDataBinding.tvOne.setText(split[1]);
                    break;
                case 3:
                    mDataBinding.tvThree.setText(split[0]);
                    mDataBinding.tvTwo.setText(split[1]);
                    mDataBinding.tvOne.setText(split[2]);
                    break;
                case 4:
                    mDataBinding.tvFour.setText(split[0]);
                    mDataBinding.tvThree.setText(split[1]);
                    mDataBinding.tvTwo.setText(split[2]);
                    mDataBinding.tvOne.setText(split[3]);
                    break;
            }
        } else {
            mDataBinding.tvOne.setText("0");
            mDataBinding.tvTwo.setText("0");
            mDataBinding.tvThree.setText("0");
            mDataBinding.tvFour.setText("0");
        }
        mCalendarAdapter.notifyDataSetChanged();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_punch;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.flAd);
        mDataBinding.rvWeek.setLayoutManager(new GridLayoutManager(mContext, 7));
        mWeekAdapter = new WeekAdapter();
        mDataBinding.rvWeek.setAdapter(mWeekAdapter);
        // Both grids report taps to this fragment, but onItemClickCallback reacts only to calendar
        // cells.
        mWeekAdapter.setOnItemClickListener(this);
        mWeekAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.week_list)));

        mDataBinding.rvCalendar.setLayoutManager(new GridLayoutManager(mContext, 7));
        mCalendarAdapter = new CalendarAdapter();
        mDataBinding.rvCalendar.setAdapter(mCalendarAdapter);
        mCalendarAdapter.setOnItemClickListener(this);

        mDataBinding.tvDate.setOnClickListener(this);
        mDataBinding.ivPunch.setOnClickListener(this);
        mDataBinding.ivRecord.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvDate:
                showSelYearMonthDialog();
                break;
            case R.id.ivPunch:
                // A date is added only when today is not yet in the list, which keeps repeated
                // clicks from storing duplicates. showRecord then refreshes the marks, the count
                // and mHasSignIn.
                if (!mHasSignIn) {
                    SignInManager.getInstance().add(TimeUtils.getNowString(format));
                    ToastUtils.showShort(R.string.punch_success_tips);
                } else {
                    ToastUtils.showShort(R.string.puch_alread_tips);
                }
                showRecord();
                break;
            case R.id.ivRecord:
                startActivity(PunchRecordActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tapped position is not used; the toast depends only on whether today is already
        // punched.
        if (adapter instanceof CalendarAdapter) {
            if (!mHasSignIn) {
                ToastUtils.showShort(R.string.puch_below_tips);
            } else {
                ToastUtils.showShort(R.string.punch_tomorrow_tips);
            }
        }
    }

    @Override
    public void initData() {
        // tvDate must be set before showRecord runs, because showRecord reads the month from it.
        // The month passed to setDay is taken unpadded with the M pattern.
        mDataBinding.tvDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy年MM月")));
        int year = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy")));
        int month = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("M")));
        Log.e("test", "initData: " + year);
        setDay(month, year);
        showRecord();
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
