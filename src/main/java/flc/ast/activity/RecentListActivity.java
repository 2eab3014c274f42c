/*
 * Lists recently read books taken from RecentManager, showing either the list or an empty view.
 * The top icon clears the whole history after a DeleteDialog confirmation and then reloads, so the
 * empty state appears. Tapping an item turns its stored book path into a File and passes it with
 * the context to a.a.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.stark.novelreader.a;

import ddab.sbaj.fabss.R;

import flc.ast.BaseAc;
import flc.ast.adapter.RecentAdapter;
import flc.ast.bean.BookBean;
import flc.ast.databinding.ActivityRecentListBinding;
import flc.ast.dialog.DeleteDialog;
import flc.ast.manager.RecentManager;

import java.util.List;

import stark.common.basic.utils.FastClickUtil;

public class RecentListActivity extends BaseAc<ActivityRecentListBinding> {

    private RecentAdapter mRecentAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_recent_list;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.topTohp);
        getStartEvent5(mDataBinding.imgad);
        mDataBinding.topTitle.flBack.setOnClickListener(this);
        mDataBinding.topTitle.tvTitle.setText(R.string.recent_read_title);
        mDataBinding.topTitle.ivIcon.setVisibility(View.VISIBLE);
        mDataBinding.topTitle.ivIcon.setImageResource(R.drawable.icon_qk);
        mDataBinding.topTitle.ivIcon.setOnClickListener(this);
        mDataBinding.rvRecentRead.setLayoutManager(new LinearLayoutManager(mContext));
        mRecentAdapter = new RecentAdapter();
        mDataBinding.rvRecentRead.setAdapter(mRecentAdapter);
        mRecentAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getRecentData();
    }

    /**
     * Reloading right after delAll lets getRecentData switch the screen to its empty view.
     */
    private void clearRecentRecord() {
        RecentManager.getInstance().delAll();
        getRecentData();
        ToastUtils.showShort(R.string.clear_success_tips);
    }

    @Override
    public void onClick(View v) {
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
        if (clickView.getId() == R.id.ivIcon) {
            // The clear dialog is offered only when the adapter holds items; otherwise a toast is
            // shown.
            if (!CollectionUtils.isEmpty(mRecentAdapter.getData())) {
                showClearDialog();
            } else {
                ToastUtils.showShort(R.string.no_data_modify_tips);
            }
        }
    }

    /**
     * A non-empty list shows the RecyclerView and replaces the adapter's data. A null or empty one
     * hides the list, shows the empty view, and clears the adapter's data list directly.
     */
    private void getRecentData() {
        List<BookBean> list = RecentManager.getInstance().getCollectList();
        if (!CollectionUtils.isEmpty(list)) {
            mDataBinding.rvRecentRead.setVisibility(View.VISIBLE);
            mDataBinding.ctEmpty.setVisibility(View.GONE);
            mRecentAdapter.setList(list);
        } else {
            mDataBinding.rvRecentRead.setVisibility(View.GONE);
            mDataBinding.ctEmpty.setVisibility(View.VISIBLE);
            mRecentAdapter.getData().clear();
        }
    }

    private void showClearDialog() {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        // DeleteDialog is reused with a custom title and text; confirming clears every recent
        // record.
        deleteDialog.title = getString(R.string.clear_prompt_tips);
        deleteDialog.desc = getString(R.string.clear_all_recent_record_tips);
        deleteDialog.setListener(new DeleteDialog.Listener() {
            @Override
            public void onConfirm() {
                clearRecentRecord();
            }
        });
        deleteDialog.show();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
       // The tapped item's stored path is turned into a File with FileUtils and handed, with the
       // context, to a.a.
       a.a(mContext,FileUtils.getFileByPath(mRecentAdapter.getItem(position).getBookPath()));
    }

}
