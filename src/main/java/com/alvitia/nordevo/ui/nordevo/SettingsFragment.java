/*
 * Runs the settings screen. It binds an add-location button, a button stored as
 * manageLocationsButton but found by the privacy-options ID, a metric/imperial radio group, and a
 * button found by the reset ID. onViewCreated sets the radio group from AppData's displaySetting,
 * then attaches listeners for unit changes and the three buttons. When hosted by MainActivity, it
 * also observes that activity's privacyOptionsRequired LiveData for the view's lifetime. The
 * binding is cleared in onDestroyView.
 */
package com.alvitia.nordevo.ui.nordevo;

import callbacks.TideStationsListener;

import util.ViewUtils;

import settingsviews.FragmentSettingsBinding;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import androidx.fragment.app.FragmentActivity;

import app.nordevo.support.UnitSettingListener;
import app.nordevo.support.CallbackObserver;
import app.nordevo.support.SettingsClickListener;
import app.nordevo.support.SettingsViewModelSupplier;
import app.nordevo.support.TideViewModel;

import com.google.android.material.button.MaterialButton;
import com.alvitia.nordevo.R;
import com.alvitia.nordevo.MainActivity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class SettingsFragment extends Fragment {
    public FragmentSettingsBinding binding;
    public final ViewModelLazy viewModelLazy;

    public SettingsFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(TideViewModel.class);
        SettingsViewModelSupplier storeProducer = new SettingsViewModelSupplier(this, 0);
        SettingsViewModelSupplier extrasProducer = new SettingsViewModelSupplier(this, 1);
        SettingsViewModelSupplier factoryProducer = new SettingsViewModelSupplier(this, 2);
        // ViewModelLazy takes store, factory and extras in that order, so the supplier built with
        // 2 is passed second.
        this.viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseBundle args = this.getArguments();
        if (args != null) {
            String param1 = args.getString("param1");
            String param2 = args.getString("param2");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        // id holds the last ID looked up, so the exception at the end names the first missing
        // view, such as metric_unit if only that radio button is absent.
        int id = R.id.btn_add_location;

        Button addButton = (Button) ViewUtils.findChildViewById(rootView, id);
        if (addButton != null) {
            id = R.id.btn_privacy_options;

            Button manageLocationsButton = (Button) ViewUtils.findChildViewById(rootView, id);
            if (manageLocationsButton != null) {
                id = R.id.display_setting;

                RadioGroup displaySettingGroup = (RadioGroup) ViewUtils.findChildViewById(rootView, id);
                if (displaySettingGroup != null) {
                    ConstraintLayout layout = (ConstraintLayout) rootView;
                    id = R.id.imperial_unit;

                    // The two radio buttons must exist but are not stored; the group checks them
                    // by ID instead.
                    if ((RadioButton) ViewUtils.findChildViewById(rootView, id) != null) {
                        id = R.id.metric_unit;

                        if ((RadioButton) ViewUtils.findChildViewById(rootView, id) != null) {
                            id = R.id.reset_button;

                            // The view found by the reset ID is kept as saveLocationsButton.
                            MaterialButton saveLocationsButton = (MaterialButton) ViewUtils.findChildViewById(rootView, id);
                            if (saveLocationsButton != null) {

                                this.binding = new FragmentSettingsBinding(layout, addButton, manageLocationsButton, displaySettingGroup, saveLocationsButton);
                                Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");

                                return layout;
                            }
                        }
                    }
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        FragmentSettingsBinding currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);

        // Each binding read is null-checked, because the binding is null outside the view's
        // lifetime.
        RadioGroup displaySettingGroup = (RadioGroup) currentBinding.displaySettingGroup;
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);

        // The button is hidden first. Its click listener is still attached at the end, but only a
        // shown button can be clicked.
        currentBinding.manageLocationsButton.setVisibility(View.GONE);
        // areEqual is null-safe. Only the exact string "imperial" selects imperial; any other
        // value, including the default "metric", selects metric.
        if (Intrinsics.areEqual(this.getViewModel().appData.getDisplaySetting(), "imperial")) {
            displaySettingGroup.check(R.id.imperial_unit);
        } else {
            displaySettingGroup.check(R.id.metric_unit);
        }

        // The listener is added after check because RadioGroup.check fires the change listener,
        // which would otherwise report the restored setting as a user change.
        displaySettingGroup.setOnCheckedChangeListener((android.widget.RadioGroup.OnCheckedChangeListener) (new UnitSettingListener(this)));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);

        // SettingsClickListener instances differ only in their int: 0 for the add button, 1 for
        // the reset-ID button and 2 for manageLocationsButton.
        SettingsClickListener addListener = new SettingsClickListener(this, 0);
        currentBinding.addButton.setOnClickListener(addListener);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);

        SettingsClickListener saveListener = new SettingsClickListener(this, 1);
        ((MaterialButton) currentBinding.saveLocationsButton).setOnClickListener(saveListener);

        // getActivity can return null or another activity type, and in either case no observer is
        // registered.
        FragmentActivity hostActivity = this.getActivity();
        MainActivity mainActivity;
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        } else {
            mainActivity = null;
        }

        if (mainActivity != null) {
            MutableLiveData privacyOptionsRequired = mainActivity.privacyOptionsRequired;
            if (privacyOptionsRequired != null) {
                // Observing with the view lifecycle owner removes the observer when this view is
                // destroyed, so a recreated view registers a fresh one.
                LifecycleOwner owner = this.getViewLifecycleOwner();
                TideStationsListener stationsListener = new TideStationsListener(this, 4);
                privacyOptionsRequired.observe(owner, new CallbackObserver(stationsListener, 1));
            }
        }

        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);

        SettingsClickListener manageListener = new SettingsClickListener(this, 2);
        currentBinding.manageLocationsButton.setOnClickListener(manageListener);
    }

    public final TideViewModel getViewModel() {
        return (TideViewModel) viewModelLazy.getValue();
    }
}
