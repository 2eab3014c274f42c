/*
 * Shows one string per cell in the item_week layout, writing the item straight into tvWeek with no
 * formatting, so labels appear exactly as given.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import ddab.sbaj.fabss.R;

import flc.ast.databinding.ItemWeekBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * 日历表头的星期名称
 */
public class WeekAdapter extends BaseDBRVAdapter<String, ItemWeekBinding> {
    public WeekAdapter() {
        super(R.layout.item_week, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemWeekBinding> helper, String item) {
        super.convert(helper, item);
        helper.getDataBinding().tvWeek.setText(item);
    }
}
