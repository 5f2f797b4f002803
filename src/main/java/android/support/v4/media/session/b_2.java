/*
 * Declares the binder callback through which a remote session pushes extras, metadata, playback
 * state, queue, title, a bare event and volume info to a listener.
 */
package android.support.v4.media.session;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;

import java.util.ArrayList;

/**
 * Binder callback interface receiving session state updates.
 */
public interface b_2 extends IInterface {
    void v(Bundle extra) throws RemoteException;

    void n(MediaMetadataCompat metadata) throws RemoteException;

    void E(PlaybackStateCompat state) throws RemoteException;

    /**
     * Only w and z omit RemoteException.
     */
    void w(ArrayList queue);

    void z(CharSequence title);

    void m() throws RemoteException;

    void r(ParcelableVolumeInfo info) throws RemoteException;
}
