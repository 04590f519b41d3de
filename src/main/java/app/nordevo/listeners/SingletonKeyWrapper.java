package app.nordevo.listeners;

import kotlin.Function;

import runtime.SourceProvider;

/**
 * Every instance is equal to every other and hashes the same, because both come from the shared
 * ALWAYS_FALSE instance.
 */
public final class SingletonKeyWrapper implements SourceProvider {
    @Override
    public final Function getSource() {
        return AlwaysFalseSupplier.ALWAYS_FALSE;
    }

    @Override
    public final boolean equals(Object object) {
        // The second instanceof is implied by the first.
        return object instanceof SingletonKeyWrapper
                && object instanceof SourceProvider
                && AlwaysFalseSupplier.ALWAYS_FALSE.equals(((SourceProvider) object).getSource());
    }

    @Override
    public final int hashCode() {
        return AlwaysFalseSupplier.ALWAYS_FALSE.hashCode();
    }
}
