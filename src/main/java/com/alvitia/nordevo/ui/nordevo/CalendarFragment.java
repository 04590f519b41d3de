/*
 * Shows a month picker and a list of tide times for the selected station. onViewCreated fills a
 * spinner with six month labels, preselects the current month, sets up a vertical list and asks
 * the view model's tide store for tides. It also watches the view model's selected-station
 * LiveData for the view's lifetime and reacts through a handler that is given this fragment and
 * the spinner. The binding exists only between onCreateView and onDestroyView.
 */
package com.alvitia.nordevo.ui.nordevo;

import util.ViewUtils;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.TidesLoadedCallback;

import handlers.ChangeHandler;

import app.nordevo.support.CalendarMonthSelectedListener;
import app.nordevo.support.CalendarStateSource;
import app.nordevo.support.CallbackObserver;
import app.nordevo.support.TideViewModel;

import com.alvitia.nordevo.R;
import com.alvitia.nordevo.model.TideStation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import calendarviews.FragmentCalendarBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CalendarFragment extends Fragment {
    public FragmentCalendarBinding binding;
    public final ViewModelLazy viewModelLazy;

    public CalendarFragment() {
        // ViewModelLazy takes store, factory and extras producers in that order, so the source
        // built with 2 goes second and the one built with 1 goes last.
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TideViewModel.class),
                new CalendarStateSource(CalendarFragment.this, 0),
                new CalendarStateSource(CalendarFragment.this, 2),
                new CalendarStateSource(CalendarFragment.this, 1));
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
        View rootView = inflater.inflate(R.layout.fragment_calendar, container, false);
        // id tracks the last ID tried so the exception below names the missing view, for example
        // calendar_month when only the spinner is absent.
        int id = R.id.calendar_list;

        RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.calendar_month;

            Spinner spinner = (Spinner) ViewUtils.findChildViewById(rootView, id);
            if (spinner != null) {
                ConstraintLayout layout = (ConstraintLayout) rootView;
                this.binding = new FragmentCalendarBinding(layout, recyclerView, spinner);
                Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");

                return layout;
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
        Calendar cal = Calendar.getInstance();
        // Calendar.add rolls the year as needed: one month back from January gives December of the
        // prior year, and the loop's forward steps cross into the next year the same way.
        cal.add(Calendar.MONTH, -1);

        // Six months, starting with the previous one
        SimpleDateFormat sdf = new SimpleDateFormat("MMM, yyyy");
        ArrayList months = new ArrayList();

        for (int i = 0; i < 6; ++i) {
            String f = sdf.format(cal.getTime());
            Intrinsics.checkNotNullExpressionValue(f, "format(...)");

            months.add(f);
            cal.add(Calendar.MONTH, 1);
        }

        FragmentCalendarBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        Spinner monthSpinner = (Spinner) currentBinding.monthSpinner;
        monthSpinner.setAdapter(new ArrayAdapter<>(
                this.requireContext(),
                android.R.layout.simple_spinner_item,
                months));

        ArrayAdapter adapter = (ArrayAdapter) monthSpinner.getAdapter();
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Index 0 is the previous month, so index 1 selects the current one.
        monthSpinner.setSelection(1);
        // The listener gets the same list and formatter that produced the labels.
        monthSpinner.setOnItemSelectedListener(new CalendarMonthSelectedListener(months, sdf, this));

        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);

        RecyclerView recyclerView = (RecyclerView) currentBinding.calendarRecyclerView;
        // requireContext throws if the fragment is not attached; the result of this first call is
        // not used.
        this.requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext(), LinearLayoutManager.VERTICAL, false));
        // Passes the view model's currentMonth and currentYear, in that order, as the two
        // arguments of loadTides.
        this.loadTides(this.getViewModel().currentMonth, this.getViewModel().currentYear);

        // Observing with the view lifecycle owner removes the observer when the view is destroyed.
        // LiveData delivers its current value once the owner becomes active.
        MutableLiveData rangeData = (MutableLiveData) this.getViewModel().selectedStationLazy.getValue();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        ChangeHandler handler = new ChangeHandler(
                this,
                3, monthSpinner);
        rangeData.observe(owner, new CallbackObserver(handler, 0));
    }

    public final TideViewModel getViewModel() {
        return (TideViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Does nothing when AppData has no selected station, such as with an empty list or an index
     * past its end. Otherwise it asks the tide store by station name and passes startDay on to the
     * callback.
     */
    public final void loadTides(int startDay, int endDay) {
        TideStation selectedStation = this.getViewModel().appData.getSelectedTideStation();
        if (selectedStation != null) {
            this.getViewModel().tideStore.loadTideTimes(
                    selectedStation.getName(),
                    startDay,
                    endDay,
                    new TidesLoadedCallback(this, startDay));
        }
    }
}
