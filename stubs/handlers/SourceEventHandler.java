package handlers;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import dispatch.EventListener2;
import event.bridge.EventBase;
import webview.PlayerWebView;

/**
 * Stand-in for the JW Player SDK's web event handlers (not served here): registered on the player's
 * web view under its name, it turns each event the page reports (an event-type constant's name and
 * its JSON) into a bridge event through its factory and dispatches it to every dispatcher it holds.
 */
public class SourceEventHandler {
    public final Class eventType;
    public final EventBase factory;
    public final EventListener2[] dispatchers;

    public SourceEventHandler(Handler mainHandler, Handler handler, PlayerWebView webView, String name, Class eventType,
                              EventBase factory, EventListener2[] dispatchers) {
        this.eventType = eventType;
        this.factory = factory;
        this.dispatchers = dispatchers;
        handler.post(() -> webView.addJavascriptInterface(this, name));
    }

    @JavascriptInterface
    public void onEvent(String type, String json) throws Exception {
        Enum event = Enum.valueOf(eventType, type);
        EventBase parsed = factory.parse(event, new org.json.JSONObject(json));
        for (EventListener2 dispatcher : dispatchers) {
            dispatcher.dispatch(event, parsed);
        }
    }
}
