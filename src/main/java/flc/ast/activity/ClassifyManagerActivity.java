/*
 * Lets the user add a new book classify or edit or delete an existing one, chosen by whether a
 * BookBean arrives in the "data" extra. The cover grid holds six drawables: indices 0 to 4 are
 * built-in covers, and index 5 is the slot for a photo from SelectPhotoActivity. The adapter's
 * selectedPosition and coverPath fields carry the user's cover choice between the click, result
 * and save paths. Built-in covers become files through android.resource URIs and are matched
 * against the saved cover by MD5 digest. Confirm checks the trimmed name, then adds (rejecting
 * duplicate names) or modifies through BookClassifyManager. Delete also removes collected books
 * sharing the classify key.
 */
package flc.ast.activity;

import android.app.Activity;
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

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import ddab.sbaj.fabss.R;

import flc.ast.BaseAc;
import flc.ast.adapter.ClassifyCoverAdapter;
import flc.ast.bean.BookBean;
import flc.ast.databinding.ActivityClassifyManagerBinding;
import flc.ast.dialog.DeleteDialog;
import flc.ast.manager.BookClassifyManager;
import flc.ast.manager.BookManager;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * 分类管理
 */
public class ClassifyManagerActivity extends BaseAc<ActivityClassifyManagerBinding> {

    private BookBean mBookBean;
    private ClassifyCoverAdapter mClassifyCoverAdapter;
    /**
     * Request code passed to SelectPhotoActivity.startForRet when the custom-cover slot is tapped.
     */
    private int SELECT_CLASSIFY_COVER_REQ = 100;

    /**
     * Passing a null bookBean opens the screen in add mode, since initView then reads null back
     * from the "data" extra.
     */
    public static void start(Context context, BookBean bookBean) {
        Intent intent = IntentUtil.getIntent(context, ClassifyManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bookBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_classify_manager;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.d);
        Bundle bundle = getIntent().getExtras();
        // A null here selects add mode in initData, onClick, onClickCallback and getCoverData; a
        // non-null bean selects edit mode.
        mBookBean = (BookBean) bundle.getSerializable("data");
        mDataBinding.b.flBack.setOnClickListener(this);
        mDataBinding.e.setLayoutManager(new GridLayoutManager(mContext,3));
        mClassifyCoverAdapter = new ClassifyCoverAdapter();
        mDataBinding.e.setAdapter(mClassifyCoverAdapter);
        mClassifyCoverAdapter.setOnItemClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        // The confirm control c shows as selected whenever the raw text is non-empty, so a name of
        // only spaces still selects it; onClickCallback re-checks the trimmed text.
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
        // Runs before the title setup and depends on mBookBean read in initView to preselect the
        // saved cover in edit mode.
        getCoverData();
        if (mBookBean == null) {
            mDataBinding.b.tvTitle.setText(R.string.add_classify_title);
        } else {
            mDataBinding.b.tvTitle.setText(R.string.classify_manager_title);
            // The header icon becomes the delete button only in edit mode; in add mode it keeps no
            // listener here.
            mDataBinding.b.ivIcon.setImageResource(R.drawable.icon_sc);
            mDataBinding.b.ivIcon.setVisibility(View.VISIBLE);
            mDataBinding.b.ivIcon.setOnClickListener(this);

            mDataBinding.a.setText(mBookBean.getClassifyName());
            // The name field is prefilled, so the confirm control starts selected without waiting
            // for a text change.
            mDataBinding.c.setSelected(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String path = data.getStringExtra("path");
            if (!TextUtils.isEmpty(path)) {
                // Index 5 is the custom-photo slot, so a returned picture path marks that slot
                // selected and stores the path the save methods read.
                mClassifyCoverAdapter.selectedPosition = 5;
                mClassifyCoverAdapter.coverPath = path;
                mClassifyCoverAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Positions 0 to 4 select a built-in cover and clear any picked path; position 5 asks for
        // the image permission and opens the picker, whose result comes back through
        // onActivityResult.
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
                            SelectPhotoActivity.startForRet(ClassifyManagerActivity.this, SELECT_CLASSIFY_COVER_REQ);
                        }
                    }).request();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks arriving too close together are ignored entirely.
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.flBack:
                    onBackPressed();
                    break;
                case R.id.ivIcon:
                    // Deleting needs an existing classify, so the guard keeps add mode from
                    // reaching showDeleteDialog.
                    if (mBookBean != null) {
                        showDeleteDialog();
                    }
                    break;
                default:
                    super.onClick(v);
                    break;
            }
        }
    }

    private void showDeleteDialog() {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        deleteDialog.desc = getString(R.string.delete_sel_classify_tips);
        deleteDialog.setListener(new DeleteDialog.Listener() {
            @Override
            public void onConfirm() {
                // Runs only after the user confirms in the dialog.
                delClassifyAndBook();
            }
        });
        deleteDialog.show();
    }

    /**
     * Removes the classify, then every book held by BookManager that has its classify key.
     */
    private void delClassifyAndBook() {
        BookClassifyManager.getInstance().del(mBookBean);
        List<BookBean> books = BookManager.getInstance().getCollectList();
        // Only books carrying the deleted classify's key that BookManager still reports as
        // collected are removed.
        if (!CollectionUtils.isEmpty(books)) {
            for (BookBean bookBean : books) {
                if (mBookBean.getClassifyKey().equals(bookBean.getClassifyKey())) {
                    if (BookManager.getInstance().isCollect(bookBean)) {
                        BookManager.getInstance().del(bookBean);
                    }
                }
            }
        }
        ToastUtils.showShort(R.string.delete_success_tips);
        // ClassifyListActivity is finished as well, so the back press does not return to it.
        com.blankj.utilcode.util.ActivityUtils.finishActivity(ClassifyListActivity.class);
        onBackPressed();
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivConfirm) {
            // Empty names, and names of only spaces, which would be trimmed to empty when saved,
            // are rejected here.
            if (!TextUtils.isEmpty(mDataBinding.a.getText().toString().trim())) {
                if (mBookBean == null) {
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
     * Works out the new cover path, then reports no change when both the trimmed name and the
     * cover digest match the saved bean; otherwise modifyBean saves the edit.
     */
    private void modifyClassify() {
        String newCover;
        // A built-in cover is turned from its android.resource URI into a new copy in the cache
        // dir, so it is compared with the saved cover by file digest.
        if (mClassifyCoverAdapter.selectedPosition != 5) {
            String packageName = mContext.getPackageName();
            String imgPath = "android.resource://" + packageName + "/" + mClassifyCoverAdapter.getItem(mClassifyCoverAdapter.selectedPosition);
            newCover = UriUtils.uri2File(Uri.parse(imgPath)).getPath();
        } else {
            // The custom slot uses the picked or previously saved path as it is, with no copy.
            newCover = mClassifyCoverAdapter.coverPath;
        }
        // The trimmed input is compared, as it is saved, so a name that differs only by spaces is
        // no change.
        if (mBookBean.getClassifyName().equals(mDataBinding.a.getText().toString().trim()) && FileUtils.getFileMD5ToString(mBookBean.getClassifyCover()).equals(FileUtils.getFileMD5ToString(newCover))) {
            ToastUtils.showShort(R.string.no_modify_classify_data_tips);
        } else {
            modifyBean(newCover);
        }
    }

    private void modifyBean(String newCover) {
        // The old entry is deleted before its fields change and then added again, so
        // BookClassifyManager never keeps the stale copy.
        BookClassifyManager.getInstance().del(mBookBean);
        mBookBean.setClassifyName(mDataBinding.a.getText().toString().trim());
        mBookBean.setClassifyCover(newCover);
        BookClassifyManager.getInstance().add(mBookBean);
        ToastUtils.showShort(R.string.modify_success_tips);
        com.blankj.utilcode.util.ActivityUtils.finishActivity(ClassifyListActivity.class);
        onBackPressed();
    }

    /**
     * Both branches save a new BookBean with the trimmed name and a key of "classify" followed by
     * the current millisecond clock value. They differ only in the cover: a cached copy of the
     * built-in drawable, or the adapter's coverPath for slot 5. A duplicate name is rejected with
     * a toast and the screen stays open.
     */
    private void addClassify() {
        if (mClassifyCoverAdapter.selectedPosition != 5) {
            String packageName = mContext.getPackageName();
            String imgPath = "android.resource://" + packageName + "/" + mClassifyCoverAdapter.getItem(mClassifyCoverAdapter.selectedPosition);
            String newCover = UriUtils.uri2File(Uri.parse(imgPath)).getPath();
            if (!hasExist()) {
                // Two additions within the same millisecond would get the same key.
                String key = "classify" + System.currentTimeMillis();
                BookClassifyManager.getInstance().add(new BookBean(mDataBinding.a.getText().toString().trim(), newCover, key));
                ToastUtils.showShort(R.string.add_classify_success_tips);
                onBackPressed();
            } else {
                ToastUtils.showShort(R.string.classify_name_exist_please_input_tips);
            }
        } else {
            if (!hasExist()) {
                String key = "classify" + System.currentTimeMillis();
                BookClassifyManager.getInstance().add(new BookBean(mDataBinding.a.getText().toString().trim(), mClassifyCoverAdapter.coverPath, key));
                ToastUtils.showShort(R.string.add_classify_success_tips);
                onBackPressed();
            } else {
                ToastUtils.showShort(R.string.classify_name_exist_please_input_tips);
            }
        }
    }

    /**
     * Exact, case-sensitive match on the trimmed input, as names are stored, against every saved
     * classify name.
     */
    private boolean hasExist() {
        List<BookBean> books = BookClassifyManager.getInstance().getCollectList();
        for (BookBean bookBean : books) {
            if (mDataBinding.a.getText().toString().trim().equals(bookBean.getClassifyName())) {
                return true;
            }
        }
        return false;
    }

    private void getCoverData() {
        // List order fixes the indices the rest of the activity relies on: fl_tp1 to fl_tp5 are 0
        // to 4 and fl_xcxz is 5.
        ArrayList<Integer> covers = new ArrayList<>();
        covers.add(R.drawable.fl_tp1);
        covers.add(R.drawable.fl_tp2);
        covers.add(R.drawable.fl_tp3);
        covers.add(R.drawable.fl_tp4);
        covers.add(R.drawable.fl_tp5);
        covers.add(R.drawable.fl_xcxz);
        // In edit mode each drawable's cached file digest is compared with the saved cover's
        // digest. For example, a saved copy of fl_tp3 matches at index 2, so selectedPosition
        // becomes 2 and coverPath becomes "".
        if (mBookBean != null) {
            boolean isContain = false;
            for (Integer integer : covers) {
                String packageName = mContext.getPackageName();
                String imgPath = "android.resource://" + packageName + "/" + integer;
                // compare file digests to find the built-in cover matching the saved one
                if (FileUtils.getFileMD5ToString(UriUtils.uri2File(Uri.parse(imgPath))).equals(FileUtils.getFileMD5ToString(mBookBean.getClassifyCover()))) {
                    isContain = true;
                    // The loop also checks fl_xcxz, so a saved cover matching it selects index 5
                    // with an empty coverPath.
                    mClassifyCoverAdapter.selectedPosition = covers.indexOf(integer);
                    break;
                }
            }
            // With no digest match, the saved cover is treated as a user photo shown in slot 5.
            if (!isContain) {
                mClassifyCoverAdapter.selectedPosition = 5;
                mClassifyCoverAdapter.coverPath = mBookBean.getClassifyCover();
            } else {
                mClassifyCoverAdapter.coverPath = "";
            }
        }
        // Set to the last index, 5, the same index the activity treats as the custom-photo slot.
        mClassifyCoverAdapter.checkedPosition = covers.size() - 1;
        mClassifyCoverAdapter.setList(covers);
    }
}
