/*
 * Global-layout listener that starts the activity's consent update once, using the activity's
 * consentPending flag as the guard.
 */
package app.nordevo.listeners;

import android.util.Log;
import android.view.ViewTreeObserver;

import com.alvitia.nordevo.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainActivity activity;

    public AdLayoutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {

        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");

        // Runs only on the first layout pass.
        if (!mainActivity.consentPending) {
            // The flag is set before updateConsentInfo runs, so a layout pass triggered during
            // that call sees true and does nothing.
            mainActivity.consentPending = true;
            mainActivity.updateConsentInfo(false);
            Log.d("ADMOB", "show admob");
        }
    }

}
