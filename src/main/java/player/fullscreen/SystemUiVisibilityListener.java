/*
 * Watches system UI visibility and, whenever the fullscreen flag is cleared, posts the delegate's
 * d runnable on c after 4 seconds.
 */
package player.fullscreen;

import android.view.View;

import com.jwplayer.pub.api.fullscreen.delegates.SystemUiDelegate;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener
{
   public final SystemUiDelegate delegate;

   public SystemUiVisibilityListener(SystemUiDelegate delegate)
   {
      this.delegate = delegate;
   }

   @Override
   public final void onSystemUiVisibilityChange(int systemUiVisibility)
   {
      // Any change that leaves SYSTEM_UI_FLAG_FULLSCREEN set does nothing.
      if ((systemUiVisibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0)
      {
         SystemUiDelegate delegate = this.delegate;
         delegate.c.postDelayed(delegate.d, 4000);
      }
   }
}
