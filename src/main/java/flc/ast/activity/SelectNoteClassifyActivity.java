/*
 * Lets the user pick one note classification from a three-column grid and returns its key to the
 * caller. startForRet passes the current classification name as the "title" extra. initView reads
 * that name and builds the adapter, then initData loads the list from NoteClassifyManager and
 * preselects the item whose name matches. Tapping an item moves the adapter's selectedPosition,
 * and confirm puts the selected item's classify key into the "path" extra with RESULT_OK before
 * closing.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.CollectionUtils;

import ddab.sbaj.fabss.R;

import flc.ast.BaseAc;
import flc.ast.adapter.SelectNoteAdapter;
import flc.ast.bean.NoteBean;
import flc.ast.databinding.ActivitySelectNoteClassifyBinding;
import flc.ast.manager.NoteClassifyManager;

import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class SelectNoteClassifyActivity extends BaseAc<ActivitySelectNoteClassifyBinding> {

    /**
     * Holds the selection in its public selectedPosition field, which starts at -1 and is read on
     * confirm.
     */
    private SelectNoteAdapter mClassifyAdapter;

    /**
     * Name of the classification to preselect, taken from the "title" extra; null or empty means
     * nothing is preselected.
     */
    private String mSelClassify;

    /**
     * An empty list from NoteClassifyManager.getInstance() returns early, so the adapter keeps no items and confirm stays a
     * no-op because selectedPosition is still -1.
     */
    private void getClassifyData() {
        List<NoteBean> dbClassifyList = NoteClassifyManager.getInstance().getCollectList();
        if (CollectionUtils.isEmpty(dbClassifyList)) {
            return;
        }

        // Relies on initView having already set mSelClassify and created mClassifyAdapter. If
        // several items share the name, the loop leaves the last match selected; for example,
        // matches at 1 and 4 give 4.
        if (!TextUtils.isEmpty(mSelClassify)) {
            for (int i = 0; i < dbClassifyList.size(); i++) {
                if (mSelClassify.equals(dbClassifyList.get(i).getNoteName())) {
                    mClassifyAdapter.selectedPosition = i;
                }
            }
        }

        // selectedPosition is set before setList, so the first bind already shows the check mark.
        mClassifyAdapter.setList(dbClassifyList);
    }

    /**
     * The caller receives the key in onActivityResult under requestCode; a null title skips
     * preselection.
     */
    public static void startForRet(Activity activity, int requestCode, String title) {
        Intent intent = IntentUtil.getIntent(activity, SelectNoteClassifyActivity.class);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initData() {
        getClassifyData();
    }

    @Override
    public void initView() {
        mSelClassify = getIntent().getStringExtra("title");
        mDataBinding.topTitle.flBack.setOnClickListener(this);
        mDataBinding.topTitle.tvTitle.setText(R.string.select_classify_title);
        mDataBinding.rvClassify.setLayoutManager(new GridLayoutManager(mContext, 3));
        mClassifyAdapter = new SelectNoteAdapter();
        mDataBinding.rvClassify.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setOnItemClickListener(this);
        mDataBinding.ivConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any routing, for back and confirm alike.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.flBack) {
            onBackPressed();
        } else {
            // Other ids, including ivConfirm, are passed to the base class.
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View vClick) {
        if (vClick.getId() == R.id.ivConfirm) {
            // Nothing selected yet
            if (mClassifyAdapter.selectedPosition < 0) {
                return;
            }
            Intent intent = new Intent();
            // The result extra is named "path" but carries the classify key, not a file path.
            intent.putExtra("path", mClassifyAdapter.getItem(mClassifyAdapter.selectedPosition).getClassifyNoteKey());
            setResult(RESULT_OK, intent);
            onBackPressed();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only the index changes here; the full refresh redraws both the old and the new check
        // mark.
        mClassifyAdapter.selectedPosition = position;
        mClassifyAdapter.notifyDataSetChanged();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select_note_classify;
    }
}
