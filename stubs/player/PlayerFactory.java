package player;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import dispatch.EventListener2;
import event.bridge.EventBase;
import eventtypes.EventTypeDescriptor;
import webview.PlayerWebView;

/**
 * Stand-in for a class of the JW Player SDK (not served here), under the name its maker uses: the
 * bridge through which the web player reports one family of events. It is reached by the page
 * script under its name; each event, named as its event type names it, is read by the family's
 * parser and handed, on the main thread, to every dispatcher of the family.
 */
public final class PlayerFactory {
    public final Handler mainHandler;
    public final String name;
    public final Class eventTypes;
    public final EventBase parser;
    public final EventListener2[] dispatchers;

    public PlayerFactory(Handler mainHandler, Handler handler, PlayerWebView webView, String name, Class eventTypes,
                         EventBase parser, EventListener2[] dispatchers) {
        this.mainHandler = mainHandler;
        this.name = name;
        this.eventTypes = eventTypes;
        this.parser = parser;
        this.dispatchers = dispatchers;
        handler.post(() -> webView.addJavascriptInterface(this, name));
    }

    @JavascriptInterface
    public void onEvent(String eventName, String payload) {
        Enum type = typeNamed(eventName);
        if (type == null) {
            return;
        }
        mainHandler.post(() -> {
            try {
                EventBase event = parser.parse(type, payload == null ? new JSONObject() : new JSONObject(payload));
                if (event != null) {
                    for (EventListener2 dispatcher : dispatchers) {
                        dispatcher.dispatch(type, event);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    private Enum typeNamed(String eventName) {
        for (Object constant : eventTypes.getEnumConstants()) {
            if (((EventTypeDescriptor) constant).getEventName().equals(eventName)) {
                return (Enum) constant;
            }
        }
        return null;
    }
}
