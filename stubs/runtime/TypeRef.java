// Stand-in name for a Kotlin class reference (kotlin.reflect.KClass), as LazyViewModel takes it.
package runtime;

import kotlin.reflect.KClass;

public final class TypeRef {
    public final KClass kotlinClass;

    public TypeRef(KClass kotlinClass) {
        this.kotlinClass = kotlinClass;
    }
}
