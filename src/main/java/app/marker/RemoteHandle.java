/*
 * Wraps a marker delegate and forwards equals and hashCode to the remote side through binder
 * transactions, so two handles compare by what the remote object reports rather than by reference.
 * Remote failures are rethrown as the unchecked RuntimeRemoteException.
 */
package app.marker;

import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;

import delegate.MarkerDelegate;
import delegate.MarkerDelegateProxy;
import delegate.ParcelCodec;

import remote.RuntimeRemoteException;

public class RemoteHandle {
    /**
     * The delegate that both methods cast to MarkerDelegateProxy to send their transactions.
     */
    public final MarkerDelegate remote;

    public RemoteHandle(MarkerDelegate delegate) {
        this.remote = delegate;
    }

    // Equality is decided by the remote side (transaction 16).
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof RemoteHandle)) {
            return false;
        }
        try {
            MarkerDelegate other = ((RemoteHandle) obj).remote;
            BaseProxy proxy = (MarkerDelegateProxy) this.remote;
            Parcel data = proxy.obtainData();
            // The other handle's delegate is written into the request so the remote side can
            // compare it with this one.
            ParcelCodec.writeInterface(data, other);
            Parcel reply = proxy.transact(data, 16);
            // A nonzero reply int means the two handles are equal.
            boolean same = reply.readInt() != 0;
            reply.recycle();
            return same;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    // The hash code comes from the remote side (transaction 17).
    @Override
    public final int hashCode() {
        try {
            BaseProxy proxy = (MarkerDelegateProxy) this.remote;
            Parcel reply = proxy.transact(proxy.obtainData(), 17);
            int readInt = reply.readInt();
            reply.recycle();
            return readInt;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
