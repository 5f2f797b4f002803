package webplayer;

import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

import handlers.SourceEventHandler;
import player.bridge.PlayerSetupBridge;

/**
 * Stand-in for the JW Player SDK's web player core (the scripts of its page, not served here),
 * which the player's web view runs. It plays no media, and as a licence check that can't be had
 * it always refuses: it reads no key, on the start-up script it reports an invalid licence to the
 * page's InitializationHandler, and it answers the setup with a setup error. Other scripts change
 * nothing.
 */
public final class WebPlayerCore {
    /**
     * The page's JavaScript interfaces, by name.
     */
    private final Function<String, Object> page;

    public WebPlayerCore(Function<String, Object> page) {
        this.page = page;
    }

    /**
     * Runs a script that the app evaluates on the page.
     */
    public void run(String script) throws JSONException {
        if (script.contains("InitializationHandler.storeKeyInformation(")) {
            ((PlayerSetupBridge) page.apply("InitializationHandler")).storeKeyInformation("invalid", "", -1L);
        } else if (script.startsWith("playerInstance.setup(")) {
            ((SourceEventHandler) page.apply("GeneralEventHandler"))
                    .onEvent("setupError", new JSONObject().put("message", "Invalid license key").toString());
        }
    }
}
