package app.splash;

import com.sigmob.windad.Splash.WindSplashAD;

/**
 * Only kinds 0 and 1 are named. Every other value, and a null message, is still forwarded to the
 * default call.
 */
public final class SplashCallTask implements Runnable {
    private static final int CALL_ON_SUCCESS = 0;
    private static final int CALL_ON_STARTED = 1;

    public final WindSplashAD splashAd;
    public final String message;
    public final int kind;

    public SplashCallTask(WindSplashAD splashAd, String message, int kind) {
        this.kind = kind;
        this.splashAd = splashAd;
        this.message = message;
    }

    @Override
    public void run() {
        switch (kind) {
            case CALL_ON_SUCCESS:
                WindSplashAD.m(splashAd, message);
                break;
            case CALL_ON_STARTED:
                WindSplashAD.k(splashAd, message);
                break;
            default:
                WindSplashAD.j(splashAd, message);
                break;
        }
    }
}
