/*
 * Holds the set of listeners that HlsCueScheduler notifies of cue changes.
 */
package metadata2;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet2 {
    public CopyOnWriteArraySet listeners;
}
