/*
 * Holds the about screen's views once found, so its handlers reach the text and buttons directly.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * The view binding of the about screen: its root, the about text and the consent, email and website buttons.
 */
public final class FragmentAboutBinding {
    public final View root;
    public final View aboutText;
    public final View btnConsent;
    public final View btnEmail;
    public final View btnWebsite;

    /**
     * The parameters consentButton, emailButton and websiteButton land in btnConsent, btnEmail and
     * btnWebsite; all are stored as plain View, so button or text calls need a cast.
     */
    public FragmentAboutBinding(ConstraintLayout root, TextView aboutText, MaterialButton consentButton, MaterialButton emailButton, MaterialButton websiteButton) {
        this.root = root;
        this.aboutText = aboutText;
        this.btnConsent = consentButton;
        this.btnEmail = emailButton;
        this.btnWebsite = websiteButton;
    }
}
