/*
 * Bookshelf tab that shows the stored book categories in a three-column grid and links out to the
 * other book screens. The grid is refilled from BookClassifyManager in every onResume, so
 * categories added, renamed or deleted elsewhere appear on return. Tapping a category opens
 * ClassifyListActivity with that category, the add icon opens ClassifyManagerActivity with null
 * data, and the recent icon opens RecentListActivity.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.CollectionUtils;

import ddab.sbaj.fabss.R;

import flc.ast.activity.ClassifyListActivity;
import flc.ast.activity.ClassifyManagerActivity;
import flc.ast.activity.RecentListActivity;
import flc.ast.adapter.SelectClassifyAdapter;
import flc.ast.bean.BookBean;
import flc.ast.databinding.FragmentHomeBinding;
import flc.ast.manager.BookClassifyManager;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * 书架：书籍分类列表
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {

    /**
     * Reused for display only; its selectedPosition stays -1.
     */
    private SelectClassifyAdapter mClassifyAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        mDataBinding.rvClassify.setLayoutManager(new GridLayoutManager(mContext, 3));
        mClassifyAdapter = new SelectClassifyAdapter();
        mDataBinding.rvClassify.setAdapter(mClassifyAdapter);
        // The fragment is registered as the listener for item taps and for both header icons.
        mClassifyAdapter.setOnItemClickListener(this);
        mDataBinding.ivAdd.setOnClickListener(this);
        mDataBinding.ivRecent.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivAdd) {
            ClassifyManagerActivity.start(mContext, null);
        } else if (view.getId() == R.id.ivRecent) {
            startActivity(RecentListActivity.class);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // position indexes the list last passed to setList, which keeps the stored category order.
        ClassifyListActivity.start(mContext, mClassifyAdapter.getItem(position));
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从其他页面返回时重新加载分类
        getClassifyData();
    }

    private void getClassifyData() {
        // getCollectList parses a new list from storage on every call and never returns null, so
        // this always reflects the latest saved categories.
        List<BookBean> list = BookClassifyManager.getInstance().getCollectList();
        if (!CollectionUtils.isEmpty(list)) {
            mDataBinding.rvClassify.setVisibility(View.VISIBLE);
            mDataBinding.tvEmpty.setVisibility(View.GONE);
        } else {
            mDataBinding.rvClassify.setVisibility(View.GONE);
            mDataBinding.tvEmpty.setVisibility(View.VISIBLE);
        }
        // setList runs in both branches, so an empty store also clears rows shown before.
        mClassifyAdapter.setList(list);
    }

    @Override
    public void initData() {
    }

    @Override
    public int getPageType() {
        return 1;
    }
}
