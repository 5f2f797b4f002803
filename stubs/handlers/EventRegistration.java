package handlers;

import android.os.Handler;

import dispatch.EventListener2;
import event.bridge.EventBase;
import webview.PlayerWebView;

/**
 * Stand-in for the JW Player SDK's web event handler of a plug-in (related, sharing, pip; not
 * served here); see SourceEventHandler. plugin names the plug-in.
 */
public final class EventRegistration extends SourceEventHandler implements ActionHandler {
    public final String plugin;

    public EventRegistration(Handler mainHandler, Handler handler, PlayerWebView webView, String name,
            Class eventType, EventBase factory, EventListener2[] dispatchers, String plugin) {
        super(mainHandler, handler, webView, name, eventType, factory, dispatchers);
        this.plugin = plugin;
    }
}
