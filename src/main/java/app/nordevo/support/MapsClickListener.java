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
import fragments.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import util.ViewUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Mode 0 runs a search with the text in the query field. Any other mode shows the list of
 * available countries.
 */
public final class MapsClickListener implements View.OnClickListener {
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

                // The keyboard is hidden before searching. binding must still be set here, or
                // checkNotNull throws.
                ViewUtils.hideKeyboard(mapsFragment);
                ItemBinding binding = mapsFragment.binding;
                Intrinsics.checkNotNull(binding);

                String searchQuery = ((EditText) binding.first).getText().toString();
                mapsFragment.searchLocation(searchQuery);
                break;
            default:
                BaseFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");

                String[] countries = {
                        "United States", "Canada", "Australia", "New Zealand", "Japan",
                        "Brazil", "United Kingdom", "Netherlands", "Germany",
                        "Papua New Guinea", "Greenland", "Mexico", "Cuba", "Russia",
                        "Marshall Islands", "Iceland", "Solomon Islands",
                        "Bahamas", "Puerto Rico", "Germany", "Denmark", "Fiji"
                };
                // Countries are shown one per line in a dialog whose single OK button only closes
                // it.
                List countryList = Arrays.asList(countries);
                LayoutInflater layoutInflater = baseFragment.layoutInflater;

                // The layout inflater is created on first use and cached on the fragment for later
                // clicks.
                if (layoutInflater == null) {
                    layoutInflater = baseFragment.performGetLayoutInflater(null);
                    baseFragment.layoutInflater = layoutInflater;
                }

                View customView = layoutInflater.inflate(R.layout.dialog_countries, null);
                TextView textView = (TextView) customView.findViewById(R.id.textViewCountries);
                textView.setText(CollectionsKt.joinToString(countryList, "\n", "", "", -1, "...", null));

                new AlertDialog.Builder(baseFragment.requireContext())
                        .setTitle("Available Countries")
                        .setView(customView)
                        .setPositiveButton("OK", null)
                        .show();
                break;
        }
    }
}
