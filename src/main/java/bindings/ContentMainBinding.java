/*
 * Pairs the content view with its ad frame; MainActivity builds it and hands the frame to
 * AdmobLoader and to a layout listener.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;

/**
 * The view binding of content_main: the navigation host and the ad container below it.
 */
public final class ContentMainBinding {
    public final View root;
    public final FrameLayout adContainer;

    public ContentMainBinding(View root, FrameLayout adContainer) {
        this.root = root;
        this.adContainer = adContainer;
    }
}
