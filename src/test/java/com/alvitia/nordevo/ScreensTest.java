/*
 * Exercises the settings, saved-locations, about and welcome screens with the test server running;
 * each test seeds saved stations and opens its screen through open(). Checks read the app data
 * JSON straight from the shared preferences, so they show what is stored the moment a control
 * changes, not only what the view model holds. Lists are measured and laid out by names() before
 * their rows are read. Outgoing intents only start once the test registers a matching activity
 * with the shadow package manager.
 */
package com.alvitia.nordevo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ump.UserMessagingPlatform;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.nordevo.support.TideViewModel;

/** The settings, saved locations, about and welcome screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Rule
    public final Fixtures.WithServer server = new Fixtures.WithServer();

    /**
     * Launches a fresh activity, navigates and idles the main looper so the target fragment's
     * views exist before the caller looks them up.
     */
    private static MainActivity open(int destination) {
        MainActivity activity = Fixtures.launch().get();
        Fixtures.nav(activity).navigate(destination);
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static String savedAppData() {
        // The null default makes absent app data come back as null, which the reset test checks
        // for.
        return Fixtures.context().getSharedPreferences("com.alvitia.nordevo", 0).getString("appData", null);
    }

    @Test
    public void unitsAreShownAndSavedAtOnce() {
        Fixtures.saveStations("imperial", Fixtures.dover());
        MainActivity activity = open(R.id.settingsFragment);
        RadioGroup units = activity.findViewById(R.id.display_setting);
        assertEquals(R.id.imperial_unit, units.getCheckedRadioButtonId());
        units.check(R.id.metric_unit);
        // Each radio check writes the app data at once, with no separate save step.
        assertTrue(savedAppData().contains("\"displaySetting\":\"metric\""));
        units.check(R.id.imperial_unit);
        assertTrue(savedAppData().contains("\"displaySetting\":\"imperial\""));
        // Opening the settings again in a new activity shows the stored imperial choice.
        assertEquals(R.id.imperial_unit, ((RadioGroup) open(R.id.settingsFragment).findViewById(R.id.display_setting)).getCheckedRadioButtonId());
    }

    @Test
    public void savedLocationsOpenAndResetEmptiesEverything() throws Exception {
        Fixtures.saveStations("metric", Fixtures.dover());
        // A file named in the tide cache's year-month-name form, dated far ahead so the start-up
        // removal of past months leaves it; only the reset can delete it, and createNewFile
        // returning true shows it did not exist before.
        File cached = new File(Fixtures.context().getFilesDir(), "2099-1-RG92ZXI=.json");
        assertTrue(cached.createNewFile());
        MainActivity activity = open(R.id.settingsFragment);
        // The add-location button in the settings opens the saved-locations screen, which lists
        // the one seeded station.
        activity.findViewById(R.id.btn_add_location).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.fragment_manage_locations, Fixtures.nav(activity).getCurrentDestination().getId());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.locations_list)).getAdapter().getItemCount());

        Fixtures.nav(activity).popBackStack();
        shadowOf(getMainLooper()).idle();
        // Reset removes the app data key, deletes every file in the files directory and ends on
        // the saved-locations screen with an empty list.
        activity.findViewById(R.id.reset_button).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(savedAppData());
        assertEquals(0, Fixtures.context().fileList().length);
        assertEquals(R.id.fragment_manage_locations, Fixtures.nav(activity).getCurrentDestination().getId());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.locations_list)).getAdapter().getItemCount());
    }

    @Test
    public void privacyOptionsShowOnlyWhenRequired() {
        Fixtures.saveStations("metric", Fixtures.dover());
        MainActivity activity = open(R.id.settingsFragment);
        View privacy = activity.findViewById(R.id.btn_privacy_options);
        // Before any consent answer the privacy options button stays hidden.
        assertEquals(View.GONE, privacy.getVisibility());

        // The consent information is answered with (false, true) and visibility recomputed through
        // updateConsentInfo(false), after which the button shows; after answering (true, true),
        // clicking it leaves the ad container visible.
        UserMessagingPlatform.getConsentInformation(activity).answer(false, true);
        activity.updateConsentInfo(false);
        assertEquals(View.VISIBLE, privacy.getVisibility());
        UserMessagingPlatform.getConsentInformation(activity).answer(true, true);
        privacy.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adContainer).getVisibility());
    }

    private static List<String> names(RecyclerView list) {
        // A RecyclerView creates no child rows until it is measured and laid out, so it is given a
        // fixed 1000 by 2000 size first; every row then fits and getChildCount covers the whole
        // list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.station_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void deletingASavedLocationSelectsTheFirst() {
        Fixtures.saveStations("metric", Fixtures.dover(), Fixtures.station("Boston", "America/New_York", 42.35, -71.05),
                Fixtures.station("Suva", "Pacific/Fiji", -18.13, 178.43));
        MainActivity activity = open(R.id.fragment_manage_locations);
        TideViewModel model = activity.getViewModel();
        // Suva, at index 2, is made the selected station before it is deleted.
        model.appData.setSelectedStationIndex(2);
        RecyclerView list = activity.findViewById(R.id.locations_list);
        assertEquals(List.of("Dover", "Boston", "Suva"), names(list));

        // Deleting the selected station moves the selection to index 0 and saves the list without
        // it.
        list.getChildAt(2).findViewById(R.id.delete_button).performClick();
        assertEquals(List.of("Dover", "Boston"), names(list));
        assertEquals(0, model.appData.getSelectedStationIndex());
        assertFalse(savedAppData().contains("Suva"));
        // Two deletes from the top remove the remaining stations; with none left the selected
        // station is null.
        list.getChildAt(0).findViewById(R.id.delete_button).performClick();
        list.getChildAt(0).findViewById(R.id.delete_button).performClick();
        assertEquals(List.of(), names(list));
        assertNull(model.appData.getSelectedTideStation());
    }

    @Test
    public void aboutShowsItsTextWithLinksAndOpensMailAndTheWebsite() {
        Fixtures.saveStations("metric", Fixtures.dover());
        MainActivity activity = open(R.id.aboutFragment);
        TextView text = activity.findViewById(R.id.about_text);
        // The about text carries URL spans and a LinkMovementMethod, so its links respond to taps.
        URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
        assertTrue(links.length > 0);
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        assertEquals(View.GONE, activity.findViewById(R.id.btn_consent).getVisibility());

        // No mail app here: nothing starts.
        activity.findViewById(R.id.btn_email).performClick();
        // With no mail app registered the button starts nothing and does not throw.
        assertNull(shadowOf(activity).getNextStartedActivity());
        IntentFilter mail = new IntentFilter(Intent.ACTION_SENDTO);
        mail.addDataScheme("mailto");
        mail.addCategory(Intent.CATEGORY_DEFAULT);
        // A compose activity with a filter for SENDTO on mailto in the default category gives the
        // intent a target, so the second click starts it with the address array and subject filled
        // in.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(new ComponentName("mail.app", "mail.app.Compose"));
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(new ComponentName("mail.app", "mail.app.Compose"), mail);
        activity.findViewById(R.id.btn_email).performClick();
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("mailto:"), email.getData());
        assertEquals("support@contact.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Nordevo Support Android", email.getStringExtra(Intent.EXTRA_SUBJECT));

        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("https");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        // A browser activity handling VIEW on https likewise lets the website button start its
        // intent.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(new ComponentName("web.app", "web.app.Browser"));
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(new ComponentName("web.app", "web.app.Browser"), web);
        activity.findViewById(R.id.btn_website).performClick();
        assertEquals("https://www.website.example", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theWelcomeScreenHidesTheActionBarAndLeadsToTheMap() {
        MainActivity activity = Fixtures.launch().get();
        // With no station saved the app starts on the welcome screen, which hides the action bar;
        // leaving it for the map shows the bar again.
        assertEquals(R.id.welcomeFragment, Fixtures.nav(activity).getCurrentDestination().getId());
        assertFalse(activity.getSupportActionBar().isShowing());
        activity.findViewById(R.id.button_welcome).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.mapsFragment, Fixtures.nav(activity).getCurrentDestination().getId());
        assertTrue(activity.getSupportActionBar().isShowing());
    }
}
