// Stand-in for the androidx.databinding runtime, which no registry serves: a binding holds the root view
// of its layout; the classes of flc.ast.databinding extend it and look up their views themselves.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View mRoot;

    /**
     * The library's constructor also takes a binding component and a count of local fields; this
     * one keeps only the root.
     */
    protected ViewDataBinding(View root) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
