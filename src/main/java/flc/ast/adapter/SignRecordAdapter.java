/*
 * Binds each month record to a row. The month text goes into tvMonth, and the record's day cells
 * feed a seven-column grid that has its own CalendarAdapter.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import ddab.sbaj.fabss.R;

import flc.ast.bean.MySignInRecordBean;
import flc.ast.databinding.ItemSignRecordBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * 每行一个月：月份标题和该月的打卡日历
 */
public class SignRecordAdapter extends BaseDBRVAdapter<MySignInRecordBean, ItemSignRecordBinding> {
    public SignRecordAdapter() {
        super(R.layout.item_sign_record, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemSignRecordBinding> helper, MySignInRecordBean item) {
        super.convert(helper, item);
        ItemSignRecordBinding dataBinding = helper.getDataBinding();
        dataBinding.tvMonth.setText(item.getMonth());
        // 每次绑定用新的日历适配器，复用的行不会留下上个月的格子
        dataBinding.rvCalendar.setLayoutManager(new GridLayoutManager(getContext(), 7));
        CalendarAdapter calendarAdapter = new CalendarAdapter();
        dataBinding.rvCalendar.setAdapter(calendarAdapter);
        // The grid shows as many cells as the record's days list holds.
        calendarAdapter.setList(item.getDays());
    }
}
