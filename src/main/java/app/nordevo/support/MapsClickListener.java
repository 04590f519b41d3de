/*
 * Handles two click actions of the maps screen, chosen by mode: 0 runs a location search with the
 * text typed in the search field, and any other mode shows a dialog listing country names. Both
 * paths read from the fragment given at construction, and the search path also needs that
 * fragment's view binding to still exist when the click arrives.
 */
package app.nordevo.support;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvitia.nordevo.R;
import com.alvitia.nordevo.ui.nordevo.MapsFragment;

import bindings.ItemBinding;
import kotlin.collections.CollectionsKt;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import util.ViewUtils;

import java.util.Arrays;
import java.util.List;

public final class MapsClickListener implements View.OnClickListener {
    /**
     * 0 selects the search action; every other value selects the country dialog.
     */
    public final int mode;
    public final MapsFragment fragment;

    public MapsClickListener(MapsFragment mapsFragment, int mode) {
        this.mode = mode;
        this.fragment = mapsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MapsFragment mapsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(mapsFragment, "this$0");

                // Hides the keyboard first, then passes the field's text to the search exactly as
                // typed, including an empty string.
                ViewUtils.hideKeyboard(mapsFragment);
                ItemBinding binding = mapsFragment.binding;
                // binding is null once the fragment's view is gone; checkNotNull then throws
                // rather than letting the click continue.
                Intrinsics.checkNotNull(binding);

                String searchQuery = ((EditText) binding.first).getText().toString();
                mapsFragment.searchLocation(searchQuery);
                break;
            default:
                Fragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");

                String[] countries = {
                        "United States", "Canada", "Australia", "New Zealand", "Japan",
                        "Brazil", "United Kingdom", "Netherlands", "Germany",
                        "Papua New Guinea", "Greenland", "Mexico", "Cuba", "Russia",
                        "Marshall Islands", "Iceland", "Solomon Islands",
                        "Bahamas", "Puerto Rico", "Germany", "Denmark", "Fiji"
                };
                List countryList = Arrays.asList(countries);
                // The fragment creates its layout inflater on first use and keeps it for later clicks.
                LayoutInflater layoutInflater = baseFragment.getLayoutInflater();

                // Inflated with no parent because the dialog, not a view group, hosts the view.
                View customView = layoutInflater.inflate(R.layout.dialog_countries, null);
                TextView textView = (TextView) customView.findViewById(R.id.textViewCountries);
                // A limit of -1 means no truncation, so every name is joined one per line and the
                // "..." marker is never added.
                textView.setText(CollectionsKt.joinToString(countryList, "\n", "", "", -1, "...", null));

                // The OK button has no listener, so pressing it only dismisses the dialog.
                new AlertDialog.Builder(baseFragment.requireContext())
                        .setTitle("Available Countries")
                        .setView(customView)
                        .setPositiveButton("OK", null)
                        .show();
                break;
        }
    }
}
