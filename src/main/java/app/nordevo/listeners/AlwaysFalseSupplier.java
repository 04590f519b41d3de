package app.nordevo.listeners;

import functions.Producer;

import lang.ArityFunction;

public final class AlwaysFalseSupplier extends ArityFunction implements Producer {
    /**
     * Shared zero-arity instance whose invoke always returns Boolean.FALSE.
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
