package player.bridge;

import android.webkit.JavascriptInterface;

import java.util.HashMap;

import app.player.PlayerEvents;

/**
 * JavaScript bridge that forwards a button click to the handler registered for the button id.
 */
public final class ButtonClickBridge
{
	public HashMap<String, PlayerEvents.ButtonHandler> handlers;

	/**
	 * Called from page JavaScript; an id with no registered handler is ignored.
	 */
	@JavascriptInterface
   public final void onButtonClick(String buttonId)
   {
		PlayerEvents.ButtonHandler handler = handlers.get(buttonId);
		if (handler != null)
			handler.onClick();
	}
}
