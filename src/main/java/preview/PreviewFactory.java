package preview;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.mtesttools.a.h_2;
import com.bytedance.mtesttools.e.f;
import com.bytedance.sdk.a.a.d;
import com.bytedance.sdk.a.a.r;
import com.bytedance.tools.ui.webview.MediationRitDetailActivity;
import com.bytedance.tools.ui.webview.ToolsAdPreviewDetailActivity;
import com.bytedance.tools.ui.webview.b.e;
import com.bytedance.tools.ui.webview.b.l;
import com.bytedance.tools.ui.webview.b.t;

/**
 * Pages 0 and 1 require a ToolsAdPreviewDetailActivity and every other page a
 * MediationRitDetailActivity; a mismatched activity throws ClassCastException.
 */
public final class PreviewFactory implements d.b {
    public final int page;
    public final AppCompatActivity activity;

    @Override
    public final d a() {
        AppCompatActivity current = activity;
        switch (page) {
            case 0: {
                int activityFlag = ToolsAdPreviewDetailActivity.d;
                // The fragment receives the application context, not the activity itself.
                Context context = ((ToolsAdPreviewDetailActivity) current).getApplicationContext();
                l fragment = new l();
                fragment.d = context;
                return fragment;
            }

            case 1: {
                int activityFlag = ToolsAdPreviewDetailActivity.d;
                Context context = ((ToolsAdPreviewDetailActivity) current).getApplicationContext();
                t fragment = new t();
                fragment.d = context;
                return fragment;
            }

            // Any page other than 0 or 1, negatives included, ends up here.
            default: {
                MediationRitDetailActivity ritActivity = (MediationRitDetailActivity) current;
                r source = ritActivity.b;
                // These are static, so every activity instance shares them.
                f detail = MediationRitDetailActivity.j;
                h_2 config = MediationRitDetailActivity.i;
                return new e(ritActivity, source, detail, config, ritActivity);
            }
        }
    }

    public PreviewFactory(AppCompatActivity activity, int page) {
        this.page = page;
        this.activity = activity;
    }
}
