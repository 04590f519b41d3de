/*
 * Adapts one of three callback lambdas to a LiveData Observer, with the kind fixed at
 * construction: 0 means ChangeHandler, 1 TideStationsListener, and anything else UpdateHandler.
 * onChanged passes each new value to that callback's handle. getFunctionDelegate, equals and
 * hashCode all defer to the wrapped callback, so two adapters around equal callbacks are equal.
 */
package app.nordevo.support;

import handlers.ChangeHandler;
import updates.UpdateHandler;
import callbacks.TideStationsListener;

public final class CallbackObserver implements androidx.lifecycle.Observer, kotlin.jvm.internal.FunctionAdapter {
    /**
     * Must be an instance of the type that kind selects. A mismatch is not caught here; it throws
     * ClassCastException the first time any method casts it.
     */
    public final kotlin.jvm.internal.Lambda callback;
    /**
     * Chooses the cast used in every method; values other than 0 and 1 all take the UpdateHandler
     * branch.
     */
    public final int kind;

    public CallbackObserver(kotlin.jvm.internal.Lambda observer, int kind) {
        this.kind = kind;
        this.callback = observer;
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return (ChangeHandler) this.callback;
            case 1:
                return (TideStationsListener) this.callback;
            default:
                return (UpdateHandler) this.callback;
        }
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.kind) {
            case 0:
                ((ChangeHandler) this.callback).handle(o);
                break;
            case 1:
                ((TideStationsListener) this.callback).handle(o);
                break;
            default:
                ((UpdateHandler) this.callback).handle(o);
                break;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0: {
                boolean isObserver = obj instanceof androidx.lifecycle.Observer;
                // Any Observer that is also a FunctionAdapter can match. Only its delegate is
                // compared, never its kind, so wrappers of equal callbacks are equal whatever
                // kinds they were built with.
                if (!isObserver || !(obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    return false;
                } else {
                    return ((ChangeHandler) this.callback).equals(((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
            }
            case 1: {
                boolean isObserver = obj instanceof androidx.lifecycle.Observer;
                if (!isObserver || !(obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    return false;
                } else {
                    return ((TideStationsListener) this.callback).equals(((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
            }
            default: {
                boolean isObserver = obj instanceof androidx.lifecycle.Observer;
                if (!isObserver || !(obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    return false;
                } else {
                    return ((UpdateHandler) this.callback).equals(((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same callback that equals compares, so equal adapters get equal hashes.
        switch (this.kind) {
            case 0:
                return ((ChangeHandler) this.callback).hashCode();
            case 1:
                return ((TideStationsListener) this.callback).hashCode();
            default:
                return ((UpdateHandler) this.callback).hashCode();
        }
    }
}
