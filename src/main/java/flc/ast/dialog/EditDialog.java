/*
 * Shows a dialog at the bottom of the screen with three tappable views and turns a tap into one of
 * two callbacks. Every tap first closes the dialog. Cancel stops there, while edit and delete then
 * call onEdit or onDelete on the listener given through setListener, if one is set.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import ddab.sbaj.fabss.R;

import flc.ast.databinding.DialogEditStyleBinding;

import stark.common.basic.base.BaseSmartDialog;

/**
 * 编辑
 */
public class EditDialog extends BaseSmartDialog<DialogEditStyleBinding> implements View.OnClickListener {

    /**
     * Optional; while it is null, edit and delete only close the dialog.
     */
    private OnEditListener listener;

    public EditDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvEdit.setOnClickListener(this);
    }

    /**
     * The dialog closes before the listener is called, so a listener that opens another screen or
     * dialog does so after this one is gone.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvEdit:
                dismiss();
                if (listener != null) {
                    listener.onEdit();
                }
                break;
            case R.id.tvDelete:
                dismiss();
                if (listener != null) {
                    listener.onDelete();
                }
                break;
        }
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit_style;
    }

    public void setListener(OnEditListener listener) {
        this.listener = listener;
    }

    public interface OnEditListener {

        void onEdit();

        void onDelete();
    }
}
