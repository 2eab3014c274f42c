/*
 * Shows a centered confirmation dialog from dialog_delete, with an optional title and description
 * override applied in initView. Cancel only closes it; confirm closes it and then notifies the
 * registered Listener.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import ddab.sbaj.fabss.R;

import flc.ast.databinding.DialogDeleteBinding;

import stark.common.basic.base.BaseSmartDialog;

/**
 * 删除确认
 */
public class DeleteDialog extends BaseSmartDialog<DialogDeleteBinding> implements View.OnClickListener {

    /**
     * Set before show(); null keeps the layout's text.
     */
    public String title, desc;
    /**
     * With no listener set, confirm just closes the dialog.
     */
    private Listener listener;

    public DeleteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView(View view) {
        // Each text is replaced only when its override is non-null, so either one can be left to
        // the layout independently.
        if (title != null) {
            mDataBinding.tvTitle.setText(title);
        }
        if (desc != null) {
            mDataBinding.tvDesc.setText(desc);
        }
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvConfirm:
                // The dialog is dismissed before the callback, so a listener that finishes the
                // screen or opens another dialog runs with this one already closed.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {

        void onConfirm();
    }
}
