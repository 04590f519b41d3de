package app.nordevo.support;

import com.alvitia.nordevo.ui.nordevo.SettingsFragment;

import functions.Producer;
import runtime.FunctionBase;

public final class SettingsViewModelSupplier extends FunctionBase implements Producer {
    public final int index;
    public final SettingsFragment fragment;

    public SettingsViewModelSupplier(SettingsFragment settingsFragment, int index) {
        super(0);
        this.index = index;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
