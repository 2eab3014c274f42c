/*
 * Shows the books of one classify in a three-column grid whose first cell is an add entry. start
 * passes the classify as a BookBean under "data". Each time the screen resumes it reads
 * BookManager's list and filters it by classify key in the background through RxUtil. It then
 * shows the grid, or an empty view when no book matches. Tapping the first cell or the add view
 * opens BookManagerActivity in add mode; tapping a book records it in RecentManager and hands its
 * file on, and a long press opens edit and delete dialogs.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.blankj.utilcode.util.CollectionUtils;

import ddab.sbaj.fabss.R;

import flc.ast.BaseAc;
import flc.ast.adapter.ClassifyListAdapter;
import flc.ast.bean.BookBean;
import flc.ast.databinding.ActivityClassifyListBinding;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.EditDialog;
import flc.ast.manager.BookManager;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class ClassifyListActivity extends BaseAc<ActivityClassifyListBinding> {

    //当前分类
    private BookBean mClassifyBean;
    //列表
    public ClassifyListAdapter mClassifyListAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_classify_list;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.d);
        getStartEvent5(mDataBinding.e);

        Bundle bundle = getIntent().getExtras();
        // mClassifyBean must be non-null, because its name and key are used below and in every
        // filter without a check.
        mClassifyBean = (BookBean) bundle.getSerializable("data");

        mDataBinding.a.flBack.setOnClickListener(this);
        mDataBinding.a.tvTitle.setText(mClassifyBean.getClassifyName());

        mClassifyListAdapter = new ClassifyListAdapter();
        // The grid has three columns, and position 0 is the placeholder added in
        // getContainerKeyListData.
        mDataBinding.f.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.f.setAdapter(mClassifyListAdapter);

        mClassifyListAdapter.setOnItemClickListener(this);
        // A long press on a book (not the add tile at position 0) opens the edit dialog.
        mClassifyListAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Returning false for the add cell leaves that long press unconsumed.
                if (position == 0) {
                    return false;
                }
                showEditDialog(position);
                return true;
            }
        });

        mDataBinding.a.ivIcon.setImageResource(R.drawable.icon_gl);
        mDataBinding.a.ivIcon.setVisibility(View.VISIBLE);
        mDataBinding.a.ivIcon.setOnClickListener(this);
        mDataBinding.b.setOnClickListener(this);
    }

    /**
     * Loading is left to onResume, which also runs on the first show, so changes made in other
     * screens appear on return.
     */
    @Override
    public void initData() {

    }

    //书籍列表
    private void getBookListData() {
        List<BookBean> manualClassifyList = BookManager.getInstance().getCollectList();
        if (!CollectionUtils.isEmpty(manualClassifyList)) {
            // When no book carries this classify key, the background filter is skipped and the
            // empty view is shown instead of the grid.
            if (hasExistKey(manualClassifyList)) {
                getContainerKeyListData(manualClassifyList);
            } else {
                mDataBinding.f.setVisibility(View.GONE);
                mDataBinding.c.setVisibility(View.VISIBLE);
            }
        } else {
            mDataBinding.f.setVisibility(View.GONE);
            mDataBinding.c.setVisibility(View.VISIBLE);
        }
    }

    //获取数据
    private void getContainerKeyListData(List<BookBean> manualClassifyList) {
        RxUtil.create(new RxUtil.Callback<List<BookBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<BookBean>> emitter) {
                //第一项为添加入口
                List<BookBean> containerTemp = new ArrayList<>();
                // An empty BookBean fills position 0 as the add cell. This offset is why clicks
                // and long presses treat position 0 apart from the books.
                containerTemp.add(new BookBean());
                //当前分类下的书籍
                for (BookBean item : manualClassifyList) {
                    // Books keep their BookManager order; only those whose classify key equals the
                    // current one are kept.
                    if (mClassifyBean.getClassifyKey().equals(item.getClassifyKey())) {
                        containerTemp.add(item);
                    }
                }
                emitter.onNext(containerTemp);
            }

            @Override
            public void accept(List<BookBean> list) {
                if (!CollectionUtils.isEmpty(list)) {
                    // Showing the grid here replaces the empty view that an earlier load may have
                    // set.
                    mDataBinding.f.setVisibility(View.VISIBLE);
                    mDataBinding.c.setVisibility(View.GONE);
                    mClassifyListAdapter.setList(list);
                }
            }
        });
    }

    /**
     * Linear scan that stops at the first book with the current classify key.
     */
    private boolean hasExistKey(List<BookBean> listData) {
        for (BookBean item : listData) {
            if (mClassifyBean.getClassifyKey().equals(item.getClassifyKey())) {
                return true;
            }
        }
        return false;
    }

    public static void start(Context context, BookBean bean) {
        Intent intent = IntentUtil.getIntent(context, ClassifyListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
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
        switch (view.getId()) {
            case R.id.ivIcon:
                ClassifyManagerActivity.start(mContext, mClassifyBean);
                break;
            case R.id.ivAdd:
                BookManagerActivity.start(mContext, null);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getBookListData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Item taps are throttled here as well, separately from view taps in onClick.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (position == 0) {
            BookManagerActivity.start(mContext, null);
        } else {
            //添加为最近浏览
            BookBean item = mClassifyListAdapter.getItem(position);
            // A book already in RecentManager is not added a second time.
            if (!flc.ast.manager.RecentManager.getInstance().isCollect(item)) {
                flc.ast.manager.RecentManager.getInstance().add(mClassifyListAdapter.getItem(position));
            }
            com.stark.novelreader.a.a(mContext, FileUtils.getFileByPath(mClassifyListAdapter.getItem(position).getBookPath()));
        }
    }

    //编辑弹窗
    public final void showEditDialog(int position) {
        EditDialog editDialog = new EditDialog(mContext);
        editDialog.setListener(new EditDialog.OnEditListener() {
            @Override
            public void onEdit() {
                // The position was captured when the dialog opened, and the edit screen receives
                // the bean at that index.
                BookManagerActivity.start(mContext, mClassifyListAdapter.getItem(position));
            }

            @Override
            public void onDelete() {//删除
                showDeleteDialog(position);
            }
        });
        editDialog.show();
    }

    //删除弹窗
    public final void showDeleteDialog(int position) {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        deleteDialog.desc = getString(R.string.delete_sel_book_tips);
        deleteDialog.setListener(new DeleteDialog.Listener() {
            @Override
            public void onConfirm() {
                // After deletion the list is reloaded from BookManager, so the grid and its
                // positions are rebuilt. When the last book of the classify goes, the empty view
                // replaces the grid.
                BookManager.getInstance().del(mClassifyListAdapter.getItem(position));
                ToastUtils.showShort(R.string.delete_success_tips);
                getBookListData();
            }
        });
        deleteDialog.show();
    }
}
