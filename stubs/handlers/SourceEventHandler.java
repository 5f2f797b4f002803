package handlers;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import captions.CaptionTrackInfo;

import org.json.JSONException;
import org.json.JSONObject;

import dispatch.EventListener2;
import event.bridge.EventBase;
import eventtypes.EventTypeDescriptor;
import webview.PlayerWebView;

/**
 * Stand-in for the JW Player SDK's web event handlers (not served here): the bridge through which
 * the web player reports one family of events. It is reached by the page script under its name;
 * each event, named as its event type names it, is read by the family's parser and handed, on the
 * main thread, to every dispatcher of the family. Once the player is built, its events carry it.
 */
public class SourceEventHandler implements handlers.Handler, CaptionTrackInfo.PlayerListener {
    public final Handler mainHandler;
    public final Class eventType;
    public final EventBase factory;
    public final EventListener2[] dispatchers;

    public SourceEventHandler(Handler mainHandler, Handler handler, PlayerWebView webView, String name, Class eventType,
                              EventBase factory, EventListener2[] dispatchers) {
        this.mainHandler = mainHandler;
        this.eventType = eventType;
        this.factory = factory;
        this.dispatchers = dispatchers;
        handler.post(() -> webView.addJavascriptInterface(this, name));
    }

    @Override
    public void setPlayer(CaptionTrackInfo player) {
        factory.context = player;
    }

    @JavascriptInterface
    public void onEvent(String eventName, String payload) {
        Enum type = typeNamed(eventName);
        if (type == null) {
            return;
        }
        mainHandler.post(() -> {
            try {
                EventBase event = factory.parse(type, payload == null ? new JSONObject() : new JSONObject(payload));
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
        for (Object constant : eventType.getEnumConstants()) {
            if (((EventTypeDescriptor) constant).getEventName().equals(eventName)) {
                return (Enum) constant;
            }
        }
        return null;
    }
}
