/*
 * Binds a grid of cover images given as drawable resource ids, where one cell can show a custom
 * image from coverPath instead.
 */
package flc.ast.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import ddab.sbaj.fabss.R;

import flc.ast.databinding.ItemRvClassifyCoverStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ClassifyCoverAdapter extends BaseDBRVAdapter<Integer, ItemRvClassifyCoverStyleBinding> {
    // Position whose cover may be replaced by coverPath
    public int checkedPosition;
    /**
     * Position whose indicator view b is drawn in the selected state.
     */
    public int selectedPosition;
    /**
     * Image source string passed to Glide for the custom cover; null or empty keeps the resource
     * image at checkedPosition.
     */
    public String coverPath;

    public ClassifyCoverAdapter() {
        super(R.layout.item_rv_classify_cover_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvClassifyCoverStyleBinding> helper, Integer item) {
        super.convert(helper, item);
        ItemRvClassifyCoverStyleBinding dataBinding = helper.getDataBinding();
        // At checkedPosition, a custom cover replaces the resource image and shows the indicator;
        // without one, the indicator is hidden and the resource image is shown. Every other cell
        // always shows its resource image and its indicator.
        if (checkedPosition == helper.getAdapterPosition()) {
            if (!TextUtils.isEmpty(coverPath)) {
                dataBinding.b.setVisibility(View.VISIBLE);
                dataBinding.b.setSelected(selectedPosition == helper.getAdapterPosition());
                Glide.with(getContext()).load(coverPath).into(dataBinding.a);
            } else {
                dataBinding.b.setVisibility(View.GONE);
                Glide.with(getContext()).load(item).into(dataBinding.a);
            }
        } else {
            dataBinding.b.setVisibility(View.VISIBLE);
            dataBinding.b.setSelected(selectedPosition == helper.getAdapterPosition());
            Glide.with(getContext()).load(item).into(dataBinding.a);
        }
    }
}
