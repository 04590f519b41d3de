/*
 * Checks the data layer beneath the screens: tide times loaded through TideStore from a test
 * server, the per-month JSON files and in-memory map that cache them, parsing of the server's
 * JSON, settings across restarts, start-up removal of past months' files, the station database
 * queries and the review request. setUp resets the shared fixtures. Tests that need a server start
 * their own in the server field, which tearDown stops. tearDown also restores the default locale,
 * which several tests change. Loads are awaited through load(), which turns the listener's
 * callback into a return value.
 */
package com.alvitia.nordevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.util.Base64;

import androidx.lifecycle.MutableLiveData;

import com.alvitia.nordevo.model.TideStation;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import app.nordevo.support.TideViewModel;
import app.station.Station;
import com.android.volley.Response;
import tidedata.LoadContext;
import tidedata.TideTime;
import tidedata.TideTimesHolder;
import tides.TideStore;
import tides.TideTimesCallback;

/** Tide times and their caches, saved settings, the station database and the review request. */
@RunWith(RobolectricTestRunner.class)
public class TideDataTest {
    /**
     * Set only by tests that start a server, and set to null once stopped so tearDown does not
     * stop it a second time.
     */
    private HttpServer server;
    /**
     * The default locale when the test object was created, put back after each test.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() throws ReflectiveOperationException {
        Fixtures.reset();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        Locale.setDefault(locale);
    }

    private static TideViewModel viewModel() {
        return Fixtures.launch().get().getViewModel();
    }

    /** Loads through the store and returns what reached the listener (null for a failed request). */
    private static TideTimesHolder load(TideStore store, String name, int month, int year) throws InterruptedException {
        // Starts from a sentinel so a null passed for a failed request can be told apart from no
        // answer yet.
        AtomicReference<Object> result = new AtomicReference<>("none");
        store.loadTideTimes(name, month, year, (Response.Listener) result::set);
        Fixtures.idleUntil(() -> !"none".equals(result.get()));
        return (TideTimesHolder) result.get();
    }

    @Test
    public void tideTimesComeFromTheServerThenTheFileThenMemory() throws Exception {
        server = Fixtures.startServer();
        TideViewModel model = viewModel();
        TideTimesHolder fromServer = load(model.tideStore, "Dover", 2, 2026);
        // Every day of February and the first of March, each with two tides at least.
        assertEquals(29, fromServer.tideTimes.size());
        assertTrue(fromServer.tideTimes.containsKey("2026-03-01"));
        TideTime first = (TideTime) ((List) fromServer.tideTimes.get("2026-02-01")).get(0);
        assertTrue(first.height.endsWith(" m"));
        // The cache file is named by year, month and the station name in URL-safe Base64 without
        // line wrapping, ending in .json.
        String encoded = Base64.encodeToString("Dover".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE);
        File stored = new File(Fixtures.context().getFilesDir(), "2026-2-" + encoded + ".json");
        assertTrue(stored.exists());

        server.stop(0);
        server = null;
        // With the server stopped, the same store answers from memory and returns the very map it
        // loaded.
        assertSame(fromServer.tideTimes, load(model.tideStore, "Dover", 2, 2026).tideTimes);
        // A store with an empty map must read the stored file, so its keys match what the server
        // sent.
        TideStore emptyCache = new TideStore(Fixtures.context(), 0, new LinkedHashMap<>());
        assertEquals(fromServer.tideTimes.keySet(), load(emptyCache, "Dover", 2, 2026).tideTimes.keySet());
        // Neither in memory nor stored, and no server: the listener hears of the failure.
        assertNull(load(emptyCache, "Dover", 3, 2026));

        // A name whose Base64 holds a "/" is stored and read back as well.
        AtomicReference<Object> saved = new AtomicReference<>();
        // The callback is fed a server-shaped JSON answer directly; it writes the file that a
        // fresh store then reads back.
        new TideTimesCallback(emptyCache, new TideTimesHolder(), "Kołobrzeg", 2, 2026, new LoadContext(Fixtures.context(), 0), saved::set)
                .onResponse(new JSONObject("{\"2026-02-01\":[{\"tide\":\"High\",\"time\":\"06:10\",\"level\":\"0.30 m\"}]}"));
        assertNotNull(saved.get());
        assertEquals("06:10", ((TideTime) ((List) load(new TideStore(Fixtures.context(), 0, new LinkedHashMap<>()), "Kołobrzeg", 2, 2026)
                .tideTimes.get("2026-02-01")).get(0)).time);
    }

    @Test
    public void anUnknownStationFails() throws Exception {
        server = Fixtures.startServer();
        // The server runs but has no tides for this name, so the listener gets null.
        assertNull(load(viewModel().tideStore, "Atlantis", 2, 2026));
    }

    @Test
    public void parseTideTimesKeepsTheOrderAndNeedsEveryField() throws Exception {
        LinkedHashMap<String, List<TideTime>> days = TideStore.parseTideTimes(new JSONObject(
                "{\"2026-02-02\":[{\"tide\":\"Low\",\"time\":\"01:00\",\"level\":\"1 m\"},{\"tide\":\"High\",\"time\":\"07:10\",\"level\":\"4 m\"}],"
                        + "\"2026-02-01\":[{\"tide\":\"High\",\"time\":\"18:40\",\"level\":\"4 m\"}],\"2026-02-03\":[]}"));
        // Keys keep the JSON object's order, not date order: 2 February comes before 1 February.
        assertEquals(List.of("2026-02-02", "2026-02-01"), new ArrayList<>(days.keySet()));
        assertEquals("High", days.get("2026-02-02").get(1).name);
        assertEquals("07:10", days.get("2026-02-02").get(1).time);
        assertEquals("4 m", days.get("2026-02-02").get(1).height);
        // A day with no tides is left out.
        assertFalse(days.containsKey("2026-02-03"));
        try {
            // A tide with no level makes the whole parse throw JSONException.
            TideStore.parseTideTimes(new JSONObject("{\"2026-02-01\":[{\"tide\":\"High\",\"time\":\"18:40\"}]}"));
            fail("a tide without a level was taken");
        } catch (JSONException expected) {
        }
        // The cache key is year, then the month without padding, then the name, with no file
        // ending.
        assertEquals("99-3-Bay", TideStore.cacheKey(3, 99, "Bay"));
    }

    @Test
    public void settingsSurviveARestartAndAStationIsSavedOnce() {
        Locale.setDefault(Locale.US);
        TideViewModel model = viewModel();
        // With the US locale and nothing saved, units default to imperial.
        assertEquals("imperial", model.appData.getDisplaySetting());
        TideStation dover = Fixtures.dover();
        assertTrue(model.addStation(dover));
        assertTrue(model.addStation(Fixtures.station("Boston", "America/New_York", 42.35, -71.05)));
        // A second Dover at other coordinates is refused, so the list keeps two stations; adding
        // Boston made it the selected station, at index 1.
        assertFalse(model.addStation(Fixtures.station("Dover", "Europe/London", 0, 0)));
        assertEquals(2, model.appData.getTideStations().size());
        assertEquals(1, model.appData.getSelectedStationIndex());
        assertEquals("Boston", ((TideStation) ((MutableLiveData) model.selectedStationLazy.getValue()).getValue()).getName());

        // After a restart under the UK locale, the stored imperial setting and selection are kept,
        // not the country default.
        Locale.setDefault(Locale.UK);
        TideViewModel restarted = viewModel();
        assertEquals("imperial", restarted.appData.getDisplaySetting());
        assertEquals(1, restarted.appData.getSelectedStationIndex());
        assertEquals("Dover", restarted.appData.getTideStations().get(0).getName());
    }

    @Test
    public void unitsDefaultByCountry() {
        String[][] countries = {{"US", "imperial"}, {"LR", "imperial"}, {"MM", "imperial"}, {"GB", "metric"}, {"NZ", "metric"}};
        for (String[] country : countries) {
            Locale.setDefault(new Locale("en", country[0]));
            // The country code is the failure message; of these countries, only US, LR and MM
            // default to imperial.
            assertEquals(country[0], country[1], viewModel().appData.getDisplaySetting());
        }
    }

    @Test
    public void cachedTideFilesOfPastMonthsGoAtStart() throws Exception {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        File dir = Fixtures.context().getFilesDir();
        String lastYear = (year - 1) + "-12-a.json";
        // In January the previous month is December of last year; the -b name keeps that file
        // apart from the lastYear file.
        String lastMonth = month > 1 ? year + "-" + (month - 1) + "-a.json" : (year - 1) + "-" + 12 + "-b.json";
        String thisMonth = year + "-" + month + "-a.json";
        String nextYear = (year + 1) + "-1-a.json";
        for (String name : new String[]{lastYear, lastMonth, thisMonth, nextYear, "notes.txt"}) {
            assertTrue(new File(dir, name).createNewFile());
        }
        // Creating the view model is enough: files dated before the current month are deleted,
        // this month's and later ones stay, and files not named like tide caches are left.
        viewModel();
        assertFalse(new File(dir, lastYear).exists());
        assertFalse(new File(dir, lastMonth).exists());
        assertTrue(new File(dir, thisMonth).exists());
        assertTrue(new File(dir, nextYear).exists());
        assertTrue(new File(dir, "notes.txt").exists());
    }

    private static <T> T offMainThread(Callable<T> query) throws Exception {
        // Runs the query on a separate thread and blocks until its result arrives, so the DAO is
        // not called on the main thread.
        return Executors.newSingleThreadExecutor().submit(query).get();
    }

    @Test
    public void theStationDatabaseAnswersABoundingBox() throws Exception {
        TideViewModel model = viewModel();
        // The box from 50.5 to 51.5 and 0.5 to 2.0 takes in Dover and Folkestone, returned in that
        // order.
        List<Station> channel = offMainThread(() -> model.database.stationDao().getStationsByLatAndLng(50.5, 51.5, 0.5, 2.0));
        List<String> names = new ArrayList<>();
        for (Station station : channel) {
            names.add(station.name);
        }
        assertEquals(List.of("Dover", "Folkestone"), names);
        assertEquals("Europe/London", channel.get(0).tz);
        assertEquals("GB", channel.get(0).countryCode);
        // The reference-only query over the same box returns just Dover, whose type is Ref.
        List<Station> references = offMainThread(() -> model.database.stationDao().getStationsByLatAndLngRefOnly(50.5, 51.5, 0.5, 2.0));
        assertEquals(1, references.size());
        assertEquals("Dover", references.get(0).name);
        assertEquals("Ref", references.get(0).type);
    }

    @Test
    public void aReviewIsRequestedFromTheFourthStartAndFailsWithoutPlayStore() throws Exception {
        ShadowLog.clear();
        viewModel();
        // On a first start, after idling, nothing is logged under the view model's tag, so no
        // review was requested.
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag(TideViewModel.class.getName()).isEmpty());

        // A stored count of 3 makes the next start the fourth, which requests a review; here the
        // request fails, logs Review Error(-1) and leaves reviewInfo null.
        Fixtures.context().getSharedPreferences("com.alvitia.nordevo", 0).edit().putInt("viewCount", 3).commit();
        TideViewModel model = viewModel();
        assertEquals(4, model.viewCount);
        Fixtures.idleUntil(() -> !ShadowLog.getLogsForTag(TideViewModel.class.getName()).isEmpty());
        assertTrue(ShadowLog.getLogsForTag(TideViewModel.class.getName()).get(0).msg.contains("Review Error(-1)"));
        assertNull(model.reviewInfo);
    }
}
