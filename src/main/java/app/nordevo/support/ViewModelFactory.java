/*
 * Supplies fresh MutableLiveData holders through the Function0 interface. The three shared
 * instances serve callers that need a ready-made supplier object.
 */
package app.nordevo.support;

/**
 * Every call returns a new MutableLiveData whatever the selector; PRIMARY, SECONDARY and TERTIARY differ only
 * in changingConfigurations.
 */
public final class ViewModelFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Picks the case in invoke; PRIMARY, SECONDARY and TERTIARY pass 0, 1 and 2, and any value
     * above 1 reaches the default case.
     */
    public final int changingConfigurations;
    public static final ViewModelFactory PRIMARY = new ViewModelFactory(0, 0);
    public static final ViewModelFactory SECONDARY = new ViewModelFactory(0, 1);
    public static final ViewModelFactory TERTIARY = new ViewModelFactory(0, 2);

    /**
     * arity goes to Lambda as the parameter count; the shared instances pass 0, matching
     * Function0.
     */
    public ViewModelFactory(int arity, int changingConfigurations) {
        super(arity);
        this.changingConfigurations = changingConfigurations;
    }

    @Override
    public final Object invoke() {
        switch (this.changingConfigurations) {
            case 0:
                return new androidx.lifecycle.MutableLiveData();
            case 1:
                return new androidx.lifecycle.MutableLiveData();
            default:
                return new androidx.lifecycle.MutableLiveData();
        }
    }
}
