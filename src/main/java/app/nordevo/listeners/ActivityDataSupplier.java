/*
 * Zero-argument function that returns one of the activity's ViewModel sources chosen by selector:
 * 0 gives the ViewModelStore, 1 the default factory, and any other value the default creation
 * extras.
 */
package app.nordevo.listeners;

import com.alvitia.nordevo.MainActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityDataSupplier extends Lambda implements Function0 {
    public final int selector;
    public final MainActivity activity;

    public ActivityDataSupplier(MainActivity activity, int selector) {
        // Arity 0 matches Function0.
        super(0);
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return this.activity.getViewModelStore();
            case 1:
                return this.activity.getDefaultViewModelProviderFactory();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
