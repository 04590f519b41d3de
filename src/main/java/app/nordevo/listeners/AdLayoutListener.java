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

        int i = MainActivity.LOCATION_REQUEST_CODE;
        MainActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // Runs only on the first layout pass.
        if (!this$0.consentPending) {
            // The flag is set before updateConsentInfo, so every later layout pass, including one
            // it triggers, skips this block.
            this$0.consentPending = true;
            this$0.updateConsentInfo(false);
            Log.d("ADMOB", "show admob");
        }
    }

}
