/*
 * Binds calendar day cells, picking a background for each day's state and hiding cells that carry
 * no date.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import ddab.sbaj.fabss.R;

import flc.ast.bean.MyCalendarBean;
import flc.ast.databinding.ItemCalendarBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class CalendarAdapter extends BaseDBRVAdapter<MyCalendarBean, ItemCalendarBinding> {
    public CalendarAdapter() {
        super(R.layout.item_calendar, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemCalendarBinding> helper, MyCalendarBean item) {
        super.convert(helper, item);
        ItemCalendarBinding dataBinding = helper.getDataBinding();
        // There are four cases: recorded today, recorded on another day, unrecorded today, and
        // unrecorded on another day. The last case uses 0, which clears any drawable left on a
        // recycled holder.
        if (item.isRecord()) {
            if (item.isToday()) {
                dataBinding.b.setBackgroundResource(R.drawable.kp_dk2_2);
            } else {
                dataBinding.b.setBackgroundResource(R.drawable.kp_dkwc);
            }
        } else {
            if (item.isToday()) {
                dataBinding.b.setBackgroundResource(R.drawable.kp_dk1);
            } else {
                dataBinding.b.setBackgroundResource(0);
            }
        }

        // Days outside the current month get the grey text color; the rest get the dark one.
        dataBinding.a.setTextColor(Color.parseColor(item.isNotCurrentMont() ? "#A6ADA8" : "#233038"));
        // Runs after the four-way choice, so a day outside the current month never shows a
        // background, even if it is recorded or is today.
        if (item.isNotCurrentMont()) {
            dataBinding.b.setBackgroundResource(0);
        }


        // Blank cells are hidden, and real days shown again, as a recycled holder may come from a
        // blank cell.
        if (TextUtils.isEmpty(item.getDate())) {
            dataBinding.b.setVisibility(View.GONE);
            dataBinding.a.setVisibility(View.GONE);
        } else {
            dataBinding.b.setVisibility(View.VISIBLE);
            dataBinding.a.setVisibility(View.VISIBLE);
        }


        // An empty date sets empty text on a view that was already hidden above.
        dataBinding.a.setText(item.getDate());
    }
}
