/*
 * Starts a location search on the maps screen when the keyboard's search action is pressed, hiding
 * the keyboard and reading the query from the text view that fired the event.
 */
package app.nordevo.support;

import android.view.KeyEvent;
import android.widget.TextView;

import com.alvitia.nordevo.ui.nordevo.MapsFragment;

import kotlin.jvm.internal.Intrinsics;
import util.ViewUtils;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final MapsFragment fragment;

    public SearchEditorActionListener(MapsFragment mapsFragment) {
        this.fragment = mapsFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        MapsFragment mapsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(mapsFragment, "this$0");
        boolean handled = false;
        // 3 is the IME "search" action
        if (actionId == 3) {
            ViewUtils.hideKeyboard(mapsFragment);
            String searchQuery = textView.getText().toString();
            mapsFragment.searchLocation(searchQuery);
            handled = true;
        }
        // True tells the text view the search action was consumed; false for every other action
        // leaves its default handling in place.
        return handled;
    }
}
