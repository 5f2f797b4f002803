package handlers;

import android.os.Handler;

import dispatch.EventListener2;
import event.bridge.EventBase;
import webview.PlayerWebView;

/**
 * Stand-in for one of the JW Player SDK's web event handlers (not served here); see
 * SourceEventHandler.
 */
public final class MetadataRegistration extends SourceEventHandler implements SecondaryHandler {
    public MetadataRegistration(Handler mainHandler, Handler handler, PlayerWebView webView, String name, Class eventType,
            EventBase factory, EventListener2[] dispatchers) {
        super(mainHandler, handler, webView, name, eventType, factory, dispatchers);
    }
}
