/*
 * Stand-in for androidx.databinding:databinding-runtime (not served here): the component type that
 * binders receive; the app binds no adapters through it.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
