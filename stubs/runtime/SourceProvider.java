// Stand-in name for Kotlin's kotlin.jvm.internal.FunctionAdapter: a wrapper that tells which function it wraps.
package runtime;

public interface SourceProvider {
    kotlin.Function getSource();
}
