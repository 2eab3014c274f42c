/*
 * Shows a list of items fetched from a remote tag endpoint under a title given by the caller.
 * start packs the title and the id into the intent as "title" and "path", and initView reads them
 * back and sets up the adapter. initData then calls getBookListData, which fills the adapter once
 * the request returns. Tapping a row opens that row's URL and name in BaseWebviewActivity.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.CollectionUtils;

import ddab.sbaj.fabss.R;

import flc.ast.BaseAc;
import flc.ast.adapter.BookDayAdapter;
import flc.ast.databinding.ActivityBookListBinding;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class BookListActivity extends BaseAc<ActivityBookListBinding> {

    //书籍列表的key
    private String mHashId;
    //书籍列表
    private BookDayAdapter mBookDayAdapter;
    //标题
    private String mClassifyTitle;

    @Override
    public int onCreate() {
        return R.layout.activity_book_list;
    }

    @Override
    public void initView() {
        // These keys must match the ones written in start; mHashId becomes the last segment of the
        // request URL in getBookListData.
        mClassifyTitle = getIntent().getStringExtra("title");
        mHashId = getIntent().getStringExtra("path");

        mDataBinding.topTitle.flBack.setOnClickListener(this);
        mDataBinding.topTitle.tvTitle.setText(mClassifyTitle);

        mDataBinding.rvBookList.setLayoutManager(new LinearLayoutManager(mContext));
        mBookDayAdapter = new BookDayAdapter();
        mDataBinding.rvBookList.setAdapter(mBookDayAdapter);

        // The activity itself is registered as the item listener, and onItemClickCallback below
        // handles the tap.
        mBookDayAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getBookListData();
    }

    //书籍列表列表
    private void getBookListData() {
        // The request path is the fixed endpoint with mHashId appended, so each id fetches its own
        // list.
        StkResApi.getTagResourceList(this, "http://api.example/api/tag/getTagResourceList/" + mHashId, StkResApi.createParamMap(1, 20), new stark.common.base.a() {
            @Override
            public void onResult(boolean responseIsSuccess, String msg, @Nullable Object data) {
                List list = (List) data;
                // On failure the server message is toasted and the adapter is left as it was.
                if (!responseIsSuccess) {
                    ToastUtils.showShort(msg);
                    return;
                }
                // A null or empty result also leaves any rows already shown in place instead of
                // clearing them.
                if (!CollectionUtils.isEmpty(list)) {
                    mBookDayAdapter.setList(list);
                }
            }
        });
    }

    /**
     * Static entry point; the extra keys written here are the ones initView reads.
     */
    public static void start(Context context, String title, String hashId) {
        Intent intent = IntentUtil.getIntent(context, BookListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("path", hashId);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Taps that follow too soon after the previous one are ignored.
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

    //云端列表点击
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The URL and the page title both come from the row at the tapped position.
        BaseWebviewActivity.open(mContext, mBookDayAdapter.getItem(position).getUrl(), mBookDayAdapter.getItem(position).getName());
    }
}
