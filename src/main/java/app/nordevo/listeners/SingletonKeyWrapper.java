/*
 * Function adapter whose delegate is always the ALWAYS_FALSE singleton, so every instance equals
 * every other and shares that singleton's hash code, which lets separate instances act as the same
 * key.
 */
package app.nordevo.listeners;

import kotlin.Function;

import kotlin.jvm.internal.FunctionAdapter;

public final class SingletonKeyWrapper implements FunctionAdapter {
    @Override
    public final Function getFunctionDelegate() {
        return AlwaysFalseSupplier.ALWAYS_FALSE;
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof SingletonKeyWrapper
                && object instanceof FunctionAdapter
                && AlwaysFalseSupplier.ALWAYS_FALSE.equals(((FunctionAdapter) object).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return AlwaysFalseSupplier.ALWAYS_FALSE.hashCode();
    }
}
