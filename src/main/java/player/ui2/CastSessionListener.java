/*
 * Relays cast session lifecycle callbacks into the owning CastPresenter. Starting and resuming set
 * deviceName, set castState to CONNECTING, mark the controls hovered and refresh them. Started and
 * resumed set deviceName, store the session's remote client and register the status callback,
 * which later moves castState to CONNECTED. Ending, a failed start and a failed resume set
 * castState to DISCONNECTED or ERROR and share onSessionClosed for teardown. Suspension and the
 * ending notice do nothing.
 */
package player.ui2;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class CastSessionListener implements SessionManagerListener {
   public final CastPresenter presenter;

   public CastSessionListener(CastPresenter presenter) {
      this.presenter = presenter;
   }

   /**
    * Common teardown: clears deviceName, unhovers the controls and unregisters the status callback
    * from the closing session's client. remoteClient is overwritten with that client rather than
    * cleared.
    */
   public final void onSessionClosed(CastSession session) {
      this.presenter.deviceName.setValue((Object)null);
      this.presenter.castModel.setControlsHovered(false);
      this.presenter.remoteClient = session.getRemoteMediaClient();
      RemoteMediaClient client = this.presenter.remoteClient;
      if (client != null) {
         client.unregisterCallback(this.presenter.statusCallback);
      }

   }

   @Override
   public final void onSessionEnded(Session session, int error) {
      CastSession castSession = (CastSession)session;
      // castState is written before teardown, so its observers are notified before deviceName is
      // cleared.
      this.presenter.castState.setValue(com.jwplayer.ui.b.a_2.DISCONNECTED);
      this.onSessionClosed(castSession);
   }

   @Override
   public final void onSessionEnding(Session session) {
   }

   @Override
   public final void onSessionResumeFailed(Session session, int error) {
      CastSession castSession = (CastSession)session;
      // A failed resume reports ERROR, not DISCONNECTED.
      this.presenter.castState.setValue(com.jwplayer.ui.b.a_2.ERROR);
      this.onSessionClosed(castSession);
   }

   @Override
   public final void onSessionResumed(Session session, boolean wasSuspended) {
      CastSession castSession = (CastSession)session;
      CastDevice device = castSession.getCastDevice();
      String name = null;
      // A session without a device gives a null name.
      if (device != null) {
         name = device.getFriendlyName();
      }

      this.presenter.deviceName.setValue(name);
      this.presenter.remoteClient = castSession.getRemoteMediaClient();
      RemoteMediaClient client = this.presenter.remoteClient;
      // The status callback is registered only when the session has a client. castState changes to
      // CONNECTED only through that callback, never here.
      if (client != null) {
         client.registerCallback(this.presenter.statusCallback);
      }

   }

   @Override
   public final void onSessionResuming(Session session, String sessionId) {
      CastDevice device = ((CastSession)session).getCastDevice();
      String name;
      if (device != null) {
         name = device.getFriendlyName();
      } else {
         name = null;
      }

      this.presenter.deviceName.setValue(name);
      // Starting and resuming share this path: CONNECTING state, hovered controls, then a controls
      // refresh through the presenter's refresher.
      this.presenter.castState.setValue(com.jwplayer.ui.b.a_2.CONNECTING);
      this.presenter.castModel.setControlsHovered(true);
      this.presenter.refresher.refresh2();
   }

   @Override
   public final void onSessionStartFailed(Session session, int error) {
      CastSession castSession = (CastSession)session;
      this.presenter.castState.setValue(com.jwplayer.ui.b.a_2.ERROR);
      this.onSessionClosed(castSession);
   }

   @Override
   public final void onSessionStarted(Session session, String sessionId) {
      CastSession castSession = (CastSession)session;
      CastDevice device = castSession.getCastDevice();
      String name = null;
      if (device != null) {
         name = device.getFriendlyName();
      }

      this.presenter.deviceName.setValue(name);
      this.presenter.remoteClient = castSession.getRemoteMediaClient();
      RemoteMediaClient client = this.presenter.remoteClient;
      // Same registration as on resume; a session without a client gets no status updates.
      if (client != null) {
         client.registerCallback(this.presenter.statusCallback);
      }

   }

   @Override
   public final void onSessionStarting(Session session) {
      CastDevice device = ((CastSession)session).getCastDevice();
      String name;
      if (device != null) {
         name = device.getFriendlyName();
      } else {
         name = null;
      }

      this.presenter.deviceName.setValue(name);
      this.presenter.castState.setValue(com.jwplayer.ui.b.a_2.CONNECTING);
      this.presenter.castModel.setControlsHovered(true);
      this.presenter.refresher.refresh2();
   }

   @Override
   public final void onSessionSuspended(Session session, int reason) {
   }
}
