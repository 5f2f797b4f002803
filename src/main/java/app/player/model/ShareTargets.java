/*
 * Fills a fixed list of strings: an argument of 1 gives time and adTime, and any other value gives
 * facebook, twitter and email.
 */
package app.player.model;

import java.util.ArrayList;

public final class ShareTargets extends ArrayList {
    public ShareTargets(final int size) {
        switch(size) {
            default: {
                this.add("facebook");
                this.add("twitter");
                this.add("email");
                break;
            }

            case 1: {
                this.add("time");
                this.add("adTime");
            }
        }
    }
}
