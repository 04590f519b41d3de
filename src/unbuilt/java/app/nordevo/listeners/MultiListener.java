/*
 * Reports a failed module install request. The module name, an install monitor and a status holder
 * are read from the listener's fields, then the failure is logged. A failed session state carrying
 * an error code is pushed into the status holder. Once that state is published, the holder's
 * counter c decides whether the call ends with an exception.
 */
package app.nordevo.listeners;

import callbacks.TideStationsListener;
import collections.EmptyItems;
import dynamic.InstallMonitor;
import helpers.AppHelpers;
import json.JsonMapper;
import android.util.Log;
import android.view.MenuItem;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.A_2;
import com.alvitia.nordevo.MainActivity;
import com.alvitia.nordevo.R;
import com.alvitia.nordevo.model.Location;
import java.util.ArrayList;
import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;
import lists.Lists;
import navigation.NavigationController;
import navview.ItemSelectedListener;
import responses.ResponseListener;
import stations.StationSearch;
import support.InstallException;
import support.InstallSessionState;
import tasks.FailureListener;

public final class MultiListener implements ItemSelectedListener, ResponseListener, FailureListener {

    @Override
    public void onFailure(Exception e) {
        // All three fields are cast and null-checked before anything is logged, so a null in any
        // of them fails before the status holder sees a state.
        String module = (String) owner;
        Intrinsics.checkNotNullParameter(module, "$module");

        InstallMonitor installMonitor = (InstallMonitor) payload;
        Intrinsics.checkNotNullParameter(installMonitor, "$installMonitor");

        A_2 status = (A_2) consumer;
        Intrinsics.checkNotNullParameter(status, "$status");

        Log.i("DynamicInstallManager", "Error requesting install of " + module + ": " + e.getMessage());
        // Errors that are not InstallException report -100 as their code.
        int errorCode = e instanceof InstallException ? ((InstallException) e).status.code : -100;
        // create receives 0, 6, the error code, two zero longs, a one-element list holding the
        // module, and an empty collection.
        status.f(InstallSessionState.create(0, 6, errorCode, 0L, 0L, Lists.listOf(module), EmptyItems.INSTANCE));
        // This check runs after the state is published, so observers have already received it when
        // the exception is thrown.
        if (status.c > 0) {
            throw new IllegalStateException("This DynamicInstallMonitor will not emit any more status updates. You should remove all Observers after null has been emitted.");
        }
    }
}
