package intl;

import android.content.Context;

/**
 * Stand-in for the JW Player SDK's localisation block (not served here): the texts of the web
 * player's controls come from the app's context.
 */
public final class LocalizationConfig {
    public final Context context;

    public LocalizationConfig(Context context) {
        this.context = context;
    }
}
