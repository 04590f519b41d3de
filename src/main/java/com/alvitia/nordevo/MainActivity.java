/*
 * Sets up the single screen host: onCreate builds the bindings, links the toolbar and drawer to
 * the navigation controller and starts the ad loader. Location flows through
 * requestLocationPermission, the permission result and postLastLocation into the shared view
 * model's location data. Consent flows through updateConsentInfo, which hides the banner and
 * refreshes privacyOptionsRequired for the settings screen. Fragments reach the same TideViewModel
 * through getViewModel.
 */
package com.alvitia.nordevo;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.UserMessagingPlatform;

import admob.AdmobLoader;
import app.nordevo.listeners.ActivityDataSupplier;
import app.nordevo.listeners.AdLayoutListener;
import app.nordevo.listeners.AdVisibilityTask;
import app.nordevo.listeners.ConsentRequestHandler;
import app.nordevo.listeners.DialogClickHandler;
import app.nordevo.listeners.MultiListener;
import app.nordevo.listeners.ObserverAdapter;
import app.nordevo.support.NoOpDialogClickListener;
import app.nordevo.support.TideViewModel;
import appbar.AppBarMainBinding;
import bindings.ContentMainBinding;
import consent.ConsentInfo;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelLazy;

/**
 * The app's one activity: a toolbar, a drawer with the screens and the links, the navigation host, the loading
 * overlay, the ad banner below and the device location for the tide clock.
 */
public final class MainActivity extends AppCompatActivity {
    /**
     * onRequestPermissionsResult only acts on results carrying this code.
     */
    public static final int LOCATION_REQUEST_CODE = 0;

    public AppBarMainBinding appBarMainBinding;
    public AdmobLoader admobLoader;
    public ConsentInfo consentInformation;
    // Set once the first layout has asked for consent.
    public boolean consentPending;
    // Whether the consent service requires privacy options; the settings screen shows its button by it.
    public final MutableLiveData privacyOptionsRequired = new MutableLiveData();
    /**
     * Built on the first getViewModel call; the three suppliers fill ViewModelLazy's store,
     * factory and creation-extras slots in that order.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TideViewModel.class),
            new ActivityDataSupplier(this, 0), new ActivityDataSupplier(this, 1), new ActivityDataSupplier(this, 2));
    private NavController navController;
    private AppBarConfiguration appBarConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_main);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        ContentMainBinding contentMain = new ContentMainBinding(findViewById(R.id.content_main), findViewById(R.id.adContainer));
        this.appBarMainBinding = new AppBarMainBinding(findViewById(R.id.app_bar_main), findViewById(R.id.toolbar), contentMain, findViewById(R.id.fabLayout));
        // The toolbar must be the action bar before setupActionBarWithNavController can drive its
        // title and up button.
        setSupportActionBar(this.appBarMainBinding.toolbar);

        // The nav host exists once setContentView has inflated it; a layout without this id would
        // make the next line throw NullPointerException.
        NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        this.navController = navHost.getNavController();
        // These three destinations count as top level, so the toolbar shows the drawer icon there
        // and an up arrow elsewhere.
        this.appBarConfiguration = new AppBarConfiguration.Builder(R.id.nordeVoFragment, R.id.settingsFragment, R.id.aboutFragment)
                .setOpenableLayout(drawerLayout).build();
        NavigationUI.setupActionBarWithNavController(this, this.navController, this.appBarConfiguration);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(new MultiListener(this, this.navController, drawerLayout));

        // Observed with the activity as owner, so updates stop once it is destroyed.
        getViewModel().getLoadingLiveData().observe(this, new ObserverAdapter(this, 0));
        this.admobLoader = new AdmobLoader(contentMain, contentMain.adContainer);
        contentMain.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this));
    }

    public final TideViewModel getViewModel() {
        return (TideViewModel) this.viewModel.getValue();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Falls back to the default up handling when the navigation controller has nothing to pop.
        return NavigationUI.navigateUp(this.navController, this.appBarConfiguration) || super.onSupportNavigateUp();
    }

    public final void openUrl(String url) {
        // startActivity throws ActivityNotFoundException when no installed app can view the URL.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * With the location permission, the device's last known location goes to the view model; without it, a dialog
     * says why it is needed and its OK asks for it.
     */
    public final void requestLocationPermission() {
        // Only fine location is checked; the dialog path leaves the request itself to
        // DialogClickHandler kind 0.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            postLastLocation();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("Location")
                    .setMessage("Nordevo uses your location to find the tide stations near you.")
                    .setPositiveButton("OK", new DialogClickHandler(this, 0))
                    .setNegativeButton("Cancel", new NoOpDialogClickListener())
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is cancelled, hence the length check before
        // reading it.
        if (requestCode == LOCATION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            postLastLocation();
        }
    }

    // The newest last known fix of any provider; none ends quietly.
    private void postLastLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location best = null;
        // getProviders(true) lists only enabled providers; a provider that has never had a fix
        // returns null and is passed over.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            // Example: a GPS fix timed 1000 and a network fix timed 2000 leave the network fix as
            // best, whatever its accuracy.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            ((MutableLiveData) getViewModel().locationLazy.getValue()).setValue(best);
        }
    }

    /**
     * Asks the consent service again. The banner hides until the answer allows ads; privacyOptions shows the privacy
     * options form instead of the consent form.
     */
    public final void updateConsentInfo(boolean privacyOptions) {
        // Queued on the UI thread, so the banner change happens there even if this is called from
        // another thread.
        runOnUiThread(new AdVisibilityTask(this, 0));
        ConsentInfo consent = UserMessagingPlatform.getConsentInformation(this);
        this.consentInformation = consent;
        // One handler receives update failures and form results alike.
        ConsentRequestHandler handler = new ConsentRequestHandler(this);
        consent.requestConsentInfoUpdate(this, () -> {
            // Refreshed on each successful update, so the settings screen's button follows the
            // latest answer.
            this.privacyOptionsRequired.setValue(consent.isPrivacyOptionsRequired());
            if (privacyOptions) {
                // Called from the update's success callback, so the choice of form always uses the
                // freshly updated information.
                UserMessagingPlatform.showPrivacyOptionsForm(this, handler::onConsentResult);
            } else {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, handler::onConsentResult);
            }
        }, handler::onConsentResult);
    }
}
