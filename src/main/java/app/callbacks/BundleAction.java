/*
 * Callback that receives a single Bundle and returns nothing.
 */
package app.callbacks;

import android.os.Bundle;

public interface BundleAction {
    void accept(Bundle bundle);
}
