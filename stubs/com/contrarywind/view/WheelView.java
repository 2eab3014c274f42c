// Stand-in for the PickerView library's wheel: a NumberPicker showing the adapter's items. Looks
// that NumberPicker cannot take (divider, line spacing, visible count, typeface) are left as they are.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

public class WheelView extends FrameLayout {
    private final NumberPicker mPicker;
    private int mCurrentItem;
    private boolean mCyclic;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPicker = new NumberPicker(context);
        mPicker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(mPicker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        String[] values = new String[adapter.getItemsCount()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(adapter.getItem(i));
        }
        // Old displayed values go first: NumberPicker checks their count against the new range.
        mPicker.setDisplayedValues(null);
        mPicker.setMinValue(0);
        mPicker.setMaxValue(values.length - 1);
        mPicker.setDisplayedValues(values);
        mPicker.setWrapSelectorWheel(mCyclic);
        mPicker.setValue(mCurrentItem);
    }

    public void setCurrentItem(int index) {
        // Kept for setAdapter too: before an adapter is set the picker holds a single value.
        mCurrentItem = index;
        mPicker.setValue(index);
    }

    public int getCurrentItem() {
        return mPicker.getValue();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        mPicker.setWrapSelectorWheel(cyclic);
    }

    public void setTextSize(float size) {
        // NumberPicker gained text size and color setters only in API 29, so below that these
        // calls do nothing; the library's wheel applies them at any level.
        if (Build.VERSION.SDK_INT >= 29) {
            mPicker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        }
    }

    public void setTextColorCenter(int color) {
        if (Build.VERSION.SDK_INT >= 29) {
            mPicker.setTextColor(color);
        }
    }

    public void setDividerColor(int color) {
    }

    public void setLineSpacingMultiplier(float multiplier) {
    }

    public void setDividerType(DividerType type) {
    }

    public void setItemsVisibleCount(int count) {
    }

    public void setTypeface(Typeface typeface) {
    }

    public enum DividerType {
        FILL, WRAP
    }
}
