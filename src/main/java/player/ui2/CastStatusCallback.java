/*
 * Moves the presenter's castState to CONNECTED once the current remote client reports its player
 * state as playing; any other state leaves castState untouched.
 */
package player.ui2;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class CastStatusCallback extends RemoteMediaClient.Callback {
   public final CastPresenter presenter;

   public CastStatusCallback(CastPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void onStatusUpdated() {
      super.onStatusUpdated();
      RemoteMediaClient client = this.presenter.remoteClient;
      // remoteClient is read afresh on each update, and a null client or missing status is
      // skipped.
      if (client != null) {
         MediaStatus status = client.getMediaStatus();
         // 2 is the remote player's "playing" state
         if (status != null && status.getPlayerState() == 2) {
            this.presenter.castState.setValue(com.jwplayer.ui.b.a_2.CONNECTED);
         }
      }

   }
}
