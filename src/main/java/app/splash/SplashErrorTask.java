package app.splash;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.WindAdError;

/**
 * Constructor order differs from the other tasks: kind comes last. Only 0 and 1 are named; any
 * other value runs the default call.
 */
public final class SplashErrorTask implements Runnable {
    private static final int CALL_ON_FAILED = 0;
    private static final int CALL_ON_CLICKED = 1;

    public final WindSplashAD splashAd;
    public final WindAdError error;
    public final String message;
    public final int kind;

    public SplashErrorTask(WindSplashAD splashAd, WindAdError error, String message, int kind) {
        this.kind = kind;
        this.splashAd = splashAd;
        this.error = error;
        this.message = message;
    }

    @Override
    public void run() {
        switch (kind) {
            case CALL_ON_FAILED:
                WindSplashAD.l(splashAd, error, message);
                break;
            case CALL_ON_CLICKED:
                WindSplashAD.i(splashAd, error, message);
                break;
            default:
                WindSplashAD.o(splashAd, error, message);
                break;
        }
    }
}
