package com.google.firebase.messaging;

import com.longtailvideo.jwplayer.core.g_2;

/**
 * Stand-in for a class the app's shrinker made (not served anywhere) from lambdas the JW Player
 * SDK posts: kind 2 runs a script through the player's script runner; the three-argument form asks
 * the IMA plug-in for ads (posted for the web player's scripts, after a licensed setup), whose body
 * is not written, so it keeps its arguments.
 */
public final class s_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final String script;

    public s_2(int kind, Object target, boolean flag, String script) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.script = script;
    }

    public s_2(Object target, String script, boolean flag) {
        this(0, target, flag, script);
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((g_2) target).runScript(flag, script);
        }
    }
}
