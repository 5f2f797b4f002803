package androidx.browser.customtabs;

import android.content.Intent;
import android.os.Bundle;

/**
 * The connect activities build their Custom Tabs intent by hand and wrap it as androidx.browser's
 * Builder does; the wrapping constructor is package-private, so it is reached from here.
 */
public final class CustomTabsIntents {
    private CustomTabsIntents() {}

    public static CustomTabsIntent of(Intent intent, Bundle startAnimationBundle) {
        return new CustomTabsIntent(intent, startAnimationBundle);
    }
}
