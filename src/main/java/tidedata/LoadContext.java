/*
 * Pairs an Android Context with an int kind that picks which tide load the context serves.
 */
package tidedata;

import android.content.Context;

/**
 * The context a tide load stores its files under.
 */
public final class LoadContext {
    public final Context context;
    public final int kind;

    public LoadContext(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
