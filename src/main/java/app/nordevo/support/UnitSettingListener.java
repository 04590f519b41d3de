/*
 * Saves the chosen measurement unit when the settings radio group changes: the metric button
 * stores "metric", and every other id, including -1 when the group is cleared, stores "imperial".
 */
package app.nordevo.support;

import android.widget.RadioGroup;

import com.alvitia.nordevo.R;
import com.alvitia.nordevo.ui.nordevo.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class UnitSettingListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public UnitSettingListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SettingsFragment settingsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        if (checkedId == R.id.metric_unit) {
            settingsFragment.getViewModel().appData.setDisplaySetting("metric");
            // persistAndRefresh saves the new unit but does not republish the selected station,
            // because its name has not changed.
            settingsFragment.getViewModel().persistAndRefresh();
        } else {
            settingsFragment.getViewModel().appData.setDisplaySetting("imperial");
            settingsFragment.getViewModel().persistAndRefresh();
        }
    }
}
