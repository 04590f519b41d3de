/*
 * Handles the result of a consent request: logs the result's code and message, then, if the
 * activity's consent information permits ad requests, posts AdVisibilityTask mode 1 to the UI
 * thread to show the container and load an ad.
 */
package app.nordevo.listeners;

import consent.ConsentInfo;

import android.util.Log;

import com.alvitia.nordevo.MainActivity;

import forms.FormResult;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentRequestHandler {
    public final MainActivity activity;

    public ConsentRequestHandler(MainActivity activity) {
        this.activity = activity;
    }

    public final void onConsentResult(FormResult formResult) {

        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");

        // A null result still logs, as "null: null".
        Log.w("Consent Request", String.format("%s: %s",
                Arrays.copyOf(new Object[]{formResult != null ? Integer.valueOf(formResult.code) : null, formResult != null ? formResult.message : null}, 2)));

        ConsentInfo consentInformation = mainActivity.consentInformation;
        // Nothing is posted while consentInformation is still null.
        if (consentInformation != null && consentInformation.canRequestAds()) {
            mainActivity.runOnUiThread(new AdVisibilityTask(mainActivity, 1));
        }
    }
}
