/*
 * Callback contract for ads: createListener returns an EmptyAdMarker for a string plus request
 * options, onAdEvent and onAdError carry events and error text, and nested types describe a result
 * callback and a marker.
 */
package ads.callbacks;

import android.os.Bundle;

import com.google.android.gms.common.annotation.KeepForSdk;

import requests.AdRequestOptions;

public interface AdCallbacks {

    EmptyAdMarker createListener(String s, AdRequestOptions options);

    @KeepForSdk
    interface ResultCallback {
        void onResult(int resultCode, Bundle bundle);
    }

    @KeepForSdk
    interface AdMarker {
    }

    void onAdEvent(String eventType, String eventName, Bundle args);

    void onAdError(String str);
}
