/*
 * Client binder proxy for the session interface: each call writes the interface token and
 * arguments into a pooled Parcel, transacts on the binder in field a with a fixed code, then
 * rethrows any remote exception from the reply. Code 3 sends the callback for s, 4 sends it for x,
 * and 28 fetches the playback state.
 */
package android.support.v4.media.session;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy that forwards session calls to a remote media session.
 */
public final class c_2 implements e_2 {
    /**
     * Must be assigned before any call; while it is null, every method throws
     * NullPointerException.
     */
    public IBinder a;

    @Override
    public IBinder asBinder() {
        return a;
    }

    @Override
    public void s(b_2 callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            // A null callback travels as a null binder instead of throwing.
            _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            if (!a.transact(3, _data, _reply, 0)) {
                int ignored = d_2.a;
            }
            // Raises here any exception the remote side wrote into the reply.
            _reply.readException();
        } finally {
            // Both parcels go back to the pool even if transact or readException throws.
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void x(b_2 callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            if (!a.transact(4, _data, _reply, 0)) {
                int ignored = d_2.a;
            }
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public PlaybackStateCompat getPlaybackState() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        PlaybackStateCompat _result;
        try {
            _data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            if (!a.transact(28, _data, _reply, 0)) {
                int ignored = d_2.a;
            }
            _reply.readException();
            // A leading zero int means the remote sent no state, giving null.
            if (0 != _reply.readInt()) {
                _result = PlaybackStateCompat.CREATOR.createFromParcel(_reply);
            } else {
                _result = null;
            }
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }
}
