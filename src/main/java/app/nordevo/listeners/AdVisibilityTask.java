/*
 * Runnable that shows or hides the activity's ad container, chosen by mode. Mode 0 hides the
 * container; any other mode shows it and loads a banner request carrying a content URL and a fixed
 * keyword list into the loader's ad view. Both paths read the loader and its binding from the
 * activity and throw if either has not been set, so the task must run only after both exist.
 */
package app.nordevo.listeners;

import adparams.RequestParams;

import admob.AdmobLoader;

import adrequest.BuiltRequest;

import ads.RequestBuilder;

import android.view.View;
import android.text.TextUtils;

import bindings.ContentMainBinding;

import com.alvitia.nordevo.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AdVisibilityTask implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public AdVisibilityTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;

        // ConsentRequestHandler posts mode 1 through runOnUiThread, because setVisibility touches
        // a view.
        switch (mode) {
            case 0: {

                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                AdmobLoader admobLoader = mainActivity.admobLoader;
                if (admobLoader == null) {
                    // The call above always throws, so the following throw null is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("admobLoader");
                    throw null;
                }
                ContentMainBinding contentMainBinding = (ContentMainBinding) admobLoader.binding;
                if (contentMainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentMainBinding");
                    throw null;
                }
                // GONE removes the container from layout, so it takes no space.
                contentMainBinding.adContainer.setVisibility(View.GONE);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                AdmobLoader admobLoader = mainActivity.admobLoader;
                if (admobLoader == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("admobLoader");
                    throw null;
                }
                ContentMainBinding contentMainBinding = (ContentMainBinding) admobLoader.binding;
                if (contentMainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentMainBinding");
                    throw null;
                }
                contentMainBinding.adContainer.setVisibility(View.VISIBLE);
                RequestBuilder requestConfigurationBuilder = new RequestBuilder(26);

                String contentUrl = "https://www.app-site.example";
                // Rejects an empty content URL before it reaches the request parameters.
                if (TextUtils.isEmpty(contentUrl)) {
                    throw new IllegalArgumentException("Content URL must be non-empty.");
                }

                // The content URL is set directly on the builder's params object, so it is carried
                // into the BuiltRequest made below.
                RequestParams params = (RequestParams) requestConfigurationBuilder.params;
                params.contentUrl = contentUrl;

                // Keywords are added in order, and all fifteen go into the same request.
                requestConfigurationBuilder.addKeyword("exampleapp");
                requestConfigurationBuilder.addKeyword("fishing");
                requestConfigurationBuilder.addKeyword("kayaking");
                requestConfigurationBuilder.addKeyword("surfing");
                requestConfigurationBuilder.addKeyword("windsurfing");
                requestConfigurationBuilder.addKeyword("kitesurfing");
                requestConfigurationBuilder.addKeyword("walking");
                requestConfigurationBuilder.addKeyword("dog walking");
                requestConfigurationBuilder.addKeyword("diving");
                requestConfigurationBuilder.addKeyword("sailing");
                requestConfigurationBuilder.addKeyword("boating");
                requestConfigurationBuilder.addKeyword("swimming");
                requestConfigurationBuilder.addKeyword("beach");
                requestConfigurationBuilder.addKeyword("holiday");
                requestConfigurationBuilder.addKeyword("water sports");

                // The request is built from the finished builder, so params and keywords must all
                // be set before this line.
                BuiltRequest param = new BuiltRequest(requestConfigurationBuilder);
                admobLoader.getAdView().loadAd(param);
                break;
            }
        }
    }

}
