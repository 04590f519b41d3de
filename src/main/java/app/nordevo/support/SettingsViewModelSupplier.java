/*
 * Returns one of the host activity's view model parts when invoked, so the settings fragment gets
 * the activity-scoped tide view model shared with other screens.
 */
package app.nordevo.support;

import com.alvitia.nordevo.ui.nordevo.SettingsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsViewModelSupplier extends Lambda implements Function0 {
    /**
     * 0 returns the store, 1 returns the creation extras, and every other value returns the
     * factory.
     */
    public final int index;
    public final SettingsFragment fragment;

    public SettingsViewModelSupplier(SettingsFragment settingsFragment, int index) {
        super(0);
        this.index = index;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws when the fragment is detached, so invoke only works while it is
        // attached.
        switch (this.index) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
