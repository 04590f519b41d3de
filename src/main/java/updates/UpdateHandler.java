/*
 * Extends Kotlin's Lambda with the arity given, and subclasses supply handle for each value passed
 * to them.
 */
package updates;

import kotlin.jvm.internal.Lambda;

/**
 * What CallbackObserver hands a value to for kinds other than 0 and 1.
 */
public abstract class UpdateHandler extends Lambda {
    public UpdateHandler(int arity) {
        super(arity);
    }

    public abstract void handle(Object value);
}
