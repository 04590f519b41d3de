package app.nordevo.support;

/**
 * Every call returns a new A_2 whatever the selector; PRIMARY, SECONDARY and TERTIARY differ only
 * in changingConfigurations.
 */
public final class ViewModelFactory extends runtime.AbstractLambda implements provider.Provider {
    public final int changingConfigurations;
    public static final ViewModelFactory PRIMARY = new ViewModelFactory(0, 0);
    public static final ViewModelFactory SECONDARY = new ViewModelFactory(0, 1);
    public static final ViewModelFactory TERTIARY = new ViewModelFactory(0, 2);

    public ViewModelFactory(int arity, int changingConfigurations) {
        super(arity);
        this.changingConfigurations = changingConfigurations;
    }

    @Override
    public final Object provide() {
        switch (this.changingConfigurations) {
            case 0:
                return new androidx.lifecycle.A_2();
            case 1:
                return new androidx.lifecycle.A_2();
            default:
                return new androidx.lifecycle.A_2();
        }
    }
}
