/*
 * Holds shared setup for the tests: it clears static state left by earlier tests, runs the tide
 * server on a free port, saves stations where the app reads them, and launches MainActivity.
 * WithServer ties the clearing and the server to each test, and idleUntil pumps the main looper
 * until an asynchronous result arrives or ten seconds pass.
 */
package com.alvitia.nordevo;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import com.alvitia.nordevo.model.TideStation;
import com.alvitia.nordevo.model.roomdb.StationDatabase;
import com.alvitia.nordevo.services.AppData;
import com.sun.net.httpserver.HttpServer;

import androidx.fragment.app.Fragment;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stations.StationSearch;
import tideserver.TideServer;

/** What the tests share: the stand-in tide server, saved stations, the app's start and a settling main looper. */
final class Fixtures {
    /**
     * Robolectric starts a new Application for every test, but static state lives on: the view model factory keeps the
     * first Application it met, the database and the search cache theirs. Each test starts without them.
     */
    static void reset() throws ReflectiveOperationException {
        // The factory's private static field is set to null by reflection, so the next request
        // builds a factory for the current Application.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        if (StationDatabase.INSTANCE != null) {
            // The database is closed before it is dropped, so its open connection does not carry
            // into the next test.
            StationDatabase.INSTANCE.close();
            StationDatabase.INSTANCE = null;
        }
        StationSearch.cache.clear();
        // Clearing the property stops a test without a server from reaching a port left by an
        // earlier one.
        System.clearProperty("nordevo.api");
    }

    /** Each test starts clean, with the stand-in tide server up; the server stops after it. */
    static final class WithServer extends ExternalResource {
        HttpServer server;

        @Override
        protected void before() throws Exception {
            // reset must come first: it clears the property that startServer then sets, and the
            // reverse order would leave the app with no address.
            reset();
            server = startServer();
        }

        @Override
        protected void after() {
            server.stop(0);
        }
    }

    static HttpServer startServer() throws IOException {
        // Port 0 lets the operating system choose a free port, so tests running in turn never
        // collide on one.
        HttpServer server = TideServer.start(0);
        System.setProperty("nordevo.api", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    static TideStation station(String name, String tz, double lat, double lng) {
        TideStation station = new TideStation();
        station.setName(name);
        station.setTz(tz);
        station.setLat(lat);
        station.setLng(lng);
        return station;
    }

    /** Saves stations as the app saves them, the first one selected. */
    static void saveStations(String units, TideStation... stations) {
        AppData appData = new AppData();
        appData.setDisplaySetting(units);
        for (TideStation station : stations) {
            appData.getTideStations().add(station);
        }
        // The preferences name and mode 0, private, must match what the app reads, and commit
        // writes at once, so a launch right after sees the stations.
        context().getSharedPreferences("com.alvitia.nordevo", 0).edit().putString("appData", appData.toJson()).commit();
    }

    static TideStation dover() {
        return station("Dover", "Europe/London", 51.114, 1.322);
    }

    static ActivityController<MainActivity> launch() {
        // setup drives the activity through create, start and resume; the idle then runs work
        // those steps posted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    static NavController nav(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)).getNavController();
    }

    /** The screen the navigation host shows. */
    static Fragment screen(MainActivity activity) {
        // The host's child manager holds the screens, and its primary navigation fragment is the
        // one on show.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the main looper until done holds; answers from the server's threads come back through it. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // After ten seconds the loop gives up without failing, and the caller's assertions then
        // report what is wrong.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle runs work posted by the step that made the condition true, even when it
        // was already true at entry.
        shadowOf(getMainLooper()).idle();
    }
}
