// Stand-in for Google's UMP ConsentInformation (an ad-consent service, not rebuilt). Nobody answers a consent form here,
// so ads stay disallowed and privacy options not required until a test stores an answer with answer().
package consent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.function.Consumer;

import forms.FormResult;

public final class ConsentInfo {
    private final SharedPreferences store;

    public ConsentInfo(Context context) {
        this.store = context.getApplicationContext().getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public void answer(boolean adsAllowed, boolean privacyOptionsRequired) {
        store.edit().putBoolean("ads", adsAllowed).putBoolean("privacy", privacyOptionsRequired).apply();
    }

    public boolean canRequestAds() {
        return store.getBoolean("ads", false);
    }

    public boolean isPrivacyOptionsRequired() {
        return store.getBoolean("privacy", false);
    }

    public void reset() {
        store.edit().clear().apply();
    }

    // The stored answer is all there is to update from, so the update succeeds at once.
    public void requestConsentInfoUpdate(Activity activity, Runnable onUpdated, Consumer<FormResult> onFailure) {
        // onFailure is never called; UMP fetches the status asynchronously, and that request can
        // fail.
        onUpdated.run();
    }
}
