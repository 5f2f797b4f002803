/*
 * Extends a0_2 to describe the controller currently sending commands, turning the framework's
 * current controller info into an androidx.media.e_2 that holds package name, pid and uid.
 */
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaSessionManager;
import android.text.TextUtils;

public class c0_2 extends a0_2 {
    public c0_2(Context context) {
        super(context);
    }

    @Override
    public final void b(androidx.media.e_2 info) {
    }

    // Describes the controller that is currently sending commands to the session.
    @Override
    public final androidx.media.e_2 c() {
        MediaSessionManager.RemoteUserInfo controllerInfo = a.getCurrentControllerInfo();
        androidx.media.e_2 userInfo = new androidx.media.e_2();
        String packageName = controllerInfo.getPackageName();
        // A null package name throws NullPointerException and an empty one throws
        // IllegalArgumentException, so any returned value has field a set with a non-empty
        // package.
        if (packageName == null) {
            throw new NullPointerException("package shouldn't be null");
        } else if (!TextUtils.isEmpty(packageName)) {
            userInfo.a = new androidx.media.g_2(controllerInfo.getPackageName(), controllerInfo.getPid(), controllerInfo.getUid());
            return userInfo;
        } else {
            throw new IllegalArgumentException("packageName should be nonempty");
        }
    }
}
