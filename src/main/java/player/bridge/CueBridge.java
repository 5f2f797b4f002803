package player.bridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import java.util.HashSet;

import ads2.ActionRunnable;

/**
 * JavaScript bridge through which cues are requested; requests are handled on the handler's thread.
 */
public final class CueBridge
{
	public HashSet cueKeys = new HashSet();
	public Handler handler;

	/**
	 * Called on the WebView's JavaScript bridge thread; posting moves the work onto the handler's
	 * thread.
	 */
	@JavascriptInterface
   public final void getCues(String key)
   {
      handler.post(new ActionRunnable(10, this, key));
	}
}
