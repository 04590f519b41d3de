/*
 * Sends the user from the welcome screen to the map when its button is clicked.
 */
package handlers;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.alvitia.nordevo.R;
import com.alvitia.nordevo.ui.nordevo.WelcomeFragment;

/**
 * Kind 4: the welcome screen's button opens the map to add a station.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final WelcomeFragment fragment;
    public final int kind;

    public ViewClickHandler(WelcomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The action starts at the welcome destination; if the controller is already elsewhere,
        // navigate throws IllegalArgumentException.
        NavHostFragment.findNavController(this.fragment).navigate(R.id.action_welcomeFragment_to_mapsFragment);
    }
}
