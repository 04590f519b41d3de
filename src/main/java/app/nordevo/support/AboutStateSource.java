/*
 * Returns a view-model object from the activity hosting the about fragment, picked by the variant
 * fixed at construction: 0 gives its ViewModelStore, 1 its default creation extras, and any other
 * value its default provider factory. Each call fetches the activity through requireActivity.
 */
package app.nordevo.support;

import com.alvitia.nordevo.ui.nordevo.AboutFragment;

public final class AboutStateSource extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final AboutFragment fragment;

    public AboutStateSource(AboutFragment aboutFragment, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = aboutFragment;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
