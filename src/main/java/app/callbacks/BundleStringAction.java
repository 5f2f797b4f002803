/*
 * Callback taking a Bundle together with a String, returning nothing.
 */
package app.callbacks;

import android.os.Bundle;

public interface BundleStringAction {
    void accept(Bundle bundle, String str);
}
