/*
 * Hosts four tabs that share one fragment container. Each tab click builds a fresh fragment and
 * passes it to switchTab. switchTab ignores an already selected tab, marks only the clicked tab
 * selected and swaps the container's content.
 */
package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;

import ddab.sbaj.fabss.R;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.NoteFragment;
import flc.ast.fragment.PunchFragment;
import flc.ast.fragment.RecommendFragment;

/**
 * 首页：书架、推荐、打卡、记事本四个标签
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvBookshelf.setOnClickListener(this);
        mDataBinding.tvRecommend.setOnClickListener(this);
        mDataBinding.tvPunch.setOnClickListener(this);
        mDataBinding.tvNote.setOnClickListener(this);
        switchTab(mDataBinding.tvBookshelf, new HomeFragment());
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        // The new fragment is built before switchTab checks the selection, so tapping the current
        // tab creates an instance that is then dropped.
        switch (view.getId()) {
            case R.id.tvBookshelf:
                switchTab(view, new HomeFragment());
                break;
            case R.id.tvRecommend:
                switchTab(view, new RecommendFragment());
                break;
            case R.id.tvPunch:
                switchTab(view, new PunchFragment());
                break;
            case R.id.tvNote:
                switchTab(view, new NoteFragment());
                break;
        }
    }

    /**
     * 每次切换都换上新的页面实例，页面会重新加载数据
     */
    private void switchTab(View tab, Fragment fragment) {
        // Re-tapping the current tab stops here, so its page is neither replaced nor reloaded.
        if (tab.isSelected()) {
            return;
        }
        // Each flag comes from an identity comparison, so exactly one of the four is selected
        // whenever tab is one of them.
        mDataBinding.tvBookshelf.setSelected(tab == mDataBinding.tvBookshelf);
        mDataBinding.tvRecommend.setSelected(tab == mDataBinding.tvRecommend);
        mDataBinding.tvPunch.setSelected(tab == mDataBinding.tvPunch);
        mDataBinding.tvNote.setSelected(tab == mDataBinding.tvNote);
        // replace removes whatever sits in flContainer and adds the new fragment; commit schedules
        // this rather than running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, fragment).commit();
    }
}
