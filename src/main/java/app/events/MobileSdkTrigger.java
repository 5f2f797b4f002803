/*
 * Reports metrics by formatting a jwplayer.mobileSdk.trigger call with two, three, four or five
 * arguments and passing the script text to the player executor's a method. Each argument is
 * inserted as-is by %s, so it must already be a valid script expression such as a quoted string.
 * The script bridge given at construction is kept only so getCommands can return it.
 */
package app.events;

import com.longtailvideo.jwplayer.core.g_2;

public final class MobileSdkTrigger implements MetricsReporter {

    public final g_2 player;
    /**
     * Holds the bridge passed to the constructor; nothing here calls it, and getCommands returns
     * it unchanged.
     */
    public final PlayerCallbacks commands;

    public MobileSdkTrigger(g_2 player, PlayerScriptBridge bridge) {
        this.player = player;
        this.commands = bridge;
    }

    @Override
    public final void reportStart(String str, String str2, String str3) {
        // Example: arguments "'a'", "'b'" and "1" give jwplayer.mobileSdk.trigger('a', 'b', 1);
        // while unquoted text would be read as script identifiers.
        String str4 = String.format("jwplayer.mobileSdk.trigger(%s, %s, %s);", str, str2, str3);
        g_2 executor = player;
        executor.a(str4);
    }

    @Override
    public final void reportPair(String str, String str2) {
        String str3 = String.format("jwplayer.mobileSdk.trigger(%s, %s);", str, str2);
        g_2 executor = player;
        executor.a(str3);
    }

    @Override
    public final void reportDetailed(String str, String str2, String str3, String str4, String str5) {
        String str6 = String.format("jwplayer.mobileSdk.trigger(%s, %s, %s, %s, %s);", str, str2, str3, str4, str5);
        g_2 executor = player;
        executor.a(str6);
    }

    @Override
    public final void reportQuad(String str, String str2, String str3, String str4) {
        String str5 = String.format("jwplayer.mobileSdk.trigger(%s, %s, %s, %s);", str, str2, str3, str4);
        g_2 executor = player;
        executor.a(str5);
    }

    public final PlayerCallbacks getCommands() {
        return this.commands;
    }
}
