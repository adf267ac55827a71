package app.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.IBinder;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$callback$1;
import androidx.room.TransactionExecutor;

import com.sigmob.sdk.mraid.h_2;
import com.sigmob.sdk.videoAd.j;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.WindAdError;

/**
 * Forwards to one of twelve static calls chosen by kind. The types of target and arg depend on
 * kind and are checked only by the casts in run().
 */
public final class MixedTask implements Runnable {
    private static final int CALL_ON_SUCCESS = 0;
    private static final int ON_FONT_RETRIEVED = 1;
    private static final int POST_ON_ANIMATION = 2;
    private static final int APPLY_CACHED_PROFILE_DIFF_FILE = 3;
    private static final int ON_OBSERVED_TABLES_INVALIDATED = 4;
    private static final int EXECUTE = 5;
    private static final int HANDLE_DROPBOX_VIOLATION = 6;
    private static final int LAMBDA_ON_CALL_BACK_RESULT = 7;
    private static final int SET_BINDER = 8;
    private static final int HANDLE = 9;
    private static final int INJECT_JAVASCRIPT_INTERFACE = 10;
    private static final int SET_BITMAP = 11;

    public final Object target;
    public final Object arg;
    public final int kind;

    public MixedTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case CALL_ON_SUCCESS:
                WindSplashAD.n((WindSplashAD) target, (WindAdError) arg);
                break;
            case ON_FONT_RETRIEVED:
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) target, (Typeface) arg);
                break;
            case POST_ON_ANIMATION:
                androidx.lifecycle.DispatchQueue.a((DispatchQueue) target, (Runnable) arg);
                break;
            case APPLY_CACHED_PROFILE_DIFF_FILE:
                androidx.profileinstaller.ProfileInstallerInitializer.a((ProfileInstallerInitializer) target, (Context) arg);
                break;
            case ON_OBSERVED_TABLES_INVALIDATED:
                // Here arg must be a String[], not a single String.
                MultiInstanceInvalidationClient$callback$1.a((MultiInstanceInvalidationClient) target, (String[]) arg);
                break;
            case EXECUTE:
                // Receiver and argument swap roles in this branch: target holds the Runnable and
                // arg holds the executor.
                androidx.room.TransactionExecutor.a((Runnable) target, (TransactionExecutor) arg);
                break;
            case HANDLE_DROPBOX_VIOLATION:
                FragmentStrictMode.a((FragmentStrictMode.Policy) target, (Violation) arg);
                break;
            case LAMBDA_ON_CALL_BACK_RESULT:
                // In this branch and the HANDLE branch, target holds a String, not the object
                // receiving the call.
                FragmentStrictMode.b((String) target, (Violation) arg);
                break;
            case SET_BINDER:
                com.hihonor.ads.identifier.b.a((com.hihonor.ads.identifier.b) target, (IBinder) arg);
                break;
            case HANDLE:
                com.sigmob.sdk.mraid.a_2.b((String) target, (com.sigmob.sdk.mraid.c) arg);
                break;
            case INJECT_JAVASCRIPT_INTERFACE:
                h_2.j((h_2) target, (Context) arg);
                break;
            case SET_BITMAP:
                j.b0((j) target, (Bitmap) arg);
                break;
            // Any kind outside 0 to 11 falls through to this call.
            default:
                com.sigmob.sdk.videoplayer.j.t((com.sigmob.sdk.videoplayer.j) target, (MediaPlayer) arg);
                break;
        }
    }
}
