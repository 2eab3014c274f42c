/*
 * Lets the user pick a year and a month on two cyclic wheels at the bottom of the screen, and
 * reports the choice as plain numbers. initView styles both wheels and fills one with the years
 * 1980 to 2040 and the other with the months "01" to "12". It then moves both wheels to the
 * current year and month. Wheel indexes map to values by fixed offsets: year = index + 1980 and
 * month = index + 1. Confirm closes the dialog and, if a listener is set, passes those numbers to
 * onTimeSelect; cancel only closes it.
 */
package flc.ast.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.TimeUtils;
import com.contrarywind.view.WheelView;

import ddab.sbaj.fabss.R;

import flc.ast.databinding.DialogTimeBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

public class SelTimeDialog extends BaseSmartDialog<DialogTimeBinding> implements View.OnClickListener {
    private OnTimeSelectListener listener;

    public SelTimeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView(View view) {
        mDataBinding.a.setOnClickListener(this);
        mDataBinding.b.setOnClickListener(this);
        //年
        mDataBinding.c.setDividerColor(Color.parseColor("#66457096"));
        mDataBinding.c.setTextColorCenter(Color.parseColor("#0F3C73"));
        mDataBinding.c.setLineSpacingMultiplier(2.5f);
        mDataBinding.c.setDividerType(WheelView.DividerType.WRAP);
        mDataBinding.c.setDividerColor(Color.parseColor("#4DFF83B3"));
        mDataBinding.c.setCurrentItem(43);
        mDataBinding.c.setItemsVisibleCount(3);
        mDataBinding.c.setCyclic(true);
        mDataBinding.c.setTextSize(16);
        mDataBinding.c.setTypeface(Typeface.DEFAULT_BOLD);
        //月
        mDataBinding.d.setDividerColor(Color.parseColor("#66457096"));
        mDataBinding.d.setTextColorCenter(Color.parseColor("#0F3C73"));
        mDataBinding.d.setLineSpacingMultiplier(2.5f);
        mDataBinding.d.setDividerType(WheelView.DividerType.WRAP);
        mDataBinding.d.setDividerColor(Color.parseColor("#4DFF83B3"));
        mDataBinding.d.setCurrentItem(0);
        mDataBinding.d.setItemsVisibleCount(3);
        mDataBinding.d.setCyclic(true);
        mDataBinding.d.setTextSize(16);
        mDataBinding.d.setTypeface(Typeface.DEFAULT_BOLD);

        // 61 entries, where index i holds 1980 + i, so the last entry is 2040. The 1980 offset
        // must match the one used when preselecting and in onClick.
        List<String> list_year = new ArrayList<>();
        for (int i = 0; i < 61; i++) {
            list_year.add(String.valueOf(1980 + i));
        }

        List<String> list_month = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            // Pads to two digits, so index 0 shows "01" and index 11 shows "12".
            String month = i < 10 ? "0" + i : String.valueOf(i);
            list_month.add(month);
        }

        ArrayWheelAdapter adapter_year = new ArrayWheelAdapter(list_year);
        mDataBinding.c.setAdapter(adapter_year);

        ArrayWheelAdapter adapter_month = new ArrayWheelAdapter(list_month);
        mDataBinding.d.setAdapter(adapter_month);

        // Formats today as yyyy-MM-dd, so splitting on '-' puts the year in part 0 and the month
        // in part 1.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String times = TimeUtils.getNowString(sdf);
        String[] split = times.split("-");
        int currYear = Integer.parseInt(split[0]);
        int currMonth = Integer.parseInt(split[1]);


        // Turns values into indexes by subtracting the list starts: a current month of 7 gives
        // index 6, and the year lands at its distance from 1980.
        mDataBinding.c.setCurrentItem(currYear - 1980);
        mDataBinding.d.setCurrentItem(currMonth - 1);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_time;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvDialogSelMonthCancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_dialog_sel_month_confirm) {
            dismiss();
            if (listener != null) {
                // Reverses the offsets used to fill the wheels: year index 15 gives 1995 and month
                // index 0 gives 1.
                int currentYear = mDataBinding.c.getCurrentItem() + 1980;
                int currentMonth = mDataBinding.d.getCurrentItem() + 1;
                listener.onTimeSelect(currentYear, currentMonth);
            }
        }
    }

    public void setListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public interface OnTimeSelectListener {

        void onTimeSelect(int year, int month);
    }
}
