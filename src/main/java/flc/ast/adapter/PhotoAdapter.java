/*
 * Binds media entries to photo grid cells, loading each image from its path through Glide and
 * marking the checked one.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import ddab.sbaj.fabss.R;

import flc.ast.databinding.ItemRvPhotoStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * 选择照片适配器
 */
public class PhotoAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemRvPhotoStyleBinding> {
    public PhotoAdapter() {
        super(R.layout.item_rv_photo_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvPhotoStyleBinding> helper, SelectMediaEntity item) {
        super.convert(helper, item);

        ItemRvPhotoStyleBinding dataBinding = helper.getDataBinding();
        Glide.with(getContext()).load(item.getPath()).into(dataBinding.ivPhoto);
        // The check mark follows the entity's own checked flag, so the screen that owns the list
        // must update those flags and then refresh.
        dataBinding.vCheck.setSelected(item.isChecked());
    }
}
