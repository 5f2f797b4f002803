// Stand-in for the Brightcove player SDK (not served), under the name and shortened member
// DispatchRunnable uses. Nothing in the app posts this task; what the library ran here is not known, so it does nothing.
package com.brightcove.player.event;

public class BackgroundEventListener {
    public static void a(BackgroundEventListener target) {
    }
}
