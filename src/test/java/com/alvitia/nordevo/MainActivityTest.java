/*
 * Launches MainActivity under Robolectric with static state cleared, and checks the drawer's link
 * and screen items, the loading overlay tied to the view model's LiveData, the device-location
 * flow with and without the permission, and consent-gated ads. Location tests give the shadow
 * LocationManager last-known fixes with set times and read what the activity posts to the view
 * model. No tide server is started here, so the API property stays unset.
 */
package com.alvitia.nordevo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

import admob.AdView;

/** The activity's drawer, loading overlay, device location, consent and ads. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws ReflectiveOperationException {
        // Static state from earlier tests would otherwise reach this activity, such as the old
        // Application in the view model factory.
        Fixtures.reset();
    }

    @Test
    public void theDrawerOpensLinksAndScreens() {
        MainActivity activity = Fixtures.launch().get();
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // This item opens a web link, so the test checks the started intent's action and target,
        // not a screen change.
        navigation.getMenu().performIdentifierAction(R.id.open_youtube, 0);
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.youtube.com/example-channel", link.getDataString());

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Passing false opens the drawer without animation.
        drawer.openDrawer(GravityCompat.START, false);
        // idleFor moves the looper's clock forward one second, so delayed drawer and navigation
        // work runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        navigation.getMenu().performIdentifierAction(R.id.settingsFragment, 0);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The drawer slides shut as the screen draws; this settles it.
        drawer.computeScroll();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.settingsFragment, Fixtures.nav(activity).getCurrentDestination().getId());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void theLoadingOverlayFollowsTheTideLoads() {
        MainActivity activity = Fixtures.launch().get();
        View overlay = activity.findViewById(R.id.fabLayout);
        // setValue on the main thread calls observers at once, so visibility can be checked on the
        // next line.
        activity.getViewModel().getLoadingLiveData().setValue(Boolean.TRUE);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        activity.getViewModel().getLoadingLiveData().setValue(Boolean.FALSE);
        assertEquals(View.GONE, overlay.getVisibility());
    }

    /**
     * Registers a fixed fix with the given time for an enabled provider and returns that same
     * object, so tests can check identity with assertSame.
     */
    private static Location lastKnown(String provider, long time) {
        Location location = new Location(provider);
        location.setLatitude(51.1);
        location.setLongitude(1.3);
        location.setTime(time);
        LocationManager manager = (LocationManager) Fixtures.context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(provider, true);
        shadowOf(manager).setLastKnownLocation(provider, location);
        return location;
    }

    private static Object postedLocation(MainActivity activity) {
        // locationLazy yields the MutableLiveData, and its current value is the last location
        // posted, or null if none was.
        return ((MutableLiveData) activity.getViewModel().locationLazy.getValue()).getValue();
    }

    @Test
    public void withThePermissionTheNewestLastLocationIsPosted() {
        shadowOf((Application) Fixtures.context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        lastKnown(LocationManager.NETWORK_PROVIDER, 1_000);
        // The GPS fix has the later time, 2000 against 1000, so it is the one expected to be
        // posted.
        Location newest = lastKnown(LocationManager.GPS_PROVIDER, 2_000);
        MainActivity activity = Fixtures.launch().get();
        activity.requestLocationPermission();
        assertSame(newest, postedLocation(activity));
        // With the permission already granted, no rationale dialog is shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void withoutThePermissionADialogAsksForItFirst() {
        Location location = lastKnown(LocationManager.GPS_PROVIDER, 1_000);
        MainActivity activity = Fixtures.launch().get();
        activity.requestLocationPermission();
        AlertDialog rationale = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Tapping the rationale's positive button is what sends the permission request.
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of(Manifest.permission.ACCESS_FINE_LOCATION), List.of(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        assertEquals(MainActivity.LOCATION_REQUEST_CODE, shadowOf(activity).getLastRequestedPermission().requestCode);

        String[] asked = {Manifest.permission.ACCESS_FINE_LOCATION};
        activity.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED});
        // A denial posts nothing.
        assertNull(postedLocation(activity));
        activity.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        // Once granted, the last-known fix is posted.
        assertSame(location, postedLocation(activity));
    }

    @Test
    public void adsShowOnlyWithConsent() {
        MainActivity activity = Fixtures.launch().get();
        View ads = activity.findViewById(R.id.adContainer);
        // Right after launch, consent is pending, ads are hidden and no privacy options are
        // offered.
        assertTrue(activity.consentPending);
        assertEquals(View.GONE, ads.getVisibility());
        assertEquals(Boolean.FALSE, activity.privacyOptionsRequired.getValue());

        UserMessagingPlatform.getConsentInformation(activity).answer(true, true);
        // Consent is answered first and the activity is then told to read it, which shows the ads.
        activity.updateConsentInfo(true);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertEquals(Boolean.TRUE, activity.privacyOptionsRequired.getValue());
        AdView banner = activity.admobLoader.getAdView();
        assertEquals("https://www.app-site.example", banner.request.contentUrl);
        assertTrue(banner.request.keywords.contains("kayaking"));
        // The banner request carries a content URL and fifteen keywords.
        assertEquals(15, banner.request.keywords.size());

        // About's hidden consent reset asks again, and ads go.
        Fixtures.nav(activity).navigate(R.id.aboutFragment);
        shadowOf(getMainLooper()).idle();
        // The hidden button on the About screen clears consent, so ads can no longer be requested
        // and their container hides again.
        activity.findViewById(R.id.btn_consent).performClick();
        assertFalse(UserMessagingPlatform.getConsentInformation(activity).canRequestAds());
        assertEquals(View.GONE, ads.getVisibility());
    }
}
