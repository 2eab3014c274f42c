// Stand-in for the androidx.databinding runtime, which no registry serves. A layout's root view carries the
// full name of its binding class as android:tag; bind() makes that class once per view, through its (View)
// constructor, and getBinding() returns it again.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

public class DataBindingUtil {
    private static final Map<View, ViewDataBinding> sBindings = new WeakHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        ViewDataBinding binding = sBindings.get(root);
        if (binding == null) {
            try {
                // The class named in the root's tag is built by reflection; the library instead
                // maps the tag through its generated binding mapper.
                binding = (ViewDataBinding) Class.forName((String) root.getTag()).getConstructor(View.class).newInstance(root);
            } catch (ReflectiveOperationException | ClassCastException | NullPointerException e) {
                throw new IllegalArgumentException("View is not a binding layout root: " + root.getTag(), e);
            }
            sBindings.put(root, binding);
        }
        return (T) binding;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) sBindings.get(view);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        T binding = inflate(activity.getLayoutInflater(), layoutId, null, false);
        activity.setContentView(binding.getRoot());
        return binding;
    }
}
