/*
 * Adds a notebook or edits and deletes an existing one, depending on whether start passed a
 * NoteBean under the "data" extra. A three-column grid holds six drawable ids: indexes 0 to 4 are
 * built-in covers, and index 5 opens the photo picker, whose returned path is kept in the adapter.
 * The adapter's selectedPosition and coverPath are the shared state. Item clicks, onActivityResult
 * and getCoverData write them, and addClassify and modifyClassify read them to resolve the saved
 * cover path. Saving checks the trimmed name, then writes through NoteClassifyManager; deleting
 * also removes that notebook's notes through NoteManager.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.CollectionUtils;

import ddab.sbaj.fabss.R;

import flc.ast.BaseAc;
import flc.ast.adapter.ClassifyCoverAdapter;
import flc.ast.bean.NoteBean;
import flc.ast.databinding.ActivityNoteBookManagerBinding;
import flc.ast.dialog.DeleteDialog;
import flc.ast.manager.NoteClassifyManager;
import flc.ast.manager.NoteManager;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * 笔记本管理
 */
public class NoteBookManagerActivity extends BaseAc<ActivityNoteBookManagerBinding> {

    /**
     * Grid adapter whose selectedPosition and coverPath are written by item clicks, the picker
     * result and getCoverData, and read when saving.
     */
    private ClassifyCoverAdapter mClassifyCoverAdapter;
    /**
     * Request code handed to SelectPhotoActivity.startForRet when the last tile is tapped.
     */
    private int SELECT_CLASSIFY_COVER_REQ = 110;
    /**
     * Notebook being edited. When it is null the screen adds a new notebook, and initData, onClick
     * and onClickCallback branch on that.
     */
    private NoteBean mNoteBookBean;

    /**
     * Stores the bean as a Serializable under "data". Passing null opens add mode, since
     * getSerializable then returns null.
     */
    public static void start(Context context, NoteBean noteBean) {
        Intent intent = IntentUtil.getIntent(context, NoteBookManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", noteBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_note_book_manager;
    }

    @Override
    public void initView() {
        // Read here so initData, getCoverData and the click handlers can branch on add or edit
        // mode.
        mNoteBookBean = (NoteBean) getIntent().getExtras().getSerializable("data");
        mDataBinding.b.flBack.setOnClickListener(this);
        // Three columns, so the six cover tiles fill two rows.
        mDataBinding.d.setLayoutManager(new GridLayoutManager(mContext, 3));
        mClassifyCoverAdapter = new ClassifyCoverAdapter();
        mDataBinding.d.setAdapter(mClassifyCoverAdapter);
        mClassifyCoverAdapter.setOnItemClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        // Only afterTextChanged acts: c is selected while a's text is non-empty untrimmed, so
        // whitespace alone selects it. onClickCallback then rechecks the trimmed text.
        mDataBinding.a.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    mDataBinding.c.setSelected(true);
                } else {
                    mDataBinding.c.setSelected(false);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The cover list is built first, so in edit mode the stored cover is selected before the
        // title and name are filled.
        getCoverData();
        if (mNoteBookBean == null) {
            mDataBinding.b.tvTitle.setText(R.string.add_note_book_title);
        } else {
            mDataBinding.b.tvTitle.setText(R.string.manager_note_title);
            // Only in edit mode does the header icon get an image, become visible and get a
            // listener; onClick uses it to offer deletion.
            mDataBinding.b.ivIcon.setImageResource(R.drawable.icon_sc);
            mDataBinding.b.ivIcon.setVisibility(View.VISIBLE);
            mDataBinding.b.ivIcon.setOnClickListener(this);
            mDataBinding.a.setText(mNoteBookBean.getNoteName());
            // Edit mode starts with c selected because the existing name is already placed in a.
            mDataBinding.c.setSelected(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked image becomes the cover only on RESULT_OK with a non-empty "path" extra.
        // Cancelling keeps the previous selection.
        if (resultCode == RESULT_OK) {
            String path = data.getStringExtra("path");
            if (!TextUtils.isEmpty(path)) {
                // Index 5 is the last slot, the "pick from album" tile; selecting it means the
                // cover is the custom path in coverPath.
                mClassifyCoverAdapter.selectedPosition = 5;
                mClassifyCoverAdapter.coverPath = path;
                mClassifyCoverAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are dropped.
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.flBack) {
            onBackPressed();
        } else if (id == R.id.ivIcon) {
            if (mNoteBookBean != null) {
                showDeleteDialog();
            }
        } else {
            // Views other than flBack and ivIcon are passed on to the base class.
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Only ivConfirm saves. The trimmed text of a must be non-empty, and mNoteBookBean then
        // chooses between adding and modifying.
        if (view.getId() == R.id.ivConfirm) {
            if (!TextUtils.isEmpty(mDataBinding.a.getText().toString().trim())) {
                if (mNoteBookBean == null) {
                    addClassify();
                } else {
                    modifyClassify();
                }
            } else {
                ToastUtils.showShort(R.string.please_input_classify_name_tips);
            }
        }
    }

    /**
     * Nothing is removed until the user confirms in DeleteDialog.
     */
    private void showDeleteDialog() {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        deleteDialog.desc = getString(R.string.delete_sel_not_classify_tips);
        deleteDialog.setListener(new DeleteDialog.Listener() {
            @Override
            public void onConfirm() {
                delClassifyAndBook();
            }
        });
        deleteDialog.show();
    }

    private void delClassifyAndBook() {
        // Removes the notebook first, then each note that carries its key.
        NoteClassifyManager.getInstance().del(mNoteBookBean);
        List<NoteBean> collectList = NoteManager.getInstance().getCollectList();
        if (!CollectionUtils.isEmpty(collectList)) {
            for (NoteBean noteBean : collectList) {
                // Notes are matched by equal classifyNoteKey; a note whose key is null never
                // matches.
                if (mNoteBookBean.getClassifyNoteKey().equals(noteBean.getClassifyNoteKey())) {
                    if (NoteManager.getInstance().isCollect(noteBean)) {
                        NoteManager.getInstance().del(noteBean);
                    }
                }
            }
        }
        ToastUtils.showShort(R.string.delete_success_tips);
        // NoteListActivity is finished as well because it was opened for this notebook; then this
        // screen closes.
        com.blankj.utilcode.util.ActivityUtils.finishActivity(NoteListActivity.class);
        onBackPressed();
    }

    /**
     * Both branches build the same NoteBean and differ only in the cover. A built-in cover is
     * resolved from its drawable id through an android.resource URI to a file path, while the
     * album tile uses coverPath as it is.
     */
    private void addClassify() {
        String path;
        if (mClassifyCoverAdapter.selectedPosition != 5) {
            path = UriUtils.uri2File(Uri.parse("android.resource://" + mContext.getPackageName() + "/" + mClassifyCoverAdapter.getItem(mClassifyCoverAdapter.selectedPosition))).getPath();
            if (!hasExist()) {
                // Key is "NoteBook" plus the current time in milliseconds, for example
                // "NoteBook1700000000000". Notes are tied to their notebook by equality with this
                // key.
                String key = "NoteBook" + System.currentTimeMillis();
                NoteBean noteBean = new NoteBean();
                // The name is trimmed when stored, and hasExist compares the trimmed text too.
                noteBean.setNoteName(mDataBinding.a.getText().toString().trim());
                noteBean.setNoteCover(path);
                noteBean.setClassifyNoteKey(key);
                NoteClassifyManager.getInstance().add(noteBean);
                ToastUtils.showShort(R.string.add_classify_success_tips);
                // On success only this screen closes; there is no list screen of this notebook yet
                // to refresh.
                onBackPressed();
            } else {
                ToastUtils.showShort(R.string.classify_name_exist_please_input_tips);
            }
        } else {
            if (!hasExist()) {
                String key = "NoteBook" + System.currentTimeMillis();
                NoteBean noteBean = new NoteBean();
                noteBean.setNoteName(mDataBinding.a.getText().toString().trim());
                // coverPath holds the path returned by the picker.
                noteBean.setNoteCover(mClassifyCoverAdapter.coverPath);
                noteBean.setClassifyNoteKey(key);
                NoteClassifyManager.getInstance().add(noteBean);
                ToastUtils.showShort(R.string.add_classify_success_tips);
                onBackPressed();
            } else {
                ToastUtils.showShort(R.string.classify_name_exist_please_input_tips);
            }
        }
    }

    /**
     * Exact, case-sensitive match of the trimmed name against the notebooks in NoteClassifyManager.
     */
    private boolean hasExist() {
        // Returns on the first match, and an empty list gives false.
        List<NoteBean> noteBeans = NoteClassifyManager.getInstance().getCollectList();
        for (NoteBean noteBean : noteBeans) {
            if (mDataBinding.a.getText().toString().trim().equals(noteBean.getNoteName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resolves the selected cover the same way addClassify does, then saves only if the name or
     * the cover digest differs from the stored one.
     */
    private void modifyClassify() {
        String path;
        if (mClassifyCoverAdapter.selectedPosition != 5) {
            path = UriUtils.uri2File(Uri.parse("android.resource://" + mContext.getPackageName() + "/" + mClassifyCoverAdapter.getItem(mClassifyCoverAdapter.selectedPosition))).getPath();
        } else {
            path = mClassifyCoverAdapter.coverPath;
        }
        // Compares the trimmed input, as it is saved, so adding only whitespace is no change; the
        // cover by file digest, as each built-in cover resolves to a new cache copy.
        if (mNoteBookBean.getNoteName().equals(mDataBinding.a.getText().toString().trim())
                && FileUtils.getFileMD5ToString(mNoteBookBean.getNoteCover()).equals(FileUtils.getFileMD5ToString(path))) {
            ToastUtils.showShort(R.string.no_modify_classify_data_tips);
        } else {
            modifyBean(path);
        }
    }

    /**
     * The same bean is removed and then re-added with the new name and cover. Its classifyNoteKey
     * is untouched, so the notes carrying it stay in this notebook.
     */
    private void modifyBean(String path) {
        NoteClassifyManager.getInstance().del(mNoteBookBean);
        mNoteBookBean.setNoteName(mDataBinding.a.getText().toString().trim());
        mNoteBookBean.setNoteCover(path);
        NoteClassifyManager.getInstance().add(mNoteBookBean);
        ToastUtils.showShort(R.string.modify_success_tips);
        // NoteListActivity is finished because its title was set from the old name.
        com.blankj.utilcode.util.ActivityUtils.finishActivity(NoteListActivity.class);
        onBackPressed();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Positions 0 to 4 select a built-in cover and clear coverPath. Position 5 first requests
        // the image permission and opens the picker only once it is granted; the choice then
        // arrives in onActivityResult.
        if (position != 5) {
            mClassifyCoverAdapter.selectedPosition = position;
            mClassifyCoverAdapter.coverPath = null;
            mClassifyCoverAdapter.notifyDataSetChanged();
        } else {
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.select_pic_req_tips))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            SelectPhotoActivity.startForRet(NoteBookManagerActivity.this, SELECT_CLASSIFY_COVER_REQ);
                        }
                    }).request();
        }
    }

    private void getCoverData() {
        // Six drawable ids: five covers, then the album tile at index 5, the position the other
        // methods test for.
        List<Integer> mRes = new ArrayList<>();
        mRes.add(R.drawable.bj_fm1);
        mRes.add(R.drawable.bj_fm2);
        mRes.add(R.drawable.bj_fm3);
        mRes.add(R.drawable.bj_fm4);
        mRes.add(R.drawable.bj_fm5);
        mRes.add(R.drawable.fl_xcxz);
        // In add mode the loop is skipped, and selectedPosition keeps the adapter's own starting
        // value.
        if (mNoteBookBean != null) {
            boolean hasContain = false;
            for (Integer re : mRes) {
                // Matches the stored cover by file digest, so a custom image with the same content
                // as a built-in one selects that built-in.
                String name = FileUtils.getFileMD5ToString(UriUtils.uri2File(Uri.parse("android.resource://" + mContext.getPackageName() + "/" + re)));
                String noteCover = FileUtils.getFileMD5ToString(mNoteBookBean.getNoteCover());
                if (name.equals(noteCover)) {
                    // For example, if the stored cover's digest equals that of bj_fm3,
                    // selectedPosition becomes 2. A match with fl_xcxz gives 5 with an empty
                    // coverPath.
                    mClassifyCoverAdapter.selectedPosition = mRes.indexOf(re);
                    hasContain = true;
                    break;
                }
            }
            if (!hasContain) {
                mClassifyCoverAdapter.selectedPosition = 5;
                mClassifyCoverAdapter.coverPath = mNoteBookBean.getNoteCover();
            } else {
                // A cover found among the drawables leaves coverPath empty rather than pointing at
                // the stored file.
                mClassifyCoverAdapter.coverPath = "";
            }
        }
        // checkedPosition = 5, the last index; the adapter gets the album tile's position from this value.
        mClassifyCoverAdapter.checkedPosition = mRes.size() - 1;
        // setList runs last, after selectedPosition, coverPath and checkedPosition are set, so the
        // first bind already sees them.
        mClassifyCoverAdapter.setList(mRes);
    }
}
