package app.nordevo.support;

import com.alvitia.nordevo.ui.nordevo.CalendarFragment;

/**
 * Each call reads from the host: variant 0 returns the store, 1 the extras, any other value the
 * factory.
 */
public final class CalendarStateSource extends runtime.AbstractLambda implements provider.Provider {
    public final int variant;
    public final CalendarFragment fragment;

    public CalendarStateSource(CalendarFragment calendarFragment, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = calendarFragment;
    }

    @Override
    public final Object provide() {
        switch (variant) {
            case 0:
                return this.fragment.requireHost().getStore();
            case 1:
                return this.fragment.requireHost().getExtras();
            default:
                return this.fragment.requireHost().getFactory();
        }
    }
}
