package com.measurement.sdk.internal.core.session.model;

/**
 * Stand-in for the JW Player SDK's media session tracker (not served here): only a type that the
 * player keeps and hands on.
 */
public class MediaSessionTracker {
}
