/*
 * Loads two lists through StkResApi when the page starts: the child tags of one tag, shown in a
 * four-column category grid, and the resources of another tag, shown as a vertical daily list.
 * Tapping a daily item opens its URL in a web view. Tapping a category, or either of the two
 * buttons, opens BookListActivity with a title and a tag hashid. Taps on list items are ignored
 * while FastClickUtil reports a rapid repeat.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.CollectionUtils;

import ddab.sbaj.fabss.R;

import flc.ast.activity.BookListActivity;
import flc.ast.adapter.BookClassifyAdapter;
import flc.ast.adapter.BookDayAdapter;
import flc.ast.databinding.FragmentRecommendBinding;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.a;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;

public class RecommendFragment extends BaseNoModelFragment<FragmentRecommendBinding> {
    private BookClassifyAdapter mBookClassifyAdapter;
    private BookDayAdapter mBookDayAdapter;

    private void getClassifyData() {
        // The callback casts the result to a raw List before checking success; the list is only
        // used when the request succeeded.
        StkResApi.getChildTagList(this, "http://api.reader.example/api/tag/getChildTagList/FR7NmDhx8j8", StkResApi.createParamMap(1, 20), new a() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                List list = (List) obj;
                if (success) {
                    // An empty successful result clears the category data instead of keeping the
                    // previous list.
                    if (!CollectionUtils.isEmpty(list)) {
                        mBookClassifyAdapter.setList(list);
                    } else {
                        mBookClassifyAdapter.getData().clear();
                    }
                } else {
                    // On failure the message from the API is shown as a toast, and the list stays
                    // as it was.
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    private void getDayData() {
        StkResApi.getTagResourceList(this, "http://api.reader.example/api/tag/getTagResourceList/5SXHkml7QoF", StkResApi.createParamMap(1, 20), new a() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                List list = (List) obj;
                if (success) {
                    // An empty successful result leaves the current daily list as it is, unlike
                    // the category request.
                    if (!CollectionUtils.isEmpty(list)) {
                        mBookDayAdapter.setList(list);
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.flAd);
        mDataBinding.rvClassify.setLayoutManager(new GridLayoutManager(mContext, 4));
        mBookClassifyAdapter = new BookClassifyAdapter();
        mDataBinding.rvClassify.setAdapter(mBookClassifyAdapter);
        mBookClassifyAdapter.setOnItemClickListener(this);

        mDataBinding.rvDay.setLayoutManager(new LinearLayoutManager(mContext));
        mBookDayAdapter = new BookDayAdapter();
        mDataBinding.rvDay.setAdapter(mBookDayAdapter);
        mBookDayAdapter.setOnItemClickListener(this);

        mDataBinding.ivRecommend.setOnClickListener(this);
        mDataBinding.tvMore.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // substring(53, 64) cuts the tag hashid off the end of the resource list URL
        switch (v.getId()) {
            case R.id.tvMore:
                // This yields the same tag whose resources fill the daily list, so the more view
                // opens the full list of that tag.
                String daySubString = "http://api.reader.example/api/tag/getTagResourceList/5SXHkml7QoF".substring(53, 64);
                BookListActivity.start(mContext, getString(R.string.book_recommend_title), daySubString);
                break;
            case R.id.ivRecommend:
                // This cuts the hashid of a different tag, so the recommend image opens its own
                // list under the same title.
                String loveSubString = "http://api.reader.example/api/tag/getTagResourceList/s0sLbShRlnr".substring(53, 64);
                BookListActivity.start(mContext, getString(R.string.book_recommend_title), loveSubString);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Returns early on a rapid repeat tap, so one burst of taps opens a single screen.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (adapter instanceof BookDayAdapter) {
            // The item is read from the field adapter, which is the same instance passed in as
            // adapter.
            BaseWebviewActivity.open(mContext, mBookDayAdapter.getItem(position).getUrl(), mBookDayAdapter.getItem(position).getName());
        } else if (adapter instanceof BookClassifyAdapter) {
            // A category opens the book list titled with the tag's name and filtered by its
            // hashid.
            BookListActivity.start(mContext, mBookClassifyAdapter.getItem(position).getName(),
                    mBookClassifyAdapter.getItem(position).getHashid());
        }
    }

    @Override
    public void initData() {
        // The two requests are independent; neither waits for the other, and each fills only its
        // own adapter.
        getClassifyData();
        getDayData();
    }

    @Override
    public int getPageType() {
        return 2;
    }
}
