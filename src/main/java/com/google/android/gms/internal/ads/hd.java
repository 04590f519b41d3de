package com.google.android.gms.internal.ads;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Two view bindings R8 merged into one class. The about screen's: its root, the about text (m) and the consent (n),
 * email (o) and website (p) buttons. A tide time row's: the row (m) and the height (n), tide name (o) and time (p)
 * texts.
 */
public final class hd {
    public final Object root;
    public final Object m;
    public final Object n;
    public final Object o;
    public final Object p;

    public hd(ConstraintLayout root, TextView aboutText, MaterialButton consentButton, MaterialButton emailButton, MaterialButton websiteButton) {
        this.root = root;
        this.m = aboutText;
        this.n = consentButton;
        this.o = emailButton;
        this.p = websiteButton;
    }

    public hd(Object m, Object n, Object o, Object p, int kind) {
        this.root = m;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }
}
