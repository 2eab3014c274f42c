/*
 * Edit form for one book record, used both to add a book and to modify one. start passes a
 * BookBean under "data"; initView treats a null bean as add mode and otherwise copies its cover,
 * file, name and classify key into fields and shows them. The cover, classify and file are picked
 * in other screens started for a result, and onActivityResult writes the returned "path" extra
 * into the matching field, while a TextWatcher keeps the name current. After each of these changes
 * a view's selected state is set to whether all four fields are non-empty, and the confirm tap
 * saves through BookManager and closes the screen.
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

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;

import ddab.sbaj.fabss.R;

import flc.ast.BaseAc;
import flc.ast.bean.BookBean;
import flc.ast.databinding.ActivityBookManagerBinding;
import flc.ast.manager.BookManager;
import flc.ast.manager.BookClassifyManager;

import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class BookManagerActivity extends BaseAc<ActivityBookManagerBinding> {

    /**
     * Request codes for the three pickers. onActivityResult tells the results apart only by these
     * values, so they must stay distinct.
     */
    private int SELECT_PHOTO_REQ = 0X96;
    private int SELECT_CLASSIFY_REQ = 0XA0;
    private int SELECT_FILE_REQ = 0XAA;

    //封面
    private String mCoverPath;
    //文件地址
    private String mFilePath;
    //书籍名称
    private String mBookName;
    //分类id
    private String mBookClassify;
    //对象
    private BookBean mBookBean;

    //添加
    private void addBook() {
        // A new record takes the current time, formatted with the create_date_format_text pattern,
        // as its creation time.
        BookManager.getInstance().add(new BookBean(mBookClassify, mCoverPath, mFilePath, mBookName, TimeUtils.millis2String(System.currentTimeMillis(), getString(R.string.create_date_format_text))));
        ToastUtils.showShort(R.string.add_book_tips);
        // Closing returns to the caller; ClassifyListActivity reloads its list in onResume, so a
        // new book shows there on return.
        onBackPressed();
    }

    //分类列表key获取子项名称
    private String getClassifyNameById(String id) {
        // Returns an empty string when the list is empty or no entry matches, so the label is
        // cleared rather than left with an old name. id must be non-null because equals is called
        // on it.
        String classifyName = "";
        // Names are looked up in the collection held by BookClassifyManager, not in the book list
        // held by BookManager.
        List<BookBean> list = BookClassifyManager.getInstance().getCollectList();
        if (!CollectionUtils.isEmpty(list)) {
            for (BookBean itemBean : list) {
                // The first matching key wins; later entries with the same key are never read.
                if (id.equals(itemBean.getClassifyKey())) {
                    classifyName = itemBean.getClassifyName();
                    break;
                }
            }
        }
        return classifyName;
    }

    //更新
    private void modifyBook() {
        // The bean is removed while it still holds its old values. Only after that are its fields
        // overwritten and the same object added back.
        BookManager.getInstance().del(mBookBean);
        mBookBean.setClassifyKey(mBookClassify);
        mBookBean.setBookCover(mCoverPath);
        mBookBean.setBookPath(mFilePath);
        mBookBean.setBookName(mBookName);
        // Editing also resets the creation time to now.
        mBookBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), getString(R.string.create_date_format_text)));
        BookManager.getInstance().add(mBookBean);
        ToastUtils.showShort(R.string.modify_success_tips);
        onBackPressed();
    }

    public static void start(Context context, BookBean bean) {
        Intent intent = IntentUtil.getIntent(context, BookManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_book_manager;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.g);

        Bundle bundle = getIntent().getExtras();
        // When the screen is opened through start the bundle is present even in add mode, because
        // a null bean is still stored under "data"; getSerializable then returns null.
        mBookBean = (BookBean) bundle.getSerializable("data");
        if (mBookBean == null) {
            mDataBinding.d.tvTitle.setText(R.string.add_book_title);
        } else {
            mDataBinding.d.tvTitle.setText(R.string.edit_book_title);
            mCoverPath = mBookBean.getBookCover();
            mFilePath = mBookBean.getBookPath();
            mBookName = mBookBean.getBookName();
            mBookClassify = mBookBean.getClassifyKey();
            Glide.with(this).load(mBookBean.getBookCover()).into(mDataBinding.f);
            mDataBinding.i.setText(FileUtils.getFileName(mFilePath));
            // The label shows the classify's name, as after a picker result.
            mDataBinding.h.setText(getClassifyNameById(mBookClassify));
            mDataBinding.a.setText(mBookName);
            // Edit mode starts with the view selected without checking the four fields; the checks
            // in the watcher and in onActivityResult set it again on the next change.
            mDataBinding.e.setSelected(true);
        }

        mDataBinding.d.flBack.setOnClickListener(this);
        mDataBinding.f.setOnClickListener(this);
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);

        mDataBinding.a.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke updates mBookName, so the confirm step reads the current text
                // without querying the view.
                mBookName = s.toString();
                // This is the same four-field check used after each picker result: the view is
                // selected only when name, cover, file and classify are all non-empty.
                if (TextUtils.isEmpty(mBookName) || TextUtils.isEmpty(mCoverPath) || TextUtils.isEmpty(mFilePath) || TextUtils.isEmpty(mBookClassify)) {
                    mDataBinding.e.setSelected(false);
                } else {
                    mDataBinding.e.setSelected(true);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled picker leaves every field unchanged. Each
        // picker returns its value under the same "path" extra, and the request code decides which
        // field receives it.
        if (-1 == resultCode) {
            String path = data.getStringExtra("path");
            if (requestCode == SELECT_PHOTO_REQ) {
                mCoverPath = path;
                Glide.with(this).load(mCoverPath).into(mDataBinding.f);
                if (TextUtils.isEmpty(mBookName) || TextUtils.isEmpty(mCoverPath) || TextUtils.isEmpty(mFilePath) || TextUtils.isEmpty(mBookClassify)) {
                    mDataBinding.e.setSelected(false);
                } else {
                    mDataBinding.e.setSelected(true);
                }
            } else if (requestCode == SELECT_CLASSIFY_REQ) {
                // For the classify picker the "path" extra holds a classify key, not a file path;
                // the label shows the name looked up for that key.
                mBookClassify = path;
                mDataBinding.h.setText(getClassifyNameById(path));
                if (TextUtils.isEmpty(mBookName) || TextUtils.isEmpty(mCoverPath) || TextUtils.isEmpty(mFilePath) || TextUtils.isEmpty(mBookClassify)) {
                    mDataBinding.e.setSelected(false);
                } else {
                    mDataBinding.e.setSelected(true);
                }
            } else if (requestCode == SELECT_FILE_REQ) {
                mFilePath = path;
                // Only the file name is shown, but the full path is kept for saving.
                mDataBinding.i.setText(FileUtils.getFileName(path));
                if (TextUtils.isEmpty(mBookName) || TextUtils.isEmpty(mCoverPath) || TextUtils.isEmpty(mFilePath) || TextUtils.isEmpty(mBookClassify)) {
                    mDataBinding.e.setSelected(false);
                } else {
                    mDataBinding.e.setSelected(true);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Taps that follow too soon after the previous one are dropped before any action runs.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.flBack:
                onBackPressed();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * 单击
     */
    @Override
    public void onClickCallback(View view) {
        // Picking a cover first asks for the image permission and opens the photo picker only once
        // it is granted. The classify and file pickers open directly.
        switch (view.getId()) {
            case R.id.ivImg://选择封面
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.select_pic_req_tips)).callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        SelectPhotoActivity.startForRet(BookManagerActivity.this, SELECT_PHOTO_REQ);
                    }
                }).request();
                break;
            case R.id.flChooseClassify://选择分类
                SelectBookClassifyActivity.startForRet(this, SELECT_CLASSIFY_REQ);
                break;
            case R.id.flChooseFile://选择文件
                LocalNovelFileActivity.startForRet(this, SELECT_FILE_REQ);
                break;
            case R.id.ivConfirm://确认
                // A missing cover gets its own message, and the other three fields share one
                // message. These checks run whatever the view's selected state is.
                if (TextUtils.isEmpty(mCoverPath)) {
                    ToastUtils.showShort(R.string.cover_not_choose_tips);
                    return;
                }
                if (TextUtils.isEmpty(mBookName) || TextUtils.isEmpty(mFilePath) || TextUtils.isEmpty(mBookClassify)) {
                    ToastUtils.showShort(R.string.no_info_tips);
                    return;
                }
                // The bean passed to start decides the mode: null adds a new record, otherwise the
                // same object is modified in place.
                if (mBookBean == null) {
                    addBook();
                } else {
                    modifyBook();
                }
                break;
        }
    }
}
