/*
 * Serves two unrelated callbacks, with the three untyped fields meaning different things for each.
 * As a navigation-drawer listener, owner is the activity, payload the NavController and consumer
 * the DrawerLayout; as a Volley response listener, owner is a StationSearch, payload the search
 * term and consumer the TideStationsListener. Each instance should be built for one role, since
 * the other method's casts would fail on its fields.
 */
package app.nordevo.listeners;

import callbacks.TideStationsListener;

import androidx.navigation.ui.NavigationUI;

import com.google.gson.Gson;

import android.util.Log;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import com.alvitia.nordevo.MainActivity;
import com.alvitia.nordevo.R;
import com.alvitia.nordevo.model.Location;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationView;

import com.android.volley.Response;

import stations.StationSearch;

public final class MultiListener implements NavigationView.OnNavigationItemSelectedListener, Response.Listener {
    public final Object owner;
    public final Object payload;
    public final Object consumer;

    public MultiListener(Object owner, Object payload, Object consumer) {
        this.owner = owner;
        this.payload = payload;
        this.consumer = consumer;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        MainActivity mainActivity = (MainActivity) owner;
        NavController navController = (NavController) payload;
        DrawerLayout drawerLayout = (DrawerLayout) consumer;

        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(drawerLayout, "$drawerLayout");
        Intrinsics.checkNotNullParameter(item, "menuItem");

        Log.d("Navigation", "Item clicked: " + item.getTitle());

        boolean handled = false;

        switch (item.getItemId()) {
            // The external-link items report handled without closing the drawer.
            case R.id.open_website:
                Log.d("Navigation", "Opening website");
                mainActivity.openUrl("https://www.app-site.example");
                handled = true;
                break;

            case R.id.open_facebook:
                Log.d("Navigation", "Opening Facebook");
                mainActivity.openUrl("https://www.facebook.com/example-page");
                handled = true;
                break;

            case R.id.open_youtube:
                Log.d("Navigation", "Opening YouTube");
                mainActivity.openUrl("https://www.youtube.com/example-channel");
                handled = true;
                break;

            case R.id.open_playstore:
                Log.d("Navigation", "Opening Play Store");
                mainActivity.openUrl("https://play.google.com/store/apps/details?id=com.example.app");
                handled = true;
                break;

            default:
                // Other items go to the navigation controller. the drawer closes only when
                // that reports handled.
                handled = NavigationUI.onNavDestinationSelected(item, navController);

                // For example, an item whose id matches no destination in the graph returns false,
                // so the drawer stays open and the item is reported unhandled.
                if (handled) {
                    drawerLayout.closeDrawers();
                }
                break;
        }

        // Returning true lets NavigationView mark the item as selected.
        return handled;
    }

    @Override
    public void onResponse(Object o) {
        // The Volley response body arrives as a String.
        String response = (String) o;

        Intrinsics.checkNotNullParameter((StationSearch) owner, "this$0");
        String search = (String) payload;
        Intrinsics.checkNotNullParameter(search, "$search");

        TideStationsListener onComplete = (TideStationsListener) consumer;

        Log.d(StationSearch.class.getName(), "API Response: " + response);
        try {
            // Gson maps the JSON array onto Location objects; a body that is not a JSON array of
            // such objects throws and lands in the catch.
            Location[] locations = new Gson().fromJson(response, Location[].class);
            // If fromJson yields null, this check throws, and the catch below reports null to the
            // listener instead of a list.
            Intrinsics.checkNotNull(locations);
            // The array is copied into a list so the cache and the listener both receive a
            // Collection.
            Collection collection = new ArrayList<>();
            for (Location location : locations) {
                collection.add(location);
            }

            // Results are cached per search term.
            StationSearch.cache.put(search, collection);
            // The listener is called after caching, so it sees the same collection object the
            // cache holds.
            onComplete.accept(collection);
        } catch (Exception e) {
            Log.d(StationSearch.class.getName(), "Deserialization Error: " + e.getMessage());
            // Any failure, including a parse error, reaches the listener as null, and nothing is
            // cached for that term.
            onComplete.accept(null);
        }
    }

}
