/*
 * Stand-in for androidx.databinding:databinding-runtime (not served here): inflates or takes a
 * layout's root view and binds it through the app's DataBinderMapperImpl, which finds the binding
 * from the layout id and the root's "layout/name_0" tag.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Binds only the last child; the library binds every view the inflation added.
        if (attachToParent) view = parent.getChildAt(parent.getChildCount() - 1);
        return (T) sMapper.getDataBinder(null, view, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return (T) sMapper.getDataBinder(null, content.getChildAt(0), layoutId);
    }

    /** Binds a view inflated from a mapped layout; null when its tag names none. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        Object tag = root.getTag();
        // Unmapped tags give null here, unlike the library, which throws IllegalArgumentException.
        if (!(tag instanceof String)) return null;
        int layoutId = sMapper.getLayoutId((String) tag);
        return layoutId == 0 ? null : (T) sMapper.getDataBinder(null, root, layoutId);
    }
}
