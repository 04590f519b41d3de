/*
 * Zero-argument function that always returns Boolean.FALSE, shared through the ALWAYS_FALSE
 * singleton.
 */
package app.nordevo.listeners;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AlwaysFalseSupplier extends Lambda implements Function0 {
    /**
     * SingletonKeyWrapper relies on this single instance for its equality and hash code.
     */
    public static final AlwaysFalseSupplier ALWAYS_FALSE = new AlwaysFalseSupplier(0);

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    public AlwaysFalseSupplier(int arity) {
        super(arity);
    }
}
