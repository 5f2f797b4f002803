package com.longtailvideo.jwplayer.cast;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Stand-in for a shortened class of the JW Player SDK's cast module (not served here): whether
 * casting can work on this device, which needs Google Play services.
 */
public final class d_2 {
    public static boolean a(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
