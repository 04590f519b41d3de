/*
 * Gathers the app bar views MainActivity looks up in onCreate, so later code reaches the toolbar,
 * the content binding and the overlay through its appBarMainBinding field.
 */
package appbar;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.ContentMainBinding;

/**
 * The view binding of app_bar_main: the toolbar, the content and the loading overlay (fabLayout).
 */
public final class AppBarMainBinding {
    public final View root;
    public final Toolbar toolbar;
    public final ContentMainBinding contentMain;
    public final ConstraintLayout fabLayout;

    /**
     * Nothing is checked, so a view that findViewById missed stays null here.
     */
    public AppBarMainBinding(View root, Toolbar toolbar, ContentMainBinding contentMain, ConstraintLayout fabLayout) {
        this.root = root;
        this.toolbar = toolbar;
        this.contentMain = contentMain;
        this.fabLayout = fabLayout;
    }
}
