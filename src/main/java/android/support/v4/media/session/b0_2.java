/*
 * Static one-line wrappers for framework methods added in API 28, covering view outline shadow
 * colours, precomputed-text parameters, job scheduling options, static-layout spacing and remote
 * controller info. Each method forwards its arguments unchanged and keeps no state; on an earlier
 * platform level the underlying method is absent, so a call fails there.
 */
package android.support.v4.media.session;

import android.app.job.JobInfo;
import android.media.session.MediaSessionManager;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

/**
 * Wrappers for framework calls available from API 28.
 */
public abstract class b0_2 {
    public static void D(int color, View view) {
        view.setOutlineAmbientShadowColor(color);
    }

    public static PrecomputedText.Params.Builder m(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static void t(int color, View view) {
        view.setOutlineSpotShadowColor(color);
    }

    /**
     * Always passes true; this wrapper cannot clear the flag.
     */
    public static void u(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void v(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void w(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static void x(StaticLayout.Builder builder, boolean useFallbacks) {
        builder.setUseLineSpacingFromFallbacks(useFallbacks);
    }

    public static void y(String packageName, int pid, int uid) {
        new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
