package android.support.v4.media.session;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Client side of the remote media session binder interface.
 */
public interface e_2 extends IInterface {

    /**
     * s and x accept a null callback. The proxy then sends a null binder.
     */
    void s(b_2 callback) throws RemoteException;

    void x(b_2 callback) throws RemoteException;

    PlaybackStateCompat getPlaybackState() throws RemoteException;
}
