/*
 * Shows the device's images in a three-column grid, lets the user check one, and returns its path
 * to the caller. getPhotoData shows a loading dialog and queries media off the main thread through
 * RxUtil. It then fills PhotoAdapter, or shows the empty text if nothing came back. Item taps move
 * the checked flag between entries and store the path in mChoosePhotoPath. Confirm returns that
 * path under the "path" extra with RESULT_OK, or shows a toast when nothing is chosen.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.utils.a;

import ddab.sbaj.fabss.R;

import flc.ast.BaseAc;
import flc.ast.adapter.PhotoAdapter;
import flc.ast.databinding.ActivitySelectPhotoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class SelectPhotoActivity extends BaseAc<ActivitySelectPhotoBinding> {

    /**
     * Path of the checked photo; it stays null until the first item tap, so confirm before any tap
     * shows the no-selection toast.
     */
    private String mChoosePhotoPath;

    private PhotoAdapter mPhotoAdapter;

    /**
     * Index of the checked item, starting at 0, so the first tap clears the checked flag on item 0
     * before checking the tapped one.
     */
    private int mSelIndex;

    private void getPhotoData() {
        showDialog(getString(R.string.load_ing_text));
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntities) {
                // The list and the empty text are toggled as a pair, so exactly one of them is
                // visible.
                if (!CollectionUtils.isEmpty(selectMediaEntities)) {
                    mDataBinding.tvEmpty.setVisibility(View.GONE);
                    mDataBinding.rvPhoto.setVisibility(View.VISIBLE);
                    mPhotoAdapter.setList(selectMediaEntities);
                } else {
                    mDataBinding.tvEmpty.setVisibility(View.VISIBLE);
                    mDataBinding.rvPhoto.setVisibility(View.GONE);
                }

                // Dismissed with a 500 ms delay on both branches, so the dialog also closes when
                // no photos are found.
                dismissDialog(500L);
            }

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // Runs on the background side of RxUtil.create; the result list is delivered to
                // accept on the other side.
                List<SelectMediaEntity> allMediaEntity = a.a(mContext, 1);
                emitter.onNext(allMediaEntity);
            }
        });
    }

    public static void startForRet(Activity activity, int requestCode) {
        activity.startActivityForResult(IntentUtil.getIntent(activity, SelectPhotoActivity.class), requestCode);
    }

    @Override
    public void initData() {
        getPhotoData();
    }

    @Override
    public void initView() {
        mDataBinding.topTitle.flBack.setOnClickListener(this);
        mDataBinding.topTitle.tvTitle.setText(R.string.local_album_title);
        mDataBinding.rvPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPhotoAdapter = new PhotoAdapter();
        mDataBinding.rvPhoto.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnItemClickListener(this);
        mDataBinding.ivConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.flBack:
                onBackPressed();
                break;
            case R.id.ivConfirm:
                // Confirm without a chosen path returns after the toast and leaves the screen
                // open.
                if (!TextUtils.isEmpty(mChoosePhotoPath)) {
                    Intent intent = new Intent();
                    intent.putExtra("path", mChoosePhotoPath);
                    setResult(RESULT_OK, intent);
                    onBackPressed();
                    break;
                } else {
                    ToastUtils.showShort(R.string.no_select_pic_tips);
                    return;
                }
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The previous item is unchecked before the new one is checked, so at most one entry keeps
        // its flag; for example, taps on 2 then 5 clear 2 and set 5.
        mPhotoAdapter.getItem(mSelIndex).setChecked(false);
        mPhotoAdapter.getItem(position).setChecked(true);
        mSelIndex = position;
        // A whole-list refresh, so both the cleared cell and the newly checked cell redraw.
        mPhotoAdapter.notifyDataSetChanged();
        mChoosePhotoPath = mPhotoAdapter.getItem(position).getPath();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select_photo;
    }
}
