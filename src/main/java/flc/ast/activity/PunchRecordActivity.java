/*
 * Shows a year of check-in history as twelve month calendars. initData loads the current year, and
 * picking a year in SelYearDialog reloads with that year. setDay builds all months on a background
 * callback through RxUtil, using getDayNum and getWeekNum to lay out each month and
 * SignInManager's stored date strings to flag recorded days. It then passes the finished list to
 * SignRecordAdapter. Each cell is also marked when it is today's date.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;

import ddab.sbaj.fabss.R;

import flc.ast.BaseAc;
import flc.ast.adapter.SignRecordAdapter;
import flc.ast.bean.MyCalendarBean;
import flc.ast.bean.MySignInRecordBean;
import flc.ast.databinding.ActivityPunchRecordBinding;
import flc.ast.dialog.SelYearDialog;
import flc.ast.manager.SignInManager;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class PunchRecordActivity extends BaseAc<ActivityPunchRecordBinding> {

    private SignRecordAdapter mRecordAdapter;

    /**
     * Parses both the stored check-in strings and the month's first-day string; when parsing,
     * SimpleDateFormat ignores the count of pattern letters, so unpadded text such as month "3"
     * and day "5" still parses.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");

    @Override
    public int onCreate() {
        return R.layout.activity_punch_record;
    }

    @Override
    public void initView() {
        mDataBinding.topTitle.flBack.setOnClickListener(this);
        mDataBinding.topTitle.tvTitle.setText(R.string.punch_record_text);
        mDataBinding.topTitle.tvYear.setVisibility(View.VISIBLE);
        mDataBinding.topTitle.tvYear.setOnClickListener(this);
        mDataBinding.rvSignRecord.setLayoutManager(new LinearLayoutManager(mContext));
        mRecordAdapter = new SignRecordAdapter();
        mDataBinding.rvSignRecord.setAdapter(mRecordAdapter);
    }

    // Builds a 6 x 7 calendar grid for the month; cells outside the month stay blank
    private List<MyCalendarBean> getDay(int month, int year) {
        // A cell holds a day when weekNum < i <= days + weekNum, with label i - weekNum; for
        // weekNum 2 and 30 days, cells 3..32 hold days 1..30 and cells 0..2 and 33..41 stay blank.
        int days = getDayNum(month, year);
        int weekNum = getWeekNum(month, year);
        ArrayList<MyCalendarBean> beans = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            if (i > weekNum && i <= days + weekNum) {
                beans.add(new MyCalendarBean((i - weekNum) + "", i, false, false, false));
            } else {
                // Blank cells get an empty label and their last flag set to true.
                beans.add(new MyCalendarBean("", i, false, false, true));
            }
        }
        // Fetched once per month; null or empty simply leaves every record flag off.
        List<String> datas = SignInManager.getInstance().getCollectList();
        for (MyCalendarBean bean : beans) {
            // Both sides are unpadded: the cell builds year.month.day from plain ints and now is
            // formatted with "yyyy.M.d", so the strings can match exactly.
            if (!TextUtils.isEmpty(bean.getDate())) {
                String time = year + "." + month + "." + bean.getDate();
                if (time.equals(TimeUtils.getNowString(new SimpleDateFormat("yyyy.M.d")))) {
                    bean.setToday(true);
                }
            }
            // Each stored string and this cell's date are parsed with the same pattern and
            // compared as millisecond values; the first equal pair sets the record flag and stops
            // the inner loop.
            if (datas != null && datas.size() > 0) {
                for (String data : datas) {
                    long strCurTimestamp = TimeUtils.string2Millis(data, format);
                    long strBaseTimestamp = TimeUtils.string2Millis(year + "." + month + "." + bean.getDate(), new SimpleDateFormat("yyyy.MM.dd"));
                    if (strCurTimestamp == strBaseTimestamp) {
                        bean.setRecord(true);
                        break;
                    }
                }
            }
        }
        return beans;
    }

    /**
     * Gregorian lengths: months 1, 3, 5, 7, 8, 10 and 12 have 31 days, and February has 29 only in
     * leap years, so year 1900 (divisible by 100, not by 400) gets 28. Any other month value,
     * including out-of-range ones, gives 30.
     */
    private int getDayNum(int month, int year) {
        int days = 0;
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
            days = 31;
        } else if (month == 2) {
            if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                days = 29;
            } else {
                days = 28;
            }
        } else {
            days = 30;
        }
        return days;
    }

    // Offset of the month's first day counted from Monday
    private int getWeekNum(int month, int year) {
        int dayNum;
        // The weekday name from TimeUtils is matched against string resources; a name that matches
        // none of them falls back to offset 0, the same as Monday.
        String weekName = TimeUtils.getChineseWeek(year + "." + month + ".01", format);
        if (weekName.equals(getString(R.string.monday_text))) {
            dayNum = 0;
        } else if (weekName.equals(getString(R.string.tuesday_text))) {
            dayNum = 1;
        } else if (weekName.equals(getString(R.string.wednesday_text))) {
            dayNum = 2;
        } else if (weekName.equals(getString(R.string.thursday_text))) {
            dayNum = 3;
        } else if (weekName.equals(getString(R.string.friday_text))) {
            dayNum = 4;
        } else if (weekName.equals(getString(R.string.saturday_text))) {
            dayNum = 5;
        } else if (weekName.equals(getString(R.string.sunday_text))) {
            dayNum = 6;
        } else {
            dayNum = 0;
        }
        return dayNum;
    }

    /**
     * Shows a loading dialog, builds every month off the UI path, and in accept puts the result
     * into the adapter and then dismisses the dialog.
     */
    public final void setDay(int year) {
        showDialog(getString(R.string.get_sign_in_ing));
        RxUtil.create(new RxUtil.Callback<List<MySignInRecordBean>>() {

            @Override
            public void doBackground(ObservableEmitter<List<MySignInRecordBean>> emitter) {
                ArrayList<MySignInRecordBean> records = new ArrayList<>();
                // Index i is month i + 1; the switch only chooses the month-name resource for the
                // header.
                for (int i = 0; i < 12; i++) {
                    List<MyCalendarBean> days = getDay(i + 1, year);
                    switch (i) {
                        case 0:
                            records.add(new MySignInRecordBean(getString(R.string.january), days));
                            break;
                        case 1:
                            records.add(new MySignInRecordBean(getString(R.string.february), days));
                            break;
                        case 2:
                            records.add(new MySignInRecordBean(getString(R.string.march), days));
                            break;
                        case 3:
                            records.add(new MySignInRecordBean(getString(R.string.april), days));
                            break;
                        case 4:
                            records.add(new MySignInRecordBean(getString(R.string.may), days));
                            break;
                        case 5:
                            records.add(new MySignInRecordBean(getString(R.string.june), days));
                            break;
                        case 6:
                            records.add(new MySignInRecordBean(getString(R.string.july), days));
                            break;
                        case 7:
                            records.add(new MySignInRecordBean(getString(R.string.august), days));
                            break;
                        case 8:
                            records.add(new MySignInRecordBean(getString(R.string.september), days));
                            break;

                        case 9:
                            records.add(new MySignInRecordBean(getString(R.string.october), days));
                            break;

                        case 10:
                            records.add(new MySignInRecordBean(getString(R.string.november), days));
                            break;

                        case 11:
                            records.add(new MySignInRecordBean(getString(R.string.december), days));
                            break;
                    }
                }
                // Emits once, with all twelve months together, so the adapter receives a complete
                // year in a single setList.
                emitter.onNext(records);
            }

            @Override
            public void accept(List<MySignInRecordBean> msg) {
                mRecordAdapter.setList(msg);
                dismissDialog(800L);
            }
        });
    }

    private void showSelYearDialog() {
        SelYearDialog selYearDialog = new SelYearDialog(mContext);
        selYearDialog.setListener(new SelYearDialog.OnYearSelectListener() {
            @Override
            public void onYearSelect(int year) {
                // The header shows the chosen year with a 年 suffix, the same form initData writes
                // for the current year.
                mDataBinding.topTitle.tvYear.setText(year + "年");
                setDay(year);
            }
        });
        selYearDialog.show();
    }


    @Override
    public void initData() {
        // Taken from the device clock; the same year is formatted separately for the header label.
        int curYear = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy")));
        mDataBinding.topTitle.tvYear.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy年")));
        setDay(curYear);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.flBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View clickView) {
        // Only the year label is handled here; back is consumed earlier in onClick.
        if (clickView.getId() == R.id.tvYear) {
            showSelYearDialog();
        }
    }

}
