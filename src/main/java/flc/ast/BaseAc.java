/*
 * Generic activity base typed by its binding DB; both protected hooks accept a ViewGroup container
 * and have empty bodies, so calling them does nothing.
 */
package flc.ast;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * 项目 Activity 基类
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

    // 广告服务的替身：不展示任何内容
    protected void getStartEvent1(ViewGroup container) {
    }

    protected void getStartEvent5(ViewGroup container) {
    }
}
