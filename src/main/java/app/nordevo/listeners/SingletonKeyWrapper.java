package app.nordevo.listeners;

import base.FunctionType;

import lang.FunctionHolder;

/**
 * Every instance is equal to every other and hashes the same, because both come from the shared
 * ALWAYS_FALSE instance.
 */
public final class SingletonKeyWrapper implements FunctionHolder {
    @Override
    public final FunctionType get() {
        return AlwaysFalseSupplier.ALWAYS_FALSE;
    }

    @Override
    public final boolean equals(Object object) {
        // The second instanceof is implied by the first.
        return object instanceof SingletonKeyWrapper
                && object instanceof FunctionHolder
                && AlwaysFalseSupplier.ALWAYS_FALSE.equals(((FunctionHolder) object).get());
    }

    @Override
    public final int hashCode() {
        return AlwaysFalseSupplier.ALWAYS_FALSE.hashCode();
    }
}
