package app.tasks;

import android.app.WallpaperManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;
import androidx.room.QueryInterceptorDatabase;

import com.czhj.sdk.common.Database.SQLiteBuider;
import com.sigmob.sdk.base.models.rtb.BidResponse;
import com.sigmob.sdk.nativead.b;

import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function1;

/**
 * One Runnable covering several deferred calls. The kind value picks the call, and target, first
 * and second must have the types cast in that branch. A mismatch throws ClassCastException only
 * when run() executes.
 */
public final class DispatchTask implements Runnable {
    private static final int INSERT_METHOD_NODES = 0;
    private static final int LOG_QUERY = 1;
    private static final int TRACK_QUERY = 2;
    private static final int NOTIFY_PAGE_FINISHED = 3;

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
            case INSERT_METHOD_NODES: {
                SQLiteBuider.Insert insert = (SQLiteBuider.Insert) first;
                com.sigmob.sdk.base.db.a_2.a_3 cursor = (com.sigmob.sdk.base.db.a_2.a_3) second;
                com.sigmob.sdk.base.db.a_2.c((SQLiteDatabase) target, insert, cursor);
                break;
            }
            case LOG_QUERY: {
                String sql = (String) first;
                Object[] args = (Object[]) second;
                QueryInterceptorDatabase.g((QueryInterceptorDatabase) target, sql, args);
                break;
            }
            case TRACK_QUERY: {
                String sql = (String) first;
                ListBuilder builder = (ListBuilder) second;
                QueryInterceptorDatabase.d((QueryInterceptorDatabase) target, sql, builder);
                break;
            }
            case NOTIFY_PAGE_FINISHED: {
                BidResponse rsp = (BidResponse) first;
                Context context = (Context) second;
                b.b((b) target, rsp, context);
                break;
            }
            // Every kind outside 0 to 3 ends up here and sets the wallpaper.
            default: {
                Bitmap bitmap = (Bitmap) first;
                FragmentActivity activity = (FragmentActivity) target;
                Function1 callback = (Function1) second;

                // The callback receives true on success or false on any Exception, so failures are
                // not rethrown.
                try {
                    WallpaperManager.getInstance(activity).setBitmap(bitmap);
                    // If the callback itself throws, the catch runs and the callback is invoked a
                    // second time with false.
                    callback.invoke(true);
                } catch (Exception e) {
                    callback.invoke(false);
                }
                break;
            }
        }
    }
}
