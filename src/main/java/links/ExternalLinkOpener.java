package links;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a link that the player's web view must not load itself in the app that handles it (the
 * browser). The int is the kind its caller names it by (LocalAssetWebViewClient passes 5).
 */
public final class ExternalLinkOpener {
    private final Context context;

    public ExternalLinkOpener(Context context, int kind) {
        this.context = context;
    }

    public void open(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app on the device opens this link (a TV often has no browser): it stays unopened.
        }
    }
}
