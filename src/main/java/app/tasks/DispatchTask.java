package app.tasks;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;

/**
 * A deferred call: every kind sets the wallpaper. target, first and second must have the types
 * cast below. A mismatch throws ClassCastException only when run() executes.
 */
public final class DispatchTask implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public DispatchTask(int kind, Object target, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            // Every kind ends up here and sets the wallpaper.
            default: {
                Bitmap bitmap = (Bitmap) first;
                FragmentActivity activity = (FragmentActivity) target;
                Function1 callback = (Function1) second;

                // The callback receives true on success or false on any Exception, so failures are
                // not rethrown; it is called once, and what it throws is not taken for a failure.
                try {
                    WallpaperManager.getInstance(activity).setBitmap(bitmap);
                } catch (Exception e) {
                    callback.invoke(false);
                    break;
                }
                callback.invoke(true);
                break;
            }
        }
    }
}
