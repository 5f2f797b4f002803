package parsing;

import event.bridge.EventBase;

/**
 * Stand-in for the JW Player SDK's quality event factory (not served here): EventBase's parse,
 * which gives no event, is all its one caller hands on.
 */
public final class QualityEventFactory extends EventBase {
}
