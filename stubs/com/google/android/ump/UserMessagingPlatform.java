// Stand-in for Google's User Messaging Platform (an ad-consent service, not rebuilt): no form can be shown here, so
// each form closes at once with the stored answer and no error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import java.util.function.Consumer;

import consent.ConsentInfo;
import forms.FormResult;

public final class UserMessagingPlatform {
    public static ConsentInfo getConsentInformation(Context context) {
        return new ConsentInfo(context);
    }

    /**
     * Calls back at once; UMP shows a consent form first when one is required.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity, Consumer<FormResult> onDismissed) {
        onDismissed.accept(null);
    }

    public static void showPrivacyOptionsForm(Activity activity, Consumer<FormResult> onDismissed) {
        onDismissed.accept(null);
    }
}
