/*
 * Shows the notebooks from NoteClassifyManager in a three-column grid and reloads them each time
 * the fragment resumes. On the first run, while the "firstNote" preference still reads true, it
 * seeds five default notebooks whose covers are copied from drawables, then clears the flag. Each
 * load adds an empty NoteBean and reverses the list, so that placeholder ends up last. Tapping the
 * placeholder opens NoteBookManagerActivity; any other cell opens NoteListActivity for its
 * notebook.
 */
package flc.ast.fragment;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.CollectionUtils;

import ddab.sbaj.fabss.R;

import flc.ast.activity.NoteBookManagerActivity;
import flc.ast.activity.NoteListActivity;
import flc.ast.activity.NoteManagerActivity;
import flc.ast.adapter.NoteBookAdapter;
import flc.ast.bean.NoteBean;
import flc.ast.databinding.FragmentNoteBinding;
import flc.ast.manager.NoteClassifyManager;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

/**
 * 记事本
 */
public class NoteFragment extends BaseNoModelFragment<FragmentNoteBinding> {

    /**
     * Holds the grid items. Each load sets its selectedPosition to the placeholder's index.
     */
    private NoteBookAdapter mNoteBookAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_note;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.c);
        mDataBinding.d.setLayoutManager(new GridLayoutManager(mContext, 3));
        mNoteBookAdapter = new NoteBookAdapter();
        mDataBinding.d.setAdapter(mNoteBookAdapter);
        mNoteBookAdapter.setOnItemClickListener(this);
        mDataBinding.a.setOnClickListener(this);
        mDataBinding.b.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // Both ids start NoteManagerActivity with the same arguments.
        if (view.getId() == R.id.ivAdd || view.getId() == R.id.ivRecord) {
            NoteManagerActivity.start(mContext, null, "");
        }
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof NoteBookAdapter) {
            // After the reverse in addIconAndData the last position is the placeholder, so it
            // opens NoteBookManagerActivity with no notebook. Every other position passes its own
            // notebook.
            if (mNoteBookAdapter.getData().size() - 1 == position) {
                NoteBookManagerActivity.start(mContext, null);
            } else {
                NoteListActivity.start(mContext, mNoteBookAdapter.getItem(position));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here makes changes made in the activities started from this screen show up
        // when the user comes back.
        getNoteBookData();
    }

    private void addDefNoteBookData() {
        Uri uri_fm1 = Uri.parse(("android.resource://") + mContext.getPackageName() + ("/") + R.drawable.bj_fm1);
        Uri uri_fm2 = Uri.parse(("android.resource://") + mContext.getPackageName() + ("/") + R.drawable.bj_fm2);
        Uri uri_fm3 = Uri.parse(("android.resource://") + mContext.getPackageName() + ("/") + R.drawable.bj_fm3);
        Uri uri_fm4 = Uri.parse(("android.resource://") + mContext.getPackageName() + ("/") + R.drawable.bj_fm4);
        Uri uri_fm5 = Uri.parse(("android.resource://") + mContext.getPackageName() + ("/") + R.drawable.bj_fm5);
        // The array needs at least five entries; indexes 0 to 4 name the default notebooks.
        String[] noteBookList = getResources().getStringArray(R.array.note_book_list);
        // Ids come from the current time in milliseconds; these five calls can run in the same
        // millisecond, so the index keeps their ids apart.
        NoteClassifyManager.getInstance().add(new NoteBean(noteBookList[0], coverPath(uri_fm1, 0), "NoteBook" + System.currentTimeMillis() + "_0"));
        NoteClassifyManager.getInstance().add(new NoteBean(noteBookList[1], coverPath(uri_fm2, 1), "NoteBook" + System.currentTimeMillis() + "_1"));
        NoteClassifyManager.getInstance().add(new NoteBean(noteBookList[2], coverPath(uri_fm3, 2), "NoteBook" + System.currentTimeMillis() + "_2"));
        NoteClassifyManager.getInstance().add(new NoteBean(noteBookList[3], coverPath(uri_fm4, 3), "NoteBook" + System.currentTimeMillis() + "_3"));
        NoteClassifyManager.getInstance().add(new NoteBean(noteBookList[4], coverPath(uri_fm5, 4), "NoteBook" + System.currentTimeMillis() + "_4"));
        // The flag is cleared only after all five adds. The reload below then takes the read-only
        // branch of getNoteBookData and cannot seed twice.
        SPUtils.getInstance().put("firstNote", false);
        getNoteBookData();
    }

    /**
     * uri2File names its cache copy after the current millisecond, so a copy made in the same
     * millisecond would overwrite the one before: each cover is moved to a file of its own.
     */
    private String coverPath(Uri uri, int index) {
        // Example: with index 2, a cache copy at path P becomes P_2, and that path is stored as
        // the notebook's cover.
        File file = UriUtils.uri2File(uri);
        File cover = new File(file.getPath() + "_" + index);
        file.renameTo(cover);
        return cover.getPath();
    }

    private void getNoteBookData() {
        // A missing preference reads as true, so a fresh install seeds the defaults.
        boolean isFirstNote = SPUtils.getInstance().getBoolean("firstNote", true);
        if (isFirstNote) {
            addDefNoteBookData();
        } else {
            getNoteBooListData();
        }
    }

    private void getNoteBooListData() {
        List<NoteBean> collectList = NoteClassifyManager.getInstance().getCollectList();
        // On a null or empty list, the other view is shown and the grid is hidden. The adapter
        // keeps whatever items it had before.
        if (!CollectionUtils.isEmpty(collectList)) {
            mDataBinding.d.setVisibility(View.VISIBLE);
            mDataBinding.e.setVisibility(View.GONE);
            addIconAndData(collectList);
        } else {
            mDataBinding.e.setVisibility(View.VISIBLE);
            mDataBinding.d.setVisibility(View.GONE);

        }
    }

    private void addIconAndData(List<NoteBean> noteBeans) {
        // The placeholder goes in first so that it sits at the end once the list is reversed. The
        // notebooks then appear in the opposite of the manager's order.
        List<NoteBean> result = new ArrayList<>();
        result.add(new NoteBean());
        RxUtil.create(new RxUtil.Callback<List<NoteBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<NoteBean>> emitter) {
                for (NoteBean wall : noteBeans) {
                    result.add(wall);
                }
                // Emits the whole list once, for accept below.
                emitter.onNext(result);
            }

            @Override
            public void accept(List<NoteBean> list) {
                if (!CollectionUtils.isEmpty(list)) {
                    Collections.reverse(list);
                    // Points at the last index, which is the placeholder: three notebooks plus the
                    // placeholder give 3.
                    mNoteBookAdapter.selectedPosition = list.size() - 1;
                    mNoteBookAdapter.setList(list);
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public int getPageType() {
        return 4;
    }
}
