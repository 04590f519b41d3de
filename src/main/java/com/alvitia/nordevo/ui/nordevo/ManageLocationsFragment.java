/*
 * Lists the saved locations. onCreateView inflates the layout and binds its single RecyclerView,
 * and onViewCreated gives that list a vertical layout and an adapter built from the view model's
 * AppData and the view model itself. The shared TideViewModel comes from a ViewModelLazy set up in
 * the constructor and is resolved on first use through getViewModel.
 */
package com.alvitia.nordevo.ui.nordevo;

import com.alvitia.nordevo.R;

import locationviews.FragmentManageLocationsBinding;

import util.ViewUtils;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nordevo.support.ManageLocationsSupplier;
import app.nordevo.support.TideAdapter;
import app.nordevo.support.TideViewModel;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class ManageLocationsFragment extends Fragment {
    public FragmentManageLocationsBinding binding;
    public final ViewModelLazy viewModelLazy;

    public ManageLocationsFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(TideViewModel.class);
        ManageLocationsSupplier storeProducer = new ManageLocationsSupplier(this, 0);
        ManageLocationsSupplier extrasProducer = new ManageLocationsSupplier(this, 1);
        ManageLocationsSupplier factoryProducer = new ManageLocationsSupplier(this, 2);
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
        View rootView = inflater.inflate(R.layout.fragment_manage_locations, container, false);

        int rId = R.id.locations_list;
        // This is the only required view. If it is missing, the exception names its resource so
        // the faulty layout is easy to find.
        RecyclerView locationsList = (RecyclerView) ViewUtils.findChildViewById(rootView, rId);
        if (locationsList == null) {
            String resourceName = rootView.getResources().getResourceName(rId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The cast fails unless the layout root is a ConstraintLayout.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        binding = new FragmentManageLocationsBinding(layout, locationsList);

        Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");

        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Throws if not attached; the LinearLayoutManager below needs the context.
        requireContext();
        binding.locationsRecyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter gets AppData and the view model separately, and both come from the same view
        // model instance.
        this.binding.locationsRecyclerView.setAdapter(
                new TideAdapter(this.getViewModel().appData,
                        this.getViewModel()));
    }

    /**
     * Each call goes through ViewModelLazy, which creates the view model once and then returns the
     * cached one.
     */
    private TideViewModel getViewModel() {
        return (TideViewModel) viewModelLazy.getValue();
    }
}
