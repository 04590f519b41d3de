/*
 * Gives the calendar fragment access to its host activity's view-model objects, chosen by variant:
 * 0 returns the ViewModelStore, 1 the default creation extras, and anything else the default
 * provider factory. requireActivity is called afresh on every invoke.
 */
package app.nordevo.support;

import com.alvitia.nordevo.ui.nordevo.CalendarFragment;

public final class CalendarStateSource extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final CalendarFragment fragment;

    public CalendarStateSource(CalendarFragment calendarFragment, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = calendarFragment;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
