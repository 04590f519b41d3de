// Stand-in for the app's AdMob banner holder (AdMob is an ad service, not rebuilt): the activity's content binding and
// the banner view, placed in the given container on first use.
package admob;

import android.view.ViewGroup;

public final class AdmobLoader {
    public final Object binding;
    private final ViewGroup adContainer;
    private AdView adView;

    public AdmobLoader(Object binding, ViewGroup adContainer) {
        this.binding = binding;
        this.adContainer = adContainer;
    }

    public AdView getAdView() {
        if (adView == null) {
            adView = new AdView(adContainer.getContext());
            adContainer.addView(adView);
        }
        return adView;
    }
}
