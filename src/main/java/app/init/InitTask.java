package app.init;

import com.czhj.sdk.common.utils.RomUtils;
import com.special.integration.external.ad.ADUtils;

public final class InitTask implements Runnable {
    private static final int INIT_AD_SDK = 0;

    public final int kind;

    public InitTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 0 starts the ad SDK; every other value just reads ROM info.
        switch (kind) {
            case INIT_AD_SDK:
                ADUtils.a();
                break;
            default:
                RomUtils.getRomInfo();
                break;
        }
    }
}
