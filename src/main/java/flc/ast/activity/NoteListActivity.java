/*
 * Lists the notes whose classifyNoteKey equals that of the notebook passed under "data". Each
 * onResume reloads the list from NoteManager, filters it on a background path through RxUtil and
 * fills the adapter in accept. An empty store or no matching key shows c and hides d. The header
 * icon opens NoteBookManagerActivity for this notebook, ivAdd opens NoteManagerActivity with no
 * note and this notebook's key, and tapping a row opens NoteManagerActivity with that note.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.CollectionUtils;

import ddab.sbaj.fabss.R;

import flc.ast.BaseAc;
import flc.ast.adapter.NoteListAdapter;
import flc.ast.bean.NoteBean;
import flc.ast.databinding.ActivityNoteListBinding;
import flc.ast.manager.NoteManager;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class NoteListActivity extends BaseAc<ActivityNoteListBinding> {

    /**
     * Notebook whose notes are shown. initView reads its name at once, so start must pass a
     * non-null bean.
     */
    private NoteBean mClassifyBean;
    private NoteListAdapter mNoteListAdapter;

    /**
     * Uses the same "data" Serializable extra as NoteBookManagerActivity.start.
     */
    public static void start(Context context, NoteBean noteBean) {
        Intent intent = IntentUtil.getIntent(context, NoteListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", noteBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_note_list;
    }

    /**
     * Left empty because loading happens in onResume, which also runs when the user returns from
     * the note or notebook screens.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mClassifyBean = (NoteBean) getIntent().getExtras().getSerializable("data");
        mDataBinding.a.flBack.setOnClickListener(this);
        // The title is taken from the notebook name, which is why NoteBookManagerActivity finishes
        // this screen after a rename or delete.
        mDataBinding.a.tvTitle.setText(mClassifyBean.getNoteName());
        mDataBinding.d.setLayoutManager(new LinearLayoutManager(mContext));
        mNoteListAdapter = new NoteListAdapter();
        mDataBinding.d.setAdapter(mNoteListAdapter);
        mNoteListAdapter.setOnItemClickListener(this);
        mDataBinding.a.ivIcon.setImageResource(R.drawable.icon_gl);
        mDataBinding.a.ivIcon.setVisibility(View.VISIBLE);
        mDataBinding.a.ivIcon.setOnClickListener(this);
        mDataBinding.b.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only flBack is handled here; every other click goes to the base class.
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.flBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivIcon) {
            NoteBookManagerActivity.start(mContext, mClassifyBean);
        } else if (id == R.id.ivAdd) {
            // Passes no note, only this notebook's key, so whatever is saved there can be matched
            // back to this list.
            NoteManagerActivity.start(mContext, null, mClassifyBean.getClassifyNoteKey());
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Guards against double taps so the editor opens only once per tap.
        if (FastClickUtil.isFastClick()) return;
        NoteManagerActivity.start(mContext, mNoteListAdapter.getItem(position), mNoteListAdapter.getItem(position).getClassifyNoteKey());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so notes added, edited or deleted elsewhere show up when the
        // user returns.
        getBookListData();
    }

    private void getBookListData() {
        List<NoteBean> collectList = NoteManager.getInstance().getCollectList();
        if (!CollectionUtils.isEmpty(collectList)) {
            // A quick scan for any note with this key comes before the background filter. Without
            // a match the empty view c is shown.
            if (hasExistKey(collectList)) {
                getContainerKeyListData(collectList);
            } else {
                mDataBinding.d.setVisibility(View.GONE);
                mDataBinding.c.setVisibility(View.VISIBLE);
            }
        } else {
            mDataBinding.d.setVisibility(View.GONE);
            mDataBinding.c.setVisibility(View.VISIBLE);
        }
    }

    private boolean hasExistKey(List<NoteBean> collectList) {
        for (NoteBean noteBean : collectList) {
            if (mClassifyBean.getClassifyNoteKey().equals(noteBean.getClassifyNoteKey())) {
                return true;
            }
        }
        return false;
    }

    private void getContainerKeyListData(List<NoteBean> collectList) {
        RxUtil.create(new RxUtil.Callback<List<NoteBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<NoteBean>> emitter) {
                // For example, notes keyed [K1, K2, K1] with notebook key K1 give two notes, in
                // their stored order.
                List<NoteBean> resultData = new ArrayList<>();
                for (NoteBean noteBean : collectList) {
                    if (mClassifyBean.getClassifyNoteKey().equals(noteBean.getClassifyNoteKey())) {
                        resultData.add(noteBean);
                    }
                }
                emitter.onNext(resultData);
            }

            @Override
            public void accept(List<NoteBean> data) {
                // The result is normally non-empty because hasExistKey found a match in the same
                // list.
                if (!CollectionUtils.isEmpty(data)) {
                    mDataBinding.d.setVisibility(View.VISIBLE);
                    mDataBinding.c.setVisibility(View.GONE);
                    mNoteListAdapter.setList(data);
                }
            }
        });
    }
}
