/*
 * Shows the About screen. It inflates the about layout, binds five required views by hand and
 * fails fast if any is missing, then renders an HTML string resource with clickable links and
 * wires three click listeners. The binding lives only between onCreateView and onDestroyView,
 * where it is cleared, so code that touches it must run inside that window. The TideViewModel
 * comes from a ViewModelLazy built in the constructor and is created on the first getValue, not at
 * construction.
 */
package com.alvitia.nordevo.ui.nordevo;

import com.alvitia.nordevo.R;

import util.ViewUtils;

import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.nordevo.support.AboutClickListener;
import app.nordevo.support.AboutStateSource;
import app.nordevo.support.TideViewModel;

import bindings.FragmentAboutBinding;
import com.google.android.material.button.MaterialButton;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class AboutFragment extends Fragment {
    /**
     * Null before onCreateView and after onDestroyView. onViewCreated re-reads it and null-checks
     * it before each use.
     */
    public FragmentAboutBinding binding;
    public final ViewModelLazy viewModelLazy;

    /**
     * The three AboutStateSource objects differ only by their int. ViewModelLazy takes them as
     * store, factory, extras, so the one built with 2 is passed second.
     */
    public AboutFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(TideViewModel.class);
        AboutStateSource storeProducer = new AboutStateSource(this, 0);
        AboutStateSource extrasProducer = new AboutStateSource(this, 1);
        AboutStateSource factoryProducer = new AboutStateSource(this, 2);
        this.viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments is null when the fragment was created without a bundle, which is why it is
        // checked first.
        BaseBundle args = this.getArguments();
        if (args != null) {
            String param1 = args.getString("param1");
            String param2 = args.getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_about, container, false);
        // id always holds the last ID looked up, so a failed lookup is named in the exception. If
        // about_text is missing, the message names about_text.
        int id = R.id.about_scroll;

        // The scroll view only has to exist; it is not kept in the binding.
        if ((ScrollView) ViewUtils.findChildViewById(rootView, id) != null) {
            id = R.id.about_text;

            TextView aboutText = (TextView) ViewUtils.findChildViewById(rootView, id);
            if (aboutText != null) {
                id = R.id.btn_consent;

                MaterialButton consentButton = (MaterialButton) ViewUtils.findChildViewById(rootView, id);
                if (consentButton != null) {
                    id = R.id.btn_email;

                    MaterialButton emailButton = (MaterialButton) ViewUtils.findChildViewById(rootView, id);
                    if (emailButton != null) {
                        id = R.id.btn_website;

                        MaterialButton websiteButton = (MaterialButton) ViewUtils.findChildViewById(rootView, id);
                        if (websiteButton != null) {

                            // The root is cast to ConstraintLayout, so the layout's root element
                            // must be one or this cast throws.
                            ConstraintLayout layout = (ConstraintLayout) rootView;
                            this.binding = new FragmentAboutBinding(layout, aboutText, consentButton, emailButton, websiteButton);
                            Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                            return layout;
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the failing ID into its
        // resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the fragment does not keep the destroyed view hierarchy
        // alive.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentAboutBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);

        String aboutHtml = this.getResources().getString(R.string.about_text);
        Spanned spanned;
        // From API 24 the flagged form is used, in legacy mode. Older versions only have the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(aboutHtml, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(aboutHtml);
        }

        Spanned aboutSpanned = spanned;
        ((TextView) currentBinding.aboutText).setText(aboutSpanned);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);

        ((TextView) currentBinding.aboutText).setMovementMethod(LinkMovementMethod.getInstance());
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);

        // The three AboutClickListener instances share one class and differ only in the int: 0 for
        // email, 1 for website and 2 for consent.
        AboutClickListener firstListener = new AboutClickListener(this, 0);
        currentBinding.btnEmail.setOnClickListener(firstListener);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);

        AboutClickListener secondListener = new AboutClickListener(this, 1);
        currentBinding.btnWebsite.setOnClickListener(secondListener);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        TideViewModel viewModel = (TideViewModel) this.viewModelLazy.getValue();
        MaterialButton hiddenButton = (MaterialButton) currentBinding.btnConsent;
        // This button still gets a listener below, but it fires only if the button
        // is shown again.
        hiddenButton.setVisibility(View.GONE);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);

        AboutClickListener thirdListener = new AboutClickListener(this, 2);
        currentBinding.btnConsent.setOnClickListener(thirdListener);
    }
}
