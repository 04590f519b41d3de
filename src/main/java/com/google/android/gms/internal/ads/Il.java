/*
 * Holds an object from Vb built at construction and forwards b and f calls to it, passing
 * callbacks that hold this instance. A RemoteException from either call is logged and not
 * rethrown.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

public final class Il implements Bl {
    public final Eq c;
    public final Ek b;
    public final long a;

    public Il(long timeStart, Context context, Ek params, Af binaryInfo, String adUnitName) {
        this.a = timeStart;
        this.b = params;

        Af binaryInfo2 = binaryInfo.b;
        Vb vb = new Vb(binaryInfo2, context, adUnitName);

        this.c = (Eq) ((NC) vb.n).d();
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(p1.T0_2 request) {
        try {
            this.c.k3(request, new Fl(this));
        } catch (RemoteException remoteException) {
            t1.h_2.k("#007 Could not call remote method.", remoteException);
        }
    }

    @Override
    public final void f() {
        try {
            // Registers the Gl callback before the L call.
            this.c.G1(new Gl(this));
            this.c.L(new R1.c_2(null));
        } catch (RemoteException remoteException) {
            t1.h_2.k("#007 Could not call remote method.", remoteException);
        }
    }
}
