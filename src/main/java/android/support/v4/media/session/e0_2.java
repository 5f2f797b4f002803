/*
 * Inherits everything from c0_2 except d, which obtains its framework session from d0_2.d.
 */
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaSession;

public final class e0_2 extends c0_2 {

    public e0_2(Context context) {
        super(context);
    }

    @Override
    public final MediaSession d(Context context) {
        return d0_2.d(context);
    }
}
