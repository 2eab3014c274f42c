/*
 * Lets the user pick a single year from a cyclic wheel at the bottom of the screen. initView
 * styles the wheel, fills it with the years 1980 to 2040 and selects the current year. Only then
 * does it register the click listeners. Confirm closes the dialog and, if a listener is set,
 * passes index + 1980 to onYearSelect; cancel only closes it.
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

import flc.ast.databinding.DialogYearTimeBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

/**
 * 选择年的弹窗
 */
public class SelYearDialog extends BaseSmartDialog<DialogYearTimeBinding> implements View.OnClickListener {

    private OnYearSelectListener listener;

    public SelYearDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView(View view) {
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
        // Index i holds the year 1980 + i. onClick uses the same 1980 offset to turn the selected
        // index back into a year.
        List<String> list_year = new ArrayList<>();
        for (int i = 0; i < 61; i++) {
            list_year.add(String.valueOf(1980 + i));
        }
        ArrayWheelAdapter adapter_year = new ArrayWheelAdapter(list_year);
        mDataBinding.c.setAdapter(adapter_year);

        // Reads today as yyyy-MM-dd; part 0 of the split is the four-digit year.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String times = TimeUtils.getNowString(sdf);
        String[] split = times.split("-");
        int currYear = Integer.parseInt(split[0]);
        // Example: a current year of 1995 lands on index 15.
        mDataBinding.c.setCurrentItem(currYear - 1980);

        mDataBinding.a.setOnClickListener(this);
        mDataBinding.b.setOnClickListener(this);
    }

    public void setListener(OnYearSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_year_time;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvDialogSelMonthCancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_dialog_sel_month_confirm) {
            // Closes first, then reports; without a listener the choice is dropped.
            dismiss();
            if (listener != null) {
                int currentYear = mDataBinding.c.getCurrentItem() + 1980;
                listener.onYearSelect(currentYear);
            }
        }
    }

    /**
     * Implemented by callers to receive the chosen four-digit year.
     */
    public interface OnYearSelectListener {

        void onYearSelect(int year);
    }
}
