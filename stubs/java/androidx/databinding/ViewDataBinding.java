/*
 * Stand-in for androidx.databinding:databinding-runtime (not served here): the part the app calls.
 * A binding holds the root view of a layout and the views its subclass looks up.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View mRoot;
    protected final DataBindingComponent mBindingComponent;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        // localFieldCount is ignored here; the library sizes its field observers by it.
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
