// Stand-in for androidx.browser.customtabs.CustomTabsIntent (androidx.browser is not served):
// the prepared view intent and the start animation bundle that go to startActivity together.
package androidx.browser.customtabs;

import android.content.Intent;
import android.os.Bundle;

public final class CustomTabsIntent {
    public final Intent intent;
    public final Bundle startAnimationBundle;

    public CustomTabsIntent(Intent intent, Bundle startAnimationBundle) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }
}
