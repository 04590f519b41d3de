package app.nordevo.support;

import com.alvitia.nordevo.ui.nordevo.AboutFragment;

/**
 * Variant picks the host object returned on each call: 0 store, 1 extras, anything else factory.
 */
public final class AboutStateSource extends runtime.AbstractLambda implements provider.Provider {
    public final int variant;
    public final AboutFragment fragment;

    public AboutStateSource(AboutFragment aboutFragment, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = aboutFragment;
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
