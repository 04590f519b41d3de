/*
 * Handles the settings screen's buttons, chosen by mode: 0 opens the manage-locations screen, 1
 * wipes saved app data and cached files before opening it, and any other value asks the main
 * activity to update consent information. The reset path works through the tide view model the
 * settings fragment returns, so any screen sharing that view model sees the fresh empty data.
 */
package app.nordevo.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.alvitia.nordevo.MainActivity;
import com.alvitia.nordevo.R;
import com.alvitia.nordevo.services.AppData;
import com.alvitia.nordevo.ui.nordevo.SettingsFragment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;

import java.io.File;

public final class SettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment settingsFragment, int mode) {
        this.mode = mode;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default:
                Fragment consentFragment = this.fragment;
                Intrinsics.checkNotNullParameter(consentFragment, "this$0");

                // The consent step is silently skipped when the fragment is detached or hosted by
                // an activity of another type.
                MainActivity mainActivity = null;
                FragmentActivity activity = consentFragment.getActivity();
                if (activity instanceof MainActivity) mainActivity = (MainActivity) activity;
                if (mainActivity != null) {
                    mainActivity.updateConsentInfo(true);
                }
                break;
            case 1:
                // Reset all saved data and cached files
                SettingsFragment resetFragment = this.fragment;
                Intrinsics.checkNotNullParameter(resetFragment, "this$0");
                TideViewModel tideViewModel = resetFragment.getViewModel();
                Context context = tideViewModel.context;
                SharedPreferences.Editor edit = context.getSharedPreferences("com.alvitia.nordevo", Context.MODE_PRIVATE).edit();
                // Putting null removes the key, so the next TideViewModel construction rebuilds
                // default data; apply writes to disk in the background.
                edit.putString("appData", null);
                edit.apply();
                // The in-memory data is replaced too, since the view model outlives this screen
                // and would otherwise keep the old stations.
                tideViewModel.appData = new AppData();
                String[] fileList = context.fileList();
                Intrinsics.checkNotNullExpressionValue(fileList, "fileList(...)");
                // Deletes every file in the app's files directory, including month caches the view
                // model would keep; a failed delete is ignored.
                for (String fileName : fileList) {
                    File file = new File(context.getFilesDir(), fileName);
                    file.delete();
                }
                // Navigation comes last, so the next screen reads the already emptied data.
                NavHostFragment.findNavController(resetFragment).navigate(R.id.fragment_manage_locations, null, null, null);
                break;
            case 0:
                SettingsFragment settingsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                NavHostFragment.findNavController(settingsFragment).navigate(R.id.fragment_manage_locations, null, null, null);
                break;
        }
    }
}
