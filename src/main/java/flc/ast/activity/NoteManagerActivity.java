/*
 * Adds a new note or edits an existing one. start() puts an optional NoteBean under "data" and a
 * classify key under "type"; initView reads them, picks add or edit mode, and fills the fields.
 * The title and content are copied into fields by text watchers, and the classify key comes back
 * from SelectNoteClassifyActivity through onActivityResult. After each change the confirm icon is
 * shown as selected only when title, classify key and content are all non-empty. Confirm runs the
 * same check before saving through NoteManager, and the delete icon in edit mode removes the note
 * after a DeleteDialog confirmation.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.CollectionUtils;

import ddab.sbaj.fabss.R;

import flc.ast.BaseAc;
import flc.ast.bean.NoteBean;
import flc.ast.databinding.ActivityNoteManagerBinding;
import flc.ast.dialog.DeleteDialog;
import flc.ast.manager.NoteClassifyManager;
import flc.ast.manager.NoteManager;

import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class NoteManagerActivity extends BaseAc<ActivityNoteManagerBinding> {

    /**
     * Passed to SelectNoteClassifyActivity; onActivityResult does not compare it, so any RESULT_OK
     * reply carrying a "path" extra is taken as the new classify key.
     */
    private int SELECT_CLASSIFY_REQ = 130;
    /**
     * Note being edited; null means the screen is in add mode, which decides between addNote and
     * modifyNote and whether the delete icon is shown.
     */
    private NoteBean mNoteBean;

    /**
     * Title, classify key and content are kept here and not read back from the views; saving and
     * the confirm icon's state both require all three to be non-empty.
     */
    private String mNoteTitle;
    private String mNoteClassifyKey;
    private String mNoteContent;

    /**
     * Builds a fresh bean from the three stored values, stamps a date-only creation time (no time
     * of day) and stores it, then closes the screen.
     */
    private void addNote() {
        NoteBean noteBean = new NoteBean();
        noteBean.setBookTitle(mNoteTitle);
        noteBean.setBookContent(mNoteContent);
        noteBean.setClassifyNoteKey(mNoteClassifyKey);
        noteBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy年MM月dd日"));
        NoteManager.getInstance().add(noteBean);
        ToastUtils.showShort(R.string.add_success_tips);
        onBackPressed();
    }

    /**
     * Linear search of the note classify list for an entry whose key equals classifyKey; returns
     * that entry's name, or "" when the list is null, empty or has no match. classifyKey must not
     * be null, since equals is called on it.
     */
    private String getClassifyNameById(String classifyKey) {
        List<NoteBean> list = NoteClassifyManager.getInstance().getCollectList();
        if (!CollectionUtils.isEmpty(list)) {
            for (NoteBean noteBean : list) {
                if (classifyKey.equals(noteBean.getClassifyNoteKey())) {
                    return noteBean.getNoteName();
                }
            }
        }
        return "";
    }

    /**
     * del runs while the bean still holds its stored values, before the setters change it; the
     * creation time is overwritten with the current date, so an edited note shows its edit date.
     */
    private void modifyNote() {
        // The stored entry is replaced: remove the old one, update it and add it again
        NoteManager.getInstance().del(mNoteBean);
        mNoteBean.setBookTitle(mNoteTitle);
        mNoteBean.setBookContent(mNoteContent);
        mNoteBean.setClassifyNoteKey(mNoteClassifyKey);
        mNoteBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy年MM月dd日"));
        NoteManager.getInstance().add(mNoteBean);
        ToastUtils.showShort(R.string.modify_success_tips);
        onBackPressed();
    }

    /**
     * Reachable only from the delete icon in edit mode; confirming removes mNoteBean from
     * NoteManager and leaves the screen.
     */
    private void showDeleteDialog() {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        deleteDialog.desc = getString(R.string.delete_note_tips);
        deleteDialog.setListener(new DeleteDialog.Listener() {
            @Override
            public void onConfirm() {
                NoteManager.getInstance().del(mNoteBean);
                ToastUtils.showShort(R.string.delete_success_tips);
                onBackPressed();
            }
        });
        deleteDialog.show();
    }

    /**
     * noteBean may be null to open an empty form; type is a classify key to preselect. Both travel
     * as extras under "data" and "type", which initView reads back.
     */
    public static void start(Context context, NoteBean noteBean, String type) {
        Intent intent = IntentUtil.getIntent(context, NoteManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", noteBean);
        intent.putExtras(bundle);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_note_manager;
    }

    @Override
    public void initView() {
        // start always attaches a bundle, so getExtras is non-null when the screen is opened
        // through start; a missing "data" entry gives null and thus add mode.
        mNoteBean = (NoteBean) getIntent().getExtras().getSerializable("data");
        // In edit mode this preselected key is replaced below by the note's own key.
        mNoteClassifyKey = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(mNoteClassifyKey)) {
            mDataBinding.tvSeClassify.setText(getClassifyNameById(mNoteClassifyKey));
        }
        mDataBinding.topTitle.flBack.setOnClickListener(this);
        if (mNoteBean == null) {
            mDataBinding.topTitle.tvTitle.setText(R.string.add_note_title);
        } else {
            mDataBinding.topTitle.tvTitle.setText(getString(R.string.edit_note_title));
            mDataBinding.topTitle.ivIcon.setImageResource(R.drawable.icon_sc);
            mDataBinding.topTitle.ivIcon.setVisibility(View.VISIBLE);
            mDataBinding.topTitle.ivIcon.setOnClickListener(this);
            // The watchers are attached only after this block, so the setText calls below do not
            // fire them; that is why the stored values and the confirm icon's selected state are
            // set by hand here.
            mNoteTitle = mNoteBean.getBookTitle();
            mNoteClassifyKey = mNoteBean.getClassifyNoteKey();
            mNoteContent = mNoteBean.getBookContent();
            mDataBinding.etBookTitle.setText(mNoteBean.getBookTitle());
            mDataBinding.etNoteClassifyHint.setText(mNoteBean.getBookContent());
            mDataBinding.tvSeClassify.setText(getClassifyNameById(mNoteClassifyKey));
            mDataBinding.ivConfirm.setSelected(true);
        }
        mDataBinding.ivConfirm.setOnClickListener(this);
        mDataBinding.tvSeClassify.setOnClickListener(this);
        // Every content edit stores the new text and recomputes the confirm icon's selected state
        // from all three values; an emptied content field turns it off.
        mDataBinding.etNoteClassifyHint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                mNoteContent = content;
                if (TextUtils.isEmpty(mNoteTitle) || TextUtils.isEmpty(mNoteClassifyKey) || TextUtils.isEmpty(mNoteContent)) {
                    mDataBinding.ivConfirm.setSelected(false);
                } else {
                    mDataBinding.ivConfirm.setSelected(true);
                }
            }
        });
        // Same rule as the content watcher, driven by edits to the title field.
        mDataBinding.etBookTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String title = s.toString();
                mNoteTitle = title;
                if (TextUtils.isEmpty(mNoteTitle) || TextUtils.isEmpty(mNoteClassifyKey) || TextUtils.isEmpty(mNoteContent)) {
                    mDataBinding.ivConfirm.setSelected(false);
                } else {
                    mDataBinding.ivConfirm.setSelected(true);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty or missing "path" leaves the current key untouched; a non-empty one replaces
        // it, refreshes the shown name and re-evaluates the confirm icon.
        if (resultCode == RESULT_OK) {
            String path = data.getStringExtra("path");
            if (!TextUtils.isEmpty(path)) {
                mNoteClassifyKey = path;
                mDataBinding.tvSeClassify.setText(getClassifyNameById(mNoteClassifyKey));
                if (TextUtils.isEmpty(mNoteTitle) || TextUtils.isEmpty(mNoteClassifyKey) || TextUtils.isEmpty(mNoteContent)) {
                    mDataBinding.ivConfirm.setSelected(false);
                } else {
                    mDataBinding.ivConfirm.setSelected(true);
                }
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Repeated taps within FastClickUtil's window are dropped; the back button is handled here
        // and other views go to the base class's onClick.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.flBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View clickView) {
        int i = clickView.getId();
        if (i == R.id.tvSeClassify) {
            // The picker receives the current classify's display name, which is "" when no
            // classify matches.
            SelectNoteClassifyActivity.startForRet(this, SELECT_CLASSIFY_REQ, getClassifyNameById(mNoteClassifyKey));
        } else if (i == R.id.ivIcon) {
            // The icon is made visible only in edit mode; the null check still guards the delete
            // path.
            if (mNoteBean != null) {
                showDeleteDialog();
            }
        } else if (i == R.id.ivConfirm) {
            // The selected state of the icon is visual only, so the same three-value check is
            // repeated before saving.
            if (TextUtils.isEmpty(mNoteTitle) || TextUtils.isEmpty(mNoteClassifyKey) || TextUtils.isEmpty(mNoteContent)) {
                ToastUtils.showShort(R.string.no_info_tips);
                return;
            }
            if (mNoteBean == null) {
                addNote();
            } else {
                modifyNote();
            }
        }
    }
}
