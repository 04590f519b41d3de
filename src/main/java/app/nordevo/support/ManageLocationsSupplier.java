/*
 * Returns one of the host activity's view model parts when invoked, so view models requested
 * through it are scoped to the activity and shared across screens, not tied to the
 * manage-locations fragment.
 */
package app.nordevo.support;

import com.alvitia.nordevo.ui.nordevo.ManageLocationsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ManageLocationsSupplier extends Lambda implements Function0 {
    /**
     * Selects what invoke returns: 0 gives the store, 1 gives the creation extras, and any other
     * value gives the factory.
     */
    public final int index;
    public final ManageLocationsFragment fragment;

    public ManageLocationsSupplier(ManageLocationsFragment manageLocationsFragment, int index) {
        super(0);
        this.index = index;
        this.fragment = manageLocationsFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws when the fragment is not attached, so invoke may only run while
        // it is.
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
