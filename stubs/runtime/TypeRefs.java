// Stand-in name for Kotlin's kotlin.jvm.internal.Reflection; hands on to it.
package runtime;

import kotlin.jvm.internal.Reflection;

public final class TypeRefs {
    public static TypeRef of(Class type) {
        return new TypeRef(Reflection.getOrCreateKotlinClass(type));
    }
}
