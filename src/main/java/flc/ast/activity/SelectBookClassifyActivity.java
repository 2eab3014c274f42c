/*
 * Picks a book classify from a three-column grid filled from BookClassifyManager. A tap stores the
 * position in the adapter's selectedPosition and rebinds the grid. Confirm returns that item's
 * classify key under the "path" extra with RESULT_OK, so callers must open the screen through
 * startForRet and read the extra in onActivityResult.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.CollectionUtils;

import ddab.sbaj.fabss.R;

import flc.ast.BaseAc;
import flc.ast.adapter.SelectClassifyAdapter;
import flc.ast.bean.BookBean;
import flc.ast.databinding.ActivitySelectClassifyBinding;
import flc.ast.manager.BookClassifyManager;

import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class SelectBookClassifyActivity extends BaseAc<ActivitySelectClassifyBinding> {
    private SelectClassifyAdapter mClassifyAdapter;


    @Override
    public int onCreate() {
        return R.layout.activity_select_classify;
    }

    @Override
    public void initView() {
        mDataBinding.topTitle.flBack.setOnClickListener(this);
        mDataBinding.topTitle.tvTitle.setText(R.string.select_classify_title);

        // Three columns per row.
        mDataBinding.rvClassify.setLayoutManager(new GridLayoutManager(mContext, 3));
        mClassifyAdapter = new SelectClassifyAdapter();
        mDataBinding.rvClassify.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setOnItemClickListener(this);
        mDataBinding.ivConfirm.setOnClickListener(this);
    }

    /**
     * Opened for a result; the caller's requestCode comes back unchanged with the chosen key.
     */
    public static void startForRet(Activity activity, int requestCode) {
        Intent intent = IntentUtil.getIntent(activity, SelectBookClassifyActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initData() {
        getClassifyData();
    }

    /**
     * A null or empty list leaves the grid empty.
     */
    private void getClassifyData() {
        List<BookBean> list = BookClassifyManager.getInstance().getCollectList();
        if (!CollectionUtils.isEmpty(list)) {
            mClassifyAdapter.setList(list);
        }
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
        if (clickView.getId() == R.id.ivConfirm) {
            Intent intent = new Intent();
            // The item at the adapter's selectedPosition supplies the key returned to the caller.
            intent.putExtra("path", mClassifyAdapter.getItem(mClassifyAdapter.selectedPosition).getClassifyKey());
            setResult(RESULT_OK, intent);
            onBackPressed();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Redrawing the whole grid makes every cell rebind against the new position, so the old
        // highlight is cleared as well.
        mClassifyAdapter.selectedPosition = position;
        mClassifyAdapter.notifyDataSetChanged();
    }
}
