/*
 * Resolves view-model objects from the activity hosting the fragment, with the variant set at
 * construction: 0 gives the ViewModelStore, 1 the default creation extras, and other values the
 * default provider factory. Each call goes through requireActivity again.
 */
package app.nordevo.support;

import com.alvitia.nordevo.ui.nordevo.NordeVoFragment;

public final class NordeVoStateSource extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final NordeVoFragment fragment;

    public NordeVoStateSource(NordeVoFragment nordeVoFragment, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = nordeVoFragment;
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
